/*
 * Lists the user's orders under six tabs, each a MyGoodsOrderFragment made from an order status
 * code. initView builds the fragment list, the pager adapter and the tab strip on the shared
 * order-list layout. initData then reads an optional int extra "type" holding such a status code
 * and jumps to the matching page via getOrderIndex. Status codes do not follow page order, so
 * mTitles, the fragment list and getOrderIndex must always be changed together.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.content.Intent;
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
import com.rallefen.cxapp.view.mall.fragment.MyGoodsOrderFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsOrderActivity extends BaseActivity {

    @BindView(R.id.order_title)
    MyTitle mMyOrderTitle;
    @BindView(R.id.sr_tl)
    SlidingTabLayout mSrTl;
    @BindView(R.id.sr_result)
    ViewPager mSrResult;
    @BindView(R.id.statusBar)
    StatusBarHeightView statusBarHeightView;

    /**
     * Position i must describe the fragment added at position i in initView.
     */
    private String[] mTitles = new String[]{"全部", "待发货", "待收货", "已完成", "待评价", "退款"};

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
        statusBarHeightView.setVisibility(View.GONE);
        mMyOrderTitle.setTitle("颜选订单");

        mMyOrderTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        mFragmentList = new ArrayList<BaseFragment>();

        // Codes per page are -1, 0, 1, 2, 5, 3: code 5 sits before code 3, so the fifth tab is
        // review and the sixth is refund.
        mFragmentList.add(MyGoodsOrderFragment.get("-1"));//全部
        mFragmentList.add(MyGoodsOrderFragment.get("0"));//待发货
        mFragmentList.add(MyGoodsOrderFragment.get("1"));//待收货
        mFragmentList.add(MyGoodsOrderFragment.get("2"));//已完成
        mFragmentList.add(MyGoodsOrderFragment.get("5"));//待评价
        mFragmentList.add(MyGoodsOrderFragment.get("3"));//退款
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
        // Called after setAdapter so the pager already holds all six pages when the tabs are
        // linked.
        mSrTl.setViewPager(mSrResult, mTitles);
        mSrTl.setCurrentTab(0);
        mSrTl.setBackgroundColor(getResources().getColor(R.color.backColor));
    }

    @Override
    public void initData() {
        // Uses the adapter set in initView, so it must run after initView.
        Intent intent = getIntent();
        // Without the extra the pager stays on page 0, as set by setCurrentTab(0).
        if (intent.hasExtra("type")) {
            // If the extra exists but is not an int, getIntExtra returns the default 0, which maps
            // to page 1.
            int index = intent.getIntExtra("type",0);
            mSrResult.setCurrentItem(getOrderIndex(index));
        }
    }

    /**
     * Maps a status code to its page index, mirroring the fragment list: -1→0, 0→1, 1→2, 2→3, 5→4,
     * 3→5. Any other code falls back to page 0. Example: type 3 (refund) returns 5, the last tab.
     */
    private int getOrderIndex(int index) {
        if(index == -1){
            return 0;
        }else if(index == 0){
            return 1;
        }else if(index == 1){
            return 2;
        }else if(index == 2){
            return 3;
        }else if(index == 3){
            return 5;
        }else if(index == 5){
            return 4;
        }
        return 0;
    }
}
