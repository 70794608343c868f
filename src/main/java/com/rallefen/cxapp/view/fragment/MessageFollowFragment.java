/*
 * Shows the signed-in user's friend messages as a paged list inside a pull-to-refresh
 * RecyclerView. A pull-down resets the offset to 0, and load-more moves it forward one page; each
 * change then calls getData, which posts start and limit to the friends endpoint. The network
 * callback only posts an outcome code (0 success, 1 server failure, -1 network error) to mHandler.
 * The handler ends the refresh animations, then replaces rows, appends them or rolls back the
 * offset. EventBus events of type 3 or 4 also reload from the first page.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MessageFollowAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFollowFragment extends BaseFragment {

    @BindView(R.id.msg_rv)
    RecyclerView mMsgRv;
    @BindView(R.id.msg_refresh_layout)
    SmartRefreshLayout mMsgRefreshLayout;

    private MessageFollowAdapter mAdapter;
    List<FriendsBean.FriendsData> mList;
    private FriendsBean mBean;

    /**
     * start is the offset of the page being asked for and limit is the page size; after two
     * load-more gestures start is 40, so the request asks for rows 40 to 59.
     */
    private int start = 0, limit = 20;

    @Override
    public int setContentView() {
        return R.layout.fragment_message_msg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception from registering is swallowed, so the list setup below still runs.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mMsgRv.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // The adapter is built over the empty mList; later rows arrive only through refreshList
        // and addList in the handler.
        mAdapter = new MessageFollowAdapter(mContext, mList,0);
        mMsgRv.setAdapter(mAdapter);

        // 防止初始化列表的时候出现上拉加载
        mMsgRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mMsgRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page, so the handler will replace
                // rows rather than append them.
                start = 0;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset moves forward before the request; if that page fails, the handler
                // moves it back.
                start += limit;
                getData();
            }
        });
        // When not signed in nothing loads here, and the list stays empty until a gesture or an
        // event triggers getData.
        if (MyInfo.get().isIsLogin())
            getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/message/friends", new IHttpState() {
            @Override
            public void success(String result) {
                Result re = GsonUtils.toObj(result, Result.class);
                // An error field of 1 means success; the body is then parsed again as FriendsBean
                // and kept in mBean, which the handler reads for message 0.
                if (re.getError() == 1) {
                    mBean = GsonUtils.toObj(result, FriendsBean.class);
                    mHandler.sendEmptyMessage(0);
                } else
                    mHandler.sendEmptyMessage(1);
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    /**
     * Every response path ends here, so the adapter and the refresh layout are only touched from
     * this handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view has been unbound these fields are null, so a response that arrives
            // late is dropped.
            if (mMsgRefreshLayout == null)
                return;
            mMsgRefreshLayout.finishRefresh();
            mMsgRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case -1:
                    // A network error reposts code 1, so the same rollback or clearing logic runs;
                    // a failed load-more at start 20 returns start to 0.
                    mHandler.sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    // A failed later page restores the previous offset, so the next load-more asks
                    // for the same page again; a failed first page empties the list.
                    if (start > 0) {
                        start -= limit;
                    } else
                        mAdapter.refreshList(new ArrayList<FriendsBean.FriendsData>());
                    break;
                case 0:
                    // Offset 0 replaces the whole list, and any other offset appends the new page
                    // below the existing rows.
                    if (start == 0) {
                        mAdapter.refreshList(mBean.getData());
                    } else
                        mAdapter.addList(mBean.getData());
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Messages still pending are discarded, so the handler does not run after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean bean) {
        // Types 3 and 4 both reload from the first page, and any other event type is ignored.
        if (bean.getType() == 4) {
            start = 0;
            getData();
        } else if (bean.getType() == 3) {
            start = 0;
            getData();
        }
    }

}
