/*
 * Shows case templates in two tabs. Each tab is a CaseHistoryMbFragment built with a source number
 * (1 or 2) and the caller's is_select flag. The title bar opens an add screen (request 1000) or a
 * search screen (request 1001). selectPosition tracks the visible page so an add result reaches
 * that page's fragment. A confirmed search result is passed on to this screen's caller with its id
 * and name, and the screen closes.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.fragment.CaseHistoryMbFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 病历模板选择、管理
 */

public class CaseHistoryMbActivity extends BaseActivity {
    @BindView(R.id.myTitle)
    MyTitle myTitle;
    @BindView(R.id.tab_Layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPager;

    private List<String> tabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int selectPosition;
    /**
     * Read from the is_select extra, defaulting to 0. It is passed unchanged to both fragments and
     * to the search screen.
     */
    private int isSelect = 0;

    @Override
    public void initView() {
        isSelect = getIntent().getIntExtra("is_select", 0);
        myTitle.setTitle("病例模板");
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        myTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult(CaseHistoryMbActivity.this, CaseHistoryMbAddActivity.class, null, 1000);
            }
        });

        myTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("is_select", isSelect);
                ActivityUtils.launchActivityForResult(CaseHistoryMbActivity.this, CaseHistorySearchActivity.class, bundle, 1001);
            }
        });
        myTitle.setRightImg(R.mipmap.icon_search_white);

        initPageFragment();
    }

    /**
     * 加载Fragment 页面形式为Tab
     */
    private void initPageFragment() {
        tabTitle.add("我的模板");
        tabTitle.add("系统模板");

        // The fragments are created once and kept in this list. The pager's getItem returns these
        // same instances, so onActivityResult can reach them directly.
        fragments.add(CaseHistoryMbFragment.getInstance(1, isSelect));
        fragments.add(CaseHistoryMbFragment.getInstance(2, isSelect));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab labels come from the adapter's getPageTitle. The tab listener above does nothing.
        tabLayout.setupWithViewPager(viewPager);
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
                return tabTitle.get(position);
            }

            // Item ids come from each fragment's hash code. Returning POSITION_NONE below makes
            // the pager treat every page as changed on notifyDataSetChanged.
            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps both pages alive off-screen, so switching tabs does not destroy a fragment that
        // may later receive a result.
        viewPager.setOffscreenPageLimit(fragments.size());
        // selectPosition is still 0 at this point, so the first tab is shown.
        viewPager.setCurrentItem(selectPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加模板的结果传给当前选中的Fragment
        if(fragments!=null&&requestCode==1000){
            fragments.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        }else if(requestCode==1001&&resultCode==RESULT_OK){
            Intent resultData = new Intent();
            resultData.putExtra("id",data.getStringExtra("id"));
            resultData.putExtra("name",data.getStringExtra("name"));
            setResult(RESULT_OK, resultData);
            myFinish();
        }
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suifang_mb;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

}
