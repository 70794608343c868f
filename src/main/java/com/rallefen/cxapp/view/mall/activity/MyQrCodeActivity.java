/*
 * Shows two tabs, the user's QR code (MyQrCodeFragment) and a promotion poster (MyPosterFragment),
 * on the shared order-list layout. initView shows the title bar, hides the status-bar spacer and
 * makes the back arrow close the screen. It then wires the fragment list to the ViewPager and
 * links the tab strip, with 16 text size, to the pager. mTitles and the fragment list must stay in
 * the same order, since tab i labels page i.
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
import com.rallefen.cxapp.view.mall.fragment.MyPosterFragment;
import com.rallefen.cxapp.view.mall.fragment.MyQrCodeFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class MyQrCodeActivity extends BaseActivity {


    @BindView(R.id.order_title)
    MyTitle mMyOrderTitle;
    @BindView(R.id.sr_tl)
    SlidingTabLayout mSrTl;
    @BindView(R.id.sr_result)
    ViewPager mSrResult;
    @BindView(R.id.statusBar)
    StatusBarHeightView statusBarHeightView;

    /**
     * Index 0 labels the QR code fragment and index 1 the poster fragment.
     */
    private String[] mTitles = new String[]{"我的二维码", "推广海报"};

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
        // The shared layout's status-bar spacer is not used here.
        statusBarHeightView.setVisibility(View.GONE);
        mMyOrderTitle.setTitle("我的二维码");

        mMyOrderTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        // Rebuilt on each initView; the adapter reads it on every getItem and getCount call.
        mFragmentList = new ArrayList<BaseFragment>();

        mFragmentList.add(MyQrCodeFragment.get());//我的二维码
        mFragmentList.add(MyPosterFragment.get());//海报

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
        // Linked after setAdapter so both pages already exist when the tabs are built.
        mSrTl.setViewPager(mSrResult, mTitles);
        mSrTl.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }


}
