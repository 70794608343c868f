/*
 * Loads a short page of activity posters from the server and shows them in a three-column grid,
 * under a label that opens the full poster list. onActivityCreated runs initView, which configures
 * the grid, and then initData. The HTTP callback in initData parses the reply into mBean and posts
 * a message code to mHandler. The handler runs on the looper of the thread that created the
 * fragment, and there it either builds the adapter or shows a toast.
 * ActivityPosterFragment_ViewBinding fills posterList and morePoster and routes taps on the label
 * to onViewClicked.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.rallefen.cxapp.view.marketing.activity.ActivityPosterListActivity;
import com.rallefen.cxapp.view.marketing.activity.TodayImageNewListActivity;
import com.rallefen.cxapp.view.marketing.adapter.ActivityPosterListAdapter;
import com.rallefen.cxapp.view.marketing.bean.TodayImageDetailBean;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;
import com.rallefen.cxapp.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPosterFragment extends BaseScrollFragment {


    RecyclerView posterList;
    TextView morePoster;

    private ActivityPosterListAdapter posterAdapter;
    private List<TodayImageNewBean.DataBean.ListBean> listBeans;

    private TodayImageNewBean mBean;
    private TodayImageDetailBean mTodayImageDetailBean;
    private ShareMiniProgramDialog shareMiniProgramDialog;

    /**
     * Paging window sent with the list request: offset 0 and a page of three, the same count as
     * the grid's three columns.
     */
    private int start = 0;
    private int limit = 3;
    /**
     * Creates the fragment with the given type stored under the "type" argument key, so the value
     * lives in the fragment's arguments rather than in a field.
     */
    public static ActivityPosterFragment get(String type) {
        ActivityPosterFragment hearingFragment = new ActivityPosterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        hearingFragment.setArguments(bundle);
        return hearingFragment;
    }




    /**
     * initView must run before initData because the response handler attaches its adapter to the
     * grid that initView configures; both dereference the bound views, so binding must already
     * have happened.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }



    private void initData() {
        Map<String,String> map=new HashMap<>();
        map.put("start", start + "");
        map.put("limit", "" + limit);
        // Posts start and limit as strings. The callback only parses and signals, leaving all view
        // work to mHandler: 0 when the reply's error field equals the string "0", 1 for any other
        // value, -1 on transport failure.
        HttpUtils.Post(map, "https://api.example/fenxiao/get-huodong-image-list", new IHttpState() {          //活动海报列表数据加载
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mBean = GsonUtils.toObj(json, TodayImageNewBean.class);
                if ("0".equals(mBean.getError())){
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable msg) {
                LogUtils.e(msg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }



    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * view updates queued from the HTTP callbacks run there, one at a time and in order.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int posterNum;
                    if (mBean.getData().getList() != null && mBean.getData().getList().size() > 3 || mBean.getData().getList() == null) {
                        posterNum = 0;
                    } else {
                        posterNum = mBean.getData().getList().size();
                    }
                    // A null list gives an adapter over an empty list; otherwise the adapter gets
                    // subList(0, posterNum), which is a view backed by mBean's list, not a copy.
                    posterAdapter = new ActivityPosterListAdapter(getContext(), mBean.getData().getList() == null ? new ArrayList<TodayImageNewBean.DataBean.ListBean>() : mBean.getData().getList().subList(0, posterNum),3);
                    // The response can arrive after the views were unbound, when posterList is
                    // null; the adapter is then built but never attached.
                    if (posterList != null) {
                        posterList.setAdapter(posterAdapter);
                    }
                    posterAdapter.setShareMaterialListener(new ActivityPosterListAdapter.ShareMaterialListener() {
                        @Override
                        public void itemClick(int position) {
                            /** 跳转图片列表页面 */
                            Bundle bundle = new Bundle();
                            // Forwards the tapped index under "position" together with the fixed
                            // type "4".
                            bundle.putInt("position", position);
                            bundle.putString("type", "4");
                            ActivityUtils.launchActivity(mContext, TodayImageNewListActivity.class, bundle);
                        }
                    });
                    break;
                case 1:
                    // For a server-side failure, a toast appears only if the reply carries a
                    // message; an empty message leaves the screen unchanged.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2:
                    ShareImageDialog dialog = new ShareImageDialog(getActivity(), R.style.shareDialog, mTodayImageDetailBean.getData().getPoster(), ((String) msg.obj), "kepu_image");
                    dialog.show();
                    break;
                case -1:
                    // Transport failures end here with a fixed network-error toast and no retry.
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };



    /**
     * Called by the binding's debounced click listener. Only the search_more_tv label is handled,
     * and it opens the full poster list.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_more_tv) {
            ActivityUtils.launchActivity(getContext(), ActivityPosterListActivity.class);
        }
    }

    /**
     * Depends on morePoster and posterList already being bound. The grid gets three spans before
     * any adapter exists, and mHandler attaches the adapter later.
     */
    private void initView() {
        morePoster.setText("更多活动海报");
        listBeans = new ArrayList<>();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, 10, false);
        posterList.addItemDecoration(spacesItemDecoration);
        posterList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Hands the poster grid to BaseScrollFragment as this fragment's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return posterList;
    }

    private void getPic(final String todayImageId) {
        UIUtils.showLoadDialog(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("id", todayImageId);
        HttpUtils.Post(map, "https://mina.example/fenxiao/get-today-poster", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mTodayImageDetailBean = GsonUtils.toObj(json, TodayImageDetailBean.class);
                if (mTodayImageDetailBean.getError() == 1) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = todayImageId;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable msg) {
                LogUtils.e(msg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Layout inflated for this fragment; it must contain poster_list and search_more_tv, or the
     * required-view lookups in the binding fail.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_poster;
    }

}
