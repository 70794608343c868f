/*
 * Shows a list of organizations fetched from a server and returns the one the user picks to the
 * calling activity as a result. initView wires the title's back button, the submit text and the
 * adapter, whose item callback records the tapped position in selectI. initData posts to the
 * endpoint and parses the reply into the shared mBean. The HTTP callbacks only send a code to
 * mHandler, whose handleMessage reads mBean, fills mAdapter or shows a toast, and then updates the
 * empty-state views. handleMessage relies on mAdapter having already been created in initView.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.HospitalListBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.HospitalAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParactingInstiutionsHospitalActivity extends BaseActivity {
    @BindView(R.id.hospital_title)
    MyTitle hospitalTitle;
    @BindView(R.id.hospital_list_rv)
    RecyclerView hospitalListRv;
    @BindView(R.id.refresh_hospital_list)
    SmartRefreshLayout refreshHospitalList;
    @BindView(R.id.select_hospital_sub)
    TextView selectHospitalSub;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    private HospitalAdapter mAdapter;
    private List<HospitalListBean.DataBeanX.DataBean> mList;
    private HospitalListBean mBean;
    /**
     * -1 means no row has been chosen yet. itemClick replaces it with the tapped position, and
     * selectSubmit checks it before indexing mList.
     */
    private int selectI = -1;

    /**
     * A no-argument Handler uses the looper of the thread that constructs the activity, so view
     * updates requested from the HTTP callbacks run here. The codes are: 0 for data received, 1
     * for a server-side failure, and -1 for a request error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden for every code, before the switch.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 1:
                    // The message is toasted only when it is non-empty; otherwise the only
                    // feedback is the empty layout shown by showNoData.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
                case 0:
                    LogUtils.e(mBean.getError());
                    // mBean was assigned in success before message 0 was sent, so the parsed rows
                    // are available here.
                    mAdapter.addList(mBean.getData().getData());
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
            // Runs after every code, so the empty layout also reflects a failed or erroring
            // request.
            showNoData();
        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_paracting_institutions_hospital;
    }

    @Override
    public void initView() {
        hospitalTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        selectHospitalSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSubmit();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new HospitalAdapter(this, mList, new HospitalAdapter.OnProjectOnClickListener() {
            @Override
            public void itemClick(int i) {
                // Only records the index; nothing is returned to the caller until submit is
                // tapped.
                selectI = i;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hospitalListRv.setLayoutManager(linearLayoutManager);
        hospitalListRv.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        // The callbacks never touch views directly; each one hands a code to mHandler.
        HttpUtils.Post(new HashMap<>(), "https://api.cxapp.example/doctor-user/get-organization", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // mBean is state shared with handleMessage and is overwritten on each successful
                // reply.
                mBean = GsonUtils.toObj(result, HospitalListBean.class);
                LogUtils.e(mBean.getError() == 1);
                // An error value of 1 takes the data path (message 0); any other value goes to
                // message 1. For example, error 0 leads to the error-message toast.
                if (mBean.getError() == 1) {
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
            public void progress(float f, long l) {

            }
        });

    }

    private void selectSubmit() {
        // Guards the -1 sentinel, so tapping submit before choosing a row shows a toast and keeps
        // the screen open.
        if (selectI == -1) {
            ToastUtils.show("未选择");
        } else {
            Intent intent = new Intent();
            // The chosen bean goes under the key "data" with RESULT_OK, so the caller's
            // onActivityResult can read it. This putExtra call requires the bean to be Parcelable
            // or Serializable.
            intent.putExtra("data", mList.get(selectI));
            setResult(RESULT_OK, intent);
            myFinish();
        }

    }

    public void showNoData() {
        // Returns early once the view fields are nulled by unbind, for example when a message is
        // handled late.
        if (selectHospitalSub == null) return;
        //数据为空时隐藏提交按钮并显示空布局
        if (mAdapter.getItemCount() <= 0) {
            // An empty list hides the submit button, so selectSubmit cannot be reached with
            // nothing to select.
            selectHospitalSub.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so handleMessage does not run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
