/*
 * Hosts the app's five main pages in a pager behind a hand-built bottom tab bar. selectTab is the
 * path that every tab tap and several EventBus events go through: it holds the message and mine
 * tabs back until login, restyles all five tabs and the status bar, then moves the pager. The
 * activity is registered on EventBus from initView until onDestroy, and those events drive the
 * unread badge, tab switches, closing, video-call screens and other launches. curFragmentTag, set
 * on each tab choice, picks which page receives forwarded onActivityResult calls, and back must be
 * pressed twice within two seconds to leave.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.next.easynavigation.adapter.ViewPagerAdapter;
import com.next.easynavigation.view.CustomViewPager;
import com.next.easynavigation.view.EasyNavigationBar;
import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.zhengtu.videoplayer.ui.util.cache.ProxyVideoCacheManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.SocketALiRtcResult;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.NotificationUtils;
import com.rallefen.cxapp.utils.ShortcutUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.fragment.MainFindDoctorNewTFragment;
import com.rallefen.cxapp.view.fragment.MainFindProjectNewTFragment;
import com.rallefen.cxapp.view.fragment.MainMallFragment;
import com.rallefen.cxapp.view.fragment.MainMessageFragment;
import com.rallefen.cxapp.view.mine.fragment.MainMineFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：主界面
 */
public class MainActivity extends BaseActivity implements EasyNavigationBar.OnTabClickListener {


    @BindView(R.id.main_view_page)
    CustomViewPager mainViewPage;//内容区
    @BindView(R.id.tab_icon_01)
    ImageView tabIcon01;
    @BindView(R.id.tab_text_01)
    TextView tabText01;
    @BindView(R.id.tab_layout_01)
    LinearLayout tabLayout01;
    @BindView(R.id.tab_icon_02)
    ImageView tabIcon02;
    @BindView(R.id.tab_text_02)
    TextView tabText02;
    @BindView(R.id.tab_layout_02)
    LinearLayout tabLayout02;
    @BindView(R.id.tab_icon_03)
    ImageView tabIcon03;
    @BindView(R.id.tab_text_03)
    TextView tabText03;
    @BindView(R.id.tab_layout_03)
    LinearLayout tabLayout03;
    @BindView(R.id.tab_icon_04)
    ImageView tabIcon04;
    @BindView(R.id.tab_text_04)
    TextView tabText04;
    @BindView(R.id.tv_no_read)
    TextView tvNoRead;
    @BindView(R.id.no_read_layout)
    RelativeLayout noReadLayout;
    @BindView(R.id.tab_layout_04)
    RelativeLayout tabLayout04;
    @BindView(R.id.tab_icon_05)
    ImageView tabIcon05;
    @BindView(R.id.tab_text_05)
    TextView tabText05;
    @BindView(R.id.tab_layout_05)
    LinearLayout tabLayout05;


