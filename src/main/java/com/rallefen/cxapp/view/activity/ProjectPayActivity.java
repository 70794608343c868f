/*
 * Shows the payment screen for a project booking or an existing order, lets the user pick WeChat
 * or Alipay, and starts the payment. initView fills the views from the "data" extra, which may
 * hold either an appointment result or an order. Both paths copy the project name, deposit and
 * booking time into name, price and time, which later feed the WeChat payload and the success
 * screen. A pay click shows a loading dialog and calls getPayInfo, whose HTTP callback stores the
 * response in mPayBean and signals mHandler. The handler then hides the dialog and launches the
 * chosen payment, shows an error, or handles the Alipay result under message 5.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrderInfoBean;
import com.rallefen.cxapp.bean.ProjectAppointmentResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.AliPayBean;
import com.rallefen.cxapp.pay.PayMoneyUtils;
import com.rallefen.cxapp.pay.PayResult;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 项目支付页面
 */
public class ProjectPayActivity extends BaseActivity {
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_pay;
    }
    MyTitle mProjectPayTitle;
    ImageView mCaseDoctorAvatar;
    TextView mCaseDoctorTitle;
    TextView mCaseDoctorName;
    TextView mProjectPayPrice;
    TextView mProjectPayWeikuanPrice;
    TextView mProjectTag1;
    TextView mProjectTag2;
    TextView mProjectTag3;
    MineListItemLinearLayout mProjectPayShop;
    MineListItemLinearLayout mProjectPayTime;
    ImageView mProjectPayWxIcon;
    ImageView mProjectPayAliIcon;

    @Override
    public void initView() {
        // Registers this screen with ActivityUtils under the key "project_pay".
        ActivityUtils.addActivity("project_pay", this);
        mProjectPayTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        Intent it = getIntent();
        if(it.hasExtra("tags")){
            ArrayList<String> tags = it.getStringArrayListExtra("tags");
            // Tags are applied only when the list has at least three entries, and only the first
            // three are shown; with fewer, the tag views keep their layout text.
            if(tags.size() >= 3){
                mProjectTag1.setText(tags.get(0));
                mProjectTag2.setText(tags.get(1));
                mProjectTag3.setText(tags.get(2));
            }
        }
        // The cast throws if the extra is an order, and a null extra makes getId throw; either
        // exception moves control to the catch block. Only this path sets mBean and the doctor
        // line. It leaves the title and the price styling as the layout defines them.
        try {
            mBean = (ProjectAppointmentResultBean.ProjectAppointmentResultInfo) it.getSerializableExtra("data");
            mId = mBean.getId();
            BitmapUtils.showRoundImage(mCaseDoctorAvatar, mBean.getImg());
            mCaseDoctorTitle.setText(mBean.getProject_name());
            mCaseDoctorName.setText(mBean.getDoctor_name() + " " + mBean.getPosition());
            mProjectPayWeikuanPrice.setText("￥" + mBean.getRest_price());
            mProjectPayPrice.setText("￥" + mBean.getDingjin_price());
            mProjectPayShop.setRightText(mBean.getShop_name());
            mProjectPayTime.setRightText(mBean.getYuyue_date());
            name = mBean.getProject_name();
            price = mBean.getDingjin_price();
            time = mBean.getYuyue_date();
        } catch (Exception e) {
            // the "data" extra is an order rather than an appointment
            OrderInfoBean.OrderInfo orderInfo = (OrderInfoBean.OrderInfo) it.getSerializableExtra("data");
            LogUtils.e(GsonUtils.toJson(orderInfo));
            mId = orderInfo.getId();
            BitmapUtils.showRoundImage(mCaseDoctorAvatar, orderInfo.getProject_img());
            mCaseDoctorTitle.setText(orderInfo.getProject_name());
            mProjectPayWeikuanPrice.setText("￥" + orderInfo.getRest_price());
            mProjectPayPrice.setText("￥" + orderInfo.getDeposit());
            mProjectPayShop.setRightText(orderInfo.getShop_name());
            mProjectPayTime.setRightText(orderInfo.getYuyue_date());
            name = orderInfo.getProject_name();
            // price takes the deposit value whatever is_weikuan holds; this is the figure the
            // WeChat payload and the success screen receive.
            price = orderInfo.getDeposit();
            time = orderInfo.getYuyue_date();

            // When is_weikuan is "1", the rest price is emphasised (main colour, size 16) and the
            // deposit is dimmed (content colour, size 12); any other value, including a missing
            // extra, does the reverse. Only the order path reads this flag.
            if ("1".equals(it.getStringExtra("is_weikuan"))) {
                mProjectPayTitle.setTitle("支付订单尾款");
                mProjectPayWeikuanPrice.setTextColor(getResources().getColor(R.color.mainColor));
                mProjectPayWeikuanPrice.setTextSize(16);
                mProjectPayPrice.setTextColor(getResources().getColor(R.color.text_content_color));
                mProjectPayPrice.setTextSize(12);
            } else {
                mProjectPayTitle.setTitle("支付订单");
                mProjectPayWeikuanPrice.setTextColor(getResources().getColor(R.color.text_content_color));
                mProjectPayWeikuanPrice.setTextSize(12);
                mProjectPayPrice.setTextColor(getResources().getColor(R.color.mainColor));
                mProjectPayPrice.setTextSize(16);
            }
        }

    }

    /**
     * Snapshot taken in initView and read by mHandler when it builds the WeChat payload and the
     * success-screen bundle.
     */
    private String name;
    private String price;
    private String time;


    @Override
    public void initData() {

    }

    /**
     * Click target for the WeChat, Alipay and pay views. Choosing a method only sets type and
     * swaps the two selection icons. The pay view shows the loading dialog, which every mHandler
     * case hides again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_pay_ali:
                type = "alipay";
                mProjectPayAliIcon.setImageResource(R.mipmap.icon_circle_select);
                mProjectPayWxIcon.setImageResource(R.mipmap.icon_circle_unselect);
                break;
            case R.id.project_pay_wx:
                type = "wxpay";
                mProjectPayWxIcon.setImageResource(R.mipmap.icon_circle_select);
                mProjectPayAliIcon.setImageResource(R.mipmap.icon_circle_unselect);
                break;
            case R.id.project_pay_pay:
                UIUtils.showLoadDialog(this);
                getPayInfo();
                break;
        }
    }


    /**
     * Set only when the data extra is an appointment result; it stays null for orders.
     */
    ProjectAppointmentResultBean.ProjectAppointmentResultInfo mBean;

    /**
     * Defaults to WeChat, so paying without touching either option sends method "wxpay". The same
     * string is the server's method parameter and the handler's switch between the two payment
     * calls.
     */
    private String type = "wxpay";
    /**
     * Filled by the HTTP callback just before it posts message 0 or 1, the only handler cases that
     * read it.
     */
    private AliPayBean mPayBean;
    /**
     * Id taken from whichever bean arrived in data; it is sent as typeid and passed on to the
     * WeChat payload and the result screen.
     */
    private String mId = "";


    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * created the activity, and messages from the HTTP callback do their UI work there. Codes: -1
     * network failure, 0 pay info ready, 1 server refusal, 5 Alipay result.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    if (type.equals("wxpay")) {
                        // WeChat gets the server's sign plus a comma-joined tag: for example, id
                        // "12", name "Whitening", price "99" and time T give
                        // "project,12,Whitening,99,T".
                        PayMoneyUtils.wxPay(mPayBean.getData().getSign(), "project," + mId + "," + name + "," + price + "," + time);
                    } else {
                        // Alipay gets the server response together with this handler and the code
                        // 5, which is the case handled below.
                        PayMoneyUtils.aliPay(ProjectPayActivity.this, mPayBean.getData().getResponse(), mHandler, 5);
                    }
                    break;
                case 5:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.e(payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the result screen gets the id, a fixed Alipay label and the
                        // snapshot fields. This screen then finishes, so Back does not return to
                        // it.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mId);
                        bundle.putString("type", "支付宝支付");
                        bundle.putString("name", name);
                        bundle.putString("price", price);
                        bundle.putString("time", time);
                        ActivityUtils.launchActivity(ProjectPayActivity.this, ProjectPayResultActivity.class, bundle);
                        finish();
                    } else {
                        // 6001 is reported as a cancel; every other non-9000 status counts as a
                        // failure.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("取消支付");
                        } else {
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
                case 1:
                    // A server refusal shows errorMsg only when it is non-empty; otherwise the
                    // dialog just closes.
                    if (!TextUtils.isEmpty(mPayBean.getErrorMsg())) {
                        ToastUtils.show(mPayBean.getErrorMsg());
                    }
                    break;
            }
        }

    };

    /**
     * Posts typeid and method to the pay endpoint. An error field equal to 1 is what this code
     * treats as ready to pay (message 0), and any other value leads to message 1. A transport
     * failure logs its message and sends -1; progress reports are ignored.
     */
    private void getPayInfo() {

        Map<String, String> map = new HashMap<>();
        map.put("typeid", mId);
        map.put("method", type);
        HttpUtils.Post(map, "https://api.shop.example/pay/pay", new IHttpState() {
            @Override
            public void success(String result) {
                mPayBean = GsonUtils.toObj(result, AliPayBean.class);
                if (mPayBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float percentage, long total) {
            }
        });
    }

}
