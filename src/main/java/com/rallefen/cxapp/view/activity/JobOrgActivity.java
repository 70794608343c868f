/*
 * Lets the user edit one text value, labelled by the "type" extra, by typing and then picking from
 * names the server returns for the typed keyword. The choice goes back to the caller as the
 * activity result. Each non-empty edit posts a search whose reply mHandler carries onto the main
 * thread, where stale replies are dropped by sequence number and the list is refilled. mList and
 * mClassList are filled in step, so one row position indexes both the result bean and the text
 * shown for it.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JobOrgBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobOrgActivity extends BaseActivity {

    @BindView(R.id.edit_info_title)
    MyTitle mEditInfoTitle;
    @BindView(R.id.edit_info_et)
    EditText mEditInfoEt;
    @BindView(R.id.job_org_rv)
    RecyclerView mJobOrgRv;
    @BindView(R.id.job_org_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private StringAdapter mClassAdapter;
    JobOrgBean mJobOrgBean;
    /**
     * Count of searches sent so far. getData raises it before each request, and mHandler accepts a
     * reply only when the number it carries equals the current value.
     */
    int mSearchSeq;
    private int start = 0;
    private int limit = 20;
    private List<String> mClassList;
    /**
     * Result beans in the same order as mClassList, plus a blank bean as the last entry for the
     * typed-text row, so a clicked position maps straight into this list.
     */
    List<JobOrgBean.DataBeanX.DataBean.ResultsBean> mList;

    @Override
    public void initView() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String content = intent.getStringExtra("content");
        mEditInfoTitle.setTitle("修改" + type);
        mEditInfoTitle.setLeftImage(R.mipmap.icon_left_back);
        mEditInfoTitle.setShowLeftImg(true);
        mEditInfoTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // Prefilled content puts the cursor at its end. The text listener is attached only after
        // this, so the prefill itself starts no search.
        if (!TextUtils.isEmpty(content)) {
            mEditInfoEt.setText(content);
            mEditInfoEt.setSelection(content.length());
        } else {
            mEditInfoEt.setHint("请输入" + type);
        }
        mEditInfoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field sends no request, so the last results stay on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    getData();
                }
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mJobOrgRv.setLayoutManager(llm);
        mClassList = new ArrayList<>();
        mList = new ArrayList<>();
        mClassAdapter = new StringAdapter(this, mClassList);
        mClassAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is read from the view's tag. The size check ignores a tap whose
                // position is no longer in mList, for example after a reply emptied the list.
                int position = (int) v.getTag();
                if (mList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("value_id", mList.get(position).getId());
                    intent.putExtra("value", mList.get(position).getText());
                    // the last item stands for the text typed by the user
                    if (position == mList.size() - 1) {
                        intent.putExtra("value_id", "");
                        intent.putExtra("value", mEditInfoEt.getText().toString().trim());
                    }
                    setResult(RESULT_OK, intent);
                    myFinish();
                }
            }
        });
        mJobOrgRv.setAdapter(mClassAdapter);
        // Both pull gestures are switched off here, but mHandler still calls the layout's finish
        // methods on every message.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    /**
     * Sends the trimmed field text as search_name. A success whose error value is "1" posts
     * message 0 with this request's seq in arg1 and the bean in obj. Any other error value posts
     * 1, and a transport failure posts -1.
     */
    private void getData() {
        String content = mEditInfoEt.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("search_name", content);
        // Typing "a" and then "ab" sends seq 1 and then seq 2. If reply 1 arrives last, its arg1
        // of 1 no longer matches mSearchSeq of 2, so it is discarded.
        final int seq = ++mSearchSeq;
        HttpUtils.Post(map, "https://api.example/doctor/org-search", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                JobOrgBean bean = GsonUtils.toObj(result, JobOrgBean.class);
                if ("1".equals(bean.getError())) {
                    mHandler.obtainMessage(0, seq, 0, bean).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    /**
     * The field is initialised while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper. handleMessage can then touch views whichever
     * thread the HTTP callback used.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The binding's unbind sets the views to null, so a message arriving after that is
            // ignored.
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            UIUtils.hideLoadDialog();
            // Messages -1 and 1 carry no sequence number, so they are handled for any request, old
            // or current.
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // A reply to an older keyword than the last one typed is dropped.
                    if (msg.arg1 != mSearchSeq) {
                        break;
                    }
                    mJobOrgBean = (JobOrgBean) msg.obj;
                    mClassList.clear();
                    mList.clear();
                    // An empty result leaves both lists empty, so not even the typed-text row is
                    // offered.
                    if (mJobOrgBean != null && mJobOrgBean.getData().getData().getResults().size() > 0) {
                        for (int i = 0; i < mJobOrgBean.getData().getData().getResults().size(); i++) {
                            mList.add(mJobOrgBean.getData().getData().getResults().get(i));
                            mClassList.add(mJobOrgBean.getData().getData().getResults().get(i).getText());
                        }
                        // The last row is the typed text itself, which the click handler returns
                        // with an empty id.
                        mList.add(new JobOrgBean.DataBeanX.DataBean.ResultsBean());
                        mClassList.add(mEditInfoEt.getText().toString().trim());
                    }
                    mClassAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
            }
        }
    };


    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_job_org;
    }
}
