/*
 * Shows two lists for one doctor, whose id arrives under the argument key "data": a horizontal
 * strip of photos paged by load-more, and a vertical list of certificate pictures. Both sit inside
 * a ScrollView, which is reported as the scrollable view. toSearch loads the photos and sends
 * codes 0, 1 or -1, and getPhotoList loads the certificates and sends 22 or 1. Both requests are
 * sent one after the other, share start, limit and mHandler, and their replies can arrive in
 * either order. Pull-to-refresh is turned off, so after the first load only load-more sends
 * requests.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorPhotoBean;
import com.rallefen.cxapp.bean.PictureBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.DoctorPhotoAdapter;
import com.rallefen.cxapp.view.adapter.PictureAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  出证照片
 */
public class DoctorsPhotoFragment extends BaseScrollFragment {

    /**
     * Holds the doctor id from the "data" argument, used by both requests.
     */
    private String keyWord = "";

    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;

    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.doc_photo_row_rv)
    RecyclerView mDocPhotoRowRv;
    @BindView(R.id.doc_photo_sv)
    ScrollView mDocPhotoSv;
    /**
     * Grows with every non-empty photo page; the adapter is given a copy of it each time.
     */
    private List<DoctorPhotoBean.DataBean.InfoBean> mList;
    /**
     * Offset shared by both requests and rolled back by the handler after a failure on a later
     * page.
     */
    private int start = 0;
    private int limit = 20;
    private DoctorPhotoAdapter mAdapter;
    /**
     * Latest certificate reply, read by case 22.
     */
    private PictureBean mCardBean;
    private PictureAdapter mPictureAdapter;
    private List<PictureBean.PictureInfo> mPictureInfoList;
    /**
     * Latest successful photo reply; a failure reply only overwrites its error message, so case 1
     * reads that message.
     */
    private DoctorPhotoBean mDoctorPhotoBean;

    @Override
    public int setContentView() {
        return R.layout.fragment_doctor_home_photo;
    }

    public static DoctorsPhotoFragment getInstance(String id) {
        DoctorsPhotoFragment fragment = new DoctorsPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle.containsKey("data")) {
            keyWord = bundle.getString("data");
            mSearchResultRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Advances start first, for example from 0 to 20, then requests the next photo
                    // page.
                    start += limit;
                    toSearch();
                }
            });
            // Pull-to-refresh is turned off, so load-more is the only gesture left.
            mSearchResultRefreshLayout.setEnableRefresh(false);
            mList = new ArrayList<>();
            mAdapter = new DoctorPhotoAdapter(getActivity(), mList);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // Photos scroll sideways, while the certificate list below them is vertical.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSearchResultRv.setLayoutManager(manager);
            mSearchResultRv.setAdapter(mAdapter);

            // 照片行
            mPictureInfoList = new ArrayList<>();
            mPictureAdapter = new PictureAdapter(getActivity(), mPictureInfoList);
            mDocPhotoRowRv.setAdapter(mPictureAdapter);
            LinearLayoutManager mCardManager = new LinearLayoutManager(mContext);
            mCardManager.setOrientation(LinearLayoutManager.VERTICAL);
            mDocPhotoRowRv.setLayoutManager(mCardManager);
            toSearch();
            // Sent right after the photo request, with the same start of 0.
            getPhotoList();
        }
    }

    private void toSearch() {

        Map<String, String> map = new HashMap<>();
        map.put("doctor_id", keyWord);
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/doctor/get-doctor-photo", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                // The reply is parsed as a plain Result to read the error code; an error value of
                // 1 means success.
                Result mResult = GsonUtils.toObj(response, Result.class);
                if (mResult.getError() == 1) {
                    mDoctorPhotoBean = GsonUtils.toObj(response, DoctorPhotoBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    // Before any successful reply there is no bean to carry the message, so case 1
                    // then only updates the no-data layout or start.
                    if(mDoctorPhotoBean != null){
                        mDoctorPhotoBean.setErrorMsg(mResult.getErrorMsg());
                    }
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
     * 获取证书
     */
    private void getPhotoList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("doctor_id", keyWord);
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/doctor/user-photo", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mCardBean = GsonUtils.toObj(response, PictureBean.class);
                if (mCardBean.getError() == 1) {
                    mHandler.sendEmptyMessage(22);
                } else {
                    // A failure here reuses code 1, the photo list's failure path, so it can show
                    // the no-data layout or move start back.
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A network error also sends 1 instead of -1, so no network toast is shown for
                // certificates.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public View getScrollableView() {
        // The whole ScrollView is reported as the scrollable view, because it holds both lists.
        return mDocPhotoSv;
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mSearchResultRefreshLayout == null) {
                return;
            }
            // Called for every code, including the certificate code 22.
            mSearchResultRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    // 首次加载
                    if (mDoctorPhotoBean.getData().getInfo().size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                        mList.addAll(mDoctorPhotoBean.getData().getInfo());
                        // The adapter gets a new list holding every page loaded so far.
                        mAdapter.refreshList(new ArrayList<>(mList));
                    }
                    break;
                case 1:
                    // 查询失败 上啦加载更多时候 没有更多 否则显示空
                    if (mDoctorPhotoBean!= null && !TextUtils.isEmpty(mDoctorPhotoBean.getErrorMsg()) && start > 0) {
                        ToastUtils.show(mDoctorPhotoBean.getErrorMsg());
                    } else if (start == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Undoes the load-more advance, for example from 20 back to 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case 22:
                    // 首次加载 证书
                    if (start == 0) {
                        mPictureAdapter.refreshList(mCardBean.getData().getInfo());
                    } else {
                        mPictureAdapter.addList(mCardBean.getData().getInfo());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // After a network error start is rolled back, so the next load-more asks for
                    // the same offset.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
            }
        }
    };
}
