/*
 * Shows a screen of recommended doctors: a banner image, a horizontal row of classify tabs and a
 * vertical doctor list with pull-to-refresh and load-more. Every fetch goes through initData,
 * which posts to one endpoint with the current classify id and paging offset and reports back
 * through mHandler as -1 (network error), 0 (data) or 1 (server error). mHandler applies the
 * result to the adapters and rolls start back when a page fails or comes back empty. The last good
 * response is cached as JSON and replayed through the same handler path on startup, so cached and
 * fresh data are drawn by the same code. mBean is shared state: the cache load and each successful
 * response overwrite it, and the handler reads whatever it holds when the message runs.
 */
package com.rallefen.cxapp.view.doctor.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.StatusBarUtil;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.adapter.DoctorTopListAdapter;
import com.rallefen.cxapp.view.doctor.adapter.DoctorTopTypeAdapter;
import com.rallefen.cxapp.view.doctor.bean.DoctorTopBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorTopListActivity extends BaseActivity {

    @BindView(R.id.doctor_top_title)
    MyTitle mTitle;

    @BindView(R.id.doctor_top_title_left_image)
    ImageView mLeftImg;

    @BindView(R.id.doctor_top_img)
    ImageView mTopImg;

    @BindView(R.id.doctor_top_type)
    RecyclerView mTopType;

    @BindView(R.id.doctor_top_list)
    RecyclerView mTopList;

    @BindView(R.id.doctor_top_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    private DoctorTopTypeAdapter mClassifyAdapter;
    private DoctorTopListAdapter mDoctorTopListAdapter;

    private DoctorTopBean mBean;

    private List<DoctorTopBean.DataBean.ClassifyListBean.ListBean> mClassifyList;
    private List<DoctorTopBean.DataBean.DoctorListBean> mDoctorList;
    /**
     * Sent as classify_id; stays "0" unless the launching intent or a tab click supplies another
     * id.
     */
    private String mClassifyId = "0";
    /**
     * Paging offset in items, moved in steps of limit (0, 20, 40, ...); 0 means the next result
     * replaces the list instead of appending.
     */
    private int start = 0;
    private int limit = 20;


    boolean scRv = false;
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_top_list;
    }

    @Override
    public void initView() {


        String classifyId = getIntent().getStringExtra("classify_id");
        int selectIndex = getIntent().getIntExtra("position", -1);

        if (!TextUtils.isEmpty(classifyId)){
            mClassifyId = classifyId;
        }

        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopType.setLayoutManager(layoutManager);

        mClassifyList = new ArrayList<>();
        mClassifyAdapter = new DoctorTopTypeAdapter(this, mClassifyList);
        mTopType.setAdapter(mClassifyAdapter);

        mClassifyAdapter.setDoctorTopClassifyListener(new DoctorTopTypeAdapter.DoctorTopClassifyListener() {
            @Override
            public void onItemClick(int position, String classifyId) {
                // A new tab starts again from the first page, so the handler replaces the list
                // rather than appending to it.
                start = 0;
                mClassifyId = classifyId;
                mClassifyAdapter.setSelectIndex(position);
                initData();
            }
        });

        // The tab index is one more than the passed position, for example position 2 selects tab 3
        // and a missing position selects tab 0.
        mClassifyAdapter.setSelectIndex(selectIndex + 1);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mTopList.setLayoutManager(layoutManager1);

        mDoctorList = new ArrayList<>();
        mDoctorTopListAdapter = new DoctorTopListAdapter(this, mDoctorList);
        mTopList.setAdapter(mDoctorTopListAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. The handler steps it back if the page comes back
                // empty or the request fails.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });

        ViewGroup.LayoutParams layoutParams = mTopImg.getLayoutParams();
        layoutParams.width = CxApplication.screenWidth;
        // Keeps the banner at a 750:398 ratio across the screen width; on a 1080-pixel screen the
        // height is 1080 * 398 / 750 = 573 after integer division.
        layoutParams.height = (CxApplication.screenWidth * 398) / 750;
        mTopImg.setLayoutParams(layoutParams);

        // Shows the cached response straight away; start is still 0 here, so the handler refreshes
        // both the list and the banner and tabs.
        getBeanFromSP();

        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        if (Build.VERSION.SDK_INT > 19) {
            // Pushes the toolbar content below the status bar.
            mToolbar.setPadding(0, statusHeight, 0, 0);
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Fades the toolbar in as the header collapses, in proportion to the scroll range
                // above the toolbar and tab row. For example, with an app bar of 800, a toolbar of
                // 150 and tabs of 100, the range is 550, so an offset of -275 gives alpha 0.5.
                float percent = Math.abs(i) * 1.0f / (appBarLayout.getHeight() - mToolbar.getHeight() - mTopType.getHeight());
                mToolbar.setAlpha(percent);
            }
        });

    }

    /**
     * Reads the JSON stored by the last successful request. Nothing happens when no cache exists,
     * and a parse failure is only logged, so the screen waits for the network result.
     */
    private void getBeanFromSP(){
        String sp = MyInfo.get().getStrInfo(this, "doctor_top_list", "doctor_data");
        if (!TextUtils.isEmpty(sp)){
            try {
                mBean = GsonUtils.toObj(sp, DoctorTopBean.class);
                mHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    @Override
    public void initData() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("classify_id", mClassifyId);
        params.put("is_recommend", "1");
        params.put("start", start + "");
        params.put("limit", limit + "");

        // The callbacks only store the result in mBean and post a code to mHandler; all view and
        // adapter changes happen in handleMessage.
        HttpUtils.Post(params, "https://api.clinic.example/doctor/get-doctor-list", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, DoctorTopBean.class);
                // A successful response is marked by error "1". Only those responses are cached,
                // so a failed response never replaces good cached data.
                if ("1".equals(mBean.getError())){
                    MyInfo.get().saveInfo(DoctorTopListActivity.this, "doctor_top_list", "doctor_data", GsonUtils.toJson(mBean));
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        });

    }

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the activity, which is where the views are touched.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The views are nulled when the bindings are cleared, so a late message must not touch
            // them.
            if (mRefreshLayout == null) return;
            // Both indicators are closed for every outcome, because the handler does not track
            // which gesture started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what){
                case -1://网络错误
                    // Undoes the advance made in onLoadMore so the next load-more asks for the
                    // same page again, for example 40 back to 20; at 0 nothing is undone.
                    if (start > 0){
                        start -= limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0://获取数据成功
                    if (start == 0){
                        mDoctorTopListAdapter.refreshList(mBean.getData().getDoctor_list());
                        showData();
                    }else {
                        if (mBean.getData().getDoctor_list().size() > 0){
                            mDoctorTopListAdapter.addList(mBean.getData().getDoctor_list());
                        }else {
                            // An empty appended page means the end of the list, so start steps
                            // back, for example from 40 to 20, and the next load-more requests 40
                            // again.
                            if (start > 1 && mBean.getData().getDoctor_list().size() == 0){
                                start -= limit;
                            }
                        }
                    }
                    break;
                case 1://获取数据失败
                    if (start > 0){
                        start -= limit;
                    }
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    private void showData(){
        // Guards against a call before any cached or fetched response has been parsed.
        if (mBean == null) return;

        BitmapUtils.showBitmap(mTopImg, mBean.getData().getBanner_image());
        mClassifyAdapter.refreshList(mBean.getData().getClassify_list().getList());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued results so that none reaches the adapters after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
