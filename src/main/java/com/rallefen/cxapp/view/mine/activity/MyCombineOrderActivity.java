/*
 * Shows the combined order list as seven tabs over a ViewPager, each page a MyCombineOrderFragment
 * keyed by the strings "0" to "6" in the same order as mTitles. initView builds the title buttons,
 * the search entry, the pages and the tab strip. initData reads the service contact used by the
 * chat button and may move the pager to a starting page, which relies on the adapter from initView
 * already being attached.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mine.fragment.MyCombineOrderFragment;
import com.rallefen.cxapp.view.order.activity.MyOrderSearchActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的综合订单
 */
public class MyCombineOrderActivity extends BaseActivity {


    @BindView(R.id.order_title)
    MyTitle mMyOrderTitle;
    @BindView(R.id.sr_tl)
    SlidingTabLayout mSrTl;
    @BindView(R.id.sr_result)
    ViewPager mSrResult;
    @BindView(R.id.title_right_image)
    ImageView titleRightImg;
    @BindView(R.id.title_left_image)
    ImageView titleLeftImg;

    @BindView(R.id.order_search)
    LinearLayout orderSearch;
    /**
     * Titles pair with pages by position. The tab strip needs exactly as many titles as the
     * adapter has pages (seven here), so adding a tab means changing both this array and the
     * fragment list.
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待完成", "已完成", "待评价", "待写日记", "退款"};
    private List<BaseFragment> mFragmentList;
    private String serviceId;
    private String serviceName;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_order_list;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // Tints the right title icon white to match this header.
        titleRightImg.setColorFilter(getResources().getColor(R.color.white));
        titleLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        titleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the id and the name must be non-empty; if either is missing, the toast is
                // shown instead of opening a chat.
                if (!TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(serviceName)) {
                    new ToChatUtils().toCat(MyCombineOrderActivity.this, serviceId, serviceName);
                } else {
                    ToastUtils.show("您还没有服务专员！");
                }
            }
        });
        orderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(MyCombineOrderActivity.this, MyOrderSearchActivity.class);
            }
        });

        Intent intent = getIntent();
        // The order_id extra is passed only to the "0" (全部) page. A missing or empty value becomes
        // "", so that fragment never receives null.
        String orderId = intent.getStringExtra("order_id");
        if(TextUtils.isEmpty(orderId)){
            orderId = "";
        }
        mFragmentList = new ArrayList<>();
        mFragmentList.add(MyCombineOrderFragment.get("0", orderId));
        mFragmentList.add(MyCombineOrderFragment.get("1", ""));
        mFragmentList.add(MyCombineOrderFragment.get("2", ""));
        mFragmentList.add(MyCombineOrderFragment.get("3", ""));
        mFragmentList.add(MyCombineOrderFragment.get("4", ""));
        mFragmentList.add(MyCombineOrderFragment.get("5", ""));
        mFragmentList.add(MyCombineOrderFragment.get("6", ""));

        // The adapter returns the instances held in mFragmentList rather than creating new ones,
        // so getCount is 7.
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
        mSrTl.setViewPager(mSrResult, mTitles);
        // Starts on the first tab; initData may then move the pager.
        mSrTl.setCurrentTab(0);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        serviceId = intent.getStringExtra("service_id");
        serviceName = intent.getStringExtra("service_name");
        // The hasExtra check keeps tab 0 when no type was sent. For example, type 2 opens the
        // third page, "待完成". ViewPager clamps an index outside 0 to 6 to the nearest valid page.
        if (intent.hasExtra("type")) {
            int type = intent.getIntExtra("type", 0);
            mSrResult.setCurrentItem(type);
        }
    }
}
