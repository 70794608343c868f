/*
 * Wallet home screen: loads the current user's account summary and shows the balance, frozen
 * amount and share-deduction totals. initData posts the user id; the callback checks the generic
 * error code and, on success, reparses the same JSON into mBean before posting code 1. mHandler
 * then calls bindData, shows the server message for code 2, or shows a network toast for code 3.
 * Pull-to-refresh repeats the request. Six menu rows, wired by the binding class to onViewClicked,
 * open the detail screens.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AccountBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.activity.SettleAccountListActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱袋主页
 */

public class MyMoneyBagActivity extends BaseActivity {

    ImageView mTitleLeftImage;
    TextView mTitleRightImage;
    RelativeLayout mTitleContent;
    TextView mBagMoneySum;
    TextView mBagMoneyNoUser;
    TextView mBagMoneySharedToday;
    TextView mBagMoneySharedSum;
    MineListItemLinearLayout mBagAccount;
    MineListItemLinearLayout mBagSettle;
    MineListItemLinearLayout mBagCoupon;
    MineListItemLinearLayout mBagBill;
    MineListItemLinearLayout mBagShared;
    MineListItemLinearLayout mBagWithdraw;
    SmartRefreshLayout mMyCardRefreshLayout;

    /**
     * Assigned only on a successful response, just before message 1 is posted, so bindData never
     * runs before it is set.
     */
    AccountBean mBean;
    /**
     * Kept as a field so mHandler can show the server's error text for code 2.
     */
    Result mResult;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_money_bag;
    }

    @Override
    public void initView() {
        mTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mTitleRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               //充值
                ActivityUtils.launchActivity(MyMoneyBagActivity.this, MoneyBagPayActivity.class);
            }
        });
        // The screen is a single summary with no pages, so only pull-to-refresh is enabled;
        // onLoadMore below is left empty.
        mMyCardRefreshLayout.setEnableLoadMore(false);
        mMyCardRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // The NoActionTheme is applied only when UIUtils.isStrangePhone() returns false.
        if (!UIUtils.isStrangePhone()){
            setTheme(R.style.NoActionTheme);
        }
    }

    /**
     * Expects mBean to hold data and surplus info. Only the frozen amount gets a label and
     * currency prefix; the other three values are shown as the server sent them.
     */
    private void bindData() {
        //账户余额
        mBagMoneySum.setText(mBean.getData().getSurplus_info().getAccount_balance());
        //冻结金额
        mBagMoneyNoUser.setText("冻结金额 ￥" + mBean.getData().getSurplus_info().getFreeze_money());
        //当日分享抵扣金额
        mBagMoneySharedToday.setText(mBean.getData().getTotay_deductionmoney());
        //总抵扣金额
        mBagMoneySharedSum.setText(mBean.getData().getTotal_deductionmoney());
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // The request identifies the account by the MD5 user id from the MyInfo cache.
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.example/account/index", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // The response is parsed first as a generic Result to read the integer error code;
                // only when that code is 1 is the same JSON parsed again as AccountBean.
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() ==1) {
                    mBean = GsonUtils.toObj(result, AccountBean.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Codes: 1 = data ready, 2 = server-side error, 3 = transport failure. The refresh indicator
     * is finished in every case, after the null check guards against views already unbound.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mMyCardRefreshLayout == null) {
                return;
            }
            mMyCardRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 1:
                    bindData();
                    break;
                case 2:
                    // The toast is skipped when there is no Result or its message is empty.
                    if (mResult != null && !"".equals(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case  3:
                {
                    ToastUtils.show("网络错误，请稍后重试！");
                }
            }
        }
    };

    /**
     * Dispatches by view id for the six rows bound to this method; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bag_account:
                //账户明细
                ActivityUtils.launchActivity(this, MoneyBagAccountActivity.class);
                break;
            case R.id.bag_settle:
                //结算账户列表
                ActivityUtils.launchActivity(this, SettleAccountListActivity.class);
                break;
            case R.id.bag_coupon:
                // The coupon row opens MyCardActivity.
                ActivityUtils.launchActivity(this, MyCardActivity.class);
                break;
            case R.id.bag_bill:
                //账单
                ActivityUtils.launchActivity(this, MoneyBagBillActivity.class);
                break;
            case R.id.bag_shared:
                //分享抵扣
                ActivityUtils.launchActivity(this, MoneyBagSharedActivity.class);
                break;
            case R.id.bag_withdraw:
                //提现
                ActivityUtils.launchActivity(this, MoneyBagWithdrawActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued messages so that bindData and the toasts do not run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
