/*
 * Shows the details of one appointment order whose id arrives in the launching intent's "id"
 * extra. initView wires the title back arrow, a button that reopens DoctorAppointmentActivity, and
 * a home button, and it stores the order id. initData then posts that id to the pay-details
 * endpoint and also fires a separate notice request to the server. The pay-details callback keeps
 * the parsed bean in mBean and sends a result code to mHandler. The handler hides the loading
 * dialog and then fills the text views, shows the server's error message, or shows a network-error
 * toast.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AppointmentPayBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class DoctorAppointmentPayActivity extends BaseActivity {

    @BindView(R.id.doc_app_pay_title)
    MyTitle mDocAppPayTitle;
    @BindView(R.id.doc_app_pay_order)
    TextView mDocAppPayOrder;
    @BindView(R.id.doc_app_pay_to_home)
    TextView mDocAppPayToHome;
    @BindView(R.id.doc_app_pay_order_id)
    TextView mDocAppPayOrderId;
    @BindView(R.id.doc_app_pay_name)
    TextView mDocAppPayName;
    @BindView(R.id.doc_app_pay_time)
    TextView mDocAppPayTime;
    @BindView(R.id.doc_app_pay_shop)
    TextView mDocAppPayShop;
    @BindView(R.id.doc_app_pay_phone)
    TextView mDocAppPayPhone;
    @BindView(R.id.doc_app_pay_money)
    TextView mDocAppPayMoney;

    /**
     * Replaced in initView by the "id" extra, which can be null when the extra is absent.
     * successNotice skips its request for null or empty, but initData still posts it.
     */
    private String orderId = "";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_appointment_pay;
    }

    @Override
    public void initView() {
        // The back arrow closes the screen through the base class's myFinish.
        mDocAppPayTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Drops the activities registered under "doctor_app_one" and "doctor_app_two", opens
        // DoctorAppointmentActivity, and finishes this screen.
        mDocAppPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.delActivity("doctor_app_one");
                ActivityUtils.delActivity("doctor_app_two");
                ActivityUtils.launchActivity(DoctorAppointmentPayActivity.this, DoctorAppointmentActivity.class);
                finish();
            }
        });

        mDocAppPayToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishAllActivity();
            }
        });

        //订单号
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initData() {

        // The dialog is hidden only in mHandler, which every outcome of this request reaches
        // through one of the codes -1, 0 or 1.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // The callback touches no views. It stores the bean and posts a code: 0 when the error
        // field equals 1, 1 for any other value, and -1 when the request fails. For example, a
        // reply with error 1 leads to code 0, which fills the details.
        HttpUtils.Post(map, "https://api.appointments.example/bespoke/bespeak-pay", new IHttpState() {
            @Override
            public void success(String data) {
                mBean = GsonUtils.toObj(data, AppointmentPayBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

        // Sent right after the detail request is queued, without waiting for its result; the two
        // requests do not depend on each other.
        successNotice();
    }

    /*通知服务端该预约订单*/
    private void successNotice() {
        if (TextUtils.isEmpty(orderId)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // The reply and any failure are only logged and never change what the screen shows.
        HttpUtils.Post(map, "https://api.appointments.example/bespoke/notice", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Written by the pay-details success callback before it posts a code, and read by the handler
     * for codes 0 and 1.
     */
    private AppointmentPayBean mBean;
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity; the view updates below run on that thread.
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
                    // Code 0 relies on the reply carrying both data and bespeak_info.
                    final AppointmentPayBean.DataBean.BespeakInfoBean info = mBean.getData().getBespeak_info();
                    mDocAppPayOrderId.setText("订 单 号：" + info.getOrder_sn());
                    mDocAppPayName.setText("预约项目：" + info.getProject_name());
                    mDocAppPayTime.setText("预约时间：" + info.getYuyue_date());
                    mDocAppPayShop.setText("预约机构：" + info.getShop_name());
                    mDocAppPayPhone.setText("机构电话：" + info.getPhone());
                    // The amount is shown as the raw string, with no label prefix.
                    mDocAppPayMoney.setText(info.getAmount());

                    mDocAppPayShop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the map when any one of latitude, longitude or shop name has
                            // non-blank text. For example, a shop name with both coordinates blank
                            // still opens MapActivity with blank "lat" and "lon". The toast
                            // appears only when all three are null or blank.
                            if ((info.getLatitude() != null && info.getLatitude().trim().length() != 0)
                                    || (info.getLongitude() != null && info.getLongitude().trim().length() != 0)
                                    || (info.getShop_name() != null && info.getShop_name().trim().length() != 0)) {
                                //跳转到地图界面
                                Bundle bundle = new Bundle();
                                bundle.putString("lat", info.getLatitude());
                                bundle.putString("lon", info.getLongitude());
                                bundle.putString("name", info.getShop_name());
                                ActivityUtils.launchActivity(DoctorAppointmentPayActivity.this, MapActivity.class, bundle);
                            } else {
                                ToastUtils.show("机构未维护位置信息");
                            }
                        }
                    });
                    break;
                case 1:
                    // An empty error message leaves nothing visible beyond the dialog being
                    // hidden.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };
}
