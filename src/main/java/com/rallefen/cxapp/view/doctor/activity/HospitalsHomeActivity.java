/*
 * Shows an organization's home page. initView reads the organization id from the intent extra
 * "data", wires both back buttons and a scroll listener that reveals a compact title bar, and
 * builds a two-page pager. initData posts the id to the info endpoint, parses the reply into
 * Result and HospitalBean, and reports the outcome to mHandler as message 0, -1 or 1, so that view
 * binding and the share button are set up from handleMessage. The tab strip, the ViewPager and the
 * ScrollableLayout are kept in step through selectTitle and the current scrollable container.
 */
package com.rallefen.cxapp.view.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareHrefDialog;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.bean.HospitalBean;
import com.rallefen.cxapp.view.doctor.fragment.DoctorListFragment;
import com.rallefen.cxapp.view.fragment.MainContentFragment;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalsHomeActivity extends BaseActivity {

    @BindView(R.id.doc_title_layout)
    LinearLayout dhTitleLayout;
    @BindView(R.id.hospitals_title_left_image)
    ImageView dhTitleLeftImage;
    @BindView(R.id.title_doc_head_img)
    ImageView dhTitleHeadImg;
    @BindView(R.id.title_doc_name)
    TextView dhTitleDocName;
    @BindView(R.id.org_sanjia)
    TextView dhOrgSanjia;
    @BindView(R.id.title_doc_zc)
    TextView dhTitleDocZc;

    @BindView(R.id.title_doc_his)
    TextView dhTitleDocHis;

    @BindView(R.id.title_right_share)
    ImageView dhTitleRightShare;

    @BindView(R.id.bg_left_image)
    ImageView dhBgLeftIv;

    @BindView(R.id.dh_service_number)
    TextView dhServiceNumber;

    @BindView(R.id.hd_yishengshuo_sum)
    TextView hdYishengshuoSum;

    @BindView(R.id.dh_fans)
    TextView hdFans;

    @BindView(R.id.dh_pho)
    ImageView dhPho;
    @BindView(R.id.dh_name)
    TextView dhName;
    @BindView(R.id.dh_zhuanjia)
    TextView dhZhuanjia;
    @BindView(R.id.dh_location)
    TextView dhLocation;
    @BindView(R.id.dh_goodat)
    TextView dhGoodat;

    @BindView(R.id.hd_yuyue_sum)
    TextView hdYuyueSum;

    @BindView(R.id.sum_info)
    LinearLayout sumInfo;

    @BindView(R.id.hd_tb)
    CommonTabLayout hdTb;
    @BindView(R.id.hp_top_sum)
    RelativeLayout hpTopSum;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.hd_scroll_layout)
    ScrollableLayout mHdScrollLayout;

    @BindView(R.id.hd_yishengshuo_layout)
    LinearLayout mHdYiShengShuoLayout;

    @BindView(R.id.comment_sum)
    LinearLayout commentSum;

    /**
     * Parsed response body; set only when the envelope's error code is 1, and read by bindData,
     * shareDoctors and the share click handler.
     */
    private HospitalBean mBean;


    // 机构ID，由启动页面通过 "data" 传入
    private String organizationId = "";
    /**
     * Envelope parsed from every successful reply; message -1 reads its error message, so it must
     * be assigned before that message is sent.
     */
    private Result mResult;
    // 来记录用户滑动的是哪个界面的
    private int selectTitle = 0;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hospitals_home;
    }


    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // May be null when the extra is absent; both initFragmentPager and initData use
        // TextUtils.isEmpty, which treats null and "" alike.
        organizationId = getIntent().getStringExtra("data");
        dhTitleLeftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        dhBgLeftIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // 滑动时候的监听
        mHdScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The bar appears once the layout has scrolled 45dp; on a screen with density 2
                // that is about 90 pixels. INVISIBLE keeps its space, so hiding it does not shift
                // the layout.
                if (currentY >= DensityUtil.dp2px(45)) {
                    dhTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    dhTitleLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 初始化ViewPager
        initFragmentPager(idStickynavlayoutViewpager, mHdScrollLayout);
    }

    @Override
    public void initData() {
        // With no id the page closes at once and no request is made.
        if (TextUtils.isEmpty(organizationId)) {
            ToastUtils.show("该机构信息不存在！");
            myFinish();
            return;
        }
        // Every message in mHandler hides this dialog, whatever the outcome.
        UIUtils.showLoadDialog(this);
        Map<String, String> postParm = new HashMap<String, String>();
        postParm.put("organization_id", organizationId);

        HttpUtils.Post(postParm, "https://api.example/organization/info", new IHttpState() {

            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult = GsonUtils.toObj(json, Result.class);
                // An error code of 1 means success here; the same JSON is then parsed a second
                // time as the full HospitalBean.
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(json, HospitalBean.class);
                    // View work is handed to the Handler, which was created with the thread's
                    // looper when the activity was built, instead of touching views inside the
                    // HTTP callback.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable arg0) {
                LogUtils.e(arg0.getMessage());
                // A transport failure closes the page, unlike message -1, which keeps it open.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float arg0, long arg1) {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is hidden before the null check so it is dismissed even when the views
            // are already unbound.
            UIUtils.hideLoadDialog();
            // unbind sets this field to null, so a reply arriving after the views are cleared does
            // nothing further.
            if (mHdYiShengShuoLayout == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    bindData();
                    shareDoctors();
                    break;
                case -1:
                    // Shows the server's message, or the generic network text when it is empty;
                    // the page stays open.
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
            }
        }
    };

    private void bindData() {
        if (mBean == null) {
            return;
        }

        // Tapping the posts counter switches to page 1, updating the tab, the pager and
        // selectTitle together.
        mHdYiShengShuoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hdTb.setCurrentTab(1);
                idStickynavlayoutViewpager.setCurrentItem(1);
                selectTitle = 1;
            }
        });

        // 头像
        if (TextUtils.isEmpty(mBean.getData().getInfo().getHead_img())) {
            BitmapUtils.showCircleImage(dhPho, mBean.getData().getInfo().getDefault_head_img());
            BitmapUtils.showCircleImage(dhTitleHeadImg, mBean.getData().getInfo().getDefault_head_img());
        } else {
            BitmapUtils.showCircleImage(dhPho, mBean.getData().getInfo().getHead_img());
            BitmapUtils.showCircleImage(dhTitleHeadImg, mBean.getData().getInfo().getHead_img());
        }

        dhName.setText(mBean.getData().getInfo().getShop_name());
        dhTitleDocName.setText(mBean.getData().getInfo().getShop_name());
        // For example, an org_number of 12 reads "共有12名专家".
        dhZhuanjia.setText("共有" + mBean.getData().getInfo().getOrg_number() + "名专家");
        // 等级为 3 时显示三甲标识
        if ("3".equals(mBean.getData().getInfo().getLevel())) {
            dhOrgSanjia.setVisibility(View.VISIBLE);
        } else
            dhOrgSanjia.setVisibility(View.GONE);

        // 服务患者数
        dhServiceNumber.setText(mBean.getData().getInfo().getConsult_number());
        hdYishengshuoSum.setText(mBean.getData().getInfo().getBlog_number());
        hdFans.setText(mBean.getData().getInfo().getFriends_number());
        hdYuyueSum.setText(mBean.getData().getInfo().getVisit_number());
        // 地址
        String location = "";
        // The address is built only when a city name is present, joining province, city and area
        // with no separator.
        if (!TextUtils.isEmpty(mBean.getData().getInfo().getCity_name())) {
            location = mBean.getData().getInfo().getProvince_name() + mBean.getData().getInfo().getCity_name() + mBean.getData().getInfo().getArea_name();
        }
        if (location != "") {
            dhLocation.setVisibility(View.VISIBLE);
            dhLocation.setText(location);
        }
        //擅长
        final String finalGoodAt = mBean.getData().getInfo().getIntro();
        if (TextUtils.isEmpty(finalGoodAt)) {
            dhGoodat.setVisibility(View.GONE);
        } else {
            dhGoodat.setVisibility(View.VISIBLE);
            dhGoodat.setText(finalGoodAt);
            // Ellipsizing waits for the pre-draw pass so the TextView has been laid out before
            // TextUtil.setEllipsize is given the text and a limit of 2.
            dhGoodat.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first so it runs once per bind, not on
                            // every frame.
                            dhGoodat.getViewTreeObserver().removeOnPreDrawListener(this);
                            TextUtil.setEllipsize(HospitalsHomeActivity.this, dhGoodat, finalGoodAt, 2);
                            // Returning true lets the current draw go ahead.
                            return true;
                        }
                    });
        }
    }

    /**
     * The order of fragmentList fixes the tab indexes: 0 is the expert list and 1 the posts feed,
     * matching mTitles. Each fragment is cast to ScrollableContainer, so any fragment added here
     * must implement it or the cast throws.
     */
    public void initFragmentPager(ViewPager viewPager, final ScrollableLayout scrollLayout) {
        if (TextUtils.isEmpty(organizationId)) {
            return;
        }
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DoctorListFragment.getInstance(organizationId));
        fragmentList.add(MainContentFragment.getInstance(2, "", organizationId));


        List<String> mTitles = new ArrayList<>();
        mTitles.add("专家列表");
        mTitles.add("医生说");
        ViewGroup.LayoutParams lp = hdTb.getLayoutParams();
        lp.width = DensityUtil.dp2px(240);
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i)));
        }
        hdTb.setTabData(mTabEntities);
        hdTb.setIconGravity(Gravity.LEFT);


        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // recreate them.
        idStickynavlayoutViewpager.setOffscreenPageLimit(fragmentList.size());
        idStickynavlayoutViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // ScrollableLayout asks the current container whether its content can scroll; page 0 is
        // registered first because the pager starts there.
        scrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
        idStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                hdTb.setCurrentTab(position);
                // The container is swapped on every page change so the header's scrolling follows
                // the visible list.
                scrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
                selectTitle = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        hdTb.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Setting the pager triggers onPageSelected, which sets the same tab index again,
                // so the two never disagree.
                idStickynavlayoutViewpager.setCurrentItem(position);
                selectTitle = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // selectTitle is still 0 on this first call, so the page opens on the expert list.
        viewPager.setCurrentItem(selectTitle);
        hdTb.setCurrentTab(selectTitle);
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no reply is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The share button is shown only when the response carries a share block; each tap builds a
     * new dialog from its fields, the organization id and the type "hospitals", with the
     * mini-program URL set.
     */
    private void shareDoctors() {
        if(mBean.getData().getShare()!=null){
            dhTitleRightShare.setVisibility(View.VISIBLE);
            final ShareBean shareBean = mBean.getData().getShare();
            dhTitleRightShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHrefDialog dialog = new ShareHrefDialog(HospitalsHomeActivity.this, R.style.shareDialog,
                            shareBean.getShare_icon(),
                            shareBean.getShare_title(),
                            shareBean.getShare_desc(),
                            shareBean.getShare_url(),
                            mBean.getData().getInfo().getId(),
                            "hospitals",shareBean);
                    dialog.setIsWXMini(true);
                    dialog.setShareMiniUrl(shareBean.getMini_url());
                    dialog.show();
                }
            });
        }else{
            dhTitleRightShare.setVisibility(View.GONE);
        }
    }

}
