/*
 * Shows a paged list of notification messages, one of two kinds picked by the "id" extra, and lets
 * the user delete an entry from a long-press popup. Every network call runs through
 * HttpUtils.Post, and its callback only posts a code to mHandler, which then updates the refresh
 * layout and the adapter. initView must run before initData, because the paging listeners, the
 * adapter and the scroll tracking are all set up there. Unread rows that come fully into view are
 * gathered into isReadMsgIdMap, and closeMsg reports them to the server. The group ids fetched by
 * addRoom are later used by readMsg when the activity stops.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.adapter.SystemMessageAdapter;
import com.rallefen.cxapp.view.chat.bean.SystemMessageBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：通知消息
 */
public class SystemMessageActivity extends BaseActivity {

    RecyclerView mMsgRv;
    SmartRefreshLayout mMsgRefreshLayout;
    MyTitle mMessageNotify;
    private SystemMessageAdapter mAdapter;
    LinearLayoutManager manager;

    /**
     * Offset of the first row to request. onLoadMore raises it by limit and onRefresh resets it to
     * 0, so pages start at 0, 20, 40 and so on. The handler's case 1 moves it back one step when a
     * page fails to load.
     */
    private int start = 0;
    private int limit = 20;
    List<SystemMessageBean.DataBean> mList;
    private SystemMessageBean mBean;
    /**
     * Sent as the "type" parameter of the list request. initView sets it from the "id" extra, and
     * any other id keeps the default "1".
     */
    String type = "1";
    Result mResult;
    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * activity. Network callbacks therefore only post a code here, and all view and adapter work
     * runs on that thread. Codes: 0 list loaded, -1 network failure, 1 undo a page step, 2 delete
     * succeeded, 3 delete failed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After the view fields are cleared, a late message has no views to update, so it is
            // dropped.
            if (mMsgRefreshLayout == null) {
                return;
            }
            // Both spinners are stopped for every code, so a refresh or load-more never stays
            // stuck, whatever the outcome.
            mMsgRefreshLayout.finishRefresh();
            mMsgRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    // An offset of 0 means a refresh, so the list is replaced. Any other offset
                    // means load-more, so the new rows are appended.
                    if (start == 0) {
                        mAdapter.refreshList(mBean.getData());
                    } else {
                        mAdapter.addList(mBean.getData());
                    }
                    break;
                case -1:
                    // A transport failure also queues code 1. For example, a failed load-more from
                    // 20 to 40 puts start back to 20, so the next attempt asks for the same page
                    // again.
                    sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    // The offset is only moved back while it is above 0, so a failed first page
                    // leaves it at 0 and never makes it negative.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                // The server's message is shown, and the list is cleared and reloaded from offset
                // 0 so the deleted row goes away. If the result has no message text, only the
                // generic network error is shown and nothing is reloaded.
                case 2:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                        start = 0;
                        mAdapter.refreshList(new ArrayList<>());
                        initData();
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 3:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };
    /**
     * Filled in by the addRoom response, and read by readMsg. They stay null until that response
     * arrives.
     */
    private String mServiceGroupId;
    private String user_id;
    private String mGroupId;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_notify;
    }

    String mID;

    @Override
    public void initView() {
        // The "id" extra picks both the title and the request type. A missing id becomes an empty
        // string, which later makes addRoom return early.
        mID = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(mID)) {
            if ("360308".equals(mID)) {
                mMessageNotify.setTitle("服务通知");
                type = "2";
            } else if ("360307".equals(mID)) {
                mMessageNotify.setTitle("系统通知");
                type = "1";
            } else {
                mMessageNotify.setTitle("通知");
            }
        } else {
            mID = "";
        }
        mMessageNotify.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Runs before the list is set up. It only starts a request, and its result is stored for
        // readMsg.
        addRoom();
        mMsgRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mMsgRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new SystemMessageAdapter(SystemMessageActivity.this, mList);
        mMsgRv.setAdapter(mAdapter);
        mAdapter.setListener(new SystemMessageAdapter.ItemListener() {
            @Override
            public void longClick(String id) {
                showEditWindow(id);
            }
        });
        mMsgRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mMsgRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset moves forward before the request is made. If the page fails, the
                // handler's codes -1 and 1 move it back.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
        mMsgRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every change of scroll state sends the read reports for the ids gathered so far.
                closeMsg();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                        recyclerView.invalidateItemDecorations();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    // Only rows that are fully visible count as seen. A result of -1 for the first
                    // position, meaning none is fully visible, is raised to 0 before the loop.
                    int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    if (firstVisibleItemPosition < 0) {
                        firstVisibleItemPosition = 0;
                    }
                    for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                        // Only rows that have an id and an is_read of 0 are recorded. The id is
                        // both key and value, so a row seen again is not added twice.
                        if (mList.get(i).getId() != null && mList.get(i).getIs_read() == 0) {
                            isReadMsgIdMap.put(mList.get(i).getId(), mList.get(i).getId());
                        }

                    }
                }
                // The first onScrolled callback also sends the read reports once, so rows visible
                // before any user scroll are reported too.
                if (isFirstload) {
                    isFirstload = false;
                    closeMsg();
                }
            }
        });
    }

    /**
     * Requests one page of `limit` rows from offset `start`. A response with error == 1 is parsed
     * into mBean and handled by code 0. Any other error value becomes code 1, which undoes the
     * page step.
     */
    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", "" + start);
        params.put("limit", "" + limit);
        params.put("type", "" + type);
        String url = "https://api.service.example/message-info/list";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                Result result = GsonUtils.toObj(json, Result.class);
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(json, SystemMessageBean.class);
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
     * Asks the server to delete one message. The parsed result is kept in mResult so the handler
     * can show its errorMsg: code 2 on success (error == 1), and code 3 on a failed response or a
     * transport failure.
     */
    private void deleteData(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        String url = "https://api.service.example/message-info/delete";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult = GsonUtils.toObj(json, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * 关闭消息小红点
     */
    private Map<String, String> isReadMsgIdMap = new HashMap<>();
    /**
     * Makes the first onScrolled callback trigger closeMsg once.
     */
    boolean isFirstload = true;

    /**
     * Sends one close-msg request, with type "4", for each id gathered in isReadMsgIdMap.
     * Responses are only logged, and failures are ignored.
     */
    private void closeMsg() {
        for (String s : isReadMsgIdMap.keySet()) {
            Map<String, String> params1 = new HashMap<>();
            params1.put("id", s);
            params1.put("type", "4");
            String url1 = "https://api.service.example/index/close-msg";
            HttpUtils.Post(params1, url1, new IHttpState() {
                @Override
                public void success(String json) {
                    LogUtils.e(json);
                }

                @Override
                public void error(Throwable ex) {

                }

                @Override
                public void progress(float progress, long total) {
                }
            });
        }
    }

    /**
     * Fetches the group ids for the current notification id, and skips the request when there is
     * no id. Only a response with error == 1 sets mGroupId, mServiceGroupId and user_id. A JSON
     * parse error is only printed, and the fields stay as they were.
     */
    private void addRoom() {
        if (TextUtils.isEmpty(mID)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The hashed user id goes in as user_id, and the plain user id goes in as kefu_user_id.
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("touid", mID);
        params.put("servicegroupid", "");
        params.put("kefu_user_id", MyInfo.get().getUserId());
        params.put("action", "message/im");
        String url = "https://api.service.example/message/get-data";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                Result result = GsonUtils.toObj(json, Result.class);
                if (result.getError() == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject object = jsonObject.getJSONObject("data");
                        mGroupId = object.getString("groupid");
                        mServiceGroupId = object.getString("servicegroupid");
                        user_id = object.getString("user_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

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

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the conversation as read each time the activity leaves the screen, provided
        // addRoom has already stored its ids.
        readMsg();
    }

    private void readMsg() {
        // Both ids come only from a successful addRoom response, so without that response no
        // request is sent.
        if (user_id == null || mGroupId == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("groupid", mGroupId);
        params.put("servicegroupid", mServiceGroupId);
        params.put("action", "message/msg-read");
        String url = "https://api.service.example/message/get-data";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // On any response, EventBean 6 is posted on the default EventBus so other
                // subscribers can react to the read state. The response body itself is not
                // checked.
                EventBus.getDefault().post(new EventBean(6, ""));
            }

            @Override
            public void error(Throwable ex) {

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Inflates a shared bottom sheet and keeps only its "delete" and cancel rows. The title,
     * divider and second action are hidden. The window is made focusable and anchored to the
     * bottom left of the list.
     */
    private void showEditWindow(String id) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.window_edit_hend_img, null);
        final PopupWindow editWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity window while the popup is open. The dismiss listener puts the alpha
        // back to 1 however the popup closes.
        setBackgroundAlpha(0.5f);
        editWindow.setFocusable(true);
        editWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        editWindow.showAtLocation(mMsgRv, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        TextView title = contentView.findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);
        View title_line_view = contentView.findViewById(R.id.title_line_view);
        title_line_view.setVisibility(View.GONE);
        final TextView delete = contentView.findViewById(R.id.tvSelectPhoto);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request starts before the popup closes, and its result comes back
                // later through handler codes 2 or 3.
                deleteData(id);
                editWindow.dismiss();
            }
        });
        TextView takePhoto = contentView.findViewById(R.id.tvTakePhoto);
        takePhoto.setVisibility(View.GONE);
        View countermand = contentView.findViewById(R.id.tvCountermand);
        countermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window by rewriting its layout attributes. 0.5 is
     * used while the popup is shown, and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public boolean isSlideBack() {
        return true;
    }
}
