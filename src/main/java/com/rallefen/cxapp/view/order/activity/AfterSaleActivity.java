/*
 * Refund request screen for one order. `initData` reads the order's name, time, deposit, image and
 * id from the launching intent and shows them. The user picks one of five fixed reasons, which
 * sets `causeId`, and can type an optional remark. The confirm button sends these together with
 * the deposit as the refund amount. The HTTP result is saved in `result1` and passed to `handler`
 * as a code: 0 shows a success dialog that opens the order list, 1 shows the server's message, and
 * -1 shows a network error.
 */
package com.rallefen.cxapp.view.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.activity.MyCombineOrderActivity;
import com.rallefen.cxapp.view.order.adapter.CauseAdapter;
import com.rallefen.cxapp.view.order.bean.CauseBean;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleActivity extends BaseActivity {
    /**
     * Assigned by `AfterSaleActivity_ViewBinding`, which also routes the confirm button to
     * `onViewClicked`.
     */
    RecyclerView causeRecycler;
    MyTitle myTitle;
    ImageView projectImg;
    TextView projectTitle;
    TextView projectAddTime;
    TextView projectPrice;
    TextView refundMoney;
    EditText editContent;
    TextView contentNum;
    private List<CauseBean> causes = new ArrayList<>();

    /**
     * These empty defaults are replaced in `initData` by intent extras, and `getStringExtra` gives
     * null when an extra is missing.
     */
    private String project_name = "";
    private String add_time = "";
    private String project_deposit = "";
    private String project_img = "";
    //订单id
    private String order_id = "";
    /**
     * Stays empty until a reason row is tapped, and `onViewClicked` refuses to submit while it is
     * empty.
     */
    private String causeId = "";

    /**
     * Set by the HTTP callback before the code is posted, so `handler` case 1 can read the
     * server's message from it.
     */
    private Result result1;
    private String errorMsg;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_after_sale;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        //退款原因
        causeRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The second value of each entry is the id that is sent as `refund_type`.
        causes.add(new CauseBean("与医生协商一致后退款", "1"));
        causes.add(new CauseBean("预约不上或医生无法提供服务", "2"));
        causes.add(new CauseBean("计划有变，不需要了", "3"));
        causes.add(new CauseBean("需要重新购买", "4"));
        causes.add(new CauseBean("更多原因", "5"));

        CauseAdapter causeAdapter = new CauseAdapter(this, causes);
        // Only the last tapped reason is kept, because each tap overwrites `causeId`.
        causeAdapter.setCallBackListener(new CauseAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id) {
                causeId = id;
            }
        });
        causeRecycler.setAdapter(causeAdapter);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().trim();
                // The counter counts the trimmed text, so typing "  ab " shows "2/100". Nothing
                // here stops input past 100.
                contentNum.setText(text.length() + "/100");


            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        project_name = intent.getStringExtra("project_name");
        add_time = intent.getStringExtra("add_time");
        project_deposit = intent.getStringExtra("project_deposit");
        project_img = intent.getStringExtra("project_img");
        order_id = intent.getStringExtra("order_id");

        BitmapUtils.showRoundImage(projectImg, project_img);
        projectTitle.setText(project_name);
        projectAddTime.setText(add_time);
        projectPrice.setText(project_deposit);
        // The refund amount shown is the deposit itself, the same value that `confirmApply` sends
        // as `refund_money`.
        refundMoney.setText("￥" + project_deposit);
    }

    /**
     * Only the confirm button is wired to this method. A reason is required before sending, while
     * the remark may be empty.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.after_sale_confirm:
                String trim = editContent.getText().toString().trim();
                if(!TextUtils.isEmpty(causeId)){
                    confirmApply(trim);
                }else {
                    ToastUtils.show("请选择退款原因");
                }

                break;
        }
    }

    //确认申请
    private void confirmApply(String remark) {
        // The remark arrives already trimmed from `onViewClicked`.
        Map<String, String> params = new HashMap<>();
        params.put("refund_money", project_deposit);
        params.put("refund_type", causeId);
        params.put("refund_remark", remark);
        params.put("order_id", order_id);
        LogUtils.e(params.toString());
        HttpUtils.Post(params, "https://api.example/bespeak/bespeak-refund", new IHttpState() {
            @Override
            public void success(String data) {
                result1 = GsonUtils.toObj(data, Result.class);
                // An error value of 1 is the success case here (code 0). Any other value goes to
                // code 1 so the server's message can be shown.
                if (result1.getError() == 1) {
                    handler.sendEmptyMessage(0);

                } else {
                    handler.sendEmptyMessage(1);

                }
            }

            @Override
            public void error(Throwable throwable) {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A reply that arrives after the screen is destroyed opens no dialog: its
                    // window is gone.
                    if (isDestroyed()) {
                        break;
                    }
                    // Confirming the dialog opens the combined order list and closes this screen,
                    // so the user cannot go back and send the same refund again from here.
                    new AlertDialog(AfterSaleActivity.this, "提示", "申请退款成功，医生同意退款后，1-3个工作日内到账",
                            "", "确认", null, true, false,
                            false, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog clickView, boolean isConfirm) {
                            ActivityUtils.launchActivity(AfterSaleActivity.this, MyCombineOrderActivity.class);
                            AfterSaleActivity.this.myFinish();
                        }
                    }).show();
                    break;

                case 1:
                    // If there is no message from the server, the generic network text is shown
                    // instead.
                    if (result1 != null && !TextUtils.isEmpty(result1.getErrorMsg())) {
                        ToastUtils.show(result1.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

}
