/*
 * Message tab screen: a header with menu, search, add and code buttons, shortcut rows that open
 * comment, fan and client lists, a tab bar tied to a ViewPager, and a left drawer menu.
 * onActivityCreated wires the header and rows, builds the page list and adapter, registers for
 * EventBus events and creates the drawer last. The event handler relies on that drawer existing:
 * type 3 rebuilds the pager and reloads the drawer, while type 15 only reloads the drawer. The
 * fragment unregisters in onDestroy and closes the drawer when it stops being visible to the user.
 */
package com.rallefen.cxapp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.chat.activity.ChatSearchActivity;
import com.rallefen.cxapp.view.chat.activity.ContactsActivity;
import com.rallefen.cxapp.view.client.activity.ClientAndPatientListActivity;
import com.rallefen.cxapp.view.client.activity.CommentAndLikeListActivity;
import com.rallefen.cxapp.view.mine.activity.MyFrendsListActivity;
import com.rallefen.cxapp.widget.DrawerMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMessageFragment extends BaseFragment {
    @BindView(R.id.msg_menu)
    ImageView mMsgMenu;
    @BindView(R.id.msg_title_search)
    TextView mMsgTitleSearch;
    @BindView(R.id.msg_title_add)
    ImageView mMsgTitleAdd;
    @BindView(R.id.msg_tl)
    CommonTabLayout mMsgTl;
    @BindView(R.id.msg_vp)
    ViewPager mMsgVp;
    private List<String> tlTitles;// tab名的列表
    /**
     * Pages shown by the pager, kept index-aligned with tlTitles so that tab i shows fragment i.
     */
    private List<BaseFragment> mFragmentList;
    @BindView(R.id.msg_title_code)
    ImageView msgTitleCode;

    @BindView(R.id.interaction_layout)
    LinearLayout mInteractionLayout;
    @BindView(R.id.add_fans_layout)
    LinearLayout mAddFansLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.client_list_layout)
    LinearLayout mClientLayout;
    /**
     * Created in onActivityCreated and reused by initDrawerData whenever an event asks for a
     * drawer reload.
     */
    DrawerMenu mDrawerMenu;

    /**
     * A public no-argument constructor lets the platform recreate the fragment from saved state.
     */
    public MainMessageFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initViewPage();
        // Paired with unregister in onDestroy. EventBus rejects registering the same subscriber
        // twice, so registration is skipped when the view is recreated for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new DrawerMenu replaces any earlier one each time this runs. It gets this fragment,
        // the context and the bound drawerLayout before its data is loaded.
        mDrawerMenu = new DrawerMenu();
        mDrawerMenu.initDrawerView(this, mContext, drawerLayout);
        mDrawerMenu.initDrawerData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mInteractionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, CommentAndLikeListActivity.class);
            }
        });
        mAddFansLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("doctorName", "新增粉丝");
                bundle.putInt("tabIndex", 1);
                ActivityUtils.launchActivity(mContext, MyFrendsListActivity.class, bundle);
            }
        });
        mClientLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, ClientAndPatientListActivity.class);
            }
        });
        // The client list row shows only when getIsDoctor is "1" or getA_type is "5". The check
        // runs only in initView, so a later change in MyInfo does not update the row.
        if ("1".equals(MyInfo.get().getIsDoctor()) || "5".equals(MyInfo.get().getA_type())) {
            mClientLayout.setVisibility(View.VISIBLE);
        } else {
            mClientLayout.setVisibility(View.GONE);
        }
        msgTitleCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens HrefActivity with a fixed web address under "data" and type "code".
                bundle.putString("data", "https://api.example/authopen/intive-qrocde");
                bundle.putString("type", "code");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化Viewpage和tablayout
     */
    private void initViewPage() {
        // Fresh lists on every call, so a rebuild after event type 3 replaces the pages instead of
        // appending duplicates.
        tlTitles = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        tlTitles.add("消息");
        mFragmentList.add(new MessageMsgFragment());
        mMsgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer only for a logged-in user; otherwise it sends the user to
                // login, so this button never shows the drawer to a guest.
                if (MyInfo.get().isIsLogin())
                    drawerLayout.openDrawer(Gravity.LEFT);
                else
                    ActivityUtils.launchLogin(getContext());
            }
        });
        mMsgTitleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, ContactsActivity.class);
            }
        });
        mMsgTitleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search passes the current user's id and name with tab index 0; a guest is sent
                // to login instead.
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorID", MyInfo.get().getUserId());
                    bundle.putString("doctorName", MyInfo.get().getName());
                    bundle.putInt("tabIndex", 0);
                    ActivityUtils.launchActivity(getActivity(), ChatSearchActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(getActivity());
                }
            }
        });
        // getItem and getCount both read mFragmentList, so the page count follows that list: one
        // page, a MessageMsgFragment, as built here.
        mMsgVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });

        // The limit equals the page count, so every page stays alive once created; with the single
        // page built here it is 1.
        mMsgVp.setOffscreenPageLimit(mFragmentList.size());
        // Tab clicks move the pager and page changes move the tab, which keeps both on the same
        // index whichever one the user touches.
        mMsgTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mMsgVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mMsgVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mMsgTl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab entries are built from tlTitles in order, so their indexes match those of
        // mFragmentList.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < tlTitles.size(); i++) {
            mTabEntities.add(new TabEntity(tlTitles.get(i)));
        }
        mMsgTl.setTabData(mTabEntities);
        mMsgVp.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated; after this no further events reach
        // getLoginInfo.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_main_message;
    }

    /**
     * Runs on the main thread, which the view updates inside require. Event type 3 rebuilds the
     * pages and reloads the drawer, type 15 only reloads the drawer, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginInfo(EventBean bean) {
        if (bean.getType() == 3) {
            initViewPage();
            initDrawerData();
        } else if (bean.getType() == 15) {
            initDrawerData();
        }
    }

    private void initDrawerData() {
        mDrawerMenu.initDrawerData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only forward when a second page exists
        if (mFragmentList.size() > 1) {
            // The page's tag is read from the list entry and resolved through the child fragment
            // manager. Only a page actually attached there receives the result; otherwise the
            // result is dropped.
            String tag = mFragmentList.get(1).getTag();
            Fragment tempFragment = getChildFragmentManager().findFragmentByTag(tag);
            if (tempFragment != null) {
                tempFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is hidden, an open left drawer is closed so that it is not still open
        // on return. drawerLayout is null until the views are bound, hence the null check.
        if (!isVisibleToUser) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }
    }
}
