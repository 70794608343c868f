/*
 * Shows the detail screen for the user whose id arrives in the "id" intent extra, with a tabbed
 * pager of three order lists under a collapsible header. initView reads the id and builds the
 * pager, and initData posts the id to load the profile. Every network callback only parses the
 * response and posts a message code to mHandler. The handler hides the loading dialog and then
 * binds views and listeners (0), offers a call (2) or shows a toast (3, 5, -1). Editing the remark
 * or label opens another screen for a result, updates the view and posts the change, and any such
 * edit makes the back arrow return RESULT_OK.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorsPhoneBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.RegexUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.EditInfoActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.client.activity.ClientGroupListActivity;
import com.rallefen.cxapp.view.client.bean.UserLabelAll;
import com.rallefen.cxapp.view.client.fragment.BespeakOrderFragment;
import com.rallefen.cxapp.view.client.fragment.MianzhenOrderFragment;
import com.rallefen.cxapp.view.client.fragment.YanxuanOrderFragment;
import com.rallefen.cxapp.view.marketing.bean.ActivityUserDetailBean;
import com.rallefen.cxapp.widget.CallPhoneDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class GetFreeUserDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    MyTitle mTitle;
    @BindView(R.id.user_head_img)
    ImageView mUserHeadImgView;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_label)
    TextView mUserLabel;
    @BindView(R.id.user_remark)
    TextView mUserRemark;
    @BindView(R.id.user_sex)
    TextView mUserSex;
    @BindView(R.id.user_pho)
    TextView mUserPho;
    @BindView(R.id.show_pho)
    ImageView mShowPho;
    @BindView(R.id.user_address)
    TextView mUserAddress;
    @BindView(R.id.user_laiyuan)
    TextView mUserLaiyuan;
    @BindView(R.id.user_detail_sl)
    ScrollableLayout mUserDetailSl;
    @BindView(R.id.user_order_tab)
    TabLayout mUserOrderTab;
    @BindView(R.id.user_order_vp)
    ViewPager mUserOrderVp;
    @BindView(R.id.look_more)
    TextView mLookMore;
    @BindView(R.id.yuyue_rv)
    RecyclerView mYuyueRv;
    @BindView(R.id.yuyue_layout)
    RelativeLayout mYuyueLayout;
    @BindView(R.id.tel_pho_layout)
    LinearLayout mTelPhoLayout;
    @BindView(R.id.send_msg_layout)
    LinearLayout mSendMsgLayout;
    @BindView(R.id.user_remark_layout)
    LinearLayout mUserRemarkLayout;
    @BindView(R.id.user_label_layout)
    LinearLayout mUserLabelLayout;
    /**
     * Request codes passed to launchActivityForResult and matched again in onActivityResult, so
     * the two values must stay distinct.
     */
    final int UPDATE_REMARK = 100;
    final int UPDATE_LABEL = 101;
    /**
     * mId is the user id from the intent and is sent with every request. mUserPhone holds the full
     * mobile number from the last profile load, so the eye icon can switch between the full and
     * masked number.
     */
    private
    String mId = "", mUserPhone = "";

    /**
     * Written by the goCallClick callback and read by handler codes 2 and 3.
     */
    DoctorsPhoneBean phoneBean;

    /**
     * Stays null until the profile request returns, and the call click checks this before using
     * it.
     */
    private ActivityUserDetailBean mBean;

    /**
     * Set once a remark or label change is sent, so the back arrow reports RESULT_OK to the
     * caller.
     */
    private boolean isEdit = false;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_get_free_user_details;
    }

    @Override
    public boolean isSlideBack() {

        return true;
    }

    @Override
    public void initView() {
        // The back arrow sets RESULT_OK only after an edit, so the caller can refresh just when
        // something changed.
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    setResult(RESULT_OK);
                }
                myFinish();
            }
        });
        // Read before initViewPage, because two of the order fragments are built with this id.
        mId = getIntent().getStringExtra("id");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GetFreeUserDetailActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mYuyueRv.setLayoutManager(linearLayoutManager);
        initViewPage();
    }

    /**
     * The lists run in parallel by index: fragmentTitle.get(i) names fragments.get(i). setInfo
     * casts index 0 to MianzhenOrderFragment, so that entry must stay first.
     */
    List<BaseScrollFragment> fragments;
    List<String> fragmentTitle;

    private void initViewPage() {
        fragments = new ArrayList<>();
        // Takes no id; setInfo later fills it with the appointment list from the profile response.
        fragments.add(MianzhenOrderFragment.getInstance());
        fragments.add(BespeakOrderFragment.getInstance(mId));
        fragments.add(YanxuanOrderFragment.getInstance(mId));

        fragmentTitle = new ArrayList<>();
        fragmentTitle.add("面诊预约订单");
        fragmentTitle.add("手术预约订单");
        fragmentTitle.add("颜选订单");

        mUserOrderTab.setupWithViewPager(mUserOrderVp);
        mUserOrderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs start without a custom view, so one is inflated the first time a tab is
                // selected or unselected. The text and indicator are then styled on it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextColor(mUserOrderTab.getTabTextColors());
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                tabTextView.setTextSize(14);

                View tabIndicator = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                tabIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTypeface(Typeface.DEFAULT);
                tabTextView.setTextSize(14);

                View tabIndicator = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                tabIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tells the ScrollableLayout which fragment's list is on screen, so the header collapses
        // in step with the visible page.
        mUserOrderVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mUserDetailSl.getHelper().setCurrentScrollableContainer(fragments.get(position));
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

            @Override
            public long getItemId(int position) {
                // Uses the fragment instance's hash as its id, which keeps FragmentPagerAdapter's
                // fragment tags separate per instance.
                return fragments.get(position).hashCode();
            }


            @Override
            public int getItemPosition(Object object) {
                // Reporting every item as gone makes a data-set change rebuild all pages.
                return PagerAdapter.POSITION_NONE;
            }
        });
        // A limit equal to the page count (3) keeps every fragment alive, so none loses its view
        // or data while another tab is shown.
        mUserOrderVp.setOffscreenPageLimit(fragments.size());
        mUserOrderVp.setCurrentItem(0);
        // onPageSelected does not fire for the first page, so page 0 is registered with the scroll
        // helper here.
        mUserDetailSl.getHelper().setCurrentScrollableContainer(fragments.get(0));
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", mId);

        // The callback runs off the activity's flow and only stores mBean and posts a code; all
        // view work waits for the handler.
        HttpUtils.Post(map, "https://api.example/activity/new-user-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result + "  " + mId);
                mBean = GsonUtils.toObj(result, ActivityUserDetailBean.class);
                // An error value of 1 is treated as success and leads to binding. Any other value,
                // like a thrown network error, shows the generic toast.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {

                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable error) {
                LogUtils.e(error.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //获取用户的通话号码
    public void goCallClick(String uid) {
        // Asks the server for a number to reach user uid. The response is kept in phoneBean, and
        // code 2 (error 1) or code 3 lets the handler offer a call or report the failure.
        Map<String, String> map = new HashMap<>();
        map.put("touid", uid);
        HttpUtils.Post(map, "https://api.example/aliyun-dypls/bind-axn", new IHttpState() {
            @Override
            public void success(String result) {
                phoneBean = GsonUtils.toObj(result, DoctorsPhoneBean.class);
                if (phoneBean.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }


    private void setInfo() {
        if (mBean == null) return;
        // Profile fields sit two levels deep: the response's data holds another data object with
        // the user fields, beside the appointment list.
        ActivityUserDetailBean.DataBeanX.DataBean dataX = mBean.getData().getData();
        BitmapUtils.showCircleImage(mUserHeadImgView, dataX.getHead_img_url());
        mUserName.setText(dataX.getUsername());
        List<ActivityUserDetailBean.DataBeanX.UserBeizhuAll> user_beizhu_all = dataX.getUser_beizhu_all();
        String beizhu = "";
        // Only the newest remark is shown, the last in the list. With three remarks, the one at
        // index 2 appears.
        if (user_beizhu_all != null && dataX.getUser_beizhu_all().size() > 0) {
            beizhu = dataX.getUser_beizhu_all().get(dataX.getUser_beizhu_all().size() - 1).getBeizhu();
        } else {
            beizhu = "";
        }
        mUserRemark.setText(beizhu);

        String label = "";
        if (dataX.getUser_label_all() != null && dataX.getUser_label_all().size() > 0) {
            for (UserLabelAll i : dataX.getUser_label_all()) {
                // Label ids "1" to "4" get fixed display names that overwrite cat_name; any other
                // id keeps the name the server sent.
                switch (i.getLabel_id()) {
                    case "1":
                        i.setCat_name("咨询中顾客");
                        break;
                    case "2":
                        i.setCat_name("已预约顾客");
                        break;
                    case "3":
                        i.setCat_name("已手术顾客");
                        break;
                    case "4":
                        i.setCat_name("颜粉");
                        break;
                }
                // Names are joined with a full-width comma. Ids "1" and "4" give the first two
                // names in order, split by one comma.
                if ("".equals(label)) {
                    label = i.getCat_name();
                } else {
                    label = label + "，" + i.getCat_name();
                }


            }
        } else {
            label = "";
        }
        mUserLabel.setText(label);
        mUserSex.setText(dataX.getSex());
        mUserPhone = dataX.getMobile();
        // Shows the number masked through RegexUtils.mobileDes until the eye icon is tapped.
        mUserPho.setText(RegexUtils.mobileDes(mUserPhone));
        mUserAddress.setText(dataX.getProvince() + dataX.getCity());
        mUserLaiyuan.setText(dataX.getSource_str());

        // The reveal icon is only enabled when the server allows showing the number ("1") and a
        // number exists.
        if ("1".equals(dataX.getIs_show_tel()) && !TextUtils.isEmpty(mUserPhone)) {
            mShowPho.setVisibility(View.VISIBLE);
            mShowPho.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current state comes from the displayed text. If it equals the full
                    // number it is masked again, otherwise the full number is shown, and the icon
                    // changes to match.
                    if (mUserPhone.equals(mUserPho.getText())) {
                        mUserPho.setText(RegexUtils.mobileDes(mUserPhone));
                        mShowPho.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eyes_close));
                    } else {
                        mUserPho.setText(mUserPhone);
                        mShowPho.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eyes_open));
                    }
                }
            });
        }

        // Passes appointments to the first tab only when the list has entries, so an empty list
        // leaves that fragment unchanged.
        if (mBean.getData().getBespeak_list() != null && mBean.getData().getBespeak_list().size() > 0) {
            ((MianzhenOrderFragment) fragments.get(0)).setData(mBean.getData().getBespeak_list());
        }

    }


    /**
     * Called from handler code 0 after mBean is set, so the listeners below can read the profile.
     */
    private void setListener() {
        mTelPhoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    // Dials the stored mobile directly when showing it is allowed. Otherwise it
                    // asks the server for a number through goCallClick.
                    if ("1".equals(mBean.getData().getData().getIs_show_tel()) && !TextUtils.isEmpty(mBean.getData().getData().getMobile())) {
                        PermissionUtils.callPhone(GetFreeUserDetailActivity.this, mBean.getData().getData().getMobile());
                    } else {
                        goCallClick(mBean.getData().getData().getId());
                    }
                }
            }
        });
        mSendMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToChatUtils toChatUtils = new ToChatUtils();
                // Opens a chat with the user's id and name taken from the loaded profile.
                toChatUtils.toCat(GetFreeUserDetailActivity.this, mBean.getData().getData().getId(), mBean.getData().getData().getUsername());
            }
        });
        mUserLabelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the group list with "select" set to "1"; the chosen label comes back under
                // UPDATE_LABEL.
                bundle.putString("select", "1");
                ActivityUtils.launchActivityForResult(GetFreeUserDetailActivity.this, ClientGroupListActivity.class, bundle, UPDATE_LABEL);
            }
        });
        mUserRemarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "备注");
                // The current remark is passed in for editing, and the new text returns under
                // UPDATE_REMARK.
                bundle.putString("content", mUserRemark.getText().toString());
                ActivityUtils.launchActivityForResult(GetFreeUserDetailActivity.this, EditInfoActivity.class, bundle, UPDATE_REMARK);
            }
        });
    }

    /**
     * Created on the main thread, so its messages are handled there and can touch views. Codes: 0
     * profile loaded, 1 label save not accepted, 2 and 3 call-number result, 5 save response, -1
     * network error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden before the destroyed check, so any message dismisses
            // it. Once the activity is destroyed, nothing else runs.
            UIUtils.hideLoadDialog();
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0://获取用户详情
                    setListener();
                    setInfo();
                    break;
                case 1://修改用户分组信息失败
                    break;
                case 2://获取通话号码成功
                    // A blank number leads to a toast instead of the call dialog.
                    if (!phoneBean.getData().getPhone().equals("")) {
                        phone = phoneBean.getData().getPhone();
                        showHintDialog();
                    } else {
                        ToastUtils.show("该用户未留下电话，换种方式联系吧");
                    }
                    break;
                case 3://获取通话号码失败
                    // Shows the server's message when there is one, and falls back to the generic
                    // network-error toast otherwise.
                    if (phoneBean != null && !TextUtils.isEmpty(phoneBean.getErrorMsg())) {
                        ToastUtils.show(phoneBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 5:
                    // Code 5 comes from both save requests when the server returns error 1, and
                    // shows mResult's errorMsg if it is not empty.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case -1://网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * The number from the last call-number request, shown in the dialog and dialled on confirm.
     */
    String phone = "";

    private void showHintDialog() {
        CallPhoneDialog dialog = new CallPhoneDialog(this, R.style.alert_dialog
                , phone, new CallPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Dials only when the user confirms; cancelling just closes the dialog.
                if (confirm) {
                    PermissionUtils.callPhone(GetFreeUserDetailActivity.this, phone);
                }

            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages. Callbacks that finish later still post, and the isDestroyed check
        // in handleMessage ignores them.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored; only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_REMARK:
                    updateRemark(data.getStringExtra("value"));
                    break;
                case UPDATE_LABEL:
                    // The label name returned by the picker is shown at once, before the save
                    // request runs.
                    mUserLabel.setText(data.getStringExtra("type_name"));
                    saveLabelData(data.getStringExtra("type"));
                    break;
            }
        }
    }

    private void updateRemark(String value) {
        // A null or empty value is treated as an empty remark. If it matches what is shown, no
        // request is sent and isEdit stays unchanged.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        if (value.equals(mUserRemark.getText().toString())) {
            return;
        }

        // isEdit is set before the request, so the caller gets RESULT_OK even if the save later
        // fails.
        isEdit = true;
        mUserRemark.setText(value);
        // Hidden again by the handler, since every outcome below posts a message.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", mId);
        map.put("beizhu", value);
        HttpUtils.Post(map, "https://api.example/user/create-user-beizhu", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result + "  " + mId);
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable error) {
                LogUtils.e(error.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * mGroupId is the last label id sent in this session. It starts empty, so the first non-empty
     * pick always posts. mResult holds the latest save response for handler code 5.
     */
    String mGroupId = "";
    Result mResult;

    private void saveLabelData(String label) {
        if (TextUtils.isEmpty(label)) {
            label = "";
        }
        // Compares against the last id sent, not the labels loaded with the profile, so choosing
        // the same id twice sends only one request.
        if (label.equals(mGroupId)) {
            return;
        }
        isEdit = true;
        mGroupId = label;
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", mId);
        // The current account's id from the MyInfo cache is sent as the one adding the label.
        map.put("add_user_id", MyInfo.get().getUserId());
        map.put("label_id", mGroupId);
        HttpUtils.Post(map, "https://api.example/user/create-user-label", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    // A response with any error value other than 1 posts code 1, which only hides
                    // the loading dialog.
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                LogUtils.e(error.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

}
