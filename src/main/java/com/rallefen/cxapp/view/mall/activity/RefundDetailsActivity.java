/*
 * Shows one refund's details: it reads the refund id from the launching intent, posts it to the
 * refund-info endpoint, and renders the parsed result into status, amount, message and date fields
 * plus a goods list and an image grid. The network callback only parses the reply and sends a
 * message code to mHandler. The handler's handleMessage closes the loading dialog and then binds
 * the data, shows the server's message, or shows a network-error toast and closes the screen.
 * initData depends on mId having been set in initView.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.MyGoodsOrderGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.RefundDetailsBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class RefundDetailsActivity extends BaseActivity {
    @BindView(R.id.refund_detail_title)
    MyTitle mTitle;
    @BindView(R.id.refund_goods_rv)
    RecyclerView mModGoodsRv;
    @BindView(R.id.refund_status)
    TextView refundStatus;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_yanzhi_money)
    TextView refundYanzhiMoney;
    @BindView(R.id.refund_msg)
    TextView refundMsg;
    @BindView(R.id.refund_shenqing_date)
    TextView refundShenqingDate;
    @BindView(R.id.refund_chuli_date)
    TextView refundChuliDate;
    @BindView(R.id.refund_dazhang_date)
    TextView refundDazhangDate;
    private String mId = "";
    /**
     * Parsed response; it is written by the network callback and later read by the handler and
     * bindData, which rely on it being set before any code other than -1 arrives.
     */
    private RefundDetailsBean mBean;
    @BindView(R.id.refund_img_rv)
    RecyclerView refundImgRv;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_refund_details;
    }

    @Override
    public void initView() {
        mTitle.setLeftImageOnClick(v -> myFinish());
        // The id sent as refund_id, replacing the empty default.
        mId=getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        Map<String, String> maps = new HashMap<>();
        maps.put("refund_id", mId);
        HttpUtils.Post(maps, "https://api.example/refund/refund-info", new IHttpState() {
            @Override
            public void success(String text) {
                LogUtils.e(text);
                // The error value picks the message code: 1 sends 2, which binds the data, and any
                // other value sends 1, which surfaces the server's message instead.
                mBean = GsonUtils.toObj(text, RefundDetailsBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                // A failed request goes straight to -1, which toasts a network error and closes
                // the screen.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * The handler is built with the activity, so handleMessage runs on that thread, where views
     * may be touched, whatever thread the HTTP callback runs on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every code closes the loading dialog opened in initData, including the -1 that case
            // 1 may post again.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        // With no server message to show, this falls back to the generic
                        // network-error path.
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

    private void bindData() {
        RefundDetailsBean.DataBean dataBean = mBean.getData();
        // A null data block leaves every view unfilled.
        if (dataBean != null){
            // The goods list gets a vertical layout and adapter only when refund_detail has
            // entries, and size() is called on it directly, so the list is assumed non-null.
            if (dataBean.getRefund_detail().size() > 0) {
                LinearLayoutManager mModGoodsLayoutManager = new LinearLayoutManager(this);
                mModGoodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mModGoodsRv.setLayoutManager(mModGoodsLayoutManager);
                mModGoodsRv.setAdapter(new MyGoodsOrderGoodsAdapter(this, dataBean.getRefund_detail(), "refund"));
            }
            // refund_info is read again for each field and assumed present whenever data is.
            refundStatus.setText(dataBean.getRefund_info().getRefund_status_name());
            refundMoney.setText(dataBean.getRefund_info().getRefund_money());
            refundYanzhiMoney.setText(dataBean.getRefund_info().getRefund_used_money());
            refundMsg.setText(dataBean.getRefund_info().getRefund_msg());
            refundShenqingDate.setText(dataBean.getRefund_info().getRefund_time());
            refundChuliDate.setText(dataBean.getRefund_info().getRefund_success_time());
            refundDazhangDate.setText(dataBean.getRefund_info().getDakuan_time());
            // Images appear in a three-column grid only when the list is non-null and has at least
            // one entry.
            if (mBean.getData().getImgs() != null && mBean.getData().getImgs().size() > 0) {
                GridLayoutManager layoutManager=new GridLayoutManager(RefundDetailsActivity.this,3);
                refundImgRv.setLayoutManager(layoutManager);
                refundImgRv.setAdapter(new MainContentImgAdapter(mBean.getData().getImgs(),RefundDetailsActivity.this));
                // Spacing between grid images: right gap except on even positions, top gap after the first row
                refundImgRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Traced: positions 2, 4 and 6 get no right gap, while 0, 1, 3 and 5 get
                        // 10 pixels; position 4 is the first to get a top gap, so positions 0 to 3
                        // sit flush at the top.
                        if(parent.getChildLayoutPosition(view)>0&&parent.getChildLayoutPosition(view)%2==0){
                            outRect.right=0;
                        }else{
                            outRect.right=10;
                        }
                        if(parent.getChildLayoutPosition(view)>3){
                            outRect.top=10;
                        }else{
                            outRect.top=0;
                        }
                        outRect.left=0;
                        outRect.bottom=0;
                    }
                });
            }
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }


}
