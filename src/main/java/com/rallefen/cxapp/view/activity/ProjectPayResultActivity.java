/*
 * Shows the details of a completed payment from the extras it was launched with and offers two
 * exits: the order details screen for the paid id, or ActivityUtils.finishAllActivity. initData
 * copies the id into mID and writes each extra into a labelled line. It also adds the current time
 * as the payment time.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.TimeUtils;
import com.rallefen.cxapp.view.order.activity.MyOrderDetailsActivity;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * 支付成功页面
 */
public class ProjectPayResultActivity extends BaseActivity {
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_pay_result;
    }
    MyTitle mProjectPayResultTitle;
    TextView mProjectPayResultName;
    TextView mProjectPayResultMoney;
    TextView mProjectPayResultType;
    TextView mProjectPayResultTime;
    TextView mProjectPayResultPayTime;
    TextView mProjectPayResultOrder;
    TextView mProjectPayResultToHome;

    @Override
    public void initView() {
        mProjectPayResultTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mProjectPayResultOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // mID is read when the button is clicked, so it carries the value initData stored.
                bundle.putString("id", mID);
                ActivityUtils.launchActivity(ProjectPayResultActivity.this, MyOrderDetailsActivity.class, bundle);
            }
        });
        mProjectPayResultToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishAllActivity();
            }
        });
    }


    @Override
    public void initData() {
        // A missing extra yields null, and string concatenation prints it as "null" on the label.
        mID = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");
        mProjectPayResultType.setText("支付方式：" + type);
        String name = getIntent().getStringExtra("name");
        mProjectPayResultName.setText("项目名称：" + name);
        String price = getIntent().getStringExtra("price");
        mProjectPayResultMoney.setText("预 约 金：" + price);
        String time = getIntent().getStringExtra("time");
        mProjectPayResultTime.setText("预约时间：" + time);
        // The payment time is the moment this screen loads, passed to TimeUtils as a millisecond
        // string.
        String ptime = TimeUtils.stampToDate(System.currentTimeMillis() + "");
        mProjectPayResultPayTime.setText("支付时间：" + ptime);
    }

    /**
     * Starts empty; initData replaces it with the id extra, which may be null.
     */
    private String mID = "";
}
