/*
 * Lets the user enter an institution name, searching a remote endpoint as the text changes and
 * when the search button is tapped, and listing the matches. Each search posts the current text as
 * "keyword" and tags the request with a new sequence number from mSearchSeq. The HTTP callbacks
 * parse the reply and post a message to mHandler, which drops any search result that is not from
 * the latest request. Tapping a match opens EnteringHospitalActivity for a result with request
 * code 1000. Save returns the trimmed text under "value" with RESULT_OK.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.HospitalSearchBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.HospitalSearchAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class EditHospitalNameActivity extends BaseActivity {
    @BindView(R.id.edit_hospital_name_title)
    MyTitle mEditHospitalNameTitle;
    @BindView(R.id.edit_hospital_name_et)
    EditText mEditHospitalNameEt;
    @BindView(R.id.iv_hospital_name_clear)
    ImageView mIvHospitalNameClear;
    @BindView(R.id.hospital_name_search)
    TextView mHospitalNameSearch;
    @BindView(R.id.hospital_name_rv)
    RecyclerView mHospitalNameRv;

    Result resultBean;
    HospitalSearchBean mBean;
    /**
     * Incremented by each searchHospital call; a search reply is shown only if the number it
     * captured still equals this value.
     */
    int mSearchSeq;

    List<HospitalSearchBean.DataBean.ListBean> mList;

    HospitalSearchAdapter mHospitalSearchAdapter;

    /**
     * Message codes: 0 carries a parsed HospitalSearchBean in obj and its request number in arg1,
     * 1 means the server reported an error, -1 means the request failed. The loading dialog is
     * hidden before the switch, so even a stale reply hides it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    // Example: searches 1, 2 and 3 are sent and reply 2 arrives after reply 3;
                    // arg1 is 2 but mSearchSeq is 3, so reply 2 is ignored.
                    if (msg.arg1 != mSearchSeq) {
                        break;
                    }
                    mBean = (HospitalSearchBean) msg.obj;
                    // A null bean or an empty list clears the adapter, so results for an earlier
                    // keyword do not stay on screen.
                    if (mBean != null && mBean.getData().getList().size() > 0) {
                        mList = mBean.getData().getList();
                        mHospitalSearchAdapter.refreshList(mList);
                    } else {
                        mHospitalSearchAdapter.clearList();
                    }
                    break;
                case 1:
                    // Reads the shared resultBean field, which holds whatever the most recent
                    // success callback parsed.
                    if (!TextUtils.isEmpty(resultBean.getErrorMsg())) {
                        ToastUtils.show(resultBean.getErrorMsg());
                    }
                    break;

                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;

            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Initial text handed over by the caller; it may be absent.
        String moren = intent.getStringExtra("content");
        ActivityUtils.addActivity("edit_hospital_name", this);
        //初始化公共标题
        mEditHospitalNameTitle.setTitle("输入机构名称");
        mEditHospitalNameTitle.setLeftImage(R.mipmap.icon_left_back);
        mEditHospitalNameTitle.setShowLeftImg(true);
        mEditHospitalNameTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        //右侧保存按钮
        mEditHospitalNameTitle.setRightText("保存");
        mEditHospitalNameTitle.setShowRightText(true);
        mEditHospitalNameTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveinfo();
            }
        });

        // When the incoming value is missing or equals the placeholder text, it is shown as a
        // hint, so the placeholder is never treated as real input.
        if (TextUtils.isEmpty(moren) || "请输入机构名称".equals(moren)) {
            mEditHospitalNameEt.setHint("请输入机构名称");
        } else {
            mEditHospitalNameEt.setText(moren);
        }

        // The text watcher is added only further down, so the setText above does not trigger a
        // search; this call is the only search for a pre-filled value.
        if (!"".equals(mEditHospitalNameEt.getText().toString())) {
            mIvHospitalNameClear.setVisibility(View.VISIBLE);
            searchHospital();
        } else {
            mIvHospitalNameClear.setVisibility(View.GONE);
        }

        //输入框改变监听
        mEditHospitalNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否有输入内容
                if (!"".equals(s)) {
                    //判断输入框内容是否为空，为空时清除按钮消失，输入框有内容时清除按钮出现
                    if (!"".equals(s.toString())) {
                        mIvHospitalNameClear.setVisibility(View.VISIBLE);

                    } else {
                        mIvHospitalNameClear.setVisibility(View.GONE);
                    }
                    // Edits start a new request, so several replies can be in flight; the sequence
                    // check in mHandler keeps only the latest.
                    searchHospital();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //清除输入框按钮点击
        mIvHospitalNameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除按钮不消失状态下清除内容
                if (!"".equals(mEditHospitalNameEt.getText().toString())) {
                    // Clearing the text also goes through the text watcher, which runs a search
                    // with the now-empty keyword.
                    mEditHospitalNameEt.setText("");
                    mIvHospitalNameClear.setVisibility(View.GONE);
                }
            }
        });

        //搜索时触发
        mHospitalNameSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHospital();
            }
        });

        // Item clicks index into mList, which the handler replaces whenever a non-empty result
        // arrives.
        mList = new ArrayList<>();
        //查询列表适配器
        mHospitalSearchAdapter = new HospitalSearchAdapter(EditHospitalNameActivity.this, mList);
        mHospitalSearchAdapter.setListener(new HospitalSearchAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The chosen entry travels as a Serializable under "data"; the reply comes back
                // with request code 1000.
                bundle.putSerializable("data", mList.get(position));
                ActivityUtils.launchActivityForResult(EditHospitalNameActivity.this, EnteringHospitalActivity.class, bundle, 1000);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mHospitalNameRv.setLayoutManager(manager);
        mHospitalNameRv.setAdapter(mHospitalSearchAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * 机构搜索接口
     */
    private void searchHospital() {
        String url = "https://api.hospital-search.example/search/search-org";
        Map<String, String> params = new HashMap<>();
        params.put("keyword", mEditHospitalNameEt.getText().toString());
        // Copied into a final local so that the callback tags its reply with the number of the
        // search that sent it.
        final int seq = ++mSearchSeq;
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String result) {
                resultBean = GsonUtils.toObj(result, Result.class);
                // An error value of 1 is the success path; the same body is then parsed again as
                // HospitalSearchBean. Any other value posts code 1.
                if (resultBean.getError() == 1) {
                    HospitalSearchBean bean = GsonUtils.toObj(result, HospitalSearchBean.class);
                    mHandler.obtainMessage(0, seq, 0, bean).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                // Transport or parsing failures reported by HttpUtils post code -1, which shows a
                // generic network-error toast.
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * 保存
     */
    private void saveinfo() {
        // Whitespace-only input trims to empty and is rejected with a toast; otherwise the trimmed
        // name is returned to the caller.
        String content = mEditHospitalNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("机构名称未填写");
            return;
        }
        Intent data = new Intent();
        data.putExtra("value", content);
        setResult(RESULT_OK, data);
        myFinish();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_hospital_name;
    }

}
