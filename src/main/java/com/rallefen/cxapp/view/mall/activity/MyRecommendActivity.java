/*
 * Shows two tabs of recommendations, MyRecommendFragment for order recommendations and
 * MyRecommendOtherFragment for all of them, on its own layout. The layout binds no status-bar
 * spacer, and initView sets no title text. initView makes the back arrow close the screen, wires
 * the fragment list to the ViewPager, then links the tab strip to the pager with mTitles. Tab i is
 * labelled mTitles[i] and shows fragment i.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.fragment.MyRecommendFragment;
import com.rallefen.cxapp.view.mall.fragment.MyRecommendOtherFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendActivity extends BaseActivity {

    @BindView(R.id.commend_list_title)
    MyTitle mTitle;
    @BindView(R.id.sr_tl)
    SlidingTabLayout mSrTl;
    @BindView(R.id.sr_result)
    ViewPager mSrResult;

    /**
     * Order must match the fragments added in initView.
     */
    private String[] mTitles = new String[]{"下单推荐","全部推荐"};

    private List<BaseFragment> mFragmentList;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_recommend;
    }

    @Override
    public void initView() {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // The adapter below reads this list on every getItem and getCount call.
        mFragmentList = new ArrayList<BaseFragment>();

        mFragmentList.add(MyRecommendFragment.get());
        mFragmentList.add(MyRecommendOtherFragment.get());

        //设置数据
        mSrResult.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mSrTl.setTextsize(16);
        // Runs after setAdapter so the pager already holds both pages.
        mSrTl.setViewPager(mSrResult, mTitles);
        mSrTl.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }
}
