/*
 * Shows a three-column grid of at most three poster images, fetched once when the fragment's
 * activity is created, plus a "more" link that opens the full poster list. initData posts the
 * request, and its callback parses the body into mBean and sends a code to mHandler. handleMessage
 * then does all the view work, keyed on 0 (list loaded), 1 (server error), 2 (share dialog) and -1
 * (request failed). initView must run before initData so the grid has its layout manager and
 * spacing when the adapter arrives. mBean and mTodayImageDetailBean are written in the HTTP
 * callbacks and read later in handleMessage.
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
import butterknife.OnClick;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareImageDialog;
import com.rallefen.cxapp.pay.ShareMiniProgramDialog;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.marketing.activity.PosterListActivity;
import com.rallefen.cxapp.view.marketing.activity.TodayImageNewListActivity;
import com.rallefen.cxapp.view.marketing.adapter.PosterAdapter;
import com.rallefen.cxapp.view.marketing.bean.TodayImageDetailBean;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;
import com.rallefen.cxapp.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterFragment extends BaseScrollFragment {


    @BindView(R.id.poster_list)
    RecyclerView posterList;
    /**
     * Replaced by a new instance on every success message, wrapping only the first rows of the
     * fetched list.
     */
    private PosterAdapter posterAdapter;
    private ShareMiniProgramDialog shareMiniProgramDialog;



    /**
     * Paging offset and page size sent with the request; neither changes in this class, so every
     * load asks for the first three items.
     */
    private int start = 0;
    private int limit = 3;
    @BindView(R.id.search_more_tv)
    TextView morePoster;


    /**
     * Parsed list response, set in the success callback just before message 0 or 1 is sent, so
     * handleMessage reads the response that produced the message.
     */
    private TodayImageNewBean mBean;
    private List<TodayImageNewBean.DataBean.ListBean> listBeans;
    /**
     * Parsed detail response that case 2 reads for the poster to share; it is written just before
     * message 2 is sent.
     */
    private TodayImageDetailBean mTodayImageDetailBean;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * handleMessage runs there rather than inside the HTTP callback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://获取分享列表成功
                    List<TodayImageNewBean.DataBean.ListBean> list = mBean.getData().getList();
                    // Caps the shown items at three even if the server returns more: a list of 5
                    // shows items 0 to 2, and a list of 2 shows both. subList is a view backed by
                    // the response list, not a copy.
                    posterAdapter = new PosterAdapter(getContext(), list.subList(0, Math.min(3, list.size())));
                    // The binding nulls this field on unbind, so a response that arrives after the
                    // view is gone skips setAdapter.
                    if (posterList != null) {
                        posterList.setAdapter(posterAdapter);
                    }
                    posterAdapter.setShareMaterialListener(new PosterAdapter.ShareMaterialListener() {
                        @Override
                        public void itemClick(int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            // Passes the tapped index and the same type value "3" that initData
                            // sends as the request type.
                            bundle.putString("type", "3");
                            ActivityUtils.launchActivity(mContext, TodayImageNewListActivity.class, bundle);
                        }
                    });
                    break;
                case 1://失败
                    // Shows the server's message only when one is present; an empty or null
                    // message leaves the failure silent.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2:
                    // msg.obj carries the id that getPic requested, cast back to String, and the
                    // poster comes from the detail response stored just before the message.
                    new ShareImageDialog(getActivity(), R.style.shareDialog, mTodayImageDetailBean.getData().getPoster(), (String) msg.obj, "kepu_image").show();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }

    };


    /**
     * Factory that stores the type in the arguments Bundle, which Android restores when the
     * fragment is re-created; this class never reads it back.
     */
    public static PosterFragment get(String type) {
        PosterFragment fragment = new PosterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Builds the form fields for the first page (start 0, limit 3, type "3", a fixed id) and posts
     * them. A string error field equal to "0" counts as success; any other value is treated as a
     * server failure.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("type", "3");
        map.put("id", "1556");
        HttpUtils.Post(map, "https://api.vendor.example/fenxiao/get-images-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, TodayImageNewBean.class);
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

    /**
     * Reached through the generated view binding, which routes debounced clicks on search_more_tv
     * here.
     */
    @OnClick(R.id.search_more_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_more_tv:
                ActivityUtils.launchActivity(getContext(), PosterListActivity.class);
                break;
        }
    }

    private void initView() {
        listBeans = new ArrayList<>();
        // Three columns match the three items the list is capped to, so they fill a single row.
        GridLayoutManager manage = new GridLayoutManager(getActivity(), 3);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, 10, false);
        posterList.addItemDecoration(spacesItemDecoration);
        posterList.setLayoutManager(manage);

    }

    /**
     * Returns the grid as this fragment's scrollable view for BaseScrollFragment.
     */
    @Override
    public View getScrollableView() {
        return posterList;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_poster;
    }

    /**
     * Shows the loading dialog, then requests the poster detail for id. Unlike the list call, an
     * integer error value of 1 means success here, and any other value is reported through the
     * same -1 message as a network failure.
     */
    private void getPic(String id) {
        UIUtils.showLoadDialog(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.Post(map, "https://mini.vendor.example/fenxiao/get-today-poster", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mTodayImageDetailBean = GsonUtils.toObj(result, TodayImageDetailBean.class);
                if (mTodayImageDetailBean.getError() == 1) {
                    Message message = new Message();
                    message.what = 2;
                    // The id rides along in obj so that case 2 can pass it to the share dialog.
                    message.obj = id;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(-1);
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

}
