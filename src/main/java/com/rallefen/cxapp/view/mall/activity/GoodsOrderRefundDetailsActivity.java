/*
 * Lists the refund records of one order, whose id arrives in the intent extra "id". initData shows
 * a loading dialog and posts the id as order_id. The callback parses the reply into mBean and
 * signals mHandler, which hides the dialog. For error code 0 it fills the refund count and list. A
 * network failure shows a toast and closes the screen, and so does a non-zero code that comes back
 * without a message.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.OrderRefundAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderRefundDetailBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class GoodsOrderRefundDetailsActivity extends BaseActivity {
    /**
     * Filled from the "id" extra in initView and posted as order_id by initData.
     */
    private String mId = "";
    @BindView(R.id.goods_order_deliver_title)
    MyTitle mTitle;
    @BindView(R.id.parcel_number)
    TextView mParcelNumber;
    @BindView(R.id.parcel_rv)
    RecyclerView mModGoodsRv;

    /**
     * Set by the HTTP callback and read by handler cases 1 and 2 and by bindData.
     */
    private GoodsOrderRefundDetailBean mBean;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_order_refund_details;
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

        mId = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // The dialog is hidden in mHandler, which every outcome of the request reaches.
        UIUtils.showLoadDialog(this);
        Map<String,String> map = new HashMap<>();
        map.put("order_id",mId);
        HttpUtils.Post(map, "https://api.example/refund/order-refund-list", new IHttpState() {
            @Override
            public void success(String result) {
                mBean =  GsonUtils.toObj(result,GoodsOrderRefundDetailBean.class);
                // Here 0 means the list can be shown (case 2). Any other code goes to case 1,
                // which shows the server's message.
                if(mBean.getError()==0){
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable exception) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // On a network error the toast is followed by closing the activity, so the
                    // user goes back rather than seeing an empty list.
                    myFinish();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        // An empty server message reuses the -1 path, so the user sees the network
                        // error toast and the screen closes. That second message hides the dialog
                        // again, which does no harm.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    bindData();
                    break;
            }
        }
    };

    private void bindData() {
        GoodsOrderRefundDetailBean.DataBean data = mBean.getData();
        // The count and list are bound only when data is present and its list has at least one
        // entry. Otherwise both keep their layout defaults.
        if (data!=null&&data.getList().size()>0){
            // The count is placed in the Chinese sentence "this order has N refund records", e.g.
            // 2 refunds gives "该订单共有2个退款单".
            mParcelNumber.setText("该订单共有"+data.getList().size()+"个退款单");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            //设置RecyclerView 布局
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mModGoodsRv.setLayoutManager(mLayoutManager);
            OrderRefundAdapter adapter = new OrderRefundAdapter(this,data.getList());
            mModGoodsRv.setAdapter(adapter);
        }
    }
}
