/*
 * Shows the user's coupons as two swipeable tabs, usable and expired, each a MyGoodsCouponFragment
 * built from a status code. It reuses the shared order-list layout, shows the title bar and hides
 * the status-bar spacer. initView fills the fragment list, hands it to the ViewPager through a
 * FragmentPagerAdapter, then links the SlidingTabLayout to the pager using mTitles. Tab i is
 * labelled mTitles[i] and shows fragment i, so both must keep the same length and order.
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
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.fragment.MyGoodsCouponFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsCouponActivity extends BaseActivity {

    @BindView(R.id.order_title)
    MyTitle mMyOrderTitle;
    @BindView(R.id.sr_tl)
    SlidingTabLayout mSrTl;
    @BindView(R.id.sr_result)
    ViewPager mSrResult;
    @BindView(R.id.statusBar)
    StatusBarHeightView statusBarHeightView;

    /**
     * Index 0 labels the fragment built with code "1" and index 1 the one built with code "2".
     */
    private String[] mTitles = new String[]{"可用", "已失效"};

    private List<BaseFragment> mFragmentList;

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
        // The shared layout carries a status-bar spacer that this screen does not use.
        statusBarHeightView.setVisibility(View.GONE);
        mMyOrderTitle.setTitle("我的优惠券");

        mMyOrderTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        // Built anew on each initView; the adapter below reads this list on every getItem and
        // getCount call.
        mFragmentList = new ArrayList<BaseFragment>();

        mFragmentList.add(MyGoodsCouponFragment.get("1"));//可用
        mFragmentList.add(MyGoodsCouponFragment.get("2"));//已失效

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
        mSrTl.setTextsize(14);
        // Runs after setAdapter, so the pager already holds both pages when the tabs are linked to
        // it.
        mSrTl.setViewPager(mSrResult, mTitles);
        mSrTl.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }
}
