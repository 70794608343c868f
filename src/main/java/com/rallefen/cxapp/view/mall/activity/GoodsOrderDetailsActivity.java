/*
 * Shows one mall order's details: receiver address, status, order number, remark, time, goods
 * list, discounts and totals. The order id comes in the intent extra "id", and initData posts it
 * as order_id. The HTTP callback parses the reply into mBean and sends message codes to mHandler,
 * which hides the loading dialog and updates the views. An error code of 1 fills the address and
 * then the order section. Any other code shows the server's message, and a network failure shows a
 * network error toast. For a shipped status, the logistics entry opens the delivery detail screen
 * for the same id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.FavourableAdapter;
import com.rallefen.cxapp.view.mall.adapter.MyGoodsOrderGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderDetailBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderDetailsActivity extends BaseActivity {
    /**
     * Starts empty and is replaced in initView by the "id" extra, which is null if the extra is
     * absent. It is posted as order_id and also handed to the delivery screen.
     */
    private String mId = "";
    @BindView(R.id.goods_order_title)
    MyTitle mTitle;
    @BindView(R.id.goods_rv)
    RecyclerView mModGoodsRv;
    @BindView(R.id.order_total_money)
    TextView mOrderTotalMoney;
    @BindView(R.id.actually_total_money)
    TextView mActuallyTotalMoney;
    @BindView(R.id.total_number)
    TextView mTotalNumber;
    @BindView(R.id.mod_order_num)
    TextView mModOrderNum;
    @BindView(R.id.mod_order_status)
    TextView mModOrderStatus;
    @BindView(R.id.mod_order_logistics) TextView mModOrderLogistics;
    @BindView(R.id.mod_order_remark)
    TextView mModOrderRemark;
    @BindView(R.id.mod_order_pay_time)
    TextView mModOrderPayTime;
    @BindView(R.id.receiving_name)
    TextView mReceivingName;
    @BindView(R.id.receiving_phone)
    TextView mReceivingPhone;
    @BindView(R.id.receiving_addr)
    TextView mReceivingAddr;
    @BindView(R.id.order_favorable_layout)
    LinearLayout mOrderFavorableLayout;
    @BindView(R.id.order_favorable_rv)
    RecyclerView mOrderFavorableRv;

    /**
     * Written by the HTTP success callback and read by the handler cases 1 to 3 and by both set
     * methods, so it must be assigned before any of those messages are sent.
     */
    private GoodsOrderDetailBean mBean;
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_order_details;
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

        // initData posts this value, so the request depends on this assignment having run first.
        mId = getIntent().getStringExtra("id");
        // Hidden again in mHandler, which every outcome of the request goes through.
        UIUtils.showLoadDialog(this);
    }

    @Override
    public void initData() {
        Map<String,String> map = new HashMap<>();
        map.put("order_id",mId);
        HttpUtils.Post(map, "https://api.example/user/order-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean =  GsonUtils.toObj(result,GoodsOrderDetailBean.class);
                // Code 1 queues 2 and then 3. The handler takes them in that order, so the address
                // is filled before the order section. Any other value sends 1, which only shows
                // the server's message.
                if(mBean.getError()==1){
                    mHandler.sendEmptyMessage(2);
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable exception) {
                // Failure path: -1 gives the network error toast and leaves the screen empty.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * The no-argument Handler binds to the thread that creates the activity. Callback results are
     * therefore posted here, and view updates happen on that thread whatever thread HttpUtils
     * calls back on.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Runs for every message, so it is called twice when both 2 and 3 arrive. The first
            // call already dismisses the dialog.
            UIUtils.hideLoadDialog();
            switch (msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    // A blank message shows no toast at all, and the views keep their layout
                    // defaults.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2:
                    //设置地址
                    setAddressData();
                    break;
                case 3:
                    //设置订单信息
                    setOrderData();
                    break;
            }
        }
    };

    private void setAddressData() {
        GoodsOrderDetailBean.DataBean.AddressInfoBean addressInfoBean = mBean.getData().getAddress_info();
        mReceivingName.setText(addressInfoBean.getName());
        mReceivingPhone.setText(addressInfoBean.getMobile());
        // The four parts are joined with no separator, e.g. "Zhejiang" + "Hangzhou" + "Xihu" +
        // "No. 1 Road" becomes "ZhejiangHangzhouXihuNo. 1 Road".
        mReceivingAddr.setText(addressInfoBean.getProvinceName()+addressInfoBean.getCityName()+addressInfoBean.getCountyName()+addressInfoBean.getAddress());
    }

    private void setOrderData() {
        GoodsOrderDetailBean.DataBean.OrderInfoBean orderInfoBean = mBean.getData().getOrder_info();

        mModOrderStatus.setText(orderInfoBean.getStatus_name());
        // The pay time field shows the order's created_time value.
        mModOrderPayTime.setText(orderInfoBean.getCreated_time());
        mModOrderNum.setText(orderInfoBean.getOrder_sn());
        mModOrderRemark.setText(orderInfoBean.getRemark());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mModGoodsRv.setLayoutManager(mLayoutManager);
        // The goods list is the order's detail entries, rendered by MyGoodsOrderGoodsAdapter in a
        // vertical list.
        MyGoodsOrderGoodsAdapter adapter =new MyGoodsOrderGoodsAdapter(this,orderInfoBean.getDetail());
        mModGoodsRv.setAdapter(adapter);

        // No orientation is set here; LinearLayoutManager defaults to vertical, matching the goods
        // list.
        LinearLayoutManager favorableLayoutManager = new LinearLayoutManager(this);

        mOrderFavorableRv.setLayoutManager(favorableLayoutManager);
        List<GoodsOrderDetailBean.DataBean.FavourableListBean> favorableList = mBean.getData().getFavourable_list();
        // The adapter is attached even when the list is null or empty. The block below then only
        // decides whether the whole section is seen.
        FavourableAdapter favourableAdapter =new FavourableAdapter(this,favorableList,"order");
        mOrderFavorableRv.setAdapter(favourableAdapter);

        // The section is visible only for a non-null list with at least one entry; a null or empty
        // list hides it with GONE, so it takes no space.
        if (favorableList!=null&&favorableList.size()>0) {
            mOrderFavorableLayout.setVisibility(View.VISIBLE);
        }else{
            mOrderFavorableLayout.setVisibility(View.GONE);
        }

        // Amounts are shown as the server sent them with a yuan sign prefixed, e.g. amount "99.00"
        // becomes "￥99.00"; pay_money below is the amount actually paid.
        mOrderTotalMoney.setText("￥"+orderInfoBean.getAmount());
        mActuallyTotalMoney.setText("￥"+orderInfoBean.getPay_money());
        // The item count is wrapped in the Chinese "total of N items" text, e.g. 3 becomes "共3件".
        mTotalNumber.setText("共"+orderInfoBean.getTotal_number()+"件");

        // Only statuses 1, 2, 4, 6 and 7 make the logistics entry visible. For any other status
        // its visibility is left as the layout sets it.
        if ("1".equals(orderInfoBean.getStatus())||"2".equals(orderInfoBean.getStatus())||
                "4".equals(orderInfoBean.getStatus())||"6".equals(orderInfoBean.getStatus())||"7".equals(orderInfoBean.getStatus())){
            mModOrderLogistics.setVisibility(View.VISIBLE);
        }

        // The click handler is set for every status. It passes the same order id under "id" to
        // GoodsOrderDeliverDetailsActivity.
        mModOrderLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",mId);
                ActivityUtils.launchActivity(GoodsOrderDetailsActivity.this,GoodsOrderDeliverDetailsActivity.class,bundle);
            }
        });
    }




}
