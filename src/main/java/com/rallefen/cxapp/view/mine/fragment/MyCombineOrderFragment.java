/*
 * Shows a paged list of combined orders for one type and order id, fetched by POST requests and
 * driven by a pull-to-refresh layout. Row actions (confirm, charge-off, the more menu and the mall
 * link) come back from the adapter through a listener and start requests or popups here. Each
 * network callback stores its parsed response in a field and posts a message code to mHandler.
 * mHandler then updates the list, shows toasts or popups, and re-checks the empty-state layout.
 * Paging uses a start offset and a fixed limit: refresh resets start, load-more advances it, and a
 * failed load rolls it back.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.OrderHeXiaoBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import com.rallefen.cxapp.view.mine.activity.MyCombineOrderActivity;
import com.rallefen.cxapp.view.mine.adapter.MyCombineOrderAdapter;
import com.rallefen.cxapp.view.mine.bean.CombineOrderInfoBean;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCombineOrderFragment extends BaseFragment {
    /**
     * Message codes for mHandler, kept apart from 0 (page loaded), 1 (load failed) and -1 (network
     * error) so that one switch handles every response.
     */
    public static final int HEXIAO_SUCCESS = 1001;
    public static final int HEXIAO_ERROR = 1002;
    public static final int ORDER_CONFIRM_SUCCESS = 1003;
    public static final int ORDER_CONFIRM_ERROR = 1004;
    public static final int ORDER_DELETE_SUCCESS = 1005;
    public static final int ORDER_DELETE_ERROR = 1006;
    /**
     * Last charge-off response, overwritten by each call and read by the HEXIAO_SUCCESS and
     * HEXIAO_ERROR branches.
     */
    private OrderHeXiaoBean mOrderHeXiaoBean;
    /**
     * Row list handed to the adapter in onActivityCreated; onRefresh clears it before fetching
     * page 0.
     */
    List<GoodsOrderInfoBean.DataBean.OrderListBean> mList;
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    MyCombineOrderAdapter mAdapter;
    /**
     * Both are replaced from the arguments set by get(); mType also picks the adapter mode and
     * limits refund reloads to type "0".
     */
    private String mType = "0";
    private String mOrderId = "";
    /**
     * start is the row offset sent to the server and limit is the page size; after two load-mores
     * start is 20, which asks for rows 20 to 29.
     */
    private int start = 0;
    private int limit = 10;
    private CombineOrderInfoBean mBean;
    /**
     * Last confirm response, read only by the ORDER_CONFIRM_ERROR branch.
     */
    Result mConfirmResult;
    /**
     * Adapter callbacks for row buttons; each one forwards to a request or popup method of this
     * fragment.
     */
    MyCombineOrderAdapter.MyOrderAdapterListen mOrderAdapterListen = new MyCombineOrderAdapter.MyOrderAdapterListen() {

        @Override
        public void confirm(String orderId) {
            toConfirm(orderId);
        }

        @Override
        public void moreClick(GoodsOrderInfoBean.DataBean.OrderListBean bean) {
            showEditWindow(bean);
        }

        @Override
        public void chargeOff(String orderId) {
            toChargeOff(orderId);
        }

        @Override
        public void openMallIndex() {
            // Posts event code 12 for other subscribers and closes the host, so the host must be a
            // MyCombineOrderActivity; this fragment's own refreshList ignores the event because
            // its message is not "refund".
            EventBus.getDefault().post(new EventBean(12, "跳转到商城首页"));
            ((MyCombineOrderActivity) getActivity()).myFinish();
        }
    };

    /**
     * Stores the two values under "type" and "order_id"; keywords is later sent to the server as
     * order_id.
     */
    public static MyCombineOrderFragment get(String type, String keywords) {
        MyCombineOrderFragment fragment = new MyCombineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("order_id", keywords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A failed registration, such as registering the same subscriber twice, is logged instead
        // of crashing the fragment.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        // Assumes arguments exist, so the fragment must be created through get().
        Bundle bundle = getArguments();
        mType = bundle.getString("type");
        mOrderId = bundle.getString("order_id");
        mSearchResultRefreshLayout.setEnableRefresh(true);
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset is advanced before fetching; handler case 1 moves it back if that
                // page fails.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at offset 0; handler case 0 then replaces the adapter rows
                // instead of appending.
                start = 0;
                mList.clear();
                getData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchResultRv.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new MyCombineOrderAdapter(mContext, mList, mType);
        mSearchResultRv.setAdapter(mAdapter);
        mSearchResultRv.setBackgroundColor(mContext.getResources().getColor(R.color.backColor));
        mAdapter.setOrderAdapterListen(mOrderAdapterListen);
        // First page load, with start still 0.
        getData();

    }

    /**
     * Bottom sheet with delete, contact-service and cancel actions for one order; the window is
     * dimmed while it is open.
     */
    private void showEditWindow(GoodsOrderInfoBean.DataBean.OrderListBean data) {
        // 一个自定义的布局，作为显示的内容
        final View dieLayout = LayoutInflater.from(mContext).inflate(R.layout.window_edit_hend_img, null);
        final PopupWindow popupWindow = new PopupWindow(dieLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the window to half; the dismiss listener below restores alpha 1 however the popup
        // closes.
        setBackgroundAlpha(0.5f);
        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        popupWindow.setFocusable(true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // 设置菜单显示的位置
        popupWindow.showAtLocation(mSearchResultRv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // 设置Popwindow的结束事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        TextView tv_title = (TextView) dieLayout.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        dieLayout.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        TextView tvTakePhoto = (TextView) dieLayout.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("删除");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is sent only when the user picks the confirm button, and the
                // dialog closes either way; the sheet itself is dismissed at once, without waiting
                // for the answer.
                AlertDialog alertDialog1 = new AlertDialog(mContext, "提示", "确定要删除吗？", "", "取消", "删除", true, false, true,
                        new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    toDelete(data.getId());
                                }
                                dialog.dismiss();
                            }
                        });
                alertDialog1.show();

                popupWindow.dismiss();
            }
        });
        TextView tvSelectPhoto = (TextView) dieLayout.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setText("联系客服");
        tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToChatUtils toChatUtils = new ToChatUtils();
                // Passes a route built from the order id, then opens chat with the order's service
                // id and name, so getService_msg must return an object here.
                toChatUtils.setBundleRurl("cz_app_yx_order?id=" + data.getId());
                toChatUtils.toCat(mContext, data.getService_msg().getId(), data.getService_msg().getName());
                popupWindow.dismiss();
            }
        });
        dieLayout.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sends the delete request; an error value of 1 counts as success, and the parsed body stays
     * in mResult so the handler can show its message.
     */
    private void toDelete(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://orders.shop.example/user/delete-order", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(ORDER_DELETE_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(ORDER_DELETE_ERROR);

                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Sends the confirm request; on success the handler reloads the list from offset 0, otherwise
     * it shows the server message.
     */
    private void toConfirm(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        HttpUtils.Post(map, "https://orders.shop.example/user/confirm-order", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mConfirmResult = GsonUtils.toObj(data, Result.class);
                if (mConfirmResult.getError() == 1) {
                    mHandler.sendEmptyMessage(ORDER_CONFIRM_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(ORDER_CONFIRM_ERROR);

                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Requests a charge-off code with type "1"; on success the handler shows it as a QR popup.
     */
    private void toChargeOff(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("type", "1");
        LogUtils.e(map);
        HttpUtils.Post(map, "https://service.shop.example/hexiao/hexiao-code", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mOrderHeXiaoBean = GsonUtils.toObj(data, OrderHeXiaoBean.class);
                if (mOrderHeXiaoBean.getError() == 1) {
                    mHandler.sendEmptyMessage(HEXIAO_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(HEXIAO_ERROR);

                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * Last delete response, shared by the ORDER_DELETE_SUCCESS and ORDER_DELETE_ERROR branches.
     */
    Result mResult;

    /**
     * Fetches one page, sending type, order id, start and limit as strings; start 10 with limit 10
     * asks for the second page.
     */
    private void getData() {

        Map<String, String> map = new HashMap();
        map.put("type", mType);
        map.put("order_id", mOrderId);
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://service.shop.example/user/bespeak-multi", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, CombineOrderInfoBean.class);
                // Here the error value is compared as the string "1"; the parsed bean stays in
                // mBean, and code 0 means a usable page while code 1 means failure.
                if ("1".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Created without a looper argument, so it runs on the thread that creates the fragment, where
     * the view fields and adapter are touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped when the refresh layout field is null, as it is once the
            // binding's unbind has cleared the views.
            if (mSearchResultRefreshLayout == null) return;
            // Both finishers run for every message, so whichever spinner is active stops, even for
            // popups and toasts.
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();

            List<GoodsOrderInfoBean.DataBean.OrderListBean> list;
            switch (msg.what) {
                case 0:
                    list = mBean.getData().getList();
                    // Offset 0 means a first load or refresh: rows are replaced, or cleared with
                    // the no-data text shown when the page is empty.
                    if (start == 0) {
                        //这里进行的刷新操作
                        if (list.size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(list);
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                            mAdapter.clearList();
                        }
                    } else {
                        //这里进行的添加更多操作
                        mAdapter.addList(list);

                    }
                    break;
                case 1:
                    // A failed load-more moves start back one page, so the next load-more retries
                    // it; for example, a failure at 20 returns start to 10 and the next pull asks
                    // for 20 again.
                    if (start > 0) {
                        start -= limit;
                    } else if (mBean != null) {
                        // An error of "999" on the first page empties the adapter instead of
                        // keeping the old rows.
                        if ("999".equals(mBean.getError())) {
                            mAdapter.clearList();
                        }
                    }

                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // A network error is re-posted as code 1, so it also rolls back paging;
                    // showNoData runs on both passes.
                    mHandler.sendEmptyMessage(1);
                    break;
                case HEXIAO_SUCCESS:
                    showQrCode();
                    break;
                case HEXIAO_ERROR:
                    // Shows the server's message when it is non-empty, otherwise a generic
                    // network-error toast.
                    if (!mOrderHeXiaoBean.getErrorMsg().isEmpty()) {
                        ToastUtils.show(mOrderHeXiaoBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case ORDER_CONFIRM_SUCCESS:
                    // Reloads from offset 0; getData does not clear mList, but the start == 0
                    // branch of case 0 replaces the rows.
                    start = 0;
                    getData();
                    break;
                case ORDER_CONFIRM_ERROR:
                    if (!mConfirmResult.getErrorMsg().isEmpty()) {
                        ToastUtils.show(mConfirmResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case ORDER_DELETE_SUCCESS:
                    // A successful delete shows any server message, then reloads from the first
                    // page.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    start = 0;
                    getData();
                    break;
                case ORDER_DELETE_ERROR:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");

                    }
                    break;

            }
            // Runs after every message code, so the no-data layout follows the adapter count even
            // after popups and toasts.
            showNoData();

        }
    };

    public void showNoData() {
        // Shows the no-data layout when the adapter has no items and hides it otherwise.
        if (mAdapter.getItemCount() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a centered 600 by 800 popup with the code image loaded from code_path and the code as
     * text; nothing is shown when no charge-off response has been stored.
     */
    private void showQrCode() {
        if (mOrderHeXiaoBean != null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.window_qr_code, null);
            ImageView imageView = view.findViewById(R.id.window_qr_code);
            TextView number = view.findViewById(R.id.window_qr_code_number);
            BitmapUtils.showBitmap(imageView, mOrderHeXiaoBean.getData().getInfo().getCode_path());
            number.setText(mOrderHeXiaoBean.getData().getInfo().getCode());
            CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .size(600, 800)//显示大小
                    .setView(view)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .create()
                    .showAtLocation(mSearchResultRefreshLayout,Gravity.CENTER, 0, 0);
            // A long press copies the code to the clipboard and closes the popup; returning false
            // leaves the long click unconsumed.
            number.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(mOrderHeXiaoBean.getData().getInfo().getCode());
                    ToastUtils.show("复制成功");
                    if (popWindow != null) {
                        popWindow.dissmiss();
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Delivered on the main thread; only type "0" fragments react, and only to "refund" messages,
     * reloading at the current start offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean bean) {
        if ("0".equals(mType)) {
            if ("refund".equals(bean.getMsg())) {
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes messages still queued for mHandler.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Requires mContext to be an Activity; 0.5 dims the whole window behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
