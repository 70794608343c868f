/*
 * Lists the application requirements in a vertical RecyclerView. initView creates the adapter over
 * an empty list. initData posts to the same eligibility endpoint as the apply screen, parses the
 * body into ModelRecruitApplyDemandBean and sends message 0, so the handler appends the
 * requirement items to the adapter on the main thread.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ModelRecruitApplyDemandBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ModelRecruitApplyDemandAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRecruitApplyDemandActivity extends BaseActivity {

    @BindView(R.id.mt_back)
    MyTitle mtBack;
    @BindView(R.id.rv_apply_ask)
    RecyclerView rvApplyAsk;

    /**
     * Set only by a successful response and read by the handler for code 0.
     */
    private ModelRecruitApplyDemandBean mModelRecruitApplyDemandBean;

    private ModelRecruitApplyDemandAdapter mModelRecruitApplyDemandAdapter;
    /**
     * Backing list handed to the adapter; it starts empty and is filled through addList.
     */
    private List<ModelRecruitApplyDemandBean.DataBean.ListBeanX.ListBean> mListBeanXList;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_apply_demand;
    }

    /**
     * Codes: -1 network failure, 0 data parsed, 1 server reported a non-success code. The loading
     * dialog is hidden for every code.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The item list sits two levels down: data, then its list object, then that
                    // object's list.
                    mModelRecruitApplyDemandAdapter.addList(mModelRecruitApplyDemandBean.getData().getList().getList());
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public void initView() {
        mtBack.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        mListBeanXList = new ArrayList<>();
        mModelRecruitApplyDemandAdapter = new ModelRecruitApplyDemandAdapter(ModelRecruitApplyDemandActivity.this, mListBeanXList, new ModelRecruitApplyDemandAdapter.CashDepositCharge() {
            @Override
            public void cashDepositCharge(String id) {

            }
        });

        // Vertical linear layout, one requirement per row.
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
        layoutmanager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyAsk.setLayoutManager(layoutmanager2);
        rvApplyAsk.setAdapter(mModelRecruitApplyDemandAdapter);

        if (mListBeanXList.size() > 0) {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);

        Map<String, String> map = new HashMap<>();

        String url = "https://api.recruit.example/mods-publish/apply-condition";
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.i("    result==="+result);
                Result mResult = GsonUtils.toObj(result, Result.class);
                // An error value of 1 marks success; other values send code 1, which only hides
                // the dialog.
                if (mResult.getError() == 1) {
                    mModelRecruitApplyDemandBean = GsonUtils.toObj(result, ModelRecruitApplyDemandBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                // A transport failure maps to code -1 and the retry toast.
                mHandler.sendEmptyMessage(-1);

            }

            @Override
            public void progress(float progress, long total) {
            }

        });

    }

}
