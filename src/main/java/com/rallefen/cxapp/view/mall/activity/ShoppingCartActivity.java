/*
 * Shows the user's shopping cart as a paged list and lets items be selected for checkout or, in
 * edit mode, for deletion and quantity changes, keeping a running total of the selection. Each
 * server call is a POST whose callback parses the JSON reply and only posts a numbered message to
 * mHandler. handleMessage then does all view work: binding the list, showing toasts, reloading
 * after a change, or printing the total. Selection and edited quantities live in two maps handed
 * to ShoppingCarAdapter, and the activity reads their keys as cart ids. Paging state is the offset
 * start, which refresh resets and load-more advances by limit.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.ShoppingCarAdapter;
import com.rallefen.cxapp.view.mall.bean.ShoppingCarMoney;
import com.rallefen.cxapp.view.mall.bean.ShoppingCartBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;

    @BindView(R.id.shopping_car_select_all)
    RadioButton mShoppingCarSelectAll;

    @BindView(R.id.car_goods_shopping)
    TextView medit;

    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;

    @BindView(R.id.shopping_car_acc)
    TextView mShoppingCarAcc;

    @BindView(R.id.acc_money)
    TextView mAccMoney;

    @BindView(R.id.acc_youhui)
    TextView mAccYouhui;

    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Offset of the page to request: 0 means replace the list, anything else means append. With
     * limit 20, two load-mores give offsets 0, 20 and 40.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Last parsed cart-list reply, read by bindingData and by the error branch of the handler.
     */
    private ShoppingCartBean mBean;
    private List<ShoppingCartBean.DataBean.CartListBean> mDataList;
    private ShoppingCarAdapter mAdapter;
    Result mResult;
    /**
     * Keys are the ids of selected cart entries, and their comma-joined form is sent to the total,
     * delete and checkout actions.
     */
    Map<String, String> mSelectGoodsMap;
    /**
     * Keys are cart ids whose quantity was edited and values are the new quantities as strings.
     * Each entry becomes one update request when edit mode ends.
     */
    Map<String, String> mUpdateGoodsMap;
    ShoppingCarMoney mShoppingCarMoney;
    /**
     * Tracks the select-all state separately, because tapping a checked RadioButton does not
     * uncheck it.
     */
    boolean isAllClick = false;
    /**
     * True while the cart is in edit mode. It switches the bottom button from checkout to delete
     * and stops total recalculation.
     */
    boolean isEdit = false;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        // Both maps must exist before initRv, since the adapter is constructed with them.
        mSelectGoodsMap = new HashMap<>();
        mUpdateGoodsMap = new HashMap<>();
        initRv();
        setListener();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(layoutManager);
        mDataList = new ArrayList<>();
        // The adapter is given the same map objects that the checkout, delete and total actions
        // later read their cart ids from.
        mAdapter = new ShoppingCarAdapter(ShoppingCartActivity.this, mDataList, mSelectGoodsMap, mUpdateGoodsMap);
        mGoodsRv.setAdapter(mAdapter);
        mAdapter.setShoppingCarListener(new ShoppingCarAdapter.ShoppingCarListener() {
            @Override
            public void itemSelectListener() {
                // Totals are recalculated only outside edit mode.
                if (!isEdit) {
                    getShoppingCarMoney();
                }

                if (mAdapter.isSelectedAll()) {
                    isAllClick = false;
                    mShoppingCarSelectAll.setChecked(false);
                } else {
                    isAllClick = true;
                    mShoppingCarSelectAll.setChecked(true);
                }


            }
        });

    }

    @Override
    public void initData() {
        // Requests one page of the cart at the current offset. The reply decides between message 0
        // (bind the data) and message 1 (server-side error).
        Map<String, String> parans = new HashMap<>();
        parans.put("start", start + "");
        parans.put("limit", limit + "");
        HttpUtils.Post(parans, "https://mall.example/cart/cart-list", new IHttpState() {
            @Override
            public void success(String res) {
                LogUtils.e(res);
                mBean = GsonUtils.toObj(res, ShoppingCartBean.class);
                // The error code is compared here as the string "0", whereas Result replies below
                // compare it as the int 0, because the reply classes model the field differently.
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                LogUtils.e(errorMsg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long currentSize) {
            }
        });

    }

    private void bindingData() {
        if (mBean == null) {
            return;
        }
        // Offset 0 replaces the list, for example after a refresh or after a delete; a later page
        // is appended.
        if (start == 0) {
            mAdapter.refreshList(mBean.getData().getCart_list());
            // Only the replacing branch calls notifyDataSetChanged here; the append branch calls
            // no notify method in this class.
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addList(mBean.getData().getCart_list());
        }
    }

    private void setListener() {
        //点击左边返回按钮
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances by one page before requesting, e.g. from 0 to 20 on the first
                // load-more. If the server then reports an error, handler case 1 subtracts limit
                // again.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at the first page, so bindingData replaces the list rather than
                // appending to it.
                start = 0;
                initData();
            }
        });

        medit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read from the button's current label, so the two labels set below
                // must stay exactly these strings for the toggle to keep working.
                if ("编辑".equals(medit.getText().toString())) {
                    mAdapter.startEdit(true);
                    medit.setText("完成");
                    mShoppingCarAcc.setText("删除");
                    isEdit = true;
                } else {
                    medit.setText("编辑");
                    mShoppingCarAcc.setText("结算");
                    isEdit = false;
                    //处理数量的更换
                    mAdapter.startEdit(false);
                    // Quantity changes are sent only on leaving edit mode, with one request per
                    // edited cart id.
                    toEditShoppingCar();
                }
            }
        });


        mShoppingCarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles using isAllClick rather than the button's own checked state, and tells
                // the adapter to select or clear every item.
                if (isAllClick) {
                    isAllClick = false;
                    mShoppingCarSelectAll.setChecked(false);
                    mAdapter.isSelectAll(false);
                } else {
                    isAllClick = true;
                    mShoppingCarSelectAll.setChecked(true);
                    mAdapter.isSelectAll(true);
                }
            }
        });

        mShoppingCarAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In edit mode the same button deletes the selected items; otherwise it starts
                // checkout.
                if (isEdit) {
                    deleteShoppingCar();
                } else {
                    // Joins the selected cart ids with commas and strips the trailing one: keys 5
                    // and 9 give "5,9," and then "5,9". HashMap iteration order decides the order
                    // of the ids.
                    String moneyStr = "";
                    for (String key : mSelectGoodsMap.keySet()) {
                        moneyStr += key + ",";
                    }
                    // With nothing selected the string stays empty and no checkout screen opens.
                    if (!TextUtils.isEmpty(moneyStr)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cartids_str", moneyStr.substring(0, moneyStr.length() - 1));
                        // Marks the checkout as coming from the cart, alongside the comma-joined
                        // ids.
                        bundle.putString("is_cart", "1");
                        ActivityUtils.launchActivity(ShoppingCartActivity.this, GoodsSettleAccountsActivity.class, bundle);
                    }
                }
            }
        });

    }

    /**
     * Sends the selected cart ids for deletion. On success, message 3 reloads the cart from the
     * first page; on a server error, message 2 shows the server's text.
     */
    private void deleteShoppingCar() {
        String moneyStr = "";
        for (String key : mSelectGoodsMap.keySet()) {
            moneyStr += key + ",";
        }
        Map<String, String> parans = new HashMap<>();
        parans.put("cartids_str", moneyStr);

        HttpUtils.Post(parans, "https://mall.example/cart/delete-cart", new IHttpState() {
            @Override
            public void success(String res) {
                LogUtils.e(res);
                mResult = GsonUtils.toObj(res, Result.class);
                if (mResult.getError() == 0) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.obtainMessage(2, mResult.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                LogUtils.e(errorMsg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long currentSize) {
            }
        });

    }

    private void toEditShoppingCar() {

        // Each edited entry gets its own request, and every successful reply posts message 3,
        // which reloads the first page.
        for (String goodId : mUpdateGoodsMap.keySet()) {
            Map<String, String> parans = new HashMap<>();
            parans.put("cart_id", goodId);
            parans.put("num", mUpdateGoodsMap.get(goodId));
            HttpUtils.Post(parans, "https://mall.example/cart/update-cart", new IHttpState() {
                @Override
                public void success(String res) {
                    LogUtils.e(res);
                    mResult = GsonUtils.toObj(res, Result.class);
                    if (mResult.getError() == 0) {
                        mHandler.sendEmptyMessage(3);
                    } else {
                        mHandler.obtainMessage(2, mResult.getErrorMsg()).sendToTarget();
                    }
                }

                @Override
                public void error(Throwable errorMsg) {
                    LogUtils.e(errorMsg.getMessage());
                    mHandler.sendEmptyMessage(-1);
                }

                @Override
                public void progress(float progress, long currentSize) {
                }
            });

        }
    }

    /**
     * Asks the server for the total of the selected items and shows it through message 4.
     */
    private void getShoppingCarMoney() {
        String moneyStr = "";
        for (String key : mSelectGoodsMap.keySet()) {
            moneyStr += key + ",";
        }
        // With no selection, the zero total is shown directly and the tip text cleared, without
        // any request.
        if ("".equals(moneyStr)) {
            mAccMoney.setText("合计：￥0.00");
            mAccYouhui.setText("");
            return;
        }

        Map<String, String> parans = new HashMap<>();
        parans.put("cartids_str", moneyStr);
        HttpUtils.Post(parans, "https://mall.example/cart/get-cart-money", new IHttpState() {
            @Override
            public void success(String res) {
                LogUtils.e(res);
                mShoppingCarMoney = GsonUtils.toObj(res, ShoppingCarMoney.class);
                if ("0".equals(mShoppingCarMoney.getError())) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.obtainMessage(2, mShoppingCarMoney.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                LogUtils.e(errorMsg.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long currentSize) {
            }
        });
    }

    /**
     * Created with the activity, so it runs on the activity's thread, and the HTTP callbacks reach
     * the views only through these messages. Codes: 0 page loaded, -1 network failure, 1 cart-list
     * error, 2 server error text in obj, 3 cart changed, 4 total ready.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message hides the loading dialog and ends both refresh animations, whichever
            // request it came from.
            UIUtils.hideLoadDialog();
            // Bound views are null once the bindings are cleared, so messages arriving then are
            // dropped after the dialog is hidden.
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;

                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    // Undoes the load-more advance so that the next attempt asks for the same page
                    // again; offset 0 is left as it is.
                    if (start > 0) {
                        start -= limit;
                    }
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2:
                    if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(msg.obj.toString());
                    }
                    break;
                case 3:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // Any change to the cart restarts paging at 0, so the reloaded page replaces
                    // the list.
                    start = 0;
                    initData();
                    break;
                case 4:
                    if (mShoppingCarMoney != null) {
                        // Prefixes the server's total with the total label and currency sign; the
                        // tip line comes from the same reply.
                        mAccMoney.setText("合计：￥" + mShoppingCarMoney.getData().getTotal_money());
                        mAccYouhui.setText(mShoppingCarMoney.getData().getSettle_tishi());
                    }
                    break;

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued when the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


}
