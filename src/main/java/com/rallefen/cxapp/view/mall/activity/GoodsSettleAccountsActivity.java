/*
 * Runs the mall checkout screen: it loads purchase details for a cart or a single item, lets the
 * user change the receiving address, VIP opt-in, coupon, balance use and add-on goods, and then
 * creates and pays the order. Every network callback only posts a numbered message to mHandler,
 * which hides the loading dialog and updates views and fields on the main thread. The buy-info
 * response fills the fields in bindingData. Each later selection change calls
 * getSettleAccountsPrice, which posts those fields plus the current selections and writes the
 * recomputed totals back into the same fields. Settling runs an optional shipping-paid-on-delivery
 * notice, then an address confirmation, the order-pay request, a PayMoneyUtils payment call, and
 * finally the order-notice request that opens the result screen.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.PayMoneyUtils;
import com.rallefen.cxapp.pay.PayResult;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.FavourableAdapter;
import com.rallefen.cxapp.view.mall.adapter.SettleGoodsAdapter;
import com.rallefen.cxapp.view.mall.adapter.SettleJiagouAdapter;
import com.rallefen.cxapp.view.mall.bean.AddressInfoBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSettlePayBean;
import com.rallefen.cxapp.view.mall.bean.JiagouGoodsBean;
import com.rallefen.cxapp.view.mall.bean.SettleAccountBean;
import com.rallefen.cxapp.view.mall.bean.SettleFavourableBean;
import com.rallefen.cxapp.view.mall.util.SelectCouponWindow;
import com.rallefen.cxapp.view.mall.util.UseYanzhiWindow;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * <p>商品结算
 */
