/*
 * Booking screen where the user picks a project from categories fetched from the server and then
 * continues to `InquiryOrderFromActivity` with its id. `initData` loads the tree into
 * `mJiNengBean`, and `mHandler` then calls `showData("")`. Typing in the search box calls
 * `showData` again, which narrows each category's children to the matching names and then renders
 * the list. Picking a row sets `mSelectProjectId`, and `showNext` turns the next button on or off
 * to match.
 */
package com.rallefen.cxapp.view.order.activity;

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
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.order.adapter.InquiryOrderProjectAdapter;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约咨询
 */
public class InquiryOrderActivity extends BaseActivity {

    MyTitle mTitle;
    EditText mProjectSearchEdit;//项目名称搜索
    RecyclerView mProjectListRv;//项目列表
    TextView mOrderNextTv;//下一步

    private InquiryOrderProjectAdapter mClassifyAdapter;
    List<JiNengBean.CateList> mList;
    JiNengBean mJiNengBean;
    Result mResult;

    //选中的项目ID
    String mSelectProjectId = "";
    //搜索时被替换的原始子项目
    private final Map<JiNengBean.CateList, List<JiNengBean.CateList>> mOriginalChildren = new IdentityHashMap<>();

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_inquiry_order;
    }

    @Override
    public void initView() {
        mTitle.setTitleTextColor(getResources().getColor(R.color.text_name_color));
        mTitle.setLayoutBg(this, getResources().getColor(R.color.white));
        mTitle.setLeftImage(R.mipmap.icon_left_back2);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mProjectListRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mClassifyAdapter = new InquiryOrderProjectAdapter(this, mList);
        mProjectListRv.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setDoctorTopClassifyListener(new InquiryOrderProjectAdapter.DoctorTopClassifyListener() {
            @Override
            public void onItemClick(String projectId) {
                mSelectProjectId = projectId;
                showNext();
            }
        });
        mProjectSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchStrTrim = editable.toString();
                // Any non-empty text, spaces included, counts as a search. Searching also clears
                // the selection and disables the next button, while emptying the box leaves both
                // as they were.
                if (!TextUtils.isEmpty(searchStrTrim)) {
                    showData(searchStrTrim);
                    mSelectProjectId = "";
                    showNext();
                } else {
                    showData("");
                }
            }
        });
        // Registers this screen under the key "InquiryOrder" so it can be looked up by that name
        // later.
        ActivityUtils.addActivity("InquiryOrder", this);
    }

    @Override
    public void initData() {
        // The loading dialog is hidden by `mHandler` for every message code, so both the success
        // and the failure path close it.
        UIUtils.showLoadDialog(this);
        HttpUtils.Post(null, "https://api.example/product/get-project-classify-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);
                // Only an error value of 1 keeps the parsed data. Any other value goes to code -1
                // and shows the same toast as a network failure.
                if (mResult.getError() == 1) {
                    mJiNengBean = GsonUtils.toObj(data, JiNengBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Does nothing until the first load has filled `mJiNengBean`. The order matters: the children
     * cut down by the previous search are restored first. Say category A has children "eye lift"
     * and "nose". A search for "eye" leaves A with only "eye lift" and saves the full list. The
     * next call puts both children back before filtering, so a later search for "nose" still finds
     * its row.
     */
    private void showData(String searchStr) {
        if (mJiNengBean == null) {
            return;
        }
        for (Map.Entry<JiNengBean.CateList, List<JiNengBean.CateList>> entry : mOriginalChildren.entrySet()) {
            entry.getKey().setChildren(entry.getValue());
        }
        mOriginalChildren.clear();
        List<JiNengBean.CateList> list;
        // An empty search shows the full, restored tree.
        if (TextUtils.isEmpty(searchStr)) {
            list = mJiNengBean.getData().getList();
            mClassifyAdapter.refreshList(list);
        } else {
            List<JiNengBean.CateList> searchList = new ArrayList<>();
            for (int i = 0; i < mJiNengBean.getData().getList().size(); i++) {
                JiNengBean.CateList cateList = mJiNengBean.getData().getList().get(i);
                List<JiNengBean.CateList> resultList = mJiNengBean.getData().getList().get(i).getChildren();
                List<JiNengBean.CateList> nCateList = new ArrayList<>();
                boolean isSearch = false;
                for (int j = 0; j < resultList.size(); j++) {
                    JiNengBean.CateList mCateList = resultList.get(j);
                    // `String.contains` matches any substring and is case-sensitive. Only child
                    // names are searched, never the category's own name.
                    if (resultList.get(j).getname().contains(searchStr)) {
                        nCateList.add(mCateList);
                        isSearch = true;
                    }
                }
                // A category with no matching child is left out of the results. Its children are
                // not replaced, so it gets no entry to restore.
                if (isSearch) {
                    mOriginalChildren.put(cateList, resultList);
                    cateList.setChildren(nCateList);
                    searchList.add(cateList);
                }
            }
            list = searchList;
            mClassifyAdapter.refreshList(list);
        }
    }

    private void showNext() {
        if (!TextUtils.isEmpty(mSelectProjectId)) {
            mOrderNextTv.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
            mOrderNextTv.setTextColor(getResources().getColor(R.color.white));
            // The listener reads `mSelectProjectId` when it is clicked, not when it is attached,
            // so it sends whatever id is current at click time.
            mOrderNextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("project_id",mSelectProjectId);
                    ActivityUtils.launchActivity(InquiryOrderActivity.this, InquiryOrderFromActivity.class,mBundle);
                }
            });
        } else {
            mOrderNextTv.setBackgroundResource(R.drawable.shape_gray_bg_radiu5);
            mOrderNextTv.setTextColor(getResources().getColor(R.color.white));
            mOrderNextTv.setOnClickListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a late HTTP reply from updating the list or showing a
        // toast after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    showData("");
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    // This shows the server's message when there is one, and otherwise ends
                    // quietly after hiding the loading dialog.
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
