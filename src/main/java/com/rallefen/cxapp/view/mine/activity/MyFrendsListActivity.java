/*
 * Shows a doctor's follow list and fan list as two swipeable pages under a tab bar. initView reads
 * the doctor id, display name and starting tab from the launching intent, titles the screen with
 * the name, and fills the parallel fragments and tabs lists. initData then wires the TabLayout to
 * the ViewPager, builds an adapter over those lists and jumps to the requested page. The same
 * doctor id goes to both fragments, so one screen serves whichever doctor the caller names.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mine.fragment.AttentionFragment;
import com.rallefen.cxapp.view.mine.fragment.MineFansFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 我的关注列表(也包括粉丝)
 */

public class MyFrendsListActivity extends BaseActivity {

    MyTitle myTitle;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Kept parallel to tabs: index 0 is the follow page and index 1 the fans page, and the adapter
     * pairs them by position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();
    private int tabINDEX;
    private String doctorID;//区别是个人还是对方的
    private String doctorName;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
         return R.layout.activity_my_frends_list;
    }

    @Override
    public void initView() {

        StatusBarUtil.setStatusBarDarkTheme(this, true);

        Intent intent = getIntent();
        // If an extra is missing, both strings become null, and tabIndex falls back to 0, the
        // follow page.
        doctorID = intent.getStringExtra("doctorID");
        doctorName = intent.getStringExtra("doctorName");
        tabINDEX = intent.getIntExtra("tabIndex",0);

        myTitle.setTitle(doctorName);
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Both fragments get the same doctorID, and this order must match the tab labels added
        // below.
        fragments.add(AttentionFragment.getInstance(doctorID));//关注
        fragments.add(MineFansFragment.getInstance(doctorID));//粉丝
        tabs.add("关注");
        tabs.add("粉丝");


    }

    @Override
    public void initData() {
        // Binding before the adapter is set lets the TabLayout build its tabs from getPageTitle
        // once the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab gets the custom layout the first time its selection changes. Both
                // callbacks apply the same color list, so only the indicator's visibility marks
                // which tab is selected.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textview = tab.getCustomView().findViewById(android.R.id.text1);
                textview.setTextColor(tabLayout.getTabTextColors());
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textview = tab.getCustomView().findViewById(android.R.id.text1);
                textview.setTextColor(tabLayout.getTabTextColors());
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A limit equal to the page count (2) keeps both fragments alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        });
        // Opens the page passed as tabIndex; for example, 1 shows the fans page first.
        viewPager.setCurrentItem(tabINDEX);
    }


}
