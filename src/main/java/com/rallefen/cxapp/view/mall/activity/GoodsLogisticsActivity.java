/*
 * Shows the shipping details of one delivery: it reads the delivery_id extra, posts it to the
 * express path endpoint, and renders the carrier name, the waybill number with a copy action, and
 * a list of tracking entries. initView reads the id and initData checks it, shows a loading dialog
 * and sends the request. The HTTP callbacks parse the reply into mBean and send a message code to
 * mHandler, which hides the dialog and dispatches: 2 binds the data, 1 shows the server's message
 * and -1 shows a network error and closes the page. mBean is shared between callback and handler,
 * so it is always set before code 1 or 2 is sent.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.GoodsLogisticsAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsLogisticsBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 物流页面
 */

public class GoodsLogisticsActivity extends BaseActivity {

    /**
     * Assigned by GoodsLogisticsActivity_ViewBinding, so they are non-private and null until that
     * binding has run.
     */
    MyTitle mTitle;
    TextView mLogisticsName;
    TextView mLogisticsNumber;
    TextView mLogisticsNumberCopy;
    RecyclerView mModGoodsRv;

    /**
     * getStringExtra gives null when the extra is absent; the isEmpty check in initData rejects
     * both null and "".
     */
    private String mId = "";
    /**
     * Last parsed reply; written in the HTTP success callback and read later by the handler and
     * bindData.
     */
    private GoodsLogisticsBean mBean;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_logistics;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Read here rather than in initData, so initView must run first or initData sees the empty
        // default and closes the page.
        mId = getIntent().getStringExtra("delivery_id");
        // Stops the list from handling nested scrolling itself, so it scrolls along with its
        // parent.
        mModGoodsRv.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // A missing or empty id ends the page with a toast before any dialog is shown or any
        // request is sent.
        if (TextUtils.isEmpty(mId)) {
            ToastUtils.show("参数错误！");
            GoodsLogisticsActivity.this.myFinish();
            return;
        }
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("delivery_id", mId);
        HttpUtils.Post(map, "https://api.mall.example/express/path-list", new IHttpState() {
            @Override
            public void success(String json) {
                mBean = GsonUtils.toObj(json, GoodsLogisticsBean.class);
                // error 0 means success and leads to code 2; any other value leads to code 1,
                // which reads getErrorMsg from the same bean.
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // Transport failures skip parsing and go straight to code -1, which closes the
                // page.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Created during construction, so the no-argument Handler uses the main thread's looper and
     * every case below runs on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code, including the -1 that case 1 may re-send, so the dialog is
            // hidden whatever the outcome.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 1:
                    // With a message the toast shows and the page stays open; with an empty
                    // message case 1 re-sends -1, which shows the network error and closes the
                    // page.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    bindData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    GoodsLogisticsActivity.this.myFinish();
                    break;
                default:

                    break;
            }
        }
    };

    private void bindData() {
        // Relies on data and order_info being present whenever error was 0.
        GoodsLogisticsBean.DataBean.OrderInfoBean orderInfo = mBean.getData().getOrder_info();
        mLogisticsName.setText("快递名称 " + orderInfo.getDelivery_name());
        mLogisticsNumber.setText("快递单号 " + orderInfo.getWaybill_id());
        // The listener captures orderInfo from this reply, so the copy always uses the number
        // shown in the text above.
        mLogisticsNumberCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderInfo.getWaybill_id());
                ToastUtils.show("复制成功");
            }
        });
        // With a null or empty list the name and number stay visible, but the RecyclerView gets no
        // layout manager or adapter and shows nothing.
        if (mBean.getData().getList() == null || mBean.getData().getList().size() <= 0) {
            return;
        }

        // LinearLayoutManager
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mModGoodsRv.setLayoutManager(mLinearLayoutManager);
        mModGoodsRv.setAdapter(new GoodsLogisticsAdapter(this,mBean.getData().getList()));
    }
}
