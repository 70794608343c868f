/*
 * Shows five order lists under a sliding tab bar of equal-width tabs. getInstance stores an order
 * type in the arguments. onActivityCreated reads that type back and creates one
 * MyDocAppOrderFragment per tab, each with its own status code and that type. It serves them
 * through a FragmentPagerAdapter and ties the adapter to the tab bar, pairing pages and titles by
 * index.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyDocAppOrderCateFragment extends BaseFragment {
    @BindView(R.id.sr_tl)
    SlidingTabLayout mSrTl;
    @BindView(R.id.sr_result)
    ViewPager mSrResult;
    private List<BaseFragment> mFragmentList;

    /**
     * The order and count must match mFragmentList, because tab i shows mTitles[i] over page i.
     */
    private String[] mTitles = {"全部", "待确认", "待核销", "待完成", "已取消",};

    public static MyDocAppOrderCateFragment getInstance(String order_type) {
        MyDocAppOrderCateFragment bProjectFragment = new MyDocAppOrderCateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", order_type);
        bProjectFragment.setArguments(bundle);
        return bProjectFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This assumes the fragment was created through getInstance; without arguments,
        // getArguments returns null and this line throws.
        String type = getArguments().getString("type");
        mFragmentList = new ArrayList<>();
        // The status codes are passed as they stand, and it is their order in this list, not their
        // value, that picks the tab each one lands on.
        mFragmentList.add(MyDocAppOrderFragment.get("0", type));
        mFragmentList.add(MyDocAppOrderFragment.get("1", type));
        mFragmentList.add(MyDocAppOrderFragment.get("7", type));
        mFragmentList.add(MyDocAppOrderFragment.get("2", type));
        mFragmentList.add(MyDocAppOrderFragment.get("4", type));

        mSrTl.setTabSpaceEqual(true);//设置均分
        mSrTl.setTextsize(14);
        // The child fragment manager nests the pages in this fragment's lifecycle instead of the
        // activity's.
        mSrResult.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mSrTl.setViewPager(mSrResult, mTitles);
        // The first tab, the full list, is shown on open.
        mSrTl.setCurrentTab(0);
    }
}
