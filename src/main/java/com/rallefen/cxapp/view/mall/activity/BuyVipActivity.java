/*
 * Shows a membership purchase page: it requests the membership info and a recommended goods list,
 * and on taps requests a payment order and hands its sign to PayMoneyUtils. Every HTTP callback
 * only stores its parsed bean in a field and posts a numeric message to mHandler, which hides the
 * loading dialog and updates the views on the handler's thread. The membership request runs from
 * onStart, so the page is bound again each time the activity starts, while recommendations are
 * requested from initView. bindData picks one of two layouts from the is_paied flag and wires the
 * two tap targets to match.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.PayMoneyUtils;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.BuyVipCommendGoodsAdapter;
import com.rallefen.cxapp.view.mall.adapter.BuyVipImageAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.MemberBuyBean;
import com.rallefen.cxapp.view.mall.bean.MemberBuyPayBean;
import com.rallefen.cxapp.view.mall.bean.MyCenterRecommendBean;
import com.rallefen.cxapp.view.mall.util.BuyVipShareWindow;
import com.rallefen.cxapp.widget.CountDownTimerYouhuiUtils;
import com.rallefen.cxapp.widget.DrawLineTextView;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 购买vip
 */
public class BuyVipActivity extends BaseActivity {

    MyTitle mTitle;
    TextView headTitleVip;
    TextView headTitleGoods;
    RelativeLayout mTopBtmLayout;
    LinearLayout mJingxuanLayout;
    RecyclerView myJingxuanRv;
    ImageView vipTopImg;
    TextView vipMoney;
    DrawLineTextView vipMoneyYuan;
    TextView vipYouhui;
    ImageView vipQuanyi;
    TextView vipBuyTv;
    TextView vipBuyYouhui;
    DrawLineTextView vipBuyYuan;
    RelativeLayout bottomLayout;
    RecyclerView vipQuanyiRv;

    /**
     * Countdown on vipYouhui for the unpaid layout, kept in a field so the paid branch of a later
     * bindData call can cancel it.
     */
    CountDownTimerYouhuiUtils utils;

    BuyVipImageAdapter mBuyVipImageAdapter;

    /**
     * Written by the HTTP callbacks and read by mHandler; each is replaced by the newest parsed
     * response.
     */
    MemberBuyBean mMemberBuyBean;
    MemberBuyPayBean mMemberBuyPayBean;
    MyCenterRecommendBean mMyCenterRecommendBean;
    private BuyVipCommendGoodsAdapter mRecommendAdapter;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView() {
        ActivityUtils.addActivity("vip_pay", this);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        LinearLayoutManager llmVip = new LinearLayoutManager(this);
        llmVip.setOrientation(LinearLayoutManager.VERTICAL);
        vipQuanyiRv.setLayoutManager(llmVip);
        // Starts with an empty list; bindData fills it with img_list once membership data arrives.
        mBuyVipImageAdapter = new BuyVipImageAdapter(this, new ArrayList<>());
        vipQuanyiRv.setAdapter(mBuyVipImageAdapter);

        initRecommendRv();
        getRecommendData();
    }

    private void initRecommendRv() {
        // Two-column grid that stays empty until mHandler message 0 refreshes it with the
        // recommended goods.
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        glm.setOrientation(GridLayoutManager.VERTICAL);
        myJingxuanRv.setLayoutManager(glm);
        ArrayList<GoodsListBean> list = new ArrayList<>();
        mRecommendAdapter = new BuyVipCommendGoodsAdapter(this, list, false);
        myJingxuanRv.setAdapter(mRecommendAdapter);
    }

