/*
 * Shows two tabbed pages of follow-up templates, one for the user's own plans and one for system
 * templates. Each page is a SuifangMbFragment built from a page type (1 or 2) and the "flag"
 * string extra from the launching intent. initView wires the title bar's back action and its
 * right-text action, which opens SuifangAddMbActivity, and then builds the pager. The right text
 * is blanked while the system tab is shown.
 */
package com.rallefen.cxapp.view.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.fragment.SuifangMbFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：随访模板<br>
 */
public class SuifangMbActivity extends BaseActivity {
    /**
     * Titles and fragments are parallel lists indexed by page position; the adapter reads both, so
     * they must stay the same length.
     */
    private List<String> tabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter mPagerAdapter;

    /**
     * Index of the page last selected; it starts at 0, so the pager opens on the first tab.
     */
    private int selectTitle;

    @BindView(R.id.tabView)
    TabLayout tabLayout;
    @BindView(R.id.myTitle)
    MyTitle myTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suifang_mb;
    }

    @Override
    public void initView() {
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        myTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(SuifangMbActivity.this,SuifangAddMbActivity.class);
            }
        });
        // If the extra is absent, null is passed through to both fragments.
        initPageFragment(getIntent().getStringExtra("flag"));
    }

    /**
     * Appends to the lists rather than replacing them, so it must run only once per activity
     * instance or the tabs would be duplicated.
     */
    private void initPageFragment(String flag) {
        tabTitle.add("我的随访计划");
        tabTitle.add("系统模板");
        fragments.add(SuifangMbFragment.getInstance(1,flag));
        fragments.add(SuifangMbFragment.getInstance(2,flag));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return tabTitle.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Ids are the page positions, so a page keeps its id when the activity is
                // recreated.
                return position;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed whenever the adapter
                // is notified, so all pages are rebuilt instead of reused.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTitle = position;
                // Position 1 is the system template tab, where an empty right text leaves no
                // create label; every other position restores "新建".
                if (position==1){
                    myTitle.setRightText("");
                }else {
                    myTitle.setRightText("新建");
                }
            }
        });
        // With the limit equal to the page count (2), both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(selectTitle);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

}
