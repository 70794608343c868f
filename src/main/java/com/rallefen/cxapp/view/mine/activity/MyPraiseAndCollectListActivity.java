/*
 * Shows two pages of the same list fragment, one for likes and one for saved items, under a tab
 * bar. All setup runs in initView: it tints the back arrow, builds the fragments and labels, wires
 * the TabLayout to the ViewPager and sets the adapter. initData is left empty.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mine.fragment.PraiseAndCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPraiseAndCollectListActivity extends  BaseActivity {


    TabLayout mTabLayout;
    ViewPager mViewPager;
    ImageView mLeftImg;

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_praise_and_collect_list;
    }

    @Override
    public void initView() {


        StatusBarUtil.setStatusBarDarkTheme(this,true);
        // Tints the back arrow black; the same image closes the screen when tapped.
        mLeftImg.setColorFilter(Color.BLACK);//设置颜色
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // The codes "0" and "1" select each fragment's list, and their order must stay aligned
        // with the labels "点赞" and "收藏" below.
        fragments.add(PraiseAndCollectFragment.getInstance("0"));
        fragments.add(PraiseAndCollectFragment.getInstance("1"));
        tabs.add("点赞");
        tabs.add("收藏");

        mTabLayout.setupWithViewPager(mViewPager);
        // Fill gravity spreads the two tabs across the full width of the bar.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Selection puts the custom tab layout in place the first time it is needed and toggles
        // only its indicator view; the text color list is the same in both callbacks.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textview = tab.getCustomView().findViewById(android.R.id.text1);
                textview.setTextColor(mTabLayout.getTabTextColors());
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textview = tab.getCustomView().findViewById(android.R.id.text1);
                textview.setTextColor(mTabLayout.getTabTextColors());
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With two pages, this keeps both fragments resident instead of rebuilding one on each
        // swipe.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // Always opens on the likes page; no intent extra chooses the tab here.
        mViewPager.setCurrentItem(0);
    }

    /**
     * Nothing to load here, because every view and page is set up in initView.
     */
    @Override
    public void initData() {


    }
}
