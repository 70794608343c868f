/*
 * Shows the organisation apply records in a pull-to-refresh list. initView sends the first request
 * and then builds the list and its adapter. Every response, success or error, reaches mHandler,
 * which hides the loading dialog, ends any refresh or load-more, updates the adapter and toggles
 * the empty view. start moves forward by limit on load-more, resets to 0 on refresh and steps back
 * after an error.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrgApplyRecordBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.OrgApplyRecordAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class OrgApplyRecordActivity extends BaseActivity {
    @BindView(R.id.apply_record_title)
    MyTitle applyRecordTitle;
    @BindView(R.id.rv_apply_record_data)
    RecyclerView rvApplyRecordData;
    @BindView(R.id.rl_my_org_layout)
    RelativeLayout rlMyOrgLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mMyCardNoData;
    @BindView(R.id.srl_org_apply_record)
    SmartRefreshLayout srlOrgApplyRecord;
    private List<OrgApplyRecordBean.DataBean.InfoBean> orgAppRecordList;//机构申请记录列表
    private OrgApplyRecordBean infoBean;//机构申请记录的返回参数
    private OrgApplyRecordAdapter orgApplyRecordAdapter;//机构申请记录数据适配器
    /**
     * Paging offset: load-more takes it through 0, 20, 40 and so on, and refresh sets it back to
     * 0.
     */
    private int start = 0;
    private int limit = 20;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_apply_record;
    }

    @Override
    public void initView() {
        applyRecordTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        UIUtils.showLoadDialog(OrgApplyRecordActivity.this);
        // initData runs before the adapter exists. This works because results reach the UI only
        // through mHandler's queue, which the main thread drains after initView returns.
        initData();
        orgAppRecordList = new ArrayList<>();
        orgApplyRecordAdapter = new OrgApplyRecordAdapter(this, orgAppRecordList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyRecordData.setLayoutManager(manager);
        rvApplyRecordData.setAdapter(orgApplyRecordAdapter);
        rlMyOrgLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // Load-more is not offered while the list is too short to fill the screen.
        srlOrgApplyRecord.setEnableLoadMoreWhenContentNotFull(false);

        srlOrgApplyRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        HttpUtils.Post(new HashMap<String, String>(), "https://api.app.example/doctor-user/list-organization", new IHttpState() {
            @Override
            public void success(String result) {
                infoBean = GsonUtils.toObj(result, OrgApplyRecordBean.class);
                // An error value of 1 is the case that fills the list (what 0). Any other value
                // sends what 1, which only ends the loading state and rechecks the empty view.
                if (infoBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }
        });

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message kind first stops the loading dialog and both refresh animations.
            UIUtils.hideLoadDialog();
            srlOrgApplyRecord.finishLoadMore();
            srlOrgApplyRecord.finishRefresh();
            switch (msg.what) {
                case 0:
                    // An empty page at a non-zero offset is appended, which adds nothing; every
                    // other result, including the first page, replaces the list.
                    if (infoBean.getData().getInfo().size() <= 0 && start != 0) {
                        orgApplyRecordAdapter.addList(infoBean.getData().getInfo());
                    } else {
                        orgApplyRecordAdapter.refreshList(infoBean.getData().getInfo());
                    }
                    break;
                case -1:
                    // A failed request undoes the offset step, so 20 goes back to 0 and the next
                    // load-more asks for the same page again.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
            }
            showNoData();
        }
    };

    /**
     * Shows the no-data layout whenever the adapter is empty, including after a failed first load.
     */
    public void showNoData() {
        if (orgApplyRecordAdapter.getItemCount() > 0) {
            mMyCardNoData.setVisibility(View.GONE);
        } else {
            mMyCardNoData.setVisibility(View.VISIBLE);
        }

    }
}
