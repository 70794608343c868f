/*
 * Shows one customer's detail screen as five tabbed fragments that share the customer id from the
 * intent. initView reads the id, name and starting tab, registers for EventBus events and builds
 * the pager; initData then posts the id to the user-info endpoint and routes the outcome through
 * mHandler. Events of type 13 move the pager to the photo tab, and activity results go only to the
 * fragment on screen. EventBus registration and pending handler messages are released in
 * onDestroy.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.client.fragment.ClientCombineOrderFragment;
import com.rallefen.cxapp.view.client.fragment.ClientPhotoLogFragment;
import com.rallefen.cxapp.view.client.fragment.ClientTherapyLogFragment;
import com.rallefen.cxapp.view.client.fragment.ClientUserInfoFragment;
import com.rallefen.cxapp.view.client.fragment.SuifangPlanFragment;
import com.rallefen.cxapp.view.client.widget.MsgMenuWindow;
import com.rallefen.cxapp.view.marketing.bean.ActivityUserDetailBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户详情/用户订单详情
 */
public class ClientUserDetailActivity extends BaseActivity {

    @BindView(R.id.get_free_user_title)
    MyTitle mTitle;
    @BindView(R.id.user_detail_tab)
    TabLayout mUserOrderTab;
    @BindView(R.id.user_detail_vp)
    ViewPager mUserOrderVp;

    /**
     * Parallel lists: the title at index i labels the fragment at index i, so both must change
     * together.
     */
    List<BaseScrollFragment> fragments;
    List<String> fragmentTitle;

    final int UPDATE_REMARK = 100;
    final int UPDATE_LABEL = 101;

    private String mId = "";
    private String mUserName = "";
    private ActivityUserDetailBean mBean;
    private boolean isEdit = false;
    private int mSelectPosition = 0;
    /**
     * Starting tab index from the "page" extra, 0 when absent; it must be below the five pages
     * built in initViewPage.
     */
    private int page;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_user_details;
    }

    @Override
    public void initView() {

        mId = getIntent().getStringExtra("id");
        mUserName = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(mUserName)) {
            mTitle.setTitle(mUserName);
        }

        page=getIntent().getIntExtra("page",0);

        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // a reference to the destroyed activity.
        EventBus.getDefault().register(this);

        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports RESULT_OK to the caller only when isEdit has been set; otherwise
                // the caller gets the default result.
                if (isEdit) {
                    setResult(RESULT_OK);
                }
                myFinish();
            }
        });

        mTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgMenuWindow window = new MsgMenuWindow();
                // The menu window is given the customer id and anchored to the title view.
                window.showWindow(ClientUserDetailActivity.this, R.id.get_free_user_title, null,mId);
            }
        });
        initViewPage();
    }

    private void initViewPage() {
        fragments = new ArrayList<>();
        // Order sets the tab indexes; index 1 (photo archive) is the tab the type 13 event
        // switches to.
        fragments.add(ClientUserInfoFragment.getInstance(mId,mUserName));//用户信息
        fragments.add(ClientPhotoLogFragment.getInstance(mId));//照片档案
        fragments.add(ClientTherapyLogFragment.getInstance(mId));//诊疗记录
        fragments.add(ClientCombineOrderFragment.getInstance(mId));//用户订单
        fragments.add(SuifangPlanFragment.getInstance(mId,mUserName));//随访计划
        fragmentTitle = new ArrayList<>();
        fragmentTitle.add("用户主页");
        fragmentTitle.add("照片档案");
        fragmentTitle.add("诊疗记录");
        fragmentTitle.add("用户订单");
        fragmentTitle.add("随访计划");
        mUserOrderTab.setupWithViewPager(mUserOrderVp);
        // A tab gets its custom layout the first time it is selected or unselected; selected tabs
        // are bold with the indicator shown, unselected ones plain with it gone.
        mUserOrderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tab_item = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tab_item.setTextColor(mUserOrderTab.getTabTextColors());
                tab_item.setTypeface(Typeface.DEFAULT_BOLD);
                tab_item.setTextSize(14);
                View iv = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                iv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tab_item = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tab_item.setTypeface(Typeface.DEFAULT);//不带粗体的Typeface
                tab_item.setTextSize(14);
                View iv = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                iv.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mUserOrderVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept so onActivityResult can tell which fragment is on screen.
                mSelectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mUserOrderVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return fragmentTitle.get(position);
            }

            // Ids come from each fragment's hashCode, so the adapter tells fragments apart by
            // instance rather than by position.
            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE tells the pager to treat every page as changed whenever the data
                // set is marked changed.
                return POSITION_NONE;
            }


        });
        // A limit of five exceeds the four neighbours any page can have, so all five fragments
        // stay alive while swiping between tabs.
        mUserOrderVp.setOffscreenPageLimit(fragments.size());
        mUserOrderVp.setCurrentItem(page);
    }


    @Override
    public void initData() {
        // Only the customer id is sent; error == 1 in the reply sends message 0 and anything else,
        // including a failed request, sends -1.
        Map<String, String> map = new HashMap<>();
        map.put("uid", mId);
        HttpUtils.Post(map, "https://api.example/activity/new-user-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result + "  " + mId);
                mBean = GsonUtils.toObj(result, ActivityUserDetailBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float rate, long total) {

            }
        });
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is hidden for every message code before the switch acts.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    setListener();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginInfo(EventBean bean) {
        // Only type 13 is acted on; every other event type is ignored.
        if (bean.getType() == 13) {
            //切换到照片档案
            mUserOrderVp.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragments is null until initViewPage runs; after that the result goes only to the
        // selected fragment, so a fragment that started a request must still be showing when the
        // result comes back.
        if (fragments != null) {
            fragments.get(mSelectPosition).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setListener() {
    }

    @Override
    public boolean isSlideBack() {
        // Swipe-back is enabled for this screen.
        return true;
    }
}
