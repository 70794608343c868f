/*
 * Shows how many parcels an order was shipped in and lists them. initView reads the order id from
 * the intent. initData posts that id and routes the outcome through mHandler, and bindData fills
 * the count label and the list from the parsed bean. A request error, or a failure without a
 * server message, shows a toast and closes the screen.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.GoodsParcelAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderDeliverDetailBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class GoodsOrderDeliverDetailsActivity extends BaseActivity {

    @BindView(R.id.goods_order_deliver_title)
    MyTitle mTitle;
    @BindView(R.id.parcel_number)
    TextView mParcelNumber;
    @BindView(R.id.parcel_rv)
    RecyclerView mModGoodsRv;
    private String mId = "";
    private GoodsOrderDeliverDetailBean mBean;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_order_deliver_details;
    }

    @Override
    public void initView() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Sent as order_id by initData.
        mId = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // The dialog stays up until the handler receives any message, because handleMessage hides
        // it before dispatching.
        UIUtils.showLoadDialog(this);

        Map<String, String> map = new HashMap<>();
        map.put("order_id", mId);
        HttpUtils.Post(map, "https://mall.example/user/order-delivery-list", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String json) {
                LogUtils.e(json);
                mBean = GsonUtils.toObj(json, GoodsOrderDeliverDetailBean.class);
                // For this request an error value of 0 means success and leads to bindData through
                // message 2.
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * Message 1 is a server failure, 2 means the data is ready, and -1 a failed request; all of
     * them close the loading dialog first.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        // With no text to show, the failure is handled as a network error, which
                        // also closes the screen.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    bindData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
            }
        }
    };


    /**
     * Acts only when data exists and has at least one parcel; otherwise the label and list keep
     * their layout defaults. With three parcels the label reads 共有3个包裹.
     */
    private void bindData() {
        GoodsOrderDeliverDetailBean.DataBean dataBean = mBean.getData();
        if (dataBean != null && dataBean.getList().size() > 0) {
            mParcelNumber.setText("共有" + dataBean.getList().size() + "个包裹");
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            mModGoodsRv.setLayoutManager(llm);
            mModGoodsRv.setAdapter(new GoodsParcelAdapter(this, dataBean.getList()));
        }
    }
}
