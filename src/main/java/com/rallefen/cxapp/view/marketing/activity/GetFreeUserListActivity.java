/*
 * Shows two pages of users for one marketing activity, an all-users page and a success page, with
 * two text tabs above a ViewPager. initView reads every input from the launching intent. The ids
 * and type are passed on to each page's fragment, and the counts and titles go to the tab labels
 * and the description. Tabs and pager are linked both ways: a tap moves the pager, and the pager's
 * selection callback restyles both tabs. initData is empty, so no request is made here.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.marketing.fragment.GetFreeUserListFragment;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取免模用户列表（全部、已获取）
 */
public class GetFreeUserListActivity extends BaseActivity {
    @BindView(R.id.get_free_user_title)
    MyTitle mTitle;
    @BindView(R.id.get_free_user_desc)
    TextView mFreeUserDesc;
    @BindView(R.id.tab_all)
    TextView mTabAll;
    @BindView(R.id.tab_success)
    TextView mTabSuccess;
    @BindView(R.id.get_free_user_vp)
    ViewPager mSrResult;
    /**
     * Filled with exactly two fragments in initView; the adapter reads it by pager position.
     */
    private List<BaseFragment> mFragmentList;
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_get_free_user_list;
    }

    @Override
    public void initView() {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setTitle("活动新增用户");
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Every extra is read as a string and may be null. The checks below treat null and empty
        // alike through TextUtils.isEmpty.
        String id = getIntent().getStringExtra("id");
        String item_id = getIntent().getStringExtra("item_id");
        String activity_id = getIntent().getStringExtra("activity_id");
        String open_types = getIntent().getStringExtra("types");
        String all_num = getIntent().getStringExtra("mianmo_sum_number");
        String all_title = getIntent().getStringExtra("all_title");
        String success_num = getIntent().getStringExtra("success_number");
        String success_title = getIntent().getStringExtra("success_title");
        String add_user_desc = getIntent().getStringExtra("add_user_desc");
        // 全部TAB
        if (!TextUtils.isEmpty(all_num)) {
            mTabAll.setText("全部(" + all_num + ")");
        }
        // A title together with a count overrides the default label set just above. For example,
        // all_num "12" with all_title "Ready" gives "Ready(12)". A title alone gives just the
        // title, and with neither value the layout's own text stays.
        if (!TextUtils.isEmpty(all_title) && !TextUtils.isEmpty(all_num)) {
            mTabAll.setText(all_title + "(" + all_num + ")");
        } else if (!TextUtils.isEmpty(all_title)) {
            mTabAll.setText(all_title);
        }
        // 已获取TAB
        if (!TextUtils.isEmpty(success_num)) {
            // The success label is changed only when a count is given, and it uses success_title
            // as its prefix.
            mTabSuccess.setText(success_title + "(" + success_num + ")");
        }
        if (!TextUtils.isEmpty(add_user_desc)) {
            mFreeUserDesc.setText(add_user_desc);
        }


        mFragmentList = new ArrayList<>();
        // Page 0 gets fragment type "1" and page 1 gets type "2". The tab clicks and the selection
        // callback assume exactly these two positions.
        mFragmentList.add(GetFreeUserListFragment.get("1", id, open_types, item_id));
        mFragmentList.add(GetFreeUserListFragment.get("2", id, open_types, item_id));
        // getItem returns the instances built above instead of creating new ones, and getCount
        // follows the list size, which is two.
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
        mSrResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the all tab, and any other position highlights the success
                // tab, which matches a pager with two pages.
                if (position == 0) {
                    mTabAll.setTextColor(getResources().getColor(R.color.mainColor));
                    mTabAll.setBackground(getResources().getDrawable(R.drawable.shape_pink_padding_bg_radius30));
                    mTabSuccess.setTextColor(getResources().getColor(R.color.textColor1));
                    mTabSuccess.setBackground(getResources().getDrawable(R.drawable.shape_transparency20_radius30));
                } else {
                    mTabSuccess.setTextColor(getResources().getColor(R.color.mainColor));
                    mTabSuccess.setBackground(getResources().getDrawable(R.drawable.shape_pink_padding_bg_radius30));
                    mTabAll.setTextColor(getResources().getColor(R.color.textColor1));
                    mTabAll.setBackground(getResources().getDrawable(R.drawable.shape_transparency20_radius30));
                }
                // setBackground can replace a view's padding with the drawable's own. Both tabs
                // therefore get 20dp horizontal and 3dp vertical padding again after every swap.
                mTabAll.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(3f), DensityUtil.dp2px(20f), DensityUtil.dp2px(3f));
                mTabSuccess.setPadding(DensityUtil.dp2px(20f), DensityUtil.dp2px(3f), DensityUtil.dp2px(20f), DensityUtil.dp2px(3f));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSrResult.setCurrentItem(0);
            }
        });
        mTabSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSrResult.setCurrentItem(1);
            }
        });
        int tabIndex = getIntent().getIntExtra("tab_index", 0);
        // An index of 0 or 1 selects that page. A larger value is ignored and the pager stays on
        // its first page, while a negative value is clamped to 0 by ViewPager.
        if (tabIndex <= 1) {
            mSrResult.setCurrentItem(tabIndex);
        }
    }

    @Override
    public void initData() {

    }

}
