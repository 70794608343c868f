/*
 * Shows a three-level project browser: a vertical list of first-level classifications, a
 * sideways-scrolling two-row grid of second-level names, and a vertical content list. The host
 * supplies first-level items through refreshClassify, which loads the projects of the first item,
 * and tapping any first-level item loads that item's projects. getData posts the chosen
 * classify_id and reports the outcome to mHandler as a message code. Its handler fills both the
 * grid and the content list from one response, so grid position n labels content position n, and a
 * grid tap scrolls the content list there. initRv must run before refreshClassify can do more than
 * store its list.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ClassifyProjectBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.ProjectFindBean;
import com.rallefen.cxapp.bean.ProjectSecondCategoryBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.FindProjectContentAdapter;
import com.rallefen.cxapp.view.adapter.FindProjectParentAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSecondClassifyAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFindProjectContentFragment extends BaseFragment {

    @BindView(R.id.project_parent_rv)
    RecyclerView mProjectParentRv;
    /**
     * First-level items last passed to refreshClassify. The parent click handler indexes this list
     * by adapter position, so it has to hold the same items in the same order as the parent
     * adapter.
     */
    List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> mProjectClassifyListBeanList;
    @BindView(R.id.project_child_rv)
    RecyclerView mProjectChildRv;
    FindProjectParentAdapter mFindProjectParentAdapter;
    ProjectSecondClassifyAdapter mProjectSecondClassifyAdapter;
    /**
     * The second-level adapter starts with this empty list; later data arrives through
     * refreshList.
     */
    List<ProjectSecondCategoryBean.ProjectCategoryInfo> mClassifyListChildBean;
    @BindView(R.id.find_project_content)
    RecyclerView mFindProjectContentRv;
    List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> mProjectClassifyListBean;
    /**
     * The content adapter starts with this empty list; responses reach it through refreshList.
     */
    List<ClassifyProjectBean.DataBean.ListBean> mContentList;
    /**
     * 内容adapter
     */
    FindProjectContentAdapter mFindProjectContentAdapter;

    /**
     * Toast text for failures. A server-side error replaces it with the server's message. Message
     * -1 shows whatever it holds at that moment, or the default text if it is empty.
     */
    private String errMsg = "网络错误，请稍后重试！";

    /**
     * Latest parsed response. The handler reads it when message 0 runs instead of receiving it
     * inside the message.
     */
    ClassifyProjectBean mClassifyProjectBean;
    List<MainContentBean.MainContentData> mList;

    public static MainFindProjectContentFragment getInstance() {
        return new MainFindProjectContentFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_main_find_project_content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // All three adapters are created here. Until this runs, refreshClassify only stores its
        // list and returns.
        super.onActivityCreated(savedInstanceState);
        initRv();
    }

    /**
     * Creates the three lists and their adapters, and wires the two click paths: parent item to
     * getData, and grid item to a scroll of the content list.
     */
    private void initRv() {
        //一級
        mProjectClassifyListBean = new ArrayList<>();
        mClassifyListChildBean = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mProjectParentRv.setLayoutManager(manager);
        mFindProjectParentAdapter = new FindProjectParentAdapter(getActivity(), new ArrayList<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean>());
        mProjectParentRv.setAdapter(mFindProjectParentAdapter);
        mFindProjectParentAdapter.setClick(new FindProjectParentAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean bean, int p) {
                // The callback's bean argument goes unused. The id comes from
                // mProjectClassifyListBeanList at position p.
                LogUtils.e(mProjectClassifyListBeanList.get(p).getId());
                getData(mProjectClassifyListBeanList.get(p).getId());

            }
        });
        //二級
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 2);
        // Two spans in horizontal orientation lay names out column by column in two rows. For
        // example, six names fill columns {0,1}, {2,3} and {4,5}.
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        mProjectChildRv.setLayoutManager(manager1);
        mProjectSecondClassifyAdapter = new ProjectSecondClassifyAdapter(getActivity(), mClassifyListChildBean);
        mProjectSecondClassifyAdapter.setListener(new ProjectSecondClassifyAdapter.OnProjectOnClickListener() {
            @Override
            public void itemClick(int pos) {
                // Grid and content positions line up because both lists come from the same
                // response list in the same order. Tapping the third name scrolls to the third
                // content item.
                mFindProjectContentRv.smoothScrollToPosition(pos);
            }
        });
        mProjectChildRv.setAdapter(mProjectSecondClassifyAdapter);
        //内容
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        manager3.setOrientation(RecyclerView.VERTICAL);
        mFindProjectContentRv.setLayoutManager(manager3);
        mContentList =new ArrayList<>();
        mFindProjectContentAdapter = new FindProjectContentAdapter(getActivity(), mContentList);
        mFindProjectContentRv.setAdapter(mFindProjectContentAdapter);
    }

    /**
     * 刷新一级分类数据
     */
    public void refreshClassify(List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> childBean) {
        // The list is stored before the adapter check so that later clicks can index it. A null or
        // empty list refreshes the parent adapter but loads no projects.
        mProjectClassifyListBeanList = childBean;
        if (mFindProjectParentAdapter == null) return;
        mFindProjectParentAdapter.refreshList(childBean);
        if (childBean != null && childBean.size() > 0) {
            getData(childBean.get(0).getId());
        }
    }

    /**
     * Sends one POST with classify_id. Both outcomes only post a message code to mHandler, so all
     * adapter changes happen in handleMessage.
     */
    private void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("classify_id", id);
        HttpUtils.Post(map, "https://api.example/product/get-classify-project", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mClassifyProjectBean = GsonUtils.toObj(s, ClassifyProjectBean.class);
                // An error field equal to "1" marks success in this response. Any other value
                // counts as a server failure, and its errorMsg replaces errMsg before message -1.
                if ("1".equals(mClassifyProjectBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    errMsg = mClassifyProjectBean.getErrorMsg();
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the fragment. Code -1 shows a toast, and code 0 applies mClassifyProjectBean to
     * the grid and content adapters.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    if (!TextUtils.isEmpty(errMsg)) ToastUtils.show(errMsg);
                    else ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:

                    // Copies only each entry's name into a new second-level item, keeping the
                    // response order so grid position matches content position.
                    List<ProjectSecondCategoryBean.ProjectCategoryInfo> mList = new ArrayList<>();
                    for (ClassifyProjectBean.DataBean.ListBean bean : mClassifyProjectBean.getData().getList()) {
                        ProjectSecondCategoryBean.ProjectCategoryInfo info = new ProjectSecondCategoryBean.ProjectCategoryInfo();
                        info.setName(bean.getName());
                        mList.add(info);
                    }

                    mProjectSecondClassifyAdapter.refreshList(mList);
                    mFindProjectContentAdapter.refreshList(mClassifyProjectBean.getData().getList());
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending messages so that no queued result updates the adapters after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


}
