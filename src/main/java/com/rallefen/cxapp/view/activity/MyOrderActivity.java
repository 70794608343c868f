/*
 * Order list screen with eight status tabs, each backed by its own MyOrderFragment created with a
 * status code. A FragmentPagerAdapter serves the prebuilt fragments to the ViewPager, and the
 * SlidingTabLayout labels the pages from mTitles. An optional int "type" extra selects which tab
 * is shown first.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.fragment.MyOrderFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class MyOrderActivity extends BaseActivity {

    MyTitle mMyOrderTitle;
    SlidingTabLayout mSrTl;
    ViewPager mSrResult;

    private List<BaseFragment> mFragmentList;
    /**
     * Titles match the fragment list by index, so both must keep the same order and length (8).
     */
    private String[] mTitles = {"全部", "待付款", "待确认", "待完成", "待核销", "待评价", "待写日记", "退款"};

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {
        mMyOrderTitle.setVisibility(View.VISIBLE);
        mMyOrderTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        mFragmentList = new ArrayList<>();
        mFragmentList.add(MyOrderFragment.get("0"));
        mFragmentList.add(MyOrderFragment.get("1"));
        mFragmentList.add(MyOrderFragment.get("2"));
        mFragmentList.add(MyOrderFragment.get("3"));
        // The fifth tab is created with code "7", so the tab index and the status code differ from
        // here on. For example, index 5 (待评价) uses code "4" and index 7 (退款) uses code "6".
        mFragmentList.add(MyOrderFragment.get("7"));
        mFragmentList.add(MyOrderFragment.get("4"));
        mFragmentList.add(MyOrderFragment.get("5"));
        mFragmentList.add(MyOrderFragment.get("6"));

        // The adapter returns the instances built above, and its count follows the list size.
        mSrResult.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mSrTl.setTextsize(14);
        // Binds the tabs to the pager with one title per page and starts on the first tab.
        mSrTl.setViewPager(mSrResult, mTitles);
        mSrTl.setCurrentTab(0);


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            // "type" is a tab index, not a status code; for example, type 4 opens 待核销, whose
            // fragment uses code "7".
            int type = intent.getIntExtra("type", 0);
            mSrResult.setCurrentItem(type);
        }

    }
}
