/*
 * Shows the list of follow-up templates for one template_type, loaded whole from the server, with
 * pull-to-refresh. A tap either hands the template's id and name back to the calling activity,
 * when a non-empty flag argument was given, or opens SuifangAddMbActivity. A long press on a type
 * 1 list offers deletion. Each network callback stores its parsed response in a field and then
 * posts a code to mHandler, which updates the list, the empty view and toasts on its Looper. The
 * field must be set before the message is sent, because the handler reads it. Arguments come only
 * from getInstance, and onActivityCreated expects them.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.client.activity.SuifangAddMbActivity;
import com.rallefen.cxapp.view.client.adapter.SuifangMbAdapter;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpMbBean;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class SuifangMbFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_layout)
    View emptyLayout;

    private SuifangMbAdapter suifangMbAdapter;
    /**
     * Last parsed list response. It is written in the network callback and read by handler cases 0
     * and 1.
     */
    private DoctorFollowUpMbBean doctorSuifangMbBean;
    /**
     * Last parsed delete response. Only handler case 1002 reads it.
     */
    private Result delResult;
    /**
     * Backing list for the adapter. Click and long-press positions index into it, and case 0
     * replaces it with the server's list.
     */
    private List<DoctorFollowUpMbBean.DataSuifangBean.TemplateItem> suifangBeans = new ArrayList<>();
    /**
     * Sent to the server as template_type. A value of 1 turns on long-press deletion, and the
     * value is forwarded to the add screen.
     */
    private int type;
    /**
     * A non-empty flag puts item taps into pick-and-return mode. A null or empty flag gives browse
     * mode.
     */
    public static SuifangMbFragment getInstance(int type,String flag) {
        SuifangMbFragment fragment = new SuifangMbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_suifang_mb;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // getInt yields 0 if the bundle lacks "type", so such a fragment requests template_type
        // "0".
        type = bundle.getInt("type");
        String flag = bundle.getString("flag");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        suifangMbAdapter = new SuifangMbAdapter(getContext(), suifangBeans);
        recyclerView.setAdapter(suifangMbAdapter);
        suifangMbAdapter.setOnItemClickListener(new SuifangMbAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Pick mode returns a result instead of starting another screen.
                if (flag!=null&&!TextUtils.isEmpty(flag)){
                    Intent intent = new Intent();
                    intent.putExtra("tid",suifangBeans.get(position).getId());
                    intent.putExtra("title",suifangBeans.get(position).getJihua_name());
                    // The caller reads "tid" and "title" from the intent, and this screen closes.
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tid",suifangBeans.get(position).getId());
                    bundle.putString("title",suifangBeans.get(position).getJihua_name());
                    // The add screen learns which kind of list the template came from.
                    bundle.putInt("template_type",type);
                    ActivityUtils.launchActivity(getActivity(), SuifangAddMbActivity.class, bundle);
                }
                //随访模板项目点击事件
            }
        });
        suifangMbAdapter.setOnLongClickListener(new SuifangMbAdapter.OnLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
                // Long presses on lists of any other type do nothing.
                if (type == 1){
                    new AlertDialog(getContext(), "提示", "是否要删除该条自建模板？", "", "再考虑一下", "确定", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only the confirm button deletes. Cancelling leaves the list
                            // untouched.
                            if (confirm) {
                                delTemplatePlan(position);
                            }
                        }
                    }).show();
                }

            }
        });

        // The whole list arrives in one response, so load-more is off and onLoadMore stays empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(type);
            }
        });

        // The first load runs at once. Later loads come only from pull-to-refresh.
        getData(type);
    }

    /**
     * Deletes the template at position on the server. The index travels in the message's arg1, so
     * the handler removes that same index after a success.
     */
    private void delTemplatePlan(final int position) {
        Map map = new HashMap<>();
        map.put("id", suifangBeans.get(position).getId());
        HttpUtils.Post(map, "https://api.followup.example/plan-template/template-del", new IHttpState() {
            @Override
            public void success(String object) {
                LogUtils.e(object);
                delResult = GsonUtils.toObj(object, Result.class);
                // An error field of 1 marks success in these responses. Any other value goes to
                // the failure branch.
                if (delResult.getError() == 1) {
                    Message message = new Message();
                    message.what = 1001;
                    message.arg1 = position;
                    // Case 1001 reads arg1 to know which row to drop.
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(1002);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * The int type is sent as text, e.g. type 1 becomes "1".
     */
    private void getData(int type) {
        Map map = new HashMap();
        map.put("template_type", "" + type);
        HttpUtils.Post(map, "https://api.followup.example/plan-template/template-list", new IHttpState() {
            @Override
            public void success(String object) {
                LogUtils.e(object);
                doctorSuifangMbBean = GsonUtils.toObj(object, DoctorFollowUpMbBean.class);
                // Code 0 shows the list and code 1 shows the server's message. A transport failure
                // posts -1 instead.
                if (doctorSuifangMbBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Every message first ends the refresh animation, whatever the outcome. Then msg.what picks
     * the branch: -1 network failure, 0 list loaded, 1 list refused, 1001 delete done, 1002 delete
     * refused.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The binding's unbind sets refreshLayout and emptyLayout to null, so both are checked
            // before use.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The field now refers to the new server list, so later positions index the
                    // rows the adapter was given.
                    suifangBeans = doctorSuifangMbBean.getData().getList();
                    suifangMbAdapter.refreshList(suifangBeans);
                    // An empty result shows the no-data view, and any other result hides it.
                    if (suifangBeans.size() == 0) {
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    // Shows the server's message when it has one, otherwise a generic network
                    // error.
                    if (!TextUtils.isEmpty(doctorSuifangMbBean.getErrorMsg())) {
                        ToastUtils.show(doctorSuifangMbBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 1001:
                    int position = msg.arg1;
                    // Removes the row from the fragment's list, then redraws the whole adapter.
                    DoctorFollowUpMbBean.DataSuifangBean.TemplateItem bean = suifangBeans.get(position);
                    if (bean != null) {
                        suifangBeans.remove(position);
                        suifangMbAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1002:
                    if (!TextUtils.isEmpty(delResult.getErrorMsg())) {
                        ToastUtils.show(delResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;

            }

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no queued result reaches the handler after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