public class GoodsSettleAccountsActivity extends BaseActivity {
    @BindView(R.id.settle_account_title)
    MyTitle mTitle;
    @BindView(R.id.bug_vip_select)
    ImageView mBugVipSelect;
    @BindView(R.id.bug_vip_title)
    TextView mBugVipTitle;
    @BindView(R.id.bug_vip_content)
    TextView mBugVipContent;
    @BindView(R.id.bug_vip_layout)
    RelativeLayout mBugVipLayout;
    @BindView(R.id.receiving_name)
    TextView mReceivingName;
    @BindView(R.id.receiving_phone)
    TextView mReceivingPhone;
    @BindView(R.id.receiving_addr)
    TextView mReceivingAddr;
    @BindView(R.id.receiving_address_layout)
    LinearLayout mReceivingAddressLayout;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.order_yhq_layout)
    MineListItemLinearLayout mOrderYhqLayout;
    @BindView(R.id.order_yanzhi_layout)
    MineListItemLinearLayout mOrderYanzhiLayout;
    @BindView(R.id.order_goods_num)
    TextView mOrderGoodsNum;
    @BindView(R.id.order_money)
    TextView mOrderMoney;
    @BindView(R.id.order_yunfei_layout)
    LinearLayout mOrderYunfeiLayout;
    @BindView(R.id.order_vip_money)
    TextView mOrderVipMoney;
    @BindView(R.id.order_vip_layout)
    LinearLayout mOrderVipLayout;
    @BindView(R.id.order_vip_title)
    TextView mOrderVipTitle;
    @BindView(R.id.order_yunfei_title)
    TextView mOrderYunfeiTitle;
    @BindView(R.id.order_yunfei_money)
    TextView mOrderYunfeiMoney;
    @BindView(R.id.order_actual_money)
    TextView mOrderActualMoney;
    @BindView(R.id.order_favorable_rv)
    RecyclerView mOrderFavorableRv;
    @BindView(R.id.settle_account)
    TextView mSettleAccount;
    @BindView(R.id.order_remark)
    EditText mOrderRemark;
    @BindView(R.id.project_pay_wx_icon)
    ImageView mProjectPayWxIcon;
    @BindView(R.id.project_pay_ali_icon)
    ImageView mProjectPayAliIcon;
    @BindView(R.id.goods_jiagou_rv)
    RecyclerView mGoodsJiagouRv;
    @BindView(R.id.goods_jiagou_layout)
    LinearLayout mGoodsJiagouLayout;

    /**
     * Launch values sent with the buy-info and order-pay requests. initView replaces any missing
     * or empty extra with "", or with "0" for mIsCart, so these request parameters are always
     * strings.
     */
    private String mIsCart = "0";
    private String mGoodsId = "";
    private String mNumber = "";
    private String mCartidsStr = "";
    /**
     * Parsed buy-info response. The settle button, the coupon and balance windows and handler case
     * 2 all read from it. Case 2 writes the latest shipping_is_daofu flag back into its data, so
     * the settle button's check uses the recomputed value.
     */
    private SettleAccountBean mBean;
    private String mActivityId;
    private String mActivityYuyueId;
    private String mActivityType;
    /**
     * Sent as doctor_cart_id only when non-empty; unlike the other extras it is not defaulted in
     * initView.
     */
    private String mDoctorCartId;
    private SettleGoodsAdapter mAdapter;
    /**
     * Created in bindingData with an empty list; handler case 2 refreshes it with either the VIP
     * or the normal favourable list.
     */
    FavourableAdapter fAdapter;
    private List<SettleAccountBean.DataBean.BuyListBean> mDataList;
    // 1为选择99vip
    private String mIsSelectVip = "0";
    // 用户选择优惠券id
    private String mUserCardid = "0";
    // 使用颜值金额
    private String mUseYanzhi = "0";
    // 收货地址id
    private String mAddressId = "";
    // 应付金额
    private String mTotalPayMoney = "";
    // 商品原总金额（折扣前）
    private String mYuanTotalMoney = "";
    // 运费
    private String mShippingFee = "";
    // 原运费
    private String mYuanShippingFee = "";
    /**
     * These mirror server totals and flags: bindingData fills them from the buy-info data and
     * getSettleAccountsPrice posts them back. Among these, case 2 only overwrites mShippingIsDaofu
     * after a recompute.
     */
    private String mIsMember = "";
    private String mTotalFavourMoney = "";
    private String mVipTotalMoney = "";
    private String mVipTotalPayMoney = "";
    private String mVipShippingFee = "";
    private String mShippingIsDaofu = "";
    private String mTotalCount = "";
    private String mMemberFavourMoney = "";
    private String mIsFreeShipping = "";
    /**
     * Serialized to JSON as goods_list on each recompute; bindingData replaces it with the
     * server's list.
     */
    private List<SettleAccountBean.DataBean.GoodsListBean> mGoodsLists = new ArrayList<>();
    private AddressInfoBean mAddressInfoBean;
    /**
     * Stays "0" until order-pay succeeds. Handler case 4 then stores the returned id, so a
     * repeated settle sends it as order_id, and the notice and failure requests refer to that
     * order.
     */
    private String mOrderId = "0";
    // 支付方式
    private String type = "wxpay";
    /**
     * Handed to SettleJiagouAdapter. The adapter listener reads its keys as goods ids and its
     * values as buy prices.
     */
    Map<String, String> mSelectGoodsMap;

    // 结果
    Result mResult;
    // 结算
    private GoodsSettlePayBean mGoodsSettlePayBean;
    // 获取优惠价格
    private SettleFavourableBean mSettleFavourableBean;

    /**
     * Reads the launch extras into the request fields, then prepares the goods list and the fixed
     * listeners; no request is sent here.
     */
    @Override
    public void initView() {
        ActivityUtils.addActivity("goods_pay",this);
        mIsCart = getIntent().getStringExtra("is_cart");
        mCartidsStr = getIntent().getStringExtra("cartids_str");
        mGoodsId = getIntent().getStringExtra("goods_id");
        mNumber = getIntent().getStringExtra("goods_num");
        // 参与活动id
        mActivityId = getIntent().getStringExtra("activity_id");
        // 预约id
        mActivityYuyueId = getIntent().getStringExtra("activity_yuyue_id");
        // 参与活动类型
        mActivityType = getIntent().getStringExtra("activity_type");
        mDoctorCartId = getIntent().getStringExtra("doctor_cart_id");

        // Empty or missing extras become "" so every request parameter is a string; mIsCart falls
        // back to "0".
        if(TextUtils.isEmpty(mActivityId)){
            mActivityId = "";
        }
        if(TextUtils.isEmpty(mActivityYuyueId)){
            mActivityYuyueId = "";
        }
        if(TextUtils.isEmpty(mActivityType)){
            mActivityType = "";
        }
        if(TextUtils.isEmpty(mIsCart)){
            mIsCart = "0";
        }
        if(TextUtils.isEmpty(mCartidsStr)){
            mCartidsStr = "";
        }
        if(TextUtils.isEmpty(mGoodsId)){
            mGoodsId = "";
        }
        if(TextUtils.isEmpty(mNumber)){
            mNumber = "";
        }

        // initRv creates mAdapter, which bindingData later refreshes with the server's goods.
        initRv();

        setListener();
    }

    private void initRv(){
        // 商品
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        // Starts with an empty list; bindingData replaces it with the buy list and then appends
        // the gifts.
        mAdapter = new SettleGoodsAdapter(this,mDataList,null,null);
        mGoodsRv.setAdapter(mAdapter);
    }

    /**
     * Wires the back button, VIP toggle, address picker and settle button. The coupon, balance and
     * add-on listeners are set later in bindingData because they need buy-info data.
     */
    private void setListener(){
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSettleAccountsActivity.this.myFinish();
            }
        });

        mBugVipSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the VIP opt-in between "1" and "0" and updates the icon before
                // recomputing, so the request posts the new choice.
                if("1".equals(mIsSelectVip)){
                    mIsSelectVip = "0";
                    mBugVipSelect.setImageResource(R.mipmap.icon_circle_unselect);
                }else{
                    mIsSelectVip = "1";
                    mBugVipSelect.setImageResource(R.mipmap.icon_circle_select);
                }
                getSettleAccountsPrice();
            }
        });

        mReceivingAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 我的收货地址
                Bundle bundle = new Bundle();
                bundle.putString("is_select","1");
                // The picked address comes back to onActivityResult under request code 1000.
                ActivityUtils.launchActivityForResult(GoodsSettleAccountsActivity.this,MyAddressActivity.class,bundle,1000);
            }
        });

        mSettleAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBean is null until a buy-info response has been parsed, so settling is refused
                // before then.
                if(mBean == null){
                    ToastUtils.show("网络错误，请稍后重试！");
                    return;
                }

                // 邮费到付时先提示
                if("1".equals(mBean.getData().getShipping_is_daofu())){
                    // The notice shows the province and the service phone. Its single button leads
                    // into dialogAddress, so the address confirmation still follows.
                    new AlertDialog(GoodsSettleAccountsActivity.this,
                            "",
                            "",
                            "由于邮费政策限制，" + mAddressInfoBean.getProvinceName() + "邮费到付，请知悉。如果有疑问请咨询客服！电话："+mBean.getData().getKefu_info().getPhone(),
                            null,
                            "好的",false,true,
                            true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialogAddress();
                        }
                    }).show();
                }else{
                    dialogAddress();
                }
            }
        });
    }

    /**
     * Second settle step: it insists on an address and asks the user to confirm it before any
     * order is created.
     */
    private void dialogAddress(){

        // Without an address the order cannot be placed; the toast stops the flow before any
        // request.
        if(mAddressInfoBean == null){
            ToastUtils.show("请选择收货地址！");
            return;
        }
        // The text uses detailInfo, which onActivityResult copies from the address field when the
        // address is picked on this screen.
        new AlertDialog(this,
                "地址确认提示",
                "请确认您的收货地址为：“【"+ mAddressInfoBean.getName() + mAddressInfoBean.getMobile() + "】" + mAddressInfoBean.getDetailInfo()+"”",
                "",
                "取消","确定",true,false,
                true, new AlertDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only the confirm button sends the order-pay request; cancel just closes the
                // dialog.
                if(confirm)
                    toSettleAccounts();
                else
                    dialog.dismiss();
            }
        }).show();
    }

    @OnClick({R.id.project_pay_wx, R.id.project_pay_ali})
    public void onViewClicked(View view) {
        // Keeps type and the two radio icons in step. Nothing is recomputed, because the payment
        // method is only sent with order-pay.
        switch (view.getId()) {
            case R.id.project_pay_wx:
                //微信支付
                type = "wxpay";
                mProjectPayWxIcon.setImageResource(R.mipmap.icon_circle_select);
                mProjectPayAliIcon.setImageResource(R.mipmap.icon_circle_unselect);
                break;
            case R.id.project_pay_ali:
                //支付宝支付
                type = "alipay";
                mProjectPayAliIcon.setImageResource(R.mipmap.icon_circle_select);
                mProjectPayWxIcon.setImageResource(R.mipmap.icon_circle_unselect);
                break;
        }
    }

    @Override
    public void initData() {
        // mHandler hides this loading dialog when any result message arrives.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        // 是否购物车购买
        map.put("is_cart", mIsCart);
        // 商品ID
        map.put("goods_id", mGoodsId);
        // 商品数量
        map.put("number", mNumber);
        // 购物车Id字符串
        map.put("cartids_str", mCartidsStr);
        // Success, server error and transport failure become handler messages 0, 1 and -1, so the
        // view work happens on the main thread. Error "0" in the body means success.
        HttpUtils.Post(map, "https://mall-api.example/buy/get-buy-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result,SettleAccountBean.class);
                // mBean is assigned before the error check, so case 1 can read its error message.
                if("0".equals(mBean.getError())){
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float present, long total) {

            }
        });
    }

    /**
     * 结算金额
     */
    private void getSettleAccountsPrice(){
        UIUtils.showLoadDialog(this);
        // Called whenever the VIP choice, coupon, balance, add-on selection or address changes. It
        // posts the current selections together with the totals stored by bindingData and by the
        // last recompute, so each request builds on the previous response.
        Map<String, String> map = new HashMap<>();
        // 是否选择了99vip加入
        map.put("is_select_vip", mIsSelectVip);
        // 优惠券id
        map.put("user_cardid", mUserCardid);
        // 使用颜值金额
        map.put("used_account_balance", mUseYanzhi);
        // 订单实付金额
        map.put("total_pay_money", mTotalPayMoney);
        // 运费
        map.put("shipping_fee", mShippingFee);
        // 原订单总金额
        map.put("yuan_total_money", mYuanTotalMoney);
        // 原运费
        map.put("yuan_shipping_fee", mYuanShippingFee);
        // 是否会员
        map.put("is_member", mIsMember);
        // 优惠总金额
        map.put("total_favour_money", mTotalFavourMoney);
        // VIP的商品所有金额
        map.put("vip_total_money", mVipTotalMoney);
        // VIP的商品订单实付总金额
        map.put("vip_total_pay_money", mVipTotalPayMoney);
        // VIP运费
        map.put("vip_shipping_fee", mVipShippingFee);
        // 是否邮费到付
        map.put("shipping_is_daofu", mShippingIsDaofu);
        // 是否包邮
        map.put("is_free_shipping", mIsFreeShipping);
        // 商品总数量
        map.put("total_count", mTotalCount);
        // 购买99vip省了
        map.put("member_favour_money", mMemberFavourMoney);
        // 商品列表
        map.put("goods_list", GsonUtils.toJson(mGoodsLists));
        // 收获地址
        if(mAddressInfoBean != null){
            // A missing address is sent as an empty string rather than left out.
            map.put("address_info", GsonUtils.toJson(mAddressInfoBean));
        }else{
            map.put("address_info", "");
        }
        // mJiagouList stays empty until the add-on listener rebuilds it.
        map.put("is_jiagou_goods_ids", GsonUtils.toJson(mJiagouList));
        map.put("activity_id", mActivityId);
        map.put("activity_yuyue_id", mActivityYuyueId);
        map.put("activity_type", mActivityType);
        HttpUtils.Post(map, "https://mall-api.example/pay/order-favourable-money", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mSettleFavourableBean = GsonUtils.toObj(result,SettleFavourableBean.class);
                // Results map to messages 2 and 3; case 2 copies the new totals back into the
                // fields.
                if("0".equals(mSettleFavourableBean.getError())){
                    mHandler.sendEmptyMessage(2);
                }else{
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float present, long total) {

            }
        });
    }

    /**
     * Builds the order-pay request from the launch extras, the chosen address, coupon, balance,
     * add-ons, remark and payment method. It is reached only through dialogAddress's confirm
     * button.
     */
    private void toSettleAccounts(){
        UIUtils.showLoadDialog(this);
        String remark = mOrderRemark.getText().toString().trim();
        if(TextUtils.isEmpty(remark)){
            remark = "";
        }
        Map<String, String> map = new HashMap<>();
        // 是否购物车购买
        map.put("is_cart", mIsCart);
        // 商品ID
        map.put("goods_id", mGoodsId);
        // 商品数量
        map.put("number", mNumber);
        // 购物车ID字符串
        map.put("cartids_str", mCartidsStr);
        // 地址id
        map.put("address_id", mAddressId);
        // 如果已经提交过订单后的再次支付，需要订单id。
        map.put("order_id", mOrderId);
        // 是否选择了99vip加入
        map.put("is_select_vip", mIsSelectVip);
        // 收获地址
        if(mAddressInfoBean != null){
            map.put("address_info", GsonUtils.toJson(mAddressInfoBean));
        }else{
            map.put("address_info", "");
        }
        // 选择的优惠券id(没有使用时传字符串0)
        map.put("user_cardid", mUserCardid);
        // 使用颜值金额
        map.put("used_account_balance", mUseYanzhi);

        map.put("is_jiagou_goods_ids", GsonUtils.toJson(mJiagouList));
        // 留言 给后台的备注
        map.put("remark", remark);
        // 支付方式 1=微信支付 2=支付宝支付
        if(type.equals("wxpay")){
            map.put("pay_type", "1");
        }else{
            map.put("pay_type", "2");
        }

        map.put("activity_id", mActivityId);
        map.put("activity_yuyue_id", mActivityYuyueId);
        map.put("activity_type", mActivityType);

        // doctor_cart_id is added only when the extra was present and non-empty.
        if(!TextUtils.isEmpty(mDoctorCartId)){
            map.put("doctor_cart_id", mDoctorCartId);
        }
        map.put("is_czapp", "1");
        HttpUtils.Post(map, "https://mall-api.example/pay/order-pay", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mGoodsSettlePayBean = GsonUtils.toObj(result,GoodsSettlePayBean.class);
                // Unlike the other responses, this one treats integer error 1 as success (message
                // 4); any other value gives message 5.
                if(mGoodsSettlePayBean.getError() == 1){
                    mHandler.sendEmptyMessage(4);
                }else{
                    mHandler.sendEmptyMessage(5);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float present, long total) {

            }
        });
    }

    /**
     * 支付结果
     */
    private void toOrderNotice(){
        // Reports the order held in mOrderId, which case 4 set. It runs after a confirmed payment,
        // or at once when no payment is needed.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        // 订单id
        map.put("order_id", mOrderId);
        HttpUtils.Post(map, "https://mall-api.example/pay/send-order-notic", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result,Result.class);
                // The result is always posted as message 7, whatever the error field holds; case 7
                // decides what to show.
                mHandler.sendEmptyMessage(7);
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float present, long total) {

            }
        });
    }

    /**
     * 失败重置优惠券
     */
    private void resetQuan(){
        // Sent only after a cancelled payment. It shows no loading dialog and its response is only
        // logged, so the user sees nothing from it.
        Map<String, String> map = new HashMap<>();
        // 订单id
        map.put("order_id", mOrderId);
        HttpUtils.Post(map, "https://mall-api.example/pay/send-order-fail", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void progress(float present, long total) {

            }
        });
    }

    /**
     * Add-on goods selected on this screen. The add-on listener rebuilds it, and both the
     * recompute and the order-pay requests send it as is_jiagou_goods_ids.
     */
    List<JiagouGoodsBean> mJiagouList = new ArrayList<>();
    /**
     * Created with the no-argument constructor while the activity is built, so messages run on the
     * main thread's looper. Every case first hides the loading dialog.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // Posted by any transport failure of the four requests that show the loading
                // dialog.
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    bindingData();
                    break;
                case 1:
                    if(!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2:
                    // Recompute results are ignored until buy info is loaded, because the labels
                    // below fall back to mBean values.
                    if(mBean == null){
                        break;
                    }
                    // 设置金额
                    if(!"0".equals(mSettleFavourableBean.getData().getUser_card_money())){
                        mOrderYhqLayout.setRightText("-￥"+mSettleFavourableBean.getData().getUser_card_money());
                    }else{
                        mOrderYhqLayout.setRightText(mBean.getData().getCoupon_num()+"张可用");
                    }
                    // Checks mUseYanzhi as it was sent, before the statements below overwrite it
                    // with the server's used_account_balance.
                    if(!"0".equals(mUseYanzhi)){
                        mOrderYanzhiLayout.setRightText("-￥"+mSettleFavourableBean.getData().getUsed_account_balance());
                    }else{
                        mOrderYanzhiLayout.setRightText("￥"+mBean.getData().getAccount_balance()+"可用颜值");
                    }
                    mYuanTotalMoney = mSettleFavourableBean.getData().getTotal_money();
                    mTotalPayMoney = mSettleFavourableBean.getData().getTotal_pay_money();
                    // Storing the server's used amount means the next recompute posts what the
                    // server accepted, not the value the balance window returned.
                    mUseYanzhi = mSettleFavourableBean.getData().getUsed_account_balance();
                    mShippingIsDaofu = mSettleFavourableBean.getData().getShipping_is_daofu();
                    mBean.getData().setShipping_is_daofu(mSettleFavourableBean.getData().getShipping_is_daofu());
                    mOrderMoney.setText("￥"+mYuanTotalMoney);
                    mOrderActualMoney.setText("￥"+mTotalPayMoney);

                    // 判断是否选择了vip
                    if(mIsSelectVip.equals("1")){
                        if(mBean.getData().getVip_buy_tishi().getVip_favourable_list() != null && mBean.getData().getVip_buy_tishi().getVip_favourable_list().size() > 0){
                            mOrderFavorableRv.setVisibility(View.VISIBLE);
                            List<SettleAccountBean.DataBean.FavourableListBean> vip_favourable_list = mBean.getData().getVip_buy_tishi().getVip_favourable_list();
                            fAdapter.refreshList(vip_favourable_list);
                        }else{
                            mOrderFavorableRv.setVisibility(View.GONE);
                        }
                        mOrderVipLayout.setVisibility(View.VISIBLE);
                    }else{
                        if(mBean.getData().getFavourable_list() != null && mBean.getData().getFavourable_list().size() > 0){
                            mOrderFavorableRv.setVisibility(View.VISIBLE);
                            List<SettleAccountBean.DataBean.FavourableListBean> favourable_list = mBean.getData().getFavourable_list();
                            fAdapter.refreshList(favourable_list);
                        }else{
                            mOrderFavorableRv.setVisibility(View.GONE);
                        }
                        mOrderVipLayout.setVisibility(View.GONE);
                    }

                    // Shipping is compared as text, so only exactly "0" counts as free. Free
                    // shipping with shipping_is_daofu "1" shows "到付" instead of an amount.
                    if("0".equals(mSettleFavourableBean.getData().getShipping_fee())){
                        if("1".equals(mSettleFavourableBean.getData().getShipping_is_daofu())){
                            mOrderYunfeiLayout.setVisibility(View.VISIBLE);
                            mOrderYunfeiTitle.setVisibility(View.VISIBLE);
                            mOrderYunfeiMoney.setVisibility(View.VISIBLE);
                            mOrderYunfeiTitle.setText("邮费：");
                            mOrderYunfeiMoney.setText("到付");
                        }else{
                            mOrderYunfeiLayout.setVisibility(View.GONE);
                            mOrderYunfeiTitle.setVisibility(View.GONE);
                            mOrderYunfeiMoney.setVisibility(View.GONE);
                        }
                    }else{
                        mOrderYunfeiLayout.setVisibility(View.VISIBLE);
                        mOrderYunfeiTitle.setVisibility(View.VISIBLE);
                        mOrderYunfeiMoney.setVisibility(View.VISIBLE);
                        mOrderYunfeiMoney.setText("￥"+mSettleFavourableBean.getData().getShipping_fee());
                    }
                    break;
                case 3:
                    // Also reached when the body parsed but carries no message; the generic toast
                    // is shown then.
                    if(mSettleFavourableBean != null && !TextUtils.isEmpty(mSettleFavourableBean.getErrorMsg())){
                        ToastUtils.show(mSettleFavourableBean.getErrorMsg());
                    }else{
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 4:
                    // The order id is stored first, so a repeat, the notice and the failure
                    // request use this order. With is_need_pay "1", the "wxpay" path calls
                    // PayMoneyUtils.wxPay with the sign and a comma-joined string; for example,
                    // order 88 with pay_money 9.90 gives "goods,88,商品订单,9.90,". The other path
                    // passes this handler and 6 to aliPay, so its result arrives as message 6.
                    // Without payment the notice is sent at once.
                    mOrderId = mGoodsSettlePayBean.getData().getOrder_id();
                    // 判断是否需要支付
                    if("1".equals(mGoodsSettlePayBean.getData().getIs_need_pay())){
                        // 判断支付方式
                        if(type.equals("wxpay")){
                            // 微信支付
                            PayMoneyUtils.wxPay(mGoodsSettlePayBean.getData().getSign(), "goods,"+mGoodsSettlePayBean.getData().getOrder_id()+",商品订单,"+mGoodsSettlePayBean.getData().getPay_money()+",");
                        }else{
                            // 支付宝支付
                            PayMoneyUtils.aliPay(GoodsSettleAccountsActivity.this,mGoodsSettlePayBean.getData().getResponse(),mHandler,6);
                        }
                    }else{
                        // 不需要支付
                        toOrderNotice();
                    }
                    break;
                case 5:
                    if(mGoodsSettlePayBean != null && !TextUtils.isEmpty(mGoodsSettlePayBean.getErrorMsg())){
                        ToastUtils.show(mGoodsSettlePayBean.getErrorMsg());
                    }else{
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 6:
                    // 支付宝支付回调
                    Map<String,String> map = (Map<String, String>) msg.obj;
                    // msg.obj is the map delivered by the aliPay call for message 6; PayResult
                    // reads the status from it.
                    PayResult payResult = new PayResult(map);
                    LogUtils.e(payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toOrderNotice();
                    }else if(TextUtils.equals(resultStatus, "6001")) {
                        // 6001 is handled as a user cancel and triggers resetQuan for the same
                        // order. Any other status only shows a failure toast and leaves the order
                        // as it is.
                        ToastUtils.show("取消支付");
                        resetQuan();
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
                case 7:
                    // Nothing happens without a message. With error 1, the message is shown and
                    // the result screen opens with the order id, a fixed "支付宝支付" label and
                    // mTotalPayMoney, then this screen closes. Other errors only show the message,
                    // and an empty message shows the generic toast.
                    if(mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())){
                        ToastUtils.show(mResult.getErrorMsg());
                        if(mResult.getError() == 1){
                            Bundle bundle = new Bundle();
                            bundle.putString("id",mOrderId);
                            bundle.putString("type","支付宝支付");
                            bundle.putString("price",mTotalPayMoney);
                            ActivityUtils.launchActivity(GoodsSettleAccountsActivity.this,GoodsPayResultActivity.class,bundle);
                            finish();
                        }
                    }else{
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };

    /**
     * Copies the buy-info values into the fields that later recomputes send back, then fills the
     * goods, add-on, VIP, coupon, balance, favourable and amount views and attaches their
     * listeners.
     */
    private void bindingData(){
        // Nothing is bound without a parsed response; message 0 is only posted after error "0".
        if(mBean == null){
            return;
        }
        // 应付金额
        mTotalPayMoney = mBean.getData().getTotal_pay_money();
        // 运费
        mShippingFee = mBean.getData().getShipping_fee();
        // 商品原总金额（折扣前）
        mYuanTotalMoney = mBean.getData().getTotal_money();
        // 商品总数量
        mTotalCount = mBean.getData().getTotal_count();
        // 原运费
        mYuanShippingFee = mBean.getData().getShipping_fee();
        // 是否会员
        mIsMember = mBean.getData().getIs_member();
        // 优惠总金额
        mTotalFavourMoney = mBean.getData().getTotal_favour_money();
        // VIP的商品所有金额
        mVipTotalMoney = mBean.getData().getVip_buy_tishi().getVip_total_money();
        // VIP的商品订单实付总金额
        mVipTotalPayMoney = mBean.getData().getVip_buy_tishi().getVip_total_pay_money();
        // VIP运费
        mVipShippingFee = mBean.getData().getVip_buy_tishi().getVip_shipping_fee();
        // 购买99vip省了
        mMemberFavourMoney = mBean.getData().getMember_favour_money();
        // 是否邮费到付
        mShippingIsDaofu = mBean.getData().getShipping_is_daofu();
        // 是否包邮
        mIsFreeShipping = mBean.getData().getIs_free_shipping();
        // 商品列表
        mGoodsLists = mBean.getData().getGoods_list();
        // 收货地址
        mAddressInfoBean = mBean.getData().getAddress_info();

        // When the server supplies a default address, its id and text are shown. Otherwise the
        // fields stay empty and mAddressId stays "" until the user picks one.
        if(mAddressInfoBean != null){
            // 地址id
            mAddressId = mAddressInfoBean.getId();
            mReceivingName.setText(mAddressInfoBean.getName());
            mReceivingPhone.setText(mAddressInfoBean.getMobile());
            mReceivingAddr.setText(mAddressInfoBean.getProvinceName() + mAddressInfoBean.getCityName() + mAddressInfoBean.getCountyName() + mAddressInfoBean.getAddress());
        }

        // 商品
        mAdapter.refreshList(mBean.getData().getBuy_list());

        // 赠品
        if(mBean.getData().getGive_goods_list() != null && mBean.getData().getGive_goods_list().size() > 0){
            // Gifts are appended after the bought goods in the same adapter, so both appear in one
            // list.
            mAdapter.addList(mBean.getData().getGive_goods_list());
        }

        // 加购商品
        if(mBean.getData().getJiagou_goods_list() != null && mBean.getData().getJiagou_goods_list().size() > 0){
            // The add-on section appears only when the server lists add-on goods. A fresh
            // selection map and adapter are created on each bind.
            mGoodsJiagouLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mGoodsJiagouRv.setLayoutManager(manager);
            List<SettleAccountBean.DataBean.JiagouGoodsListBean> jiagou_goods_list = mBean.getData().getJiagou_goods_list();
            mSelectGoodsMap = new HashMap<>();
            SettleJiagouAdapter  settleJiagouAdapter = new SettleJiagouAdapter(this,jiagou_goods_list,mSelectGoodsMap,null);
            mGoodsJiagouRv.setAdapter(settleJiagouAdapter);
            settleJiagouAdapter.setShoppingCarListener(new SettleJiagouAdapter.ShoppingCarListener() {
                @Override
                public void itemSelectListener() {
                    // The list is rebuilt from scratch on every change, one bean per map entry
                    // with number fixed at "1". For example, map {"12":"9.9"} becomes one bean
                    // with goods_id "12" and buy_price "9.9". HashMap iteration order is
                    // unspecified, so bean order can vary.
                    mJiagouList = new ArrayList<>();
                    Iterator<String> its = mSelectGoodsMap.keySet().iterator();
                    while(true){
                        if(!its.hasNext())
                            break;
                        String key = its.next();
                        JiagouGoodsBean jiagouGoodsBean = new JiagouGoodsBean();
                        jiagouGoodsBean.setGoods_id(key);
                        jiagouGoodsBean.setBuy_price(mSelectGoodsMap.get(key));
                        jiagouGoodsBean.setNumber("1");
                        mJiagouList.add(jiagouGoodsBean);
                    }
                    getSettleAccountsPrice();
                }
            });
        }

        // 判断vip
        if("1".equals(mBean.getData().getIs_show_buyvip())){
            // The banner texts take the saving, price and original price from vip_buy_tishi; the
            // toggle itself is wired in setListener.
            mBugVipLayout.setVisibility(View.VISIBLE);
            SettleAccountBean.DataBean.VipBuyTishiBean vip_buy_tishi = mBean.getData().getVip_buy_tishi();
            mBugVipTitle.setText("开通99VIP会员，本单可再减"+vip_buy_tishi.getVip_sheng_money()+"元");
            mBugVipContent.setText("99VIP会员：限时￥"+vip_buy_tishi.getBuy_price()+"原价 "+vip_buy_tishi.getYuan_price()+"，享所以商品最低价");
        }else{
            mBugVipLayout.setVisibility(View.GONE);
        }

        // 默认金额等信息
        mOrderYhqLayout.setRightText(mBean.getData().getCoupon_num()+"张可用");
        // The coupon count is compared as text. Only a count other than "0" highlights the label
        // and, below, makes the row open the coupon window.
        if(!"0".equals(mBean.getData().getCoupon_num())){
            mOrderYhqLayout.setRightTextColor(getResources().getColor(R.color.red2));
        }

        if(!"0".equals(mBean.getData().getCoupon_num())){
            // The window gets the coupon list and the current mUserCardid, and its callback
            // recomputes the price.
            mOrderYhqLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 显示选择优惠券
                    SelectCouponWindow.initWindow(GoodsSettleAccountsActivity.this, mBean.getData().getCoupon_list(), R.id.settle_account_title, new SelectCouponWindow.SelectCouponListener() {
                        @Override
                        public void selectCouponClick(SettleAccountBean.DataBean.CouponListBean couponListBean) {
                            // 选择优惠券点击返回
                            if(couponListBean == null){
                                // A null selection means no coupon and is sent as "0".
                                mUserCardid = "0";
                            }else{
                                mUserCardid = couponListBean.getId();
                            }
                            getSettleAccountsPrice();
                        }
                    },mUserCardid);
                }
            });
        }

        // Default balance label; case 2 switches it to a deduction once a non-"0" amount is used.
        mOrderYanzhiLayout.setRightText("￥"+mBean.getData().getAccount_balance()+"可用颜值");

        if(!"0".equals(mBean.getData().getAccount_balance())){
            mOrderYanzhiLayout.setRightTextColor(getResources().getColor(R.color.red2));
        }

        // The balance window gets the available and maximum balances; the chosen amount is stored,
        // then the price is recomputed.
        mOrderYanzhiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用颜值
                UseYanzhiWindow.initWindow(GoodsSettleAccountsActivity.this, mBean.getData().getAccount_balance(), mBean.getData().getMax_account_balance(), R.id.settle_account_title, new UseYanzhiWindow.UserYanzhiListener() {
                    @Override
                    public void useYanzhi(String yanzhi) {
                        mUseYanzhi = yanzhi;
                        getSettleAccountsPrice();
                    }
                });
            }
        });

        // 使用优惠
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mOrderFavorableRv.setLayoutManager(manager);
        // A new FavourableAdapter is made on every bind with an empty list; case 2 refreshes this
        // instance.
        fAdapter = new FavourableAdapter(this,new ArrayList<SettleAccountBean.DataBean.FavourableListBean>());
        mOrderFavorableRv.setAdapter(fAdapter);

        if(mBean.getData().getFavourable_list() != null && mBean.getData().getFavourable_list().size() > 0){
            mOrderFavorableRv.setVisibility(View.VISIBLE);
            List<SettleAccountBean.DataBean.FavourableListBean> favourable_list = mBean.getData().getFavourable_list();
            fAdapter.refreshList(favourable_list);
        }else{
            mOrderFavorableRv.setVisibility(View.GONE);
        }

        // 订单金额
        mOrderGoodsNum.setText("共"+mBean.getData().getTotal_number()+"件 订单金额 ");
        mOrderMoney.setText("￥"+mBean.getData().getTotal_money());
        // 实付
        mOrderActualMoney.setText("￥"+mBean.getData().getTotal_pay_money());
        // vip
        mOrderVipLayout.setVisibility(View.GONE);
        // The VIP row stays hidden until the user opts in. Its price is filled now, so case 2 only
        // has to show the row.
        mOrderVipMoney.setText("￥"+mBean.getData().getVip_buy_tishi().getBuy_price());
        // 邮费
        if(mBean.getData().getMember_info() != null && "1".equals(mBean.getData().getMember_info().getFee_guize())){
            // The title depends on the member fee rule; the shipping branches below can hide the
            // row or replace the title with "邮费：".
            mOrderYunfeiTitle.setText("+邮费");
        }else{
            mOrderYunfeiTitle.setText("+邮费补差价");
        }
        // Same shipping display rules as handler case 2, applied here to the initial buy-info
        // values.
        if("0".equals(mBean.getData().getShipping_fee())){
            if("1".equals(mBean.getData().getShipping_is_daofu())){
                mOrderYunfeiTitle.setVisibility(View.VISIBLE);
                mOrderYunfeiLayout.setVisibility(View.VISIBLE);
                mOrderYunfeiMoney.setVisibility(View.VISIBLE);
                mOrderYunfeiTitle.setText("邮费：");
                mOrderYunfeiMoney.setText("到付");
            }else{
                mOrderYunfeiTitle.setVisibility(View.GONE);
                mOrderYunfeiLayout.setVisibility(View.GONE);
                mOrderYunfeiMoney.setVisibility(View.GONE);
            }
        }else{
            mOrderYunfeiLayout.setVisibility(View.VISIBLE);
            mOrderYunfeiTitle.setVisibility(View.VISIBLE);
            mOrderYunfeiMoney.setVisibility(View.VISIBLE);
            mOrderYunfeiMoney.setText("￥"+mBean.getData().getShipping_fee());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 1000, the address picker, is handled.
        if(resultCode == RESULT_OK){
            if(requestCode == 1000){
                // The picked address arrives as a Serializable extra named "data".
                mAddressInfoBean = (AddressInfoBean) data.getSerializableExtra("data");
                LogUtils.e("====="+mAddressInfoBean.toString());
                // 收货地址
                mAddressId = mAddressInfoBean.getId();
                mReceivingName.setText(mAddressInfoBean.getName());
                mReceivingPhone.setText(mAddressInfoBean.getMobile());
                mReceivingAddr.setText(mAddressInfoBean.getProvinceName() + mAddressInfoBean.getCityName() + mAddressInfoBean.getCountyName() + mAddressInfoBean.getAddress());
                // Copies name, mobile and address into userName, telNumber and detailInfo, so the
                // confirmation dialog and the address_info JSON carry them for a picked address.
                mAddressInfoBean.setUserName(mAddressInfoBean.getName());
                mAddressInfoBean.setTelNumber(mAddressInfoBean.getMobile());
                mAddressInfoBean.setDetailInfo(mAddressInfoBean.getAddress());
                // Recomputes so the totals and shipping flags match the new address.
                getSettleAccountsPrice();
            }
        }
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_settle_account;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no handler case touches views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
