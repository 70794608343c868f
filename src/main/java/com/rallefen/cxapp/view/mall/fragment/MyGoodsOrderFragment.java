/*
 * Shows one status's list of the user's goods orders in a pull-to-refresh list, and lets each
 * order be confirmed, deleted or sent to a customer-service chat. Every network call (list,
 * delete, confirm) sends its outcome as a message to mHandler, which updates the list and the
 * empty view. The paging offset start is shared: load-more moves it forward, refresh, onStart,
 * delete and confirm reset it to 0, and the handler moves it back when a page fails. Each list
 * response whose error is "0" is kept as mDataBean, and the chat action reads the service contact
 * from it.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.adapter.MyGoodsOrderAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGoodsOrderFragment extends BaseFragment {

    /**
     * Message codes for mHandler, kept apart from 0, 1 and -1, which the list request and
     * transport failures use. toDelete sends the HEXIAO pair and toConfirm sends the ORDER_CONFIRM
     * pair.
     */
    public static final int HEXIAO_SUCCESS = 1001;
    public static final int HEXIAO_ERROR = 1002;
    public static final int ORDER_CONFIRM_SUCCESS = 1003;
    public static final int ORDER_CONFIRM_ERROR = 1004;
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    /**
     * Status filter sent as "status" with every list request; onActivityCreated replaces it with
     * the "type" argument and also passes it to the adapter.
     */
    private String mStatus="-1";
    /**
     * Offset of the page being requested; it moves in steps of limit, so pages start at 0, 20, 40
     * and so on.
     */
    private int start =0;
    private int limit =20;
    /**
     * Backing list handed to the adapter; onRefresh clears it before reloading.
     */
    List<GoodsOrderInfoBean.DataBean.OrderListBean> mList ;
    MyGoodsOrderAdapter mAdapter ;
    /**
     * mBean holds the latest list response whatever its error; mDataBean holds only the latest one
     * whose error is "0".
     */
    private GoodsOrderInfoBean mBean;
    private GoodsOrderInfoBean mDataBean;

    /**
     * Stores the status under "type" in the fragment arguments, where onActivityCreated reads it
     * back.
     */
    public static MyGoodsOrderFragment get(String type){
        MyGoodsOrderFragment mFragmet = new MyGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        mFragmet.setArguments(bundle);
        return mFragmet;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mStatus = getArguments().getString("type");
        mSearchResultRefreshLayout.setEnableRefresh(true);

        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page, for example from 0 to 20; if that page fails,
                // message 1 in mHandler subtracts limit again.
                start = start +limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at offset 0 and empties mList, so the first-page branch of
                // message 0 replaces the rows.
                start = 0 ;
                mList.clear();
                getData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchResultRv.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new MyGoodsOrderAdapter(mContext,mList,mStatus);
        mSearchResultRv.setAdapter(mAdapter);
        // Routes the adapter's per-row confirm and more buttons to mOrderAdapterListen.
        mAdapter.setOrderAdapterListen(mOrderAdapterListen);
        mSearchResultRv.setBackgroundColor(mContext.getResources().getColor(R.color.backColor));

    }

    /**
     * Confirm posts the row's order id to the confirm endpoint; the more button opens the bottom
     * action sheet for that row.
     */
    MyGoodsOrderAdapter.MyOrderAdapterListen mOrderAdapterListen = new MyGoodsOrderAdapter.MyOrderAdapterListen() {
        @Override
        public void confirm(String order_id) {
            toConfirm(order_id);
        }

        @Override
        public void moreClick(GoodsOrderInfoBean.DataBean.OrderListBean mBean) {
            showEditWindow(mBean);
        }
    };

    /**
     * Bottom sheet offering delete, contact service and cancel for one order. The window is dimmed
     * to 0.5 and restored to 1 by the dismiss listener, so every way of closing, including a tap
     * outside, undoes the dimming.
     */
    private void showEditWindow(GoodsOrderInfoBean.DataBean.OrderListBean data) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_edit_hend_img,null);
        PopupWindow mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置背景变暗
        setBackgroundAlpha(0.5f);
