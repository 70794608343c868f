/*
 * Lets the user change the delivery address of one order, whose id arrives as the "order_id"
 * intent extra. On start the activity posts that id to get-order-address and shows the current
 * address. Tapping change opens MyAddressActivity for a result, and the address picked there is
 * shown and unlocks save. Saving posts the current address id with the picked address fields to
 * order-address-update. Both network callbacks only store the parsed reply and send a code to
 * mHandler, which makes every view update and toast; addressBean and result1 are shared between
 * the callbacks and the handler.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.bean.AddressBean;
import com.rallefen.cxapp.view.mall.bean.AddressInfoBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class UpdateAddressActivity extends BaseActivity {

    MyTitle myTitle;


    /**
     * Request code for the address picker, checked again in onActivityResult; the handler's
     * message code 1001 has the same value but is unrelated.
     */
    private static final int RESULT_DATA = 1001;
    @BindView(R.id.tv_user_phone)
    TextView mUserPhone;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.tv_change)
    TextView mChangeBtn;
    @BindView(R.id.update_layout)
    LinearLayout mUpdateLayout;
    @BindView(R.id.tv_new_user_phone)
    TextView mNewUserPhone;
    @BindView(R.id.tv_new_address)
    TextView mNewAddress;
    @BindView(R.id.tv_save)
    TextView mSaveBtn;
    /**
     * Reply of get-order-address; null until it arrives, and changeAddress refuses to save while
     * it or its data is missing.
     */
    private AddressBean addressBean;
    /**
     * 订单id
     */
    private String order_id;
    /**
     * Address picked in MyAddressActivity; assigned only in onActivityResult.
     */
    private AddressInfoBean mAddressInfoBean;
    /**
     * Reply of order-address-update, read by handler codes 1001 and 1002.
     */
    private Result result1;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_update_address;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();

        // Save stays unclickable until onActivityResult receives a picked address.
        mSaveBtn.setClickable(false);
        // order_id is assigned only here, so getAddress and changeAddress send a real id only if
        // this has run before them.
        order_id = intent.getStringExtra("order_id");

        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
    }

    @OnClick({R.id.tv_change, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                Bundle bundle = new Bundle();
                // The flag "is_select" set to "1" goes to MyAddressActivity, and its reply comes
                // back to onActivityResult under RESULT_DATA.
                bundle.putString("is_select", "1");
                ActivityUtils.launchActivityForResult(this, MyAddressActivity.class, bundle, RESULT_DATA);
                break;
            case R.id.tv_save:
                changeAddress();
                break;
        }
    }

    /**
     * 修改地址
     */
    private void changeAddress() {
        if (addressBean == null || addressBean.getData() == null) {
            ToastUtils.show("网络错误，请稍后重试！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // address_id is the order's current address id from the first request, while the remaining
        // fields describe the newly picked address.
        map.put("address_id", addressBean.getData().getAddress_info().getId());
        map.put("name", mAddressInfoBean.getName());
        map.put("province_name", mAddressInfoBean.getProvinceName());
        map.put("city_name", mAddressInfoBean.getCityName());
        map.put("county_name", mAddressInfoBean.getCountyName());
        map.put("detailInfo", mAddressInfoBean.getAddress());
        map.put("phone", mAddressInfoBean.getMobile());
        // A missing national code is sent as an empty string; the other fields are sent as they
        // are.
        map.put("nationalCode", mAddressInfoBean.getNationalCode() == null ? "" : mAddressInfoBean.getNationalCode());
        map.put("postalCode", mAddressInfoBean.getPostalCode());
        HttpUtils.Post(map, "https://shop.example/user/order-address-update", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                result1 = GsonUtils.toObj(response, Result.class);
                // An error value of 1 marks success in this API: code 1001 toasts the server
                // message and then closes the screen, and any other value (code 1002) only toasts
                // it.
                if (result1.getError() == 1) {
                    mHandler.sendEmptyMessage(1001);
                } else {
                    mHandler.sendEmptyMessage(1002);
                }

            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable e) {
                // A network failure in either request maps to code -1, a generic retry toast.
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    public void initData() {
        getAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker is handled; a cancelled picker leaves the
        // previous choice and the save state unchanged.
        if (resultCode == RESULT_OK && requestCode == RESULT_DATA) {
            mAddressInfoBean = (AddressInfoBean) data.getSerializableExtra("data");
            if (mAddressInfoBean != null) {
                setResultData();
                // Reveals the new-address block and enables save, switching its background to the
                // red rounded shape.
                mUpdateLayout.setVisibility(View.VISIBLE);
                mSaveBtn.setClickable(true);
                LogUtils.e(mAddressInfoBean.toString());
                mSaveBtn.setBackground(getResources().getDrawable(R.drawable.shape_redcolor_bg_radiu30));
            }
        }

    }

    /**
     * 显示新收货地址
     */
    private void setResultData() {
        // Name and mobile are joined by one space, while province, city, county and street are
        // concatenated with no separator.
        mNewUserPhone.setText(mAddressInfoBean.getName() + " " + mAddressInfoBean.getMobile());
        mNewAddress.setText(mAddressInfoBean.getProvinceName() + mAddressInfoBean.getCityName() + mAddressInfoBean.getCountyName() + mAddressInfoBean.getAddress());
    }

    /**
     * 获取原地址
     */
    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        HttpUtils.Post(map, "https://shop.example/user/get-order-address", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                // As in changeAddress, error 1 means success: code 0 fills in the current address,
                // and code 1 toasts the server's message.
                addressBean = GsonUtils.toObj(response, AddressBean.class);
                if (addressBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void setData() {
        mUserPhone.setText(addressBean.getData().getAddress_info().getName() + " " + addressBean.getData().getAddress_info().getMobile());
        mAddress.setText(addressBean.getData().getAddress_info().getProvinceName() +
                addressBean.getData().getAddress_info().getCityName() +
                addressBean.getData().getAddress_info().getCountyName() +
                addressBean.getData().getAddress_info().getAddress());
    }

    /**
     * Created on the thread that constructs the activity, which is the main thread, so codes sent
     * from the network callbacks are handled where views may be touched. Codes 0 and 1 come from
     * getAddress, 1001 and 1002 from changeAddress, and -1 from a failure in either.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://数据请求成功
                    setData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if (!TextUtils.isEmpty(addressBean.getErrorMsg())) {
                        ToastUtils.show(addressBean.getErrorMsg());
                    }
                    break;
                case 1001:
                    if (!TextUtils.isEmpty(result1.getErrorMsg())) {
                        ToastUtils.show(result1.getErrorMsg());
                    }
                    // Closing waits 2000 ms so the toast can be read; onDestroy removes this
                    // runnable if the activity goes away first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myFinish();
                        }
                    }, 2000);
                    break;
                case 1002:
                    if (!TextUtils.isEmpty(result1.getErrorMsg())) {
                        ToastUtils.show(result1.getErrorMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every queued message and posted runnable, so queued codes and
            // the delayed myFinish do not run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }
}
