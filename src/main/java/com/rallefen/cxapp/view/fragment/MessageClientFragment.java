/*
 * Shows a paged list of the user's clients fetched from the customer-list endpoint, plus five
 * shortcut rows that open client list screens. onActivityCreated wires the RecyclerView, adapter
 * and pull-to-refresh, and getData posts the shared start/limit offset. Each response is reported
 * to mHandler as a message code (0 success, 1 server-reported failure, -1 network error), and the
 * handler updates the adapter and the refresh indicators. Pull-to-refresh, an EventBus event of
 * type 3 or 4, and an OK result from the remark editor all reset start to 0 and reload; load-more
 * advances start by limit, and a failure rolls it back. Tapping a row opens a bottom popup to chat
 * with the client or edit its remark and group.
 */
package com.rallefen.cxapp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.client.activity.ClientGroupListActivity;
import com.rallefen.cxapp.view.client.activity.ClientListActivity;
import com.rallefen.cxapp.view.client.activity.ClientRemarkEditActivity;
import com.rallefen.cxapp.view.client.adapter.ClientAdapter;
import com.rallefen.cxapp.view.client.bean.ClientListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类介绍：消息-客户
 */

public class MessageClientFragment extends BaseFragment {

    @BindView(R.id.msg_rv)
    RecyclerView mMsgRv;
    @BindView(R.id.msg_refresh_layout)
    SmartRefreshLayout mMsgRefreshLayout;
    /**
     * Backing list handed to the adapter at construction; later content changes go through the
     * adapter's refreshList and addList.
     */
    List<ClientListBean.DataBean.ListBean> mList;
    private ClientAdapter mAdapter;
    /**
     * Latest successfully parsed response, written in the HTTP success callback just before
     * message 0 is posted and read by the handler for that message.
     */
    private ClientListBean mBean;
    /**
     * Offset of the page being requested, moving in steps of limit (0, 20, 40, ...); 0 means the
     * result replaces the list instead of extending it.
     */
    private int start = 0;
    /**
     * Page size sent with each request and used as the step for start.
     */
    private int limit = 20;

