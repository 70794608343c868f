/*
 * Shows a successful goods payment: the paid amount, a link to the order's details, a way back
 * home, and a two-column grid of recommended goods. The order id and price come from the intent
 * extras "id" and "price". initView wires the clicks, sets up an empty recommendation adapter and
 * requests the recommended goods. A successful reply is posted to mHandler, which reveals the
 * recommendation section and fills the adapter.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.MallGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.MyCenterRecommendBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;

public class GoodsPayResultActivity extends BaseActivity {
    @BindView(R.id.project_pay_result_title)
    MyTitle mProjectPayResultTitle;
    @BindView(R.id.project_pay_result_money)
    TextView mProjectPayResultMoney;
    @BindView(R.id.project_pay_result_order)
    TextView mProjectPayResultOrder;
    @BindView(R.id.project_pay_result_to_home)
    TextView mProjectPayResultToHome;
    @BindView(R.id.my_recommend_layout)
    LinearLayout myRecommendLayout;
    @BindView(R.id.my_tuijian_rv)
    RecyclerView myTuijianRv;

    /**
     * Created empty in initRecommendRv and filled later by handler case 0, so initRecommendRv must
     * run before any recommendation reply arrives.
     */
    private MallGoodsAdapter mRecommendAdapter;
    /**
     * Written by the recommendation callback just before message 0 is sent, and read only in that
     * handler case.
     */
    MyCenterRecommendBean mMyCenterRecommendBean;
    /**
     * Set from the "id" extra in initData and read when the order link is clicked. A click before
     * initData has run would send the empty default.
     */
    private String mID="";
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_pay_result;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        mProjectPayResultTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        mProjectPayResultOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",mID);
                // The order detail screen expects the order id under the "id" key.
                ActivityUtils.launchActivity(GoodsPayResultActivity.this, GoodsOrderDetailsActivity.class,bundle);
            }
        });

        mProjectPayResultToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns home by finishing activities through ActivityUtils, not by starting a
                // new screen.
                ActivityUtils.finishAllActivity();
            }
        });

        // The grid and adapter must exist before the request starts, because the reply handler
        // refreshes mRecommendAdapter.
        initRecommendRv();

        getRecommendData();
    }

    private void initRecommendRv() {
        // Two columns; refreshList later swaps in the server's goods list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        myTuijianRv.setLayoutManager(mLayoutManager);
        ArrayList<GoodsListBean> list = new ArrayList<>();
        mRecommendAdapter = new MallGoodsAdapter(this,list,false);
        myTuijianRv.setAdapter(mRecommendAdapter);
    }

    private void getRecommendData() {
        // Sends no parameters, so the recommendations do not depend on this order.
        HttpUtils.Post(null, "https://api.example/goods/get-recomend-goods", new IHttpState() {
            @Override
            public void success(String result) {
                // First parsed only as the common Result to read the error code. The full bean is
                // parsed only when the code is 0.
                Result result1 = GsonUtils.toObj(result,Result.class);
                // Any non-zero code sends no message, so the recommendation section keeps its
                // layout visibility.
                if (result1.getError()==0){
                    mMyCenterRecommendBean = GsonUtils.toObj(result,MyCenterRecommendBean.class);
                    mHandler.sendEmptyMessage(0);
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

    @Override
    public void initData() {

        mID = getIntent().getStringExtra("id");
        // The price is shown exactly as passed, with a yuan sign in front, e.g. "25.50" becomes
        // "￥25.50".
        String price = getIntent().getStringExtra("price");

        mProjectPayResultMoney.setText("￥"+price);
    }

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // No dialog is shown on this screen; this call is made on each message anyway.
            UIUtils.hideLoadDialog();
            switch (msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The section becomes visible only after a successful recommendation reply.
                    myRecommendLayout.setVisibility(View.VISIBLE);
                    mRecommendAdapter.refreshList(mMyCenterRecommendBean.getData().getList());
                    break;
            }
        }
    };

}