    private void getRecommendData() {
        // No parameter map is sent. Only a top-level error of 0 stores the recommendation bean and
        // posts 0, any other error value posts nothing, and a transport failure posts -1.
        HttpUtils.Post(null, "https://mall.example/goods/get-recomend-goods", new IHttpState() {
            @Override
            public void success(String result) {
                Result res = GsonUtils.toObj(result, Result.class);
                if (res.getError() == 0) {
                    mMyCenterRecommendBean = GsonUtils.toObj(result, MyCenterRecommendBean.class);
                    mHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    @Override
    public void initData() {
        // Parses the response straight into MemberBuyBean; error 0 posts 2 to bind the page, and
        // any other value posts 1 to show the server message.
        HttpUtils.Post(null, "https://mall.example/member/buy", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mMemberBuyBean = GsonUtils.toObj(result, MemberBuyBean.class);

                if (mMemberBuyBean.getError() == 0) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, and the HTTP callbacks reach the views through it whatever thread they run on.
     * Codes: -1 network error, 0 recommendations ready, 1 membership error, 2 membership data
     * ready, 3 payment order ready, 4 payment error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code, including ones whose request never opened the dialog; in this
            // class only buyVip shows it.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    mJingxuanLayout.setVisibility(View.VISIBLE);
                    // The recommendation section stays hidden until this first successful load.
                    mRecommendAdapter.refreshList(mMyCenterRecommendBean.getData().getList());
                    break;
                case 1:
                    if (mMemberBuyBean != null && !TextUtils.isEmpty(mMemberBuyBean.getErrorMsg())) {
                        ToastUtils.show(mMemberBuyBean.getErrorMsg());
                    } else {
                        // With no server message to show, it falls back to the network-error toast
                        // through code -1 and closes the page, since there is nothing to bind.
                        mHandler.sendEmptyMessage(-1);
                        myFinish();
                    }
                    break;
                case 2:
                    bindData();
                    break;
                case 3:
                    // Both beans are set here, because code 3 is only posted after
                    // mMemberBuyPayBean is parsed, and buying is only possible once bindData has
                    // run on mMemberBuyBean. For a current price of 99 the extra string is
                    // vip,0,99VIP购买,99,, followed by success_tishi.
                    PayMoneyUtils.wxPay(mMemberBuyPayBean.getData().getSign(), "vip,0,99VIP购买," + mMemberBuyBean.getData().getPrice_info().getCurrent_price() + ",," + mMemberBuyPayBean.getData().getSuccess_tishi());
                    break;
                case 4:
                    if (mMemberBuyPayBean != null && !TextUtils.isEmpty(mMemberBuyPayBean.getErrorMsg())) {
                        ToastUtils.show(mMemberBuyPayBean.getErrorMsg());
                    } else {
                        // Unlike code 1, the page stays open so the purchase can be tried again.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
            }
        }
    };

    /**
     * Runs on each code-2 message, which follows every onStart, so the texts, listeners and timers
     * are set again each time.
     */
    private void bindData() {
        mTitle.setMiniProgramShare(this,mMemberBuyBean.getData().getShare_info(), R.id.head_title_vip);
        mBuyVipImageAdapter.refreshList(mMemberBuyBean.getData().getImg_list());
        BitmapUtils.showBitmap(vipTopImg, mMemberBuyBean.getData().getImg_top());
        vipQuanyi.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mMemberBuyBean.getData().getTitle())){
            mTitle.setTitle(mMemberBuyBean.getData().getTitle());
        }
        headTitleVip.setText(mMemberBuyBean.getData().getHead_title());
        headTitleGoods.setText(mMemberBuyBean.getData().getHead_title2());
        // An is_paied value of "1" selects the renewal layout: the top area still calls buyVip,
        // but the bottom area opens the share popup instead of paying.
        if ("1".equals(mMemberBuyBean.getData().getIs_paied())) {
            vipMoney.setText("您已开通 点击续费");
            vipMoneyYuan.setText("");
            // Stops a countdown left from an earlier unpaid bind so it no longer writes to
            // vipYouhui; vipYouhui is hidden only in that case.
            if (utils != null) {
                utils.cancel();
                vipYouhui.setVisibility(View.GONE);
            }
            vipYouhui.setText("现在续费可享受买一年送半年");

            vipBuyTv.setText("您已购买 邀请好友可再续90天");
            vipBuyYuan.setText("");
            vipBuyYouhui.setVisibility(View.GONE);
            mTopBtmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyVip();
                }
            });
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**弹层分享*/
                    BuyVipShareWindow.initComment(BuyVipActivity.this,mMemberBuyBean.getData().getShare_info(), R.id.head_title_vip);
                }
            });
        } else {
            vipMoney.setText("点击开通￥" + mMemberBuyBean.getData().getPrice_info().getCurrent_price() + "/年");
            vipMoneyYuan.setText(mMemberBuyBean.getData().getPrice_info().getPrice() + "/年");
            // Remaining offer time. A value above zero starts countdowns ticking every 1000 on
            // both offer texts, and zero or less shows the fixed coupon text on each instead.
            Long time = Long.valueOf(mMemberBuyBean.getData().getPrice_info().getGmt_time());
            if (time > 0) {
                utils = new CountDownTimerYouhuiUtils("限时优惠倒计时 ", vipYouhui, time, 1000);
                utils.start();
            } else {
                vipYouhui.setText("开通即送100元优惠券");
            }

            vipBuyTv.setText("点击开通￥" + mMemberBuyBean.getData().getPrice_info().getCurrent_price() + "/年");
            vipBuyYuan.setText(mMemberBuyBean.getData().getPrice_info().getPrice() + "/年");
            vipBuyYouhui.setVisibility(View.VISIBLE);
            if (time > 0) {
                // This second timer is held only in a local variable, so the cancel in the paid
                // branch reaches only the timer stored in utils.
                CountDownTimerYouhuiUtils utils1 = new CountDownTimerYouhuiUtils("限时优惠倒计时 ", vipBuyYouhui, time, 1000);
                utils1.start();
            } else {
                vipBuyYouhui.setText("开通即送100元优惠券");
            }
            mTopBtmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyVip();
                }
            });
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyVip();
                }
            });
        }
    }

    /**
     * Shows the loading dialog that mHandler later hides, then posts the user id from
     * MyInfo.getMd5UserId with pay_type 1 and activity_type xufei. A parsed error of 1 posts code
     * 3 to start payment with the returned sign, and any other value posts code 4.
     */
    private void buyVip() {
        UIUtils.showLoadDialog(BuyVipActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("pay_type", "1");
        map.put("activity_type", "xufei");
        HttpUtils.Post(map, "https://mall.example/pay/member-pay", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mMemberBuyPayBean = GsonUtils.toObj(result, MemberBuyPayBean.class);
                if (mMemberBuyPayBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting here rather than in initView refreshes the paid state and rebinds the page
        // each time the activity is started again.
        initData();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