    @BindView(R.id.client_zixun_layout)
    LinearLayout mZixunLayout;
    @BindView(R.id.client_yuyue_layout)
    LinearLayout mYuyueLayout;
    @BindView(R.id.client_shoushu_layout)
    LinearLayout mShoushuLayout;
    @BindView(R.id.client_zidingyi_layout)
    LinearLayout mZhidingyiLayout;
    @BindView(R.id.client_activity_layout)
    LinearLayout mActivityLayout;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception from registering is swallowed so the rest of the view setup still runs.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMsgRv.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new ClientAdapter(mContext, mList);
        mMsgRv.setAdapter(mAdapter);
        // Tapping a client row opens the action popup for that row's data.
        mAdapter.setListener(new ClientAdapter.ClientListener() {
            @Override
            public void itemClick(ClientListBean.DataBean.ListBean data) {
                showEditWindow(data);
            }
        });
        // Load-more is disabled while the list is shorter than the screen, so a short first page
        // cannot trigger paging.
        mMsgRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mMsgRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, start goes from 20 to 40; if that request fails, message 1 moves it
                // back to 20.
                start = start + limit;
                getData();
            }
        });
        // The first page is fetched only for a logged-in user; otherwise the list stays empty
        // until a refresh, an event or an activity result reloads it.
        if (MyInfo.get().isIsLogin()) {
            getData();
        }
        // Stops the RecyclerView from dispatching its scrolls as nested scrolls to a parent.
        mMsgRv.setNestedScrollingEnabled(false);

        // The four shortcut rows open ClientListActivity with type "1" to "4"; the custom row
        // below opens ClientGroupListActivity with no extras.
        mZixunLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                ActivityUtils.launchActivity(mContext, ClientListActivity.class, bundle);
            }
        });
        mYuyueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                ActivityUtils.launchActivity(mContext, ClientListActivity.class, bundle);
            }
        });
        mShoushuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                ActivityUtils.launchActivity(mContext, ClientListActivity.class, bundle);
            }
        });
        mActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "4");
                ActivityUtils.launchActivity(mContext, ClientListActivity.class, bundle);
            }
        });
        mZhidingyiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, ClientGroupListActivity.class);
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_message_client;
    }

    /**
     * Requests the page at the current start; type is always "0" here. The body is parsed twice,
     * first as Result to read the error field, then as ClientListBean only when that field says
     * success.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", limit + "");
        params.put("type", "0");
        HttpUtils.Post(params, "https://api.example/customer/customer-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                Result res = GsonUtils.toObj(result, Result.class);
                // An error value of 1 is the success case in this response format; any other value
                // is posted as a failure.
                if (res.getError() == 1) {
                    mBean = GsonUtils.toObj(result, ClientListBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    /**
     * Callbacks post codes here so adapter changes run on this handler's looper, the one current
     * when the fragment was constructed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the views are unbound this field is null, so a response that arrives after that
            // is ignored.
            if (mMsgRefreshLayout == null) return;
            // Both indicators are finished because the message does not record whether a refresh
            // or a load-more started the request.
            mMsgRefreshLayout.finishRefresh();
            mMsgRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    if (start == 0) {
                        mAdapter.refreshList(mBean.getData().getList());
                    } else {
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 1:
                    // Undoes the step made by onLoadMore so the next load-more asks for the same
                    // page again, for example 40 back to 20; a failed first page leaves start at
                    // 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                case -1:
                    // A network error is re-posted as code 1 to reuse the rollback above, and a
                    // toast is shown as well.
                    sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; event types 3 and 4 both reload the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean eventBean) {
        if (eventBean.getType() == 4) {
            start = 0;
            getData();
        }
        if (eventBean.getType() == 3) {
            start = 0;
            getData();
        }
    }

    /**
     * Builds a bottom popup from the window_edit_hend_img layout, whose tvSelectPhoto and
     * tvTakePhoto views are relabelled as the send-message and remark-and-group actions for the
     * given client.
     */
    private void showEditWindow(final ClientListBean.DataBean.ListBean data) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_edit_hend_img, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The host window is dimmed to half alpha while the popup is open, and the dismiss
        // listener restores it to 1.
        setBackgroundAlpha(0.5f);
        // Focusable, so the popup takes key input such as back while shown.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.showAtLocation(mMsgRv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha((float) 1);
            }
        });
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        View titleLineView = view.findViewById(R.id.title_line_view);
        titleLineView.setVisibility(View.GONE);
        TextView mTvSelectPhoto = (TextView) view.findViewById(R.id.tvSelectPhoto);
        mTvSelectPhoto.setText("发消息");
        mTvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToChatUtils chatUtils = new ToChatUtils();
                // The chat title prefers the client's remark name and falls back to the username
                // when the remark name is null or empty.
                String toChatUsername = data.getBeizhu_name();
                if (TextUtils.isEmpty(toChatUsername)) {
                    toChatUsername = data.getUsername();
                }
                chatUtils.toCat(mContext, data.getUser_id(), toChatUsername);
                popupWindow.dismiss();
            }
        });
        TextView mTvTakePhoto = (TextView) view.findViewById(R.id.tvTakePhoto);
        mTvTakePhoto.setText("备注与分组");
        mTvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark passed on is the last entry of user_beizhu_all (with three entries,
                // index 2); it stays "" when the list is null or empty.
                String remark = "";
                if (data.getUser_beizhu_all() != null && data.getUser_beizhu_all().size() > 0) {
                    remark = data.getUser_beizhu_all().get(data.getUser_beizhu_all().size() - 1).getBeizhu();
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                bundle.putString("user_id", data.getUser_id());
                bundle.putString("name", data.getUsername());
                bundle.putString("remark_name", data.getBeizhu_name());
                bundle.putString("remark", remark);
                bundle.putString("group_id", data.getType());
                bundle.putString("group_name", data.getCat_name());
                // Started for result with request code 1000 on the host activity, so mContext must
                // be an Activity; onActivityResult reloads when it returns RESULT_OK.
                ActivityUtils.launchActivityForResult((Activity) mContext, ClientRemarkEditActivity.class, bundle, 1000);
                popupWindow.dismiss();
            }
        });
        String is_huodong = data.getIs_huodong();
        // Clients whose is_huodong is "1" get no remark-and-group action.
        if ("1".equals(is_huodong)) {
            mTvTakePhoto.setVisibility(View.GONE);
        }
        view.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole host window, 0.5 to dim behind the popup and 1 to restore it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Any RESULT_OK result reloads from the first page, whatever its request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            start = 0;
            getData();
        }
    }

}
