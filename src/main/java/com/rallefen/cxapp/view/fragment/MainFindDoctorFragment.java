/*
 * Runs a home screen with a logo, a horizontal hot-search list, a row of search tabs and a
 * three-page ViewPager under a collapsible header whose tab bar swaps for a pinned one once the
 * header is fully scrolled away. On activity creation it builds the pager and both tab bars, wires
 * the click listeners, shows any cached index JSON, and then requests fresh index data. The
 * network callbacks only parse, cache and post a code to mHandler, and handleMessage then does the
 * screen work for each code. mBean holds the latest parsed index data and is read by every search
 * launch, the hot-search list, the logo, the ads and the chat button. The back key, listened for
 * from onResume, restores the unpinned header.
 */
package com.rallefen.cxapp.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.IndexBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.AppUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.ModelRecruitActivity;
import com.rallefen.cxapp.view.activity.SearchActivity;
import com.rallefen.cxapp.view.adapter.IndexHotSearchAdapter;
import com.rallefen.cxapp.view.adapter.MyFragmentPagerAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.UpdateAppDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The header views are never assigned in this class, so they must be bound before
 * onActivityCreated dereferences them.
 */
public class MainFindDoctorFragment extends BaseFragment {

    ImageView mMainLogo;
    RecyclerView mDoctorHotSearchRv;
    RelativeLayout mDoctorTabLayout;
    ImageView mDoctorSearchIcon;
    ImageView mIvServiceChat;
    LinearLayout mDoctorSearchLayout;
    LinearLayout mRlHeader;
    CommonTabLayout mDoctorSearchTl;
    ViewPager mIdStickynavlayoutViewpager;
    /**
     * Opens the recruit screen, but only for a logged-in user.
     */
    ImageView ivModelRecruit;

    /**
     * These are the labels for the three search tabs in mDoctorSearchTl, which initFragmentPager
     * sets. A selected tab index is forwarded to the search screen as "position".
     */
    private String[] searchTitle = {"找医生", "查项目", "看案例"};
    TextView mDoctorSearchTv;
    ScrollableLayout mLayout;
    /**
     * This is the normal pager tab bar, shown while the header is expanded, and setupWithViewPager
     * keeps it in step with the pager.
     */
    TabLayout mIdStickynavlayoutIndicator;
    /**
     * This pinned tab bar starts hidden and is shown by the scroll listener when the header is
     * fully collapsed. The page listener and its own select listener keep it in step with the
     * pager by hand.
     */
    CommonTabLayout mIdStickynavlayoutIndicator1;

    @Override
    public int setContentView() {
        return R.layout.fragment_main_find_doctor;
    }

    /**
     * Order matters here: the pager and tab bars must exist before the listeners are attached, and
     * cached data is drawn first so the screen has content before the network reply arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragmentPager(mIdStickynavlayoutViewpager, mLayout);
        setListener();
        getCacheData();
        getData();
    }

    /**
     * This shows the last saved index response, kept under the same keys that getData writes, so
     * hot searches and the logo can appear immediately. An empty cache skips the step, and a parse
     * or bind exception is swallowed so a stale or odd cache never stops the fragment from
     * starting.
     */
    private void getCacheData() {
        String info = MyInfo.get().getStrInfo(getActivity(), "hotSearch", "hot_search");
        if (!TextUtils.isEmpty(info)) {
            try {
                mBean = GsonUtils.toObj(info, IndexBean.class);
                initHotSearch();
                initBanner();
            } catch (Exception e) {

            }

        }
    }