    /**
     * Pages in tab order; index i here matches index i of the three tab arrays below and the
     * tab_layout_0(i+1) view.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Labels, normal icons and selected icons share one index per tab; selectTab re-applies all
     * three for every tab on each switch.
     */
    private String[] mtabTexts = {"首页", "找医生", "颜选商城", "消息", "我的"};
    private int[] mtabNormal = {R.mipmap.tab_icon_normal_01, R.mipmap.tab_icon_normal_02, R.mipmap.tab_icon_normal_06,
            R.mipmap.tab_icon_normal_03, R.mipmap.tab_icon_normal_04};
    private int[] mtabSelect = {R.mipmap.tab_icon_select_01, R.mipmap.tab_icon_select_02, R.mipmap.tab_icon_select_06,
            R.mipmap.tab_icon_select_03, R.mipmap.tab_icon_select_04};
    /**
     * Tag of the last chosen page, read by onActivityResult; it is updated even when the choice
     * ends in the login screen instead of a page switch.
     */
    String curFragmentTag = "";//当前fragment的tag


    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below only
        // receive posts while the activity exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mFragments.add(new MainFindDoctorNewTFragment());
        mFragments.add(new MainFindProjectNewTFragment());
        mFragments.add(new MainMallFragment());
        mFragments.add(new MainMessageFragment());
        mFragments.add(new MainMineFragment());
        // A limit equal to the page count keeps all five fragments alive once they are created, so
        // switching tabs does not recreate them.
        mainViewPage.setOffscreenPageLimit(mFragments.size());
        mainViewPage.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        // Must come after the adapter is set, since selectTab moves the pager to page 0 and styles
        // the first tab as selected.
        selectTab(0);
        mainViewPage.setCanScroll(false);
        // The notification-permission prompt is only offered when isShowAgreement returns false.
        if (!MyInfo.get().isShowAgreement(this)) {
            toOpenNotify();
        }
        ShortcutUtils.init().addShortcut(this);
    }


    private void toOpenNotify() {
        // Nothing is shown when notifications are already enabled; otherwise button 0 only toasts
        // a warning and button 1 opens the system notification settings.
        if (!NotificationUtils.isNotificationEnable(this)) {
            AlertView alertView = new AlertView("提示", "请在通知管理中开启通知权限，否则将会影响部分功能的使用哦",
                    null, null, new String[]{"下次再说", "去设置"}
                    , this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        ToastUtils.show("当前未开启通知权限，会影响部分功能的使用");
                    } else {
                        NotificationUtils.toSetting(MainActivity.this);
                    }
                }
            });
            alertView.show();
        }
    }

    @OnClick({R.id.tab_layout_01, R.id.tab_layout_02, R.id.tab_layout_03, R.id.tab_layout_04, R.id.tab_layout_05})
    public void onViewClicked(View view) {
        // Each tab layout maps to its zero-based page index, e.g. tab_layout_04 selects page 3.
        switch (view.getId()) {
            case R.id.tab_layout_01:
                selectTab(0);
                break;
            case R.id.tab_layout_02:
                selectTab(1);
                break;
            case R.id.tab_layout_03:
                selectTab(2);
                break;
            case R.id.tab_layout_04:
                selectTab(3);
                break;
            case R.id.tab_layout_05:
                selectTab(4);
                break;

        }
    }

    /**
     * Pages 3 and 4 need a logged-in user: without one the login screen opens and the pager, tab
     * styles and status bar stay as they were. Otherwise choosing page 2 first posts event type
     * 11, then every tab is reset to its normal icon, label and content colour before the chosen
     * one gets its selected icon and main colour, so exactly one tab looks selected.
     */
    private void selectTab(int index) {
        curFragmentTag = mFragments.get(index).getTag();
        if ((index == 3 || index == 4) && !MyInfo.get().isIsLogin()) {
            ActivityUtils.launchLogin(MainActivity.this);
        } else {
            if (index == 2) {
                EventBus.getDefault().post(new EventBean(11, "加载商城活动"));
            }
            // Pages 3 and 4 use light status-bar content, pages 0 to 2 dark.
            if (index == 3 || index == 4){
                StatusBarUtil.setStatusBarDarkTheme(this,false);
            }else {
                StatusBarUtil.setStatusBarDarkTheme(this,true);
            }
            tabIcon01.setImageResource(mtabNormal[0]);
            tabText01.setText(mtabTexts[0]);
            tabText01.setTextColor(getResources().getColor(R.color.text_content_color));

            tabIcon02.setImageResource(mtabNormal[1]);
            tabText02.setText(mtabTexts[1]);
            tabText02.setTextColor(getResources().getColor(R.color.text_content_color));

            tabIcon03.setImageResource(mtabNormal[2]);
            tabText03.setText(mtabTexts[2]);
            tabText03.setTextColor(getResources().getColor(R.color.text_content_color));

            tabIcon04.setImageResource(mtabNormal[3]);
            tabText04.setText(mtabTexts[3]);
            tabText04.setTextColor(getResources().getColor(R.color.text_content_color));

            tabIcon05.setImageResource(mtabNormal[4]);
            tabText05.setText(mtabTexts[4]);
            tabText05.setTextColor(getResources().getColor(R.color.text_content_color));

            switch (index) {
                case 0:
                    tabIcon01.setImageResource(mtabSelect[0]);
                    tabText01.setTextColor(getResources().getColor(R.color.mainColor));
                    break;
                case 1:
                    tabIcon02.setImageResource(mtabSelect[1]);
                    tabText02.setTextColor(getResources().getColor(R.color.mainColor));
                    break;
                case 2:
                    tabIcon03.setImageResource(mtabSelect[2]);
                    tabText03.setTextColor(getResources().getColor(R.color.mainColor));
                    break;
                case 3:
                    tabIcon04.setImageResource(mtabSelect[3]);
                    tabText04.setTextColor(getResources().getColor(R.color.mainColor));
                    break;
                case 4:
                    tabIcon05.setImageResource(mtabSelect[4]);
                    tabText05.setTextColor(getResources().getColor(R.color.mainColor));
                    break;
            }
            mainViewPage.setCurrentItem(index);
        }
    }


    /**
     * Set by the first back press and cleared by a timer task two seconds later; a second press
     * while it is true closes the activity.
     */
    private boolean isQuit = false;
    private Timer mTimer = new Timer();

    @Override
    public void onBackPressed() {
        // An active video player consumes the back press first, so neither the toast nor the exit
        // happens.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        if (isQuit) {
            // MobclickAgent.onKillProcess is only called when isPermissionRequest is true; the
            // activity is finished either way.
            if (MyInfo.get().isPermissionRequest(MainActivity.this)) {
                MobclickAgent.onKillProcess(this);
            }
            myFinish();
        } else {
            isQuit = true;
            ToastUtils.show("再按一次退出");
            // Example: a press at 0 s shows the toast and a press at 1.5 s exits, while a press at
            // 3 s instead starts a new two-second window. The task runs on the Timer's own thread,
            // not the UI thread.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    isQuit = false;
                }
            };
            mTimer.schedule(timerTask, 2000);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player each time the activity stops being visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    /**
     * Tab-bar callback with its own position numbering: positions 1 and 3 need login, and position
     * 1 posts event type 11. It returns true only when the login screen was opened.
     */
    @Override
    public boolean onTabClickEvent(View view, int position) {
        curFragmentTag = mFragments.get(position).getTag();
        if ((position == 1 || position == 3) && !MyInfo.get().isIsLogin()) {
            ActivityUtils.launchLogin(MainActivity.this);
            return true;
        } else {
            if (position == 1) {
                EventBus.getDefault().post(new EventBean(11, "加载商城活动"));
            }
            return false;
        }

    }


    /**
     * Any ClassBean posted on EventBus is turned into an activity launch on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void umMessage(ClassBean classBean) {
        ActivityUtils.launchOtherActivity(MainActivity.this, classBean);
    }

    /**
     * An incoming video call (the socket's aliyunRtc event) rings on AliRtcLyncActivity, unless a
     * call is already ringing or going on: call_status stays "1" until that call's screen ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliRtcCall(SocketALiRtcResult result) {
        if ("0".equals(MyInfo.get().getCall_status())) {
            MyInfo.get().setCall_status("1");
            Bundle bundle = new Bundle();
            bundle.putSerializable("aLiRtcResult", result);
            ActivityUtils.launchActivity(MainActivity.this, AliRtcLyncActivity.class, bundle);
        }
    }

    //未读消息跟登录消息
    private int mNoreadNum = 0;

    /**
     * Event types: 5 carries the unread count as a decimal string in msg (a non-numeric msg makes
     * parseInt throw), -100 closes the activity, 12 switches to page 2, and 3 re-adds the shortcut
     * and returns to page 0; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginInfo(EventBean eventBean) {
        if (eventBean.getType() == 5) {
            mNoreadNum = Integer.parseInt(eventBean.getMsg());
            // A count of 0 hides the badge and its layout; any other value, negative included,
            // shows both.
            if (mNoreadNum == 0) {
                tvNoRead.setVisibility(View.GONE);
                noReadLayout.setVisibility(View.GONE);
            } else {
                tvNoRead.setVisibility(View.VISIBLE);
                noReadLayout.setVisibility(View.VISIBLE);
                // The text is set 100 ms later from the field, so if two counts arrive within that
                // window both runnables show the latest one.
                tvNoRead.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvNoRead.setText(mNoreadNum+"");
                    }
                }, 100);

            }
        } else if (eventBean.getType() == -100) {
            myFinish();
        } else if (eventBean.getType() == 12) {
            selectTab(2);
        }else if (eventBean.getType() == 3){
            ShortcutUtils.init().addShortcut(this);
            selectTab(0);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in initView; after it no more events reach this
        // activity. The video cache is cleared at the same point.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ProxyVideoCacheManager.clearAllCache(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the page whose tag was last chosen; if no fragment has that tag,
        // nothing is forwarded.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(curFragmentTag);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }
}
