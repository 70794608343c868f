/*
 * Shows a doctor's recommended products and blog entries from a DoctorHome.DataBean passed in as
 * the serialized "data" argument, without fetching anything itself. onActivityCreated reads the
 * bean, and initData chooses between the no-data text and a single vertical list fed both
 * recommendation lists.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.view.adapter.DoctorRecommendAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

public class DoctorsRecommendFragment extends BaseScrollFragment  {


    SmartRefreshLayout mSearchResultRefreshLayout;
    RecyclerView mSearchResultRv;
    TextView mSearchResultNoData;
    private DoctorHome.DataBean mBean;
    private DoctorRecommendAdapter mAdapter;

    public DoctorsRecommendFragment() {
        // Required empty public constructor
    }


    public static DoctorsRecommendFragment getInstance(DoctorHome.DataBean data) {
        DoctorsRecommendFragment fragment = new DoctorsRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle.containsKey("data")) {
            // The bean arrives through getInstance. Without the "data" key, initData is skipped.
            mBean = (DoctorHome.DataBean) bundle.getSerializable("data");
            initData();
        }
    }

    private void initData() {
        // Everything is already in the bean, so load-more is switched off.
        mSearchResultRefreshLayout.setEnableLoadMore(false);
        // The no-data text starts visible and is hidden if either list is non-null and non-empty.
        // Its visibility then serves as the flag for whether a list is built.
        mSearchResultNoData.setVisibility(View.VISIBLE);
        if (mBean.getRecomend_blog_list() != null && mBean.getRecomend_blog_list().size() > 0) {
            mSearchResultNoData.setVisibility(View.GONE);
        } else if (mBean.getRecomend_product_list() != null && mBean.getRecomend_product_list().size() > 0) {
            mSearchResultNoData.setVisibility(View.GONE);
        }
        if (mSearchResultNoData.getVisibility() == View.GONE) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(manager);
            // Either list passed here may still be null or empty when only the other one has
            // entries.
            mAdapter = new DoctorRecommendAdapter(mContext,mBean.getRecomend_product_list(), mBean.getRecomend_blog_list());
            mSearchResultRv.setAdapter(mAdapter);
        }
    }

    @Override
    public View getScrollableView() {
        return mSearchResultRv;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping releases whatever player NiceVideoPlayerManager currently holds.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

}
