/*
 * Shows one free-order activity screen and lets the user join it or share it. initView reads the
 * ids and six pass-through strings from the launching intent, and initData requests the activity
 * info for mItemId. Every HTTP callback only parses its reply into a field and sends a what-code
 * to mHandler, which then updates the views. Code 0 wires listeners and calls setInfo, which shows
 * the join layout when mId is empty or "0" and otherwise queries the joined activity so code 3 can
 * switch to the share and user-list buttons. A successful join sets mId from the reply and re-runs
 * that query.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareMiniProgramDialog;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsPosterBean;
import com.rallefen.cxapp.view.mall.util.GoodsPosterWindow;
import com.rallefen.cxapp.view.marketing.bean.ActivityInfoBean;
import com.rallefen.cxapp.view.marketing.bean.ActivityLingquBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class GetFreeDetailsActivity extends BaseActivity {
    @BindView(R.id.get_free_title)
    MyTitle mTitle;

    @BindView(R.id.activity_intro_wb)
    WebView mActivityIntroWb;

    @BindView(R.id.zixun_kefu)
    TextView mZixunKefu;

    @BindView(R.id.send_workmate)
    TextView mSendWorkmate;

    @BindView(R.id.start_send)
    TextView mStartSend;

    @BindView(R.id.send_user_list)
    TextView mSendUserList;

    @BindView(R.id.join_activity_layout)
    LinearLayout mJoinActivityLayout;

    @BindView(R.id.btn_title)
    TextView mBtnTitle;

    @BindView(R.id.btn_text)
    TextView mBtnText;

    /**
     * Parsed activity-info reply, set in the initData callback and read by setInfo, the listeners
     * and the price popup, which all read its nested data without null checks.
     */
    private ActivityInfoBean mBean;

    /**
     * Holds the intent's "id" until code 6 overwrites it with the joined activity's id; null,
     * empty or "0" all mean no activity is joined yet.
     */
    private String mId = "";    //活动id
    private String mItemId = "";    //项目id（创建id）
    private ActivityInfoBean mActivityInfoBean;
    /**
     * Poster reply, read by handler codes 1 and 5.
     */
    GoodsPosterBean mGoodsPosterBean;
    /**
     * Join reply, read by handler codes 6 and 7.
     */
    ActivityLingquBean mActivityLingquBean;

    /*数字免单参与统计id   开始*/
    String sumNumber;
    /**
     * These strings are read nowhere else here and are only forwarded unchanged to
     * GetFreeUserListActivity; each is null when the launching intent lacks that extra.
     */
    String successNumber;
    String successTitle;
    String allTitle;
    String addUserDesc;
    String types;
    /*数字免单参与统计id   结束*/

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_get_free_details;
    }

    @Override
    public void initView() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults; the request maps built later would then carry null values.
        mId = getIntent().getStringExtra("id");
        mItemId = getIntent().getStringExtra("item_id");


        sumNumber = getIntent().getStringExtra("mianmo_sum_number");
        successNumber = getIntent().getStringExtra("success_number");
        successTitle = getIntent().getStringExtra("success_title");
        allTitle = getIntent().getStringExtra("all_title");
        addUserDesc = getIntent().getStringExtra("add_user_desc");
        types = getIntent().getStringExtra("types");


    }

    @Override
    public void initData() {
        // No loading dialog is shown for this first request; the reply reaches the UI only as code
        // 0 when error is 1, code 2 otherwise, or -1 on failure.
        Map<String, String> map = new HashMap<>();
        map.put("item_id", mItemId);
        HttpUtils.Post(map, "https://api.cxapp.example/activity/activity-info", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s + "  " + mId);
                mBean = GsonUtils.toObj(s, ActivityInfoBean.class);
                // An error field of 1 is the success flag in every reply handled here; code 2 does
                // nothing in the handler, so a rejected request leaves the screen unfilled.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pro, long cur) {

            }
        });
    }

    /**
     * Dispatches what-codes -1 to 7 sent by the HTTP callbacks. Codes 1 and 7 fall back to sending
     * -1 when the reply carries no message, so the user still sees the generic network toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This runs before the destroyed check, so the loading dialog is hidden even for
            // replies that are then dropped.
            UIUtils.hideLoadDialog();
            // A reply that arrives after destroy is dropped, so no popup opens on a finished
            // screen.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Listeners go first, then setInfo, which may start the joined-activity query.
                    setListener();
                    setInfo();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if (mGoodsPosterBean != null && !TextUtils.isEmpty(mGoodsPosterBean.getErrorMsg())) {
                        ToastUtils.show(mGoodsPosterBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                // Codes 2 and 4 only close the loading dialog.
                case 2:
                    break;
                case 3://获取免单活动信息成功
                    mJoinActivityLayout.setVisibility(View.GONE);
                    mStartSend.setVisibility(View.VISIBLE);
                    mSendUserList.setVisibility(View.VISIBLE);
                    setBtnListener();
                    break;
                case 4:
                    //未找到免单活动
                    break;
                case 5:
                    // Sent only when the poster reply has error 1; the poster list is shown
                    // against the title view id.
                    GoodsPosterWindow.initComment(GetFreeDetailsActivity.this,
                            mGoodsPosterBean.getData().getPosters_list(), R.id.get_free_title);
                    break;
                case 6:
                    // mId must be updated before getJoinActivityInfo, which posts mId as
                    // activity_id; an mId of "0" is replaced by the new id from the join reply.
                    mId = mActivityLingquBean.getData().getId();
                    ToastUtils.show(mActivityLingquBean.getErrorMsg());
                    //活动参与成功,查询该活动页面
                    getJoinActivityInfo();
                    break;
                case 7:
                    if (mActivityLingquBean != null && !TextUtils.isEmpty(mActivityLingquBean.getErrorMsg())) {
                        ToastUtils.show(mActivityLingquBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
            }
        }
    };

    /**
     * Prices typed into the popup; they stay empty when the project branch is skipped, so
     * settingActivity then posts empty strings for both.
     */
    String mFirstPrice = "";
    String mPrice = "";


    /**
     * 加入活动
     */
    private void settingActivity() {
        // The dialog shown here is hidden by mHandler whatever code the reply produces. mItemId is
        // posted as activity_id together with the two prices, and the reply maps to code 6 on
        // error 1 or 7 otherwise.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", mItemId);
        map.put("first_price", mFirstPrice);
        map.put("price", mPrice);
        HttpUtils.Post(map, "https://api.cxapp.example/activity/lingqu", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s + "  " + mId);
                mActivityLingquBean = GsonUtils.toObj(s, ActivityLingquBean.class);
                if (mActivityLingquBean.getError() == 1) {
                    mHandler.sendEmptyMessage(6);
                } else {
                    mHandler.sendEmptyMessage(7);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pro, long cur) {

            }
        });
    }


    /**
     * Static, so the popup reference is shared across instances of this screen; onDestroy
     * dismisses and clears it.
     */
    static PopupWindow mCommentWindow;

    @SuppressWarnings("deprecation")
    private void showProjectPrice() {
        // A new popup is built on each call and replaces any earlier reference in mCommentWindow.
        View view = LayoutInflater.from(this).inflate(R.layout.window_project_activity, null);
        mCommentWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The no-argument BitmapDrawable constructor is deprecated, hence the suppression on this
        // method.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);

        // The listener undoes the 0.5 dimming whether the popup closes by cancel, confirm or any
        // other dismiss.
        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色
                setBackgroundAlpha(1f);
            }
        });
        ImageView winProductImg = view.findViewById(R.id.win_project_img);
        TextView winProductName = view.findViewById(R.id.win_project_name);
        TextView winProductDesc = view.findViewById(R.id.win_project_desc);
        EditText winProductFirstEt = view.findViewById(R.id.win_project_first_price);
        EditText winProductPriceEt = view.findViewById(R.id.win_project_price);
        TextView winProductCancel = view.findViewById(R.id.tv_cancel);
        TextView winProductConfirm = view.findViewById(R.id.tv_complain);
        winProductName.setText(mBean.getData().getProject_info().getName());
        winProductDesc.setText(mBean.getData().getProject_info().getMiaoshu());
        BitmapUtils.showRoundImage(winProductImg, mBean.getData().getProject_info().getImage());
        // The project's prices are only hints, and the fields start empty, so the user must still
        // type both values.
        winProductFirstEt.setHint(mBean.getData().getProject_info().getFirst_price() + "");
        winProductPriceEt.setHint(mBean.getData().getProject_info().getPrice() + "");
        winProductCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });
        winProductConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPrice = winProductFirstEt.getText().toString().trim();
                mPrice = winProductPriceEt.getText().toString().trim();
                // Checks run in order: both fields non-empty, then first price at least 0 and sale
                // price above 0. For example first "0" with price "12.5" passes, price "0" fails,
                // and "abc" throws NumberFormatException and shows the format toast.
                if (TextUtils.isEmpty(mFirstPrice)) {
                    ToastUtils.show("请填写首支价");
                    return;
                }
                if (TextUtils.isEmpty(mPrice)) {
                    ToastUtils.show("请填写售价");
                    return;
                }
                try {
                    if (Float.valueOf(mFirstPrice) < 0) {
                        ToastUtils.show("首支价不能小于0");
                        return;
                    }

                    if (Float.valueOf(mPrice) <= 0) {
                        ToastUtils.show("销售价必须大于0");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.show("价格格式不正确");
                    return;
                }
                // The request starts first; dismissing then fires the listener that restores the
                // window alpha.
                settingActivity();
                mCommentWindow.dismiss();
            }
        });
        // Centred on screen over the title view, then the window behind is dimmed to half.
        mCommentWindow.showAtLocation(mTitle, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 获取活动免单基本信息
     */
    private void getJoinActivityInfo() {
        // Posts mId as activity_id and parses into mActivityInfoBean, kept apart from mBean; error
        // 1 sends code 3, anything else code 4.
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", mId);
        HttpUtils.Post(map, "https://api.cxapp.example/activity/mianmo-activity-info", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s + "  " + mId);
                mActivityInfoBean = GsonUtils.toObj(s, ActivityInfoBean.class);
                if (mActivityInfoBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pro, long cur) {

            }
        });
    }

    /**
     * 获取活动分享图片
     */
    private void getSongMianmoPic() {
        // Posts mId as huodong_id; error 1 sends code 5, any other reply code 1. No loading dialog
        // is shown for this request.
        Map<String, String> map = new HashMap<>();
        map.put("huodong_id", mId);
        HttpUtils.Post(map, "https://api.cxapp.example/fenxiao/get-huodong-poster", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mGoodsPosterBean = GsonUtils.toObj(s, GoodsPosterBean.class);
                if (mGoodsPosterBean.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pro, long cur) {

            }
        });
    }

    /**
     * 设置信息
     */
    private void setInfo() {
        // The early return covers a reply that failed to parse into a bean.
        if (mBean == null) {
            return;
        }
        mTitle.setTitle(mBean.getData().getData().getName());
        mActivityIntroWb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mActivityIntroWb.loadUrl(mBean.getData().getWeb_view_url());
        mActivityIntroWb.clearCache(true);
        // Null, empty or "0" counts as not joined and shows the join layout with button texts v1
        // and v2; otherwise the share buttons stay hidden until code 3 shows them.
        if ("0".equals(mId) || TextUtils.isEmpty(mId)) {
            //免单活动未创建
            mJoinActivityLayout.setVisibility(View.VISIBLE);
            mStartSend.setVisibility(View.GONE);
            mSendUserList.setVisibility(View.GONE);
            mBtnTitle.setText(mBean.getData().getButton().getV1());
            mBtnText.setText(mBean.getData().getButton().getV2());
        } else {
            mJoinActivityLayout.setVisibility(View.GONE);
            getJoinActivityInfo();
        }
        // Texts v3 and v4 are set in both branches, so the buttons are ready when code 3 makes
        // them visible.
        mStartSend.setText(mBean.getData().getButton().getV3());
        mSendUserList.setText(mBean.getData().getButton().getV4());
    }

    /**
     * 免单未创建时候的点击事件
     */
    private void setListener() {
        // Called only from code 0, after mBean has been parsed; returns early once the bound views
        // have been cleared.
        if (mJoinActivityLayout == null) {
            return;
        }
        mJoinActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_project of "1" asks for prices first; any other value joins directly with
                // empty prices.
                if ("1".equals(mBean.getData().getIs_project())) {
                    showProjectPrice();
                } else {
                    settingActivity();
                }
            }
        });
        mSendWorkmate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    getSongMianmoPic();
                }
            }
        });
        mZixunKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToChatUtils toChat = new ToChatUtils();
                toChat.toCat(GetFreeDetailsActivity.this, mBean.getData().getKefu().getId(), mBean.getData().getKefu().getName());
            }
        });
    }

    /**
     * 免单已创建时候的点击事件
     */
    private void setBtnListener() {
        // Wired only from code 3. The share link appends "&fromuid=" and "&fromid=" to share_url,
        // so a share_url ending in "?a=1" with fromuid 5 and fromid 9 ends in
        // "?a=1&fromuid=5&fromid=9".
        mStartSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityInfoBean != null) {
                    new ShareMiniProgramDialog(GetFreeDetailsActivity.this, R.style.shareDialog,
                            mActivityInfoBean.getData().getShare_info().getShare_icon(),
                            mActivityInfoBean.getData().getShare_info().getTitle(), "",
                            mActivityInfoBean.getData().getShare_info().getShare_url() + "&fromuid=" + mActivityInfoBean.getData().getShare_info().getFromuid() + "&fromid=" + mActivityInfoBean.getData().getShare_info().getFromid(),
                            mId, "activity", null, null).show();
                }
            }
        });
        mSendUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the current mId, the item id and the six intent strings; tab_index is
                // always 0.
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("tab_index", 0);
                /*数字免单参与统计id   开始*/
                bundle.putString("mianmo_sum_number", sumNumber);
                bundle.putString("success_number", successNumber);
                bundle.putString("success_title", successTitle);
                bundle.putString("all_title", allTitle);
                bundle.putString("add_user_desc", addUserDesc);
                bundle.putString("types", types);
                /*数字免单参与统计id   结束*/
                bundle.putString("item_id", mItemId);
                ActivityUtils.launchActivity(GetFreeDetailsActivity.this, GetFreeUserListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The static popup is dismissed and nulled so it does not outlive this screen. Pending
        // handler messages are removed after super, and the isDestroyed check in handleMessage
        // drops replies posted later.
        if (mCommentWindow != null) {
            mCommentWindow.dismiss();
            mCommentWindow = null;
        }
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of this activity's whole window: 0.5 dims it while the popup shows and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
