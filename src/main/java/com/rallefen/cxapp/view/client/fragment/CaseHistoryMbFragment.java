/*
 * Lists case-history templates in pages of 20, personal ones when type is 1 and system ones
 * otherwise, with pull-to-refresh and load-more. In pick mode a tap returns the template's id and
 * name to the host activity; otherwise it opens the editor, and a long press on a personal
 * template offers edit or delete. Network callbacks store their parsed reply in
 * mCaseHistoryMbListBean or mResult and post a code to mHandler: 0 page arrived, 1 page refused, 2
 * delete succeeded, 3 delete refused, -1 transport failure. The handler updates the list, offset
 * and empty view; a saved edit, or a successful delete with a message, reloads from offset 0.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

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
import com.rallefen.cxapp.view.client.activity.CaseHistoryMbAddActivity;
import com.rallefen.cxapp.view.client.adapter.CaseHistoryMbAdapter;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbListBean;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseHistoryMbFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_layout)
    View emptyLayout;
    /**
     * Backing list given to the adapter at creation; later pages go through refreshList and
     * addList.
     */
    private List<CaseHistoryMbListBean.DataBean> mCaseHistoryList;
    private CaseHistoryMbAdapter mCaseHistoryMbAdapter;

    private CaseHistoryMbListBean mCaseHistoryMbListBean;

    /**
     * Load-more offset in rows; it advances by limit before a request and is stepped back when a
     * page fails or comes back empty, so start == 0 means the list is being replaced.
     */
    int start = 0;
    int limit = 20;
    /**
     * Reply of the last delete, written by the delete callback and read by the handler for codes 2
     * and 3.
     */
    Result mResult;

    int mType = 1;//表示当前是个人模板还是系统模板   1为个人模板
    /**
     * 1 puts the fragment in pick mode, where a tap returns the template instead of opening it.
     */
    int mIsSelect = 0;

    /**
     * Both values land in the arguments that onActivityCreated reads; only type 1 loads the
     * personal list, any other value loads the system list, but only 2 marks the editor request as
     * system.
     */
    public static CaseHistoryMbFragment getInstance(int type, int isSelect) {
        CaseHistoryMbFragment fragment = new CaseHistoryMbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("is_select", isSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        mType = bundle.getInt("type");
        mIsSelect = bundle.getInt("is_select");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mCaseHistoryList = new ArrayList<>();
        mCaseHistoryMbAdapter = new CaseHistoryMbAdapter(getContext(), mCaseHistoryList);
        recyclerView.setAdapter(mCaseHistoryMbAdapter);

        mCaseHistoryMbAdapter.setOnItemClickListener(new CaseHistoryMbAdapter.OnClickListener() {
            @Override
            public void onItemClick(String id, String title, int position) {
                // The id and name go back as the activity result under "id" and "name", and the
                // host is closed so its caller receives them.
                if (mIsSelect == 1) {
                    //表示是选择模板数据
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name", title);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    if (mType == 2) {//表示是系统问诊模板
                        bundle.putString("is_system", "1");
                    } else {
                        bundle.putString("is_system", "0");
                    }
                    // Request code 1000 is matched in onActivityResult, which reloads from the
                    // first page when the editor reports RESULT_OK.
                    ActivityUtils.launchActivityForResult(getActivity(), CaseHistoryMbAddActivity.class, bundle, 1000);
                }
            }

            @Override
            public void onItemLongClick(String id, String name) {
                // Only personal templates can be edited or deleted from the long-press popup; long
                // presses on system templates do nothing.
                if (mType == 1) {
                    //修改模板操作
                    showWindow(id, name);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // From 0 this asks for rows 20 onward; failure paths bring start back to 0.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                getData();
            }
        });

        getData();
    }

    /**
     * Only paging values are sent; which list comes back depends on mType alone, which picks the
     * endpoint.
     */
    private void getData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("start", start + "");
        paramsMap.put("limit", limit + "");

        if (mType == 1) {
            HttpUtils.Post(paramsMap, "https://api.clinic.example/template/list", new IHttpState() {
                @Override
                public void success(String data) {
                    LogUtils.e(data);
                    mCaseHistoryMbListBean = GsonUtils.toObj(data, CaseHistoryMbListBean.class);
                    // An error value of 1 is the success case; any other value is a refusal and
                    // sends code 1.
                    if (mCaseHistoryMbListBean.getError() == 1) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void progress(float progress, long total) {
                }

                @Override
                public void error(Throwable error) {
                    // A failed load-more steps the offset back here, as the delete shares -1, so
                    // the next one asks for the same page. -1 matches no case in the handler, so
                    // only the spinners stop and the empty view is updated.
                    if (start > 0) {
                        start -= limit;
                    }
                    mHandler.sendEmptyMessage(-1);
                }
            });
        } else {
            HttpUtils.Post(paramsMap, "https://api.clinic.example/template/system", new IHttpState() {
                @Override
                public void success(String data) {
                    LogUtils.e(data);
                    mCaseHistoryMbListBean = GsonUtils.toObj(data, CaseHistoryMbListBean.class);
                    if (mCaseHistoryMbListBean.getError() == 1) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void progress(float progress, long total) {
                }

                @Override
                public void error(Throwable error) {
                    // Same rollback as in the personal-list branch, so the offset returns to the
                    // last page that loaded.
                    if (start > 0) {
                        start -= limit;
                    }
                    mHandler.sendEmptyMessage(-1);
                }
            });
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The binding sets the views to null on unbind, so replies arriving after the view is
            // gone are dropped here, before any view work.
            if (refreshLayout == null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            switch (msg.what) {
                case 0:
                    // An empty first page empties the list. An empty later page moves the
                    // load-more offset back, so the same offset is requested again next time.
                    if (mCaseHistoryMbListBean.getData().size() > 0) {
                        // start 0 is a first load or refresh, so the page replaces the list; a
                        // later offset appends it.
                        if (start == 0) {
                            mCaseHistoryMbAdapter.refreshList(mCaseHistoryMbListBean.getData());
                        } else {
                            mCaseHistoryMbAdapter.addList(mCaseHistoryMbListBean.getData());
                        }
                    } else {
                        if (start > 0) {
                            start -= limit;
                        } else {
                            mCaseHistoryMbAdapter.refreshList(mCaseHistoryMbListBean.getData());
                        }
                    }
                    break;
                case 1:
                    // A refused page undoes its load-more step, e.g. start 40 back to 20; at 0
                    // nothing changes.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case 2:
                    // Only when the reply carries a non-empty message is it shown and the list
                    // reloaded from offset 0; with an empty message the list stays as it was.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                        start = 0;
                        getData();
                    }
                    break;
                case 3:
                    // A refused delete shows the server's message, or the generic network-error
                    // text when none came back.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }

            // Runs after every code, so the empty view tracks the adapter's count even after a
            // failure.
            if (mCaseHistoryMbAdapter != null && (mCaseHistoryMbAdapter.getItemCount() == 0)) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Sends only the template id; the parsed reply is stored in mResult before code 2 or 3 is
     * posted, so the handler reads this reply.
     */
    private void deleteMb(final String id) {
        Map<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("id", id);
        HttpUtils.Post(mParamsMap, "https://api.clinic.example/template/delete", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    /**
     * Reuses a layout whose ids are named for photo actions: the first action becomes edit, the
     * second delete, and the title row is hidden. The activity window is dimmed to alpha 0.5 while
     * the popup shows and restored to 1 whenever it is dismissed.
     */
    private void showWindow(final String id, final String name) {
        View alertView = LayoutInflater.from(getActivity())
                .inflate(R.layout.window_edit_hend_img, null);
        final PopupWindow popupWindow = new PopupWindow(alertView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.showAtLocation(refreshLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        TextView tvTitle = (TextView) alertView.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        alertView.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        alertView.findViewById(R.id.title_line_view2).setVisibility(View.VISIBLE);
        TextView takePhoto = (TextView) alertView.findViewById(R.id.tvTakePhoto);
        takePhoto.setText("编辑");
        takePhoto.setVisibility(View.VISIBLE);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                if (mType == 2) {//表示是系统问诊
                    bundle.putString("is_system", "1");
                } else {
                    bundle.putString("is_system", "0");
                }
                // Same editor launch and request code as a tap, so a saved edit also reloads the
                // list.
                ActivityUtils.launchActivityForResult(getActivity(), CaseHistoryMbAddActivity.class, bundle, 1000);

                popupWindow.dismiss();
            }
        });
        final TextView selectPhoto = (TextView) alertView.findViewById(R.id.tvSelectPhoto);
        selectPhoto.setText("删除");
        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "确定要删除该模板吗？";
                // The template name is quoted in the prompt when present; otherwise a generic
                // question is used.
                if (!TextUtils.isEmpty(name)) {
                    title = "确定要删除“" + name + "“模板吗？";
                }

                new AlertDialog(getActivity(), "提示",
                        title, "",
                        "取消", "删除", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Deletion runs only on confirm; the dialog closes either way, and the
                        // popup was already dismissed right after the dialog was shown.
                        if (confirm) {
                            deleteMb(id);
                        }
                        dialog.dismiss();
                    }
                }).show();

                popupWindow.dismiss();
            }
        });
        View cancel = alertView.findViewById(R.id.tvCountermand);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_suifang_mb;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the editor launched with code 1000 restarts paging at offset 0 so the
        // list reflects the saved change.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            start = 0;
            getData();
        }
    }

    /**
     * Sets the alpha of the host activity's window attributes; 0.5 dims the whole screen behind
     * the popup and 1 restores it. The fragment must be attached, since getActivity is
     * dereferenced.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