//设置点击popWindow外屏幕其它地方消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        //显示PopupWindow
        mPopupWindow.showAtLocation(mSearchResultRv, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        // The shared layout's title and divider are hidden, and its two photo buttons are
        // relabelled as delete and contact service.
        TextView mTitle = (TextView)view.findViewById(R.id.tv_title);
        mTitle.setVisibility(View.GONE);
        view.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        TextView tvTakePhoto = (TextView)view.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("删除");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes straight away, but the delete request is sent only when the
                // dialog reports confirm as true.
                new AlertDialog(mContext, "提示", "确定要删除吗？", "", "取消", "删除",
                        true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            toDelete(data.getId());
                        }
                        dialog.dismiss();
                    }
                }).show();
                mPopupWindow.dismiss();
            }
        });
        TextView tvSelectPhoto = (TextView)view.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setText("联系客服");
        tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToChatUtils chatUtils = new ToChatUtils();
                // The chat link carries this order's id. The customer-service id and name come
                // from mDataBean, the last successful list response received.
                chatUtils.setBundleRurl("cz_app_yx_order"+"?id="+data.getId());
                chatUtils.toCat(mContext,
                        mDataBean.getData().getKefu_info().getKefu_id(),
                        mDataBean.getData().getKefu_info().getKefu_name());
                mPopupWindow.dismiss();
            }
        });
        // Cancel only closes the sheet.
        view.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Posts the order id to the delete endpoint; an error value of 1 counts as success. The parsed
     * result is stored in mResult before the message is sent, so the handler can show its
     * errorMsg. A transport failure sends -1.
     */
    private void toDelete(String order_id) {
        Map<String ,String > params =  new HashMap<>();
        params.put("order_id",order_id);
        LogUtils.e(params);
        HttpUtils.Post(params, "https://api.mall.example/user/delete-order", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mResult = GsonUtils.toObj(response,Result.class);
                if (mResult.getError()==1){
                    mHandler.sendEmptyMessage(HEXIAO_SUCCESS);
                }else {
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

    Result mResult ;
    Result mConfirmResult;
    /**
     * Same flow as toDelete, but the result goes to mConfirmResult and the ORDER_CONFIRM codes are
     * sent. Here success is error 1, while the list request treats "0" as success.
     */
    private void toConfirm(String order_id) {
        Map<String ,String> params =  new HashMap<>();
        params.put("order_id",order_id);

        HttpUtils.Post(params, "https://api.mall.example/user/confirm-order", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mConfirmResult = GsonUtils.toObj(response,Result.class);
                if (mConfirmResult.getError()==1){
                    mHandler.sendEmptyMessage(ORDER_CONFIRM_SUCCESS);
                }else {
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
     * All response handling happens here, so views are changed only on the thread that created
     * this Handler.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null refresh layout means the view bindings were cleared, so the message is
            // dropped.
            if (mSearchResultRefreshLayout == null){
                return ;
            }
            // Both spinners are stopped on every message, whichever gesture started the request.
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            switch (msg.what){
                case 0 :
                    // At offset 0 the page replaces the adapter's rows; at any other offset it is
                    // appended. For example, after two load-mores start is 40 and the third page
                    // is added below the first two.
                    List<GoodsOrderInfoBean.DataBean.OrderListBean> list = mBean.getData().getOrder_list();
                    if (start == 0){
                        if (list.size()>0){
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(list);
                        }else {
                            mAdapter.clearList();
                            mSearchResultNoData.setVisibility(View.GONE);
                        }
                    }else {
                        mAdapter.addList(list);;
                    }
                    break;
                // Transport failure: shows the toast, then message 1 undoes the page step.
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // the page rollback runs through message 1
                    sendEmptyMessage(1);
                    break;
                case 1:
                    // This undoes the load-more step and never lets start go below 0. When the
                    // first page's response error is "999", the list is also cleared.
                    if (start>0){
                        start = start - limit;
                    } else if (mBean!=null && "999".equals(mBean.getError())){
                        mAdapter.clearList();
                    }
                    break;
                // After a delete, shows the server's message if there is one and reloads from the
                // first page.
                case HEXIAO_SUCCESS :
                    if ((mResult!=null)&&(!TextUtils.isEmpty(mResult.getErrorMsg()))){
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    start = 0 ;
                    getData();
                    break;
                case HEXIAO_ERROR :
                    if ((mResult!=null)&&(!TextUtils.isEmpty(mResult.getErrorMsg()))){
                        ToastUtils.show(mResult.getErrorMsg());
                    }else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                // After a confirm, reloads from the first page without a toast.
                case ORDER_CONFIRM_SUCCESS :
                    start = 0 ;
                    getData();
                    break;
                case ORDER_CONFIRM_ERROR :
                    if (!TextUtils.isEmpty(mConfirmResult.getErrorMsg())){
                        ToastUtils.show(mConfirmResult.getErrorMsg());
                    }else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
            // After every message, the empty layout follows the adapter's item count.
            showNoData();
        }
    };
    /**
     * Sends status, start and limit as strings, for example "-1", "20", "20" for the second page.
     * An error of "0" keeps the response in mDataBean and sends 0, any other error sends 1, and a
     * transport failure sends -1.
     */
    private void getData(){
        Map<String,String> params = new HashMap<>();
        params.put("status",mStatus);
        params.put("start",start+"");
        params.put("limit",limit+"");

        HttpUtils.Post(params, "https://api.mall.example/user/get-order-list", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mBean = GsonUtils.toObj(response,GoodsOrderInfoBean.class);
                if ("0".equals(mBean.getError())){
                    mDataBean = mBean;
                    mHandler.sendEmptyMessage(0);
                }else {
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
     * The empty layout is shown when the adapter has zero items and hidden otherwise.
     */
    public void showNoData(){
        if (mAdapter.getItemCount()<=0){
            mNoDataLayout.setVisibility(View.VISIBLE);
        }else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops messages still queued, so they are not handled after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from the first page on every start, so pages loaded before are not appended
        // twice.
        start = 0;
        getData();
    }

    //设置屏幕透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Casts mContext to Activity and sets the alpha of the whole window, so this fragment must
        // be hosted by an Activity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
