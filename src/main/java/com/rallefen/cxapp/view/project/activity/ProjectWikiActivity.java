/*
 * Shows a searchable two-level list of project categories for the wiki screen. initData posts a
 * request and, on success, parses the reply into mJiNengBean, then sends a message code to
 * mHandler. The handler hides the loading dialog and either calls showData("") or shows a toast.
 * Each edit of the search box calls showData again, which filters every category's children by
 * name in place. The unfiltered child lists are saved in mOriginalChildren so that an empty query
 * can put them back. Tapping a child opens ProjectEncyclopediaActivity with that child's id.
 */
package com.rallefen.cxapp.view.project.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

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
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.project.adapter.WikiProjectAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目百科
 */
public class ProjectWikiActivity extends BaseActivity {

    @BindView(R.id.title_left_image)
    ImageView mTitle;
    @BindView(R.id.wiki_project_edit)
    EditText mProjectSearchEdit;
    @BindView(R.id.wiki_project_list)
    RecyclerView mProjectListRv;

    private WikiProjectAdapter mClassifyAdapter;

    /**
     * Stays null until a request succeeds, and showData returns early while it is null, so typing
     * before the load finishes changes nothing.
     */
    JiNengBean mJiNengBean;
    List<JiNengBean.CateList> mList;
    // Full child lists of loaded categories, kept so filtering can be undone.
    private final Map<JiNengBean.CateList, List<JiNengBean.CateList>> mOriginalChildren = new IdentityHashMap<>();
    Result mResult;
    /**
     * The handler is created with the activity, so its messages are handled on the thread that
     * built the activity, and the dialog and views are only touched there. initData sends 0 on
     * success and -1 otherwise; case 1 reads the error message from mResult.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Every code, including any unknown one, closes the dialog that initData opened.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    showData("");
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle bundle) {
        return R.layout.activity_project_wiki;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mProjectListRv.setLayoutManager(llm);
        mList = new ArrayList<>();
        mClassifyAdapter = new WikiProjectAdapter(this, mList);
        mProjectListRv.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setDoctorTopClassifyListener(new WikiProjectAdapter.ClassifyListener() {
            @Override
            public void onItemClick(String id) {
                showWiki(id);
            }
        });

        mProjectSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchContent = s.toString();
                if (!TextUtils.isEmpty(searchContent)) {
                    showData(searchContent);
                } else {
                    showData("");
                }
            }
        });
        ActivityUtils.addActivity("InquiryOrder", this);
    }

    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        HttpUtils.Post(null, "https://api.example/product/get-project-classify-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // The reply is parsed twice: first as Result only to read its error field, then,
                // when that field equals 1, as JiNengBean for the list itself.
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mJiNengBean = GsonUtils.toObj(result, JiNengBean.class);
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
     * An empty query puts back each category's saved children and shows the whole list. A
     * non-empty query keeps only children whose name contains the query as a case-sensitive
     * substring, and only categories with at least one such child. For example, categories X{"eye
     * lift","nose"} and Y{"lip"} with the query "nose" give X{"nose"}, and Y is dropped. A later
     * showData("") restores both children of X.
     */
    private void showData(String searchContent) {
        if (mJiNengBean == null) {
            return;
        }
        if (TextUtils.isEmpty(searchContent)) {
            for (JiNengBean.CateList cate : mJiNengBean.getData().getList()) {
                // Only categories that have been filtered at least once have a saved list; the
                // others still hold their original children.
                if (mOriginalChildren.containsKey(cate)) {
                    cate.setChildren(mOriginalChildren.get(cate));
                }
            }
            mClassifyAdapter.refreshList(mJiNengBean.getData().getList());
        } else {
            List<JiNengBean.CateList> mResultList = new ArrayList<>();
            for (int i = 0; i < mJiNengBean.getData().getList().size(); i++) {
                JiNengBean.CateList myCateList = mJiNengBean.getData().getList().get(i);
                // The list is saved the first time a category is filtered, before setChildren
                // below overwrites it; without this the full list would be lost after the first
                // search. The map compares keys by identity, so each category object keeps its own
                // entry.
                if (!mOriginalChildren.containsKey(myCateList)) {
                    mOriginalChildren.put(myCateList, myCateList.getChildren());
                }
                // Filtering always starts from the saved full list, not the current children. So
                // widening the query, for example "nos" after "nose", still finds the matches that
                // the earlier search removed.
                List<JiNengBean.CateList> childList = mOriginalChildren.get(myCateList);
                List<JiNengBean.CateList> myChildList = new ArrayList<>();
                boolean isResult = false;
                for (int j = 0; j < childList.size(); j++) {
                    JiNengBean.CateList childBean = childList.get(j);
                    if (childList.get(j).getname().contains(searchContent)) {
                        myChildList.add(childBean);
                        isResult = true;
                    }
                }
                if (isResult) {
                    // This changes the shared bean in place, so the category now holds only its
                    // matching children until the query is cleared.
                    myCateList.setChildren(myChildList);
                    mResultList.add(myCateList);
                }
            }
            mClassifyAdapter.refreshList(mResultList);
        }
    }

    private void showWiki(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.launchActivity(this, ProjectEncyclopediaActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages means a reply that arrives after the screen closes shows no
        // toast and refreshes no views.
        mHandler.removeCallbacksAndMessages(null);
    }
}
