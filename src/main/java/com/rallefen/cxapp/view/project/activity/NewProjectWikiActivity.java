/*
 * Presents a searchable project classification and opens an encyclopedia page for whatever project
 * the user picks. Every change to the search box is passed to the classification widget. The
 * widget's selection callback and the list adapter's item click both lead to showWiki, which
 * launches ProjectEncyclopediaActivity with the id under the key "id". The handler hides the load
 * dialog, then shows a toast for codes -1 and 1.
 */
package com.rallefen.cxapp.view.project.activity;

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

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;
import com.rallefen.cxapp.view.project.adapter.NewWikiProjectAdapter;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewProjectWikiActivity extends BaseActivity {

    @BindView(R.id.title_left_image)
    ImageView mTitle;
    @BindView(R.id.wiki_project_edit)
    EditText mProjectSearchEdit;
    @BindView(R.id.wiki_project_list)
    RecyclerView mProjectListRv;
    @BindView(R.id.wiki_project_layout)
    ProjectClassifyLayout mProjectLayout;

    private NewWikiProjectAdapter mClassifyAdapter;
    NewLabelProjectBean mJiNengBean;
    List<NewLabelProjectBean.DataBean.ListBean> mList;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_wiki;
    }

    @Override
    public void initView() {

        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewProjectWikiActivity.this.myFinish();
            }
        });
        //项目分类
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mProjectListRv.setLayoutManager(linearLayoutManager1);
        mList = new ArrayList<>();
        mClassifyAdapter = new NewWikiProjectAdapter(this, mList);
        mProjectListRv.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setDoctorTopClassifyListener(new NewWikiProjectAdapter.ClassifyListener() {
            @Override
            public void onItemClick(String catId) {
                showWiki(catId);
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
                String keyWork = s.toString();
                // Both branches call searchProject; the empty case passes "" so an emptied box
                // still reaches the widget.
                if (!TextUtils.isEmpty(keyWork)) {
                    mProjectLayout.searchProject(keyWork);
                } else {
                    mProjectLayout.searchProject("");
                }

            }
        });

        mProjectLayout.setProjectClassifySelectListener(new ProjectClassifyLayout.ProjectClassifySelectBack() {
            @Override
            public void onSelect(String id, String name, Map<String, String> checkMap) {
                // Only the picked id is used; the name and check map are ignored, so each pick
                // opens one page.
                showWiki(id);
            }

            @Override
            public void onChooseCall(String ppName, String psName) {

            }

            @Override
            public void onSelectMaxOver() {

            }
        });
        //初始化
        mProjectLayout.setSelectProjectMap(null);
    }

    Result mResult;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // Code -1 shows the generic network toast; code 1 shows the server's message only
                // when one is present.
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
            }
        }
    };

    private void showWiki(String catId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", catId);
        ActivityUtils.launchActivity(this, ProjectEncyclopediaActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages so none is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void initData() {
    }


    @Override
    public boolean isSlideBack() {
        return true;
    }
}
