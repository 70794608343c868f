/*
 * Shows one order's details, taking the order id from the "id" intent extra. initView reads that
 * id and wires the title bar; initData sends a POST request when the id is non-empty. The network
 * callback parses the reply into mBean and posts a code to mHandler. handleMessage hides the
 * loading dialog, then either fills the views, shows the server's error text or shows a
 * network-error toast. mBean is the shared state: the callback writes it, and both the handler and
 * the title bar's right button read it.
 */
package com.rallefen.cxapp.view.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrderDetailMeiXueBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.utils.StatusBarUtil;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的美学订单
 */
public class MyMeixueOrderDetailActivity extends BaseActivity {

    /**
     * MyMeixueOrderDetailActivity_ViewBinding assigns these view fields by layout id and sets them
     * back to null in its unbind.
     */
    MyTitle myTitle;
    ImageView projectAvatar;
    TextView projectName;
    TextView orderStatus;
    ImageView goodsAvatar;
    TextView goodsTitle;
    TextView goodsBuyGuige;
    TextView goodsBuyTimes;
    TextView orderSN;
    TextView createTime;
    TextView payTime;
    TextView completeTime;
    TextView depositMoney;
    TextView orderAllMoney;
    TextView yuyueMoney;
    TextView weiMoney;
    TextView payTo;
    TextView confirmPay;
    TextView orderStatus2;


    /**
     * The order id from the intent; getData runs only when it is non-empty.
     */
    private String orderId;
    /**
     * The last parsed reply. It stays null until a request reaches the success callback, and the
     * right title button checks for that.
     */
    private OrderDetailMeiXueBean mBean;

    /**
     * The no-argument Handler binds to the thread that builds the activity, so view updates from
     * the network callback run there. Codes: 0 means the reply's error field was 1, 1 means any
     * other value, and -1 means a transport failure.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is hidden before the switch, so it closes for every code, including codes
            // not listed.
            UIUtils.hideLoadDialog();
            switch (msg.what){
                case 0:
                    setData();
                    break;
                case 1:
                    // The server's errorMsg is shown only when it is non-empty; otherwise the
                    // failure passes silently.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_meixue_order_detail;
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("id");
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Opens a chat using the order's service id and name. It does nothing until mBean holds
        // data with a non-empty service id, for example while the request is still pending.
        myTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null && mBean.getData() != null && !TextUtils.isEmpty(mBean.getData().getInfo().getService_id())){
                    new ToChatUtils().toCat(MyMeixueOrderDetailActivity.this,mBean.getData().getInfo().getService_id(),
                            mBean.getData().getInfo().getService_name());
                }
            }
        });
    }

    @Override
    public void initData() {
        StatusBarUtil.darkMode(this);
        // With no id, no request is sent and no loading dialog appears, so the views keep their
        // layout text.
        if (!TextUtils.isEmpty(orderId)){
            getData();
        }
    }

    /**
     * Posts order_id to the order-info URL and reports the outcome to mHandler instead of touching
     * views in the callback.
     */
    private void getData() {
        UIUtils.showLoadDialog(this);
        Map<String,String> params = new HashMap<>();
        params.put("order_id",orderId);
        HttpUtils.Post(params, "https://api.shop.example/user/lighter-order-info", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data,OrderDetailMeiXueBean.class);
                // In this reply an error value of 1 marks success; any other value goes to code 1
                // as a server-side failure.
                if (mBean.getError() == 1){
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                // A transport failure carries no body, so mBean keeps its earlier value and only
                // the generic toast appears.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }

        });
    }

    private void setData() {
        // Reached only from code 0, after mBean was set by the same reply.
        OrderDetailMeiXueBean.InfoBean info = mBean.getData().getInfo();
        BitmapUtils.showCircleImage(projectAvatar,info.getStore_image());
        projectName.setText(info.getStore_name());
        orderStatus.setText(info.getOrder_status());

        //只显示第一个条目
        OrderDetailMeiXueBean.OrderDetail goods = info.getOrder_detail().isEmpty() ? null : info.getOrder_detail().get(0);
        // Everything below is filled only when the detail list has a first entry, including the
        // order number, times, amounts and the pay button's listener. With an empty list those
        // views keep their layout text and the button does nothing.
        if (goods != null) {
            BitmapUtils.showRoundImage(goodsAvatar,goods.getGoods_img());
            goodsTitle.setText(goods.getName());
            // The spec text is set only when a first spec entry exists; for example, spec name A
            // with total 2 gives "A 2".
            if (goods.getSpec() != null && goods.getSpec().size() != 0){
                if (goods.getSpec().get(0) != null)
                goodsBuyGuige.setText(goods.getSpec().get(0).getProject_name()+" "+goods.getTotal());
            }
            goodsBuyTimes.setText("X"+goods.getTotal());
            orderSN.setText(info.getOrder_sn());
            createTime.setText(info.getCreated_time());
            // An empty or null time shows "--" instead of a blank.
            if (TextUtils.isEmpty(info.getPay_time())){
                payTime.setText("--");
            }else {
                payTime.setText(info.getPay_time());
            }
            if (TextUtils.isEmpty(info.getComplete_time())){
                completeTime.setText("--");
            }else {
                completeTime.setText(info.getComplete_time());
            }
            // Amounts are shown as received, after a currency sign, with no rounding or
            // formatting.
            depositMoney.setText("￥"+info.getDeposit());
            orderAllMoney.setText("￥"+info.getSum_money());
            orderStatus2.setText(info.getIs_pay_str());
            yuyueMoney.setText("￥"+info.getDiscount_money());
            weiMoney.setText("￥"+info.getRest_money());
            payTo.setText("￥"+info.getPay_money());
            // The listener captures this reply's info, so it opens that reply's mina_url until
            // setData runs again with a new reply.
            confirmPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MiniProgramUtils().launchMinaProgram(info.getMina_url());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes messages already queued, so a reply posted before destruction is not handled
        // afterwards.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
