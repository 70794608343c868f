/*
 * Two-page screen showing a likes list and a comments list under tabs. Both pages are
 * CommentListFragment instances, created with index 0 for the likes tab and 1 for the comments
 * tab. They sit in a ViewPager whose adapter takes titles and fragments from two parallel lists,
 * and the TabLayout is then linked to that pager. A tab listener swaps in a custom tab layout and
 * shows an indicator only under the selected tab.
 */
package com.rallefen.cxapp.view.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.fragment.CommentListFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentAndLikeListActivity extends BaseActivity {
    @BindView(R.id.like_left_image)
    ImageView mLeftImage;
    @BindView(R.id.comment_like_tab)
    TabLayout mTitleTab;
    @BindView(R.id.comment_like_vp)
    ViewPager mLikeVp;
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_comment_and_like;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        mLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        initRv();
    }
    private void initRv() {
        // titleList and fragmentList are parallel by index. The adapter's count comes from
        // titleList, so both lists must keep the same length or getItem would go out of range.
        final List<String> titleList = new ArrayList<>();
        titleList.add("点赞");
        titleList.add("评论");
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CommentListFragment.getInstance(0));
        fragmentList.add(CommentListFragment.getInstance(1));
        // A tab's custom view is inflated the first time that tab is selected or unselected. Its
        // text takes the TabLayout's text color list so the state-based colors still apply, and
        // the indicator view inside it is visible only for the selected tab.
        mTitleTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView mTabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                mTabTitle.setTextColor(mTitleTab.getTabTextColors());
                View indicator = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView mTabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                mTabTitle.setTextColor(mTitleTab.getTabTextColors());
                View indicator = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Setting the limit to the page count (2) keeps both fragments alive while switching, so
        // neither list is torn down and rebuilt.
        mLikeVp.setOffscreenPageLimit(fragmentList.size());
        mLikeVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        mTitleTab.setupWithViewPager(mLikeVp);
        // Opens on the likes page.
        mLikeVp.setCurrentItem(0);
    }
    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return false;
    }
}
