/*
 * Shows one type of the user's orders as a paged pull-to-refresh list and, when the adapter asks,
 * fetches a code for one order and shows its image and text in a popup. getData and toChargeOff
 * post form maps through HttpUtils and parse the reply with GsonUtils into mBean or
 * mOrderHeXiaoBean. They pass only a message code to mHandler, which then reads those fields and
 * the shared offset start to update the adapter and the empty-state views. onActivityCreated must
 * run first, since it reads the type argument and builds the list, adapter and listeners that
 * every later step uses.
 */
package com.rallefen.cxapp.view.fragment;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrderHeXiaoBean;
import com.rallefen.cxapp.bean.OrderInfoBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MyOrderAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MyOrderFragment extends BaseFragment {

    /**
     * Last parsed page reply; each response overwrites it, and handleMessage reads it for codes 0
     * and 1, so the handler sees whichever reply arrived last.
     */
    private OrderInfoBean mBean;
    /**
     * Replaced in onActivityCreated by the "type" argument; it is sent with every page request and
     * handed to the adapter.
     */
    private String mType = "0";
    List<OrderInfoBean.OrderInfo>mList;
    MyOrderAdapter mAdapter;
    /**
     * Offset of the page last requested, in steps of limit: load-more adds 20, refresh resets it
     * to 0, and a rejected later page takes 20 back, e.g. 40 goes to 60 and back to 40.
     */
    private int start = 0;
    private int limit = 20;
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;

    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;

    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;

    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    public static MyOrderFragment get(String type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // The bundle is used without a null check, so the fragment must have been built through
        // get(), which stores the "type" key read here.
        mType = bundle.getString("type");

        mSearchResultRefreshLayout.setEnableRefresh(true);
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset moves forward before the request; if the server rejects that page,
                // message 1 moves it back.
                start = start + limit;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                start = 0;
                // Clears the backing list and restarts at offset 0; the handler's start == 0
                // branch then puts the fresh page into the adapter.
                mList.clear();
                getData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchResultRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new MyOrderAdapter(mContext, mList, mType);
        mSearchResultRv.setAdapter(mAdapter);
        // The adapter's chargeOff(id) calls reach toChargeOff through mOrderAdapterListen.
        mAdapter.setOrderAdapterListen(mOrderAdapterListen);
        getData();
    }

    MyOrderAdapter.MyOrderAdapterListen mOrderAdapterListen = new MyOrderAdapter.MyOrderAdapterListen() {
        @Override
        public void chargeOff(String id) {
            toChargeOff(id);
        }
    };

    /**
     * 生成核销码
     */
    private OrderHeXiaoBean mOrderHeXiaoBean;
    /**
     * Message codes for the code request, kept apart from the 0, 1 and -1 codes of the page load
     * so both replies share mHandler's switch.
     */
    public static final int HEXIAO_SUCCESS = 1001;
    public static final int HEXIAO_ERROR = 1002;
    /**
     * Sends order_id with type "1"; an error field of 1 in the reply leads to HEXIAO_SUCCESS and
     * the popup, any other value to HEXIAO_ERROR, and a transport failure to -1.
     */
    private void toChargeOff(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", id);
        map.put("type", "1");

        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.app.example/hexiao/hexiao-code", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mOrderHeXiaoBean = GsonUtils.toObj(result, OrderHeXiaoBean.class);
                if (mOrderHeXiaoBean.getError() == 1) {
                    mHandler.sendEmptyMessage(HEXIAO_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(HEXIAO_ERROR);
                }

            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    /**
     * Requests the page at start with size limit for mType; the reply's error field picks the
     * message: 1 gives 0, anything else gives 1, and a transport failure gives -1.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://api.app.example/user/bespeak", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, OrderInfoBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the fragment; view and adapter changes happen here rather than in the HTTP
     * callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The binding's unbind() nulls the view fields, so messages arriving after it are
            // dropped here.
            if (mSearchResultRefreshLayout == null) return;
            // Both spinners are stopped for every message, including those of the code request.
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // A first page replaces the adapter's items or, when empty, shows the no-data
                    // text; any later page is appended, e.g. start 20 calls addList.
                    List<OrderInfoBean.OrderInfo> list = mBean.getData().getList();
                    if (start == 0) {
                        if (list.size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(list);
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdapter.addList(list);
                    }
                    break;
                case 1:
                    // A rejected later page undoes the load-more step, e.g. start 40 goes back to
                    // 20, so the next pull asks for 40 again.
                    if (start > 0) {
                        start = start - limit;
                    } else if (mBean!=null && mBean.getError() == 999) {
                        // An error value of 999 for the first page also empties the list.
                        mAdapter.clearList();
                    }
                    break;
                case HEXIAO_SUCCESS:
                    showQrCode();
                    break;
                case HEXIAO_ERROR:
                    // Shows the server's message when it has one, otherwise the generic network
                    // text.
                    if (!mOrderHeXiaoBean.getErrorMsg().isEmpty()){
                        ToastUtils.show(mOrderHeXiaoBean.getErrorMsg());
                    }else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Posting 1 after the toast makes a failed request also run the offset
                    // rollback of case 1.
                    sendEmptyMessage(1);
                    break;
            }

            // Runs after every message so the empty-state layout follows the adapter's current
            // item count.
            showNoData();
        }
    };


    /**
     * //判断是否需要显示暂无数据
     */
    public void showNoData() {
        if (mAdapter.getItemCount() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 二维码
     */
    private void showQrCode() {
        // Inflates window_qr_code, loads the image from the reply's code_path and shows its code,
        // then opens a 600 by 800 popup centred on the refresh layout with a dimmed background.
        if (mOrderHeXiaoBean == null) return;
        // Final so the long-click listener below can close the popup it belongs to.
        final CustomPopWindow popWindow;
        View qrCodeView = LayoutInflater.from(mContext).inflate(R.layout.window_qr_code, null);
        ImageView mWindowQrCode = qrCodeView.findViewById(R.id.window_qr_code);
        TextView mWindowQrCodeNumber = qrCodeView.findViewById(R.id.window_qr_code_number);
        BitmapUtils.showBitmap(mWindowQrCode, mOrderHeXiaoBean.getData().getInfo().getCode_path());
        mWindowQrCodeNumber.setText(mOrderHeXiaoBean.getData().getInfo().getCode());
        popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .size(600, 800)
                .setView(qrCodeView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .create().showAtLocation(mSearchResultRefreshLayout, Gravity.CENTER, 0, 0);
        // A long press on the code copies it to the clipboard, shows a toast and closes the popup;
        // returning false leaves the click unconsumed.
        mWindowQrCodeNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                cm.setText(mOrderHeXiaoBean.getData().getInfo().getCode());
                ToastUtils.show("复制成功");
                if (popWindow != null) popWindow.dissmiss();
                return false;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none reach handleMessage after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


}
