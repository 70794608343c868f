/*
 * Shows the first three videos of a video list in a three-column grid, with a "more" link that
 * opens the full video list. onActivityCreated sets up the grid and the click listener before
 * initData posts the request. The HTTP callback parses the body into mBean and sends a code to
 * mHandler, which does the view work on its own thread. onDestroy drops pending messages so that
 * none are handled after the fragment is destroyed.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.marketing.activity.PosterVideoListActivity;
import com.rallefen.cxapp.view.marketing.adapter.CoupeVideoAdapter;
import com.rallefen.cxapp.view.marketing.bean.PosterVideoBean;
import com.rallefen.cxapp.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName SelectedVideoFragment
 * @Description 精选推荐 视频
 */
public class SelectedVideoFragment extends BaseScrollFragment {


    @BindView(R.id.video_list)
    RecyclerView videoList;
    @BindView(R.id.search_more_tv)
    TextView moreTv;

    /**
     * First page only: start stays 0, limit stays 3 and searchText stays empty, so every load
     * sends the same query.
     */
    private int start = 0;
    private int limit = 3;
    private String searchText = "";
    private PosterVideoBean mBean;
    private List<PosterVideoBean.DataBean.ListBean> listBeans;

    public static SelectedVideoFragment get(String type) {
        SelectedVideoFragment fragment = new SelectedVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Codes: 0 means the list loaded, 1 means the server reported an error, and -1 means the
     * request failed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://获取分享列表成功
                    // The whole returned list goes to the adapter; only the request's limit of 3
                    // keeps it short.
                    CoupeVideoAdapter adapter = new CoupeVideoAdapter(getActivity(), mBean.getData().getList());
                    // videoList is nulled when the bindings are cleared, so a late response does
                    // not touch a missing view.
                    if (videoList != null) {
                        videoList.setAdapter(adapter);
                    }
                    break;
                case 1://失败
                    // Shows the server's message only if it has one.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public View getScrollableView() {
        return videoList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();

    }

    private void initView() {
        listBeans = new ArrayList<>();
        GridLayoutManager manage = new GridLayoutManager(getActivity(), 3);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, 10, false);
        videoList.addItemDecoration(spacesItemDecoration);
        videoList.setLayoutManager(manage);
        // The click is wired here by hand; the generated binding for this class attaches no
        // listener.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(getContext(),PosterVideoListActivity.class);
            }
        });
    }

    /**
     * A string error field equal to "0" counts as success; any other value goes to case 1.
     */
    private void initData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("start", start + "");
        maps.put("limit", limit + "");
        maps.put("search_name", searchText);
        HttpUtils.Post(maps, "https://api.vendor.example/fenxiao/get-video-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, PosterVideoBean.class);
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every callback and message with a null token stops a response that lands after
        // destruction from reaching handleMessage.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_selected_video;
    }
}