    /**
     * This posts the hashed user id and hands the outcome to mHandler as a code: 0 for error == 1,
     * 1 for any other error value, and -1 for a transport failure.
     */
    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(param, "https://api.app.example/index/index", new IHttpState() {
            @Override
            public void success(String str) {
                // The callback can arrive after the fragment is detached, and then the reply is
                // dropped without parsing or caching.
                if (getActivity() == null) return;
                mBean = GsonUtils.toObj(str, IndexBean.class);
                // The raw body is cached before its error field is checked, so getCacheData later
                // parses whatever the last reply was.
                MyInfo.get().saveInfo(getActivity(), "hotSearch", "hot_search", str);
                if (mBean.getError() == 1) {
                    /**更新版本、热门搜索、广告、用户协议**/
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable t) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * All three search entry points open SearchActivity with the index data as "data", and they
     * leave it out while mBean is still null.
     */
    private void setListener() {
        mDoctorSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (mBean != null)
                    bundle.putSerializable("data", mBean.getData());
                ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
            }
        });
        mDoctorSearchTl.setOnTabSelectListener(new OnTabSelectListener() {
                                                   @Override
                                                   public void onTabSelect(int position) {
                                                       Bundle bundle = new Bundle();
                                                       // The tab index is sent as well, so the search
                                                       // screen can start on the chosen kind of search; for
                                                       // example, tapping the third tab sends position 2.
                                                       bundle.putInt("position", position);
                                                       if (mBean != null)
                                                           bundle.putSerializable("data", mBean.getData());
                                                       ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
                                                   }

                                                   @Override
                                                   public void onTabReselect(int position) {

                                                   }
                                               }
        );
        mDoctorSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (mBean != null)
                    bundle.putSerializable("data", mBean.getData());
                ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
            }
        });

        ivModelRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchLogin(mContext);
                    return;
                }
                ActivityUtils.launchActivity(getActivity(), ModelRecruitActivity.class);
            }
        });
    }

    /**
     * This wires the pager into two tab bars that stay in sync, and tells the ScrollableLayout
     * which page scrolls once the header collapses. Each page fragment is cast to
     * ScrollableHelper.ScrollableContainer, so MainContentFragment must implement it or the casts
     * throw.
     */
    public void initFragmentPager(ViewPager mViewPager, ScrollableLayout mScrollLayout) {
        //初始化ViewPager
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MainContentFragment.getInstance(1, ""));
        fragmentList.add(MainContentFragment.getInstance(2, ""));
        fragmentList.add(MainContentFragment.getInstance(3, ""));
        final List<String> titles = new ArrayList<>();
        titles.add("推  荐");
        titles.add("医生说");
        titles.add("关  注");
        // A selected tab shows bold text and a visible indicator, and an unselected tab shows
        // normal text with a hidden indicator. The custom view is inflated lazily in either
        // callback, whichever runs first for that tab.
        mIdStickynavlayoutIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextColor(mIdStickynavlayoutIndicator.getTabTextColors());
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTypeface(Typeface.DEFAULT);
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // With a limit equal to the page count (3), every page stays alive, so switching tabs
        // never recreates a page.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        // Page 0 is shown first, so its fragment starts as the scroll target; without this,
        // scrolling past the header would have no inner view to hand off to.
        mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
        mIdStickynavlayoutIndicator.setupWithViewPager(mViewPager);

        // This listener is set on the field view, which is the same pager passed in as mViewPager
        // from onActivityCreated.
        mIdStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the pager position into the pinned bar, because that CommonTabLayout is
                // not bound to the pager automatically.
                mIdStickynavlayoutIndicator1.setCurrentTab(position);
                //position被选中时，切换当前可滚动的View
                mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);

        // The pinned bar gets the same three titles as the TabLayout, so their tab indices line up
        // one to one with pager pages.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            mTabEntities.add(new TabEntity(titles.get(i)));
        }
        mIdStickynavlayoutIndicator1.setTabData(mTabEntities);
        mIdStickynavlayoutIndicator1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on the pinned bar moves the pager, and onPageSelected then updates the
                // scroll target, so the two bars never drift apart.
                mIdStickynavlayoutViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Once the header is fully scrolled (currentY == maxY) this pins the tab bar: it sets the
        // main colour, hides the normal bar and shows the pinned bar and search icon. The GONE
        // check makes the swap run once per pin rather than on every scroll event at the limit.
        mLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                //当前滚动的距离 ：currentY
                //最大可以滚动的距离：maxY
                if (currentY == maxY && (mIdStickynavlayoutIndicator1.getVisibility() == View.GONE)) {
                    mDoctorTabLayout.setBackgroundResource(R.color.mainColor);
                    mIdStickynavlayoutIndicator.setVisibility(View.GONE);
                    mIdStickynavlayoutIndicator1.setVisibility(View.VISIBLE);
                    mDoctorSearchIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // The same entity list is cleared and refilled with the three search labels for the search
        // tab row.
        mTabEntities.clear();
        for (int i = 0; i < searchTitle.length; i++) {
            mTabEntities.add(new TabEntity(searchTitle[i]));
        }
        mDoctorSearchTl.setTabData(mTabEntities);
    }


    /**
     * Focus is requested on every resume, because the root view must hold focus for its key
     * listener to receive the back key.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFocus();
    }

    /**
     * 设置获取焦点
     **/
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press that releases while the tab bar is pinned undoes the pin from the
                // scroll listener and scrolls to the top. Returning true consumes the key in that
                // case. Otherwise false lets the host handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mIdStickynavlayoutIndicator1.getVisibility() == View.VISIBLE) {
                        mDoctorTabLayout.setBackgroundResource(R.color.white);
                        mIdStickynavlayoutIndicator.setVisibility(View.VISIBLE);
                        mIdStickynavlayoutIndicator1.setVisibility(View.GONE);
                        mDoctorSearchIcon.setVisibility(View.GONE);
                        mLayout.scrollTo(0, 0);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 广告
     **/
    private void setAds() {
        // Each activity entry whose stats equals "1" gets its own full-screen popup, so several
        // such entries stack several popups.
        List<IndexBean.CxActivity> list = mBean.getData().getActivity();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStats().equals("1")) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.activity_new_user, null);
                PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPopWindow.setFocusable(true);
                // The 0xb0000000 drawable gives the popup a translucent black backdrop over the
                // screen.
                mPopWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                mPopWindow.setAnimationStyle(R.style.newUser);
                ImageView mUserClose = (ImageView) view.findViewById(R.id.new_user_close);
                mUserClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopWindow.dismiss();
                    }
                });
                // 点击其他地方消失
                mPopWindow.setOutsideTouchable(true);

                ImageView mUserJoin = (ImageView) view.findViewById(R.id.new_user_join);

                ViewGroup.LayoutParams layoutParams = mUserJoin.getLayoutParams();
                // The image is the screen width minus 180 px wide, and its height keeps the server
                // image's aspect ratio. For example, a 1080 px screen gives 900 wide, and a
                // 600x800 image gives 900*800/600 = 1200 high.
                layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
                layoutParams.height = layoutParams.width * list.get(i).getHeight() / list.get(i).getWidth();
                mUserJoin.setLayoutParams(layoutParams);
                BitmapUtils.showRoundImage(mUserJoin, list.get(i).getImg_path());
                // The loop index is copied into a final local so the click listener can read the
                // entry for this popup.
                final int in = i;
                mUserJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // A tap opens the entry's url in HrefActivity and closes this popup.
                        bundle.putString("data", list.get(in).getUrl());
                        ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
                        mPopWindow.dismiss();
                    }
                });
                mPopWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 显示用户协议
     **/
    private void setAgreement() {
        // This is shown only while the stored flag says the agreement has not been accepted.
        // Agreeing clears the flag, so the popup never returns after that.
        if (!MyInfo.get().isShowAgreement(mContext)) {
            /**不需要显示用户协议**/
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.window_user_agreement, null);
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        mPopWindow.setAnimationStyle(R.style.newUser);
        TextView etAgreeMentClick = (TextView) view.findViewById(R.id.agreement_click);
        etAgreeMentClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**点击同意了用户的用户协议和隐私政策**/
                MyInfo.get().setShowAgreement(mContext, false);
                mPopWindow.dismiss();
            }
        });
        TextView etAgreeMentClickNo = (TextView) view.findViewById(R.id.agreement_click_no);
        etAgreeMentClickNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // Refusing closes the popup and asks for confirmation. A true choice shows the
                // same popup again, and a false one posts an EventBean with code -100 on the
                // default EventBus for a subscriber to act on.
                AlertDialog alertDialog = new AlertDialog(mContext, "提示", "您需要同意相关协议才能使用本软件", "", "不同意并退出", "再想想", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog alertDialog, boolean choose) {
                        if (choose) {
                            mPopWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                        } else {
                            EventBus.getDefault().post(new EventBean(-100, "关闭app"));
                        }
                    }
                });
                alertDialog.show();

            }
        });
        final TextView tvAgreeMent = (TextView) view.findViewById(R.id.agreement_content);
        SpannableString ss = new SpannableString("(请您仔细阅读《用户协议》和《隐私政策》以了解详尽内容)");
        /**设置用户协议可以点击**/
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.app.example/authopen/user-protocol");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.mainColor));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        /**设置隐私政策可以点击**/
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.app.example/authopen/user-privacy");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.mainColor));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The foreground colour spans colour the same ranges again, since a ClickableSpan only
        // paints through updateDrawState.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreeMent.setText(ss);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        tvAgreeMent.setMovementMethod(LinkMovementMethod.getInstance());

        // 点击其他地方消失
        mPopWindow.setOutsideTouchable(true);
        // With clipping off, the popup may extend past the screen edges, so its backdrop can cover
        // areas such as the status bar.
        mPopWindow.setClippingEnabled(false);
        RelativeLayout window = (RelativeLayout) view.findViewById(R.id.agreement_window);
        ViewGroup.LayoutParams layoutParams = window.getLayoutParams();
        // The box has a fixed 5:7 shape: 180 px narrower than the screen, and 7/5 as tall as it is
        // wide. For example, a 1080 px screen gives 900 by 1260.
        layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
        layoutParams.height = layoutParams.width * 7 / 5;
        window.setLayoutParams(layoutParams);
        mPopWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

    }


    /**
     * 更新版本
     **/

    private void showUpdateDialog() {
        // This compares the version stored from the last response with the installed version name.
        // Any mismatch, not only a newer server version, brings up the dialog.
        String versionName = HttpUtils.getVersionName(mContext);
        if (!MyInfo.get().getCurrentVersion().equals(versionName)) {
            UpdateAppDialog up = new UpdateAppDialog(mContext, R.style.alert_dialog,
                    MyInfo.get().getUpdateInfo(), "更新包大小：" + MyInfo.get().getApkPackageSize(), new UpdateAppDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        // Confirming asks for both storage permissions and downloads the package
                        // only if they are granted. The dialog closes right away whichever way the
                        // request goes.
                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permission) {
                                /**存储权限通过下载文件**/
                                AppUtils.downLoadApk(getActivity(), MyInfo.get().getApkDownloadUrl(), "app_update");
                            }

                            @Override
                            public void permissionDenied(String[] premission) {
                                ToastUtils.show("请开启权限");
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            }).setTitle("提示");
            up.show();
        }
    }

    /**
     * 初始化HOT
     */
    private void initHotSearch() {
        // This must run only after mBean holds data, because both the adapter items and each
        // click's "data" extra come from it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mDoctorHotSearchRv.setLayoutManager(mLayoutManager);
        IndexHotSearchAdapter mAdapter = new IndexHotSearchAdapter(mContext, mBean.getData().getHot_search());
        mDoctorHotSearchRv.setAdapter(mAdapter);
        mAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Each item's view tag carries its keyword as a String, which is passed on as
                // "keyWord" together with the full index data.
                bundle.putString("keyWord", (String) v.getTag());
                bundle.putSerializable("data", mBean.getData());
                ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
            }
        });
    }


    /**
     * This is replaced by every cache read and network reply, and read by the click listeners when
     * they fire, so a click always uses the newest data.
     */
    private IndexBean mBean;
    /**
     * The handler funnels the network outcomes into screen updates, and it drops any message once
     * the fragment is detached.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) return;
            switch (msg.what) {
                /**版本更新、及其他数据**/
                case 0:
                    /**存储版本相关信息**/
                    MyInfo.get().setCurrentVersion(mBean.getAndroid_version());
                    MyInfo.get().setApkDownloadUrl(mBean.getAndroid_downUrl());
                    MyInfo.get().setApkPackageSize(mBean.getAndroid_packagesize());
                    MyInfo.get().setUpdateInfo(mBean.getAndroid_updateinfo());
                    /**初始化热门搜索**/
                    initHotSearch();
                    /**初始化首页图片**/
                    initBanner();
                    /**协议提示**/
                    setAgreement();
                    /**广告**/
                    setAds();
                    /**版本更新提示**/
                    showUpdateDialog();
                    /**客服聊天**/
                    serviceChat();
                    break;
                case 1:
                    // Code 1 shows the server's message only when it is not empty, so a silent
                    // failure changes nothing on screen.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // Code 100 is not sent from this class, and receiving it scrolls the header back
                // to the top.
                case 100:
                    mLayout.scrollTo(0,0);
                    break;
            }
        }
    };


    /**
     * 初始化图片
     */
    private void initBanner() {
        // The logo image comes from the index data, so it is set from either the cache or a fresh
        // reply.
        BitmapUtils.showBitmap(mMainLogo, mBean.getData().getIndex_logo());
    }

    /**
     * 客服聊天
     **/
    private void serviceChat() {
        // The listener is attached only after a successful reply, so until then tapping the chat
        // icon does nothing. It opens a chat with the service id and name taken from mBean.
        mIvServiceChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ToChatUtils().toCat(mContext,mBean.getData().getService().getId(), mBean.getData().getService().getName());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every pending message stops a late network reply from running handleMessage
        // after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
