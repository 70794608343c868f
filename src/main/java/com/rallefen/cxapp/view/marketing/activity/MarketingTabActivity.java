/*
 * Shows three fragments in a swipeable pager under a sliding tab strip, with a back icon that
 * closes the activity. initView builds the fragment list, wraps it in a pager adapter, links the
 * tab strip to the pager with fixed titles, and then opens the tab whose index arrives in the
 * "tab" intent extra. initData does nothing.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.marketing.fragment.CoupeFragment;
import com.rallefen.cxapp.view.marketing.fragment.MarketingRecommendGoodsFragment;
import com.rallefen.cxapp.view.marketing.fragment.ShareMaterialFragment;

import java.util.ArrayList;
import java.util.List;

public class MarketingTabActivity extends BaseActivity {
    ImageView mMarketingBack;
    SlidingTabLayout mSrTl;
    ViewPager mSrResult;
    /**
     * Titles pair with mFragmentList by position, so the two must keep the same order and length.
     */
    private String[] mTitles = {"科普文章", "推荐商品", "朋友圈/线下物料"};
    private List<BaseScrollFragment> mFragmentList;


    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_marketing_tab;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mMarketingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Fragments are built once here and kept in the list; the adapter hands out these same
        // instances for every position instead of creating new ones.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(CoupeFragment.get("list"));
        mFragmentList.add(MarketingRecommendGoodsFragment.get("list"));
        mFragmentList.add(ShareMaterialFragment.get("list"));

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
        mSrTl.setViewPager(mSrResult, mTitles);
        // An index past the last fragment falls back to the first tab: with three fragments, an
        // extra of 5 gives 5 > 2, so tab 0 opens. A missing extra also gives 0.
        int  mIntExtra= getIntent().getIntExtra("tab", 0);
        if (mIntExtra>mFragmentList.size()-1){
            mIntExtra=0;
        }
        mSrTl.setCurrentTab(mIntExtra);
    }

    @Override
    public void initData() {

    }

}
