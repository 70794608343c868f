/*
 * Fetches an apply list from the server once and shows it in a vertical RecyclerView. initView
 * builds an empty backing list and adapter, and initData shows a loading dialog and posts an empty
 * parameter map. The HTTP callback parses the JSON and only signals the Handler, with -1 for a
 * network error, 0 for success or 1 for a non-success code. The Handler does the view work on the
 * main thread. The parsed bean is shared through a field that the callback writes before it sends
 * message 0, and the Handler reads it afterwards.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ModelRecruitApplyListBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ModelRecruitDetailsListAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRecruitApplyListActivity extends BaseActivity {

    MyTitle modelRecruitDetailsTitle;

    RecyclerView rvRecruitDetails;

    //data
    private ModelRecruitDetailsListAdapter mModelRecruitDetailsListAdapter;
    /**
     * Handed to the adapter when the adapter is built; rows from a response reach the adapter
     * through addList.
     */
    private List<ModelRecruitApplyListBean.DataBean.InfoBean> mInfoBeanList;
    /**
     * Set only by a response whose error code is 1; handler cases 0 and 1 read it.
     */
    private ModelRecruitApplyListBean modelRecruitApplyListBean;
    /**
     * Handler case 1 is the only place that shows or hides it.
     */
    LinearLayout noDataLayout;

    @Override
    public int setLayoutId(Bundle bundle) {
        return R.layout.activity_model_recruit_apply_list;
    }


    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        //设置title
        modelRecruitDetailsTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        //设置RecyclerView
        mInfoBeanList = new ArrayList<>();
        mModelRecruitDetailsListAdapter = new ModelRecruitDetailsListAdapter(this, mInfoBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecruitDetails.setLayoutManager(linearLayoutManager);
        rvRecruitDetails.setAdapter(mModelRecruitDetailsListAdapter);

        if (mInfoBeanList.size() > 0) {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void initData() {
        // The dialog stays up until handleMessage runs; the Handler hides it for every message
        // code.
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        HttpUtils.Post(params, "https://api.app.example/mods-publish/apply-list", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e("    apply_list_result======" + json);
                Result result = GsonUtils.toObj(json, Result.class);
                // An error code of 1 means success; the same JSON is parsed twice, first as a
                // generic Result to read the code and then as the full bean.
                if (result.getError() == 1) {
                    modelRecruitApplyListBean = GsonUtils.toObj(json, ModelRecruitApplyListBean.class);
                    // The callback only posts a message; the Handler was created while the
                    // activity was built on the main thread, so the adapter update runs there.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is hidden before the switch, so it closes on success, on failure and on
            // any unlisted code.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Appends the info entries from the bean that the success callback stored just
                    // before sending 0.
                    mModelRecruitDetailsListAdapter.addList(modelRecruitApplyListBean.getData().getInfo());
                    break;
                case 1:
                    // Case 1 follows a non-success code, so no bean came from this response; the
                    // empty view appears only if no earlier response set a bean.
                    if (modelRecruitApplyListBean == null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

}
