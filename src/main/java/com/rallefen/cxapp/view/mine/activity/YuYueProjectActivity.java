/*
 * Lists a doctor's bookable projects in a vertical, paged list. A horizontal strip of category
 * tabs filters that list, and the picked entry goes back to the caller through setResult. initView
 * reads the intent extras, wires both lists and sends the first toSearch request. Each reply posts
 * a code to mHandler, which merges the page into the list and settles the shared start offset.
 * start, limit and classifyId are shared by the tab listener, the load-more listener and the
 * handler, and each request uses their values at that moment. When "is_select" is "1", an extra
 * consultation choice is shown, and it returns type "2" instead of a project.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectBean;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectClassifyNameAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuYueProjectActivity extends BaseActivity implements ProjectAdapter.OnProjectOnClickListener {

    /**
     * View fields are package-private so the binding class in this package can assign them; its
     * unbind sets them back to null.
     */
    MyTitle myTitle;
    RecyclerView projectRecycler;
    SmartRefreshLayout refreshLayout;
    RecyclerView resultRecycler;
    TextView mTvResultData;
    View noDataLayout;
    RelativeLayout mSelectMianzhenLayout;
    TextView mMianzhenYuyue;

    private String user_id;
    /**
     * Holds the item ids of the selected tab, each followed by a comma (items 4 and 7 give
     * "4,7,"); empty sends no category filter.
     */
    private String classifyId = "";
    /**
     * Row offset of the page last requested; it moves in steps of limit, so with limit 20 pages
     * begin at 0, 20, 40.
     */
    private int start = 0;
    private int limit = 20;

    private List<ProjectData> mList;
    private ProjectAdapter mAdapter;

    ProjectClassifyNameAdapter mProjectClassifyNameAdapter;
    private List<ProjectBean.ClassifyList> mClassifyList;
    private ProjectBean mBean;
    /**
     * Selection-mode flag; initView leaves it as either "" or "1", so the adapter and the no-data
     * check only ever see those two values.
     */
    private String mIsSelect = "";

    @Override
    public void initData() {

    }

    /**
     * 是否启用侧滑返回
     */
    @Override
    public boolean isSlideBack() {
        return true;
    }


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_yu_yue_project;
    }

    @Override
    public void initView() {

        // Only the exact value "1" turns on selection mode; a missing extra is null, which
        // TextUtils.isEmpty counts as empty, so it falls to the else branch.
        mIsSelect = getIntent().getStringExtra("is_select");
        if (!TextUtils.isEmpty(mIsSelect) && "1".equals(mIsSelect)) {//面诊和项目选择
            myTitle.setTitle("面诊和项目选择");
            //显示选择面诊
            mSelectMianzhenLayout.setVisibility(View.VISIBLE);

            mMianzhenYuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();

                    // Type "2" with an empty data string tells the caller a consultation was
                    // chosen; onYuYueClick sends type "1" with a project instead.
                    intent.putExtra("type", "2");
                    intent.putExtra("data", "");
                    YuYueProjectActivity.this.setResult(RESULT_OK, intent);
                    myFinish();
                }
            });


        } else {//正常预约项目
            mIsSelect = "";
            myTitle.setTitle("预约项目");
            //隐藏选择面诊
            mSelectMianzhenLayout.setVisibility(View.GONE);
        }

        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // Must be read before the adapter is built below, since the adapter receives it and
        // toSearch sends it as doctor_id.
        user_id = getIntent().getStringExtra("user_id");

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request. handleMessage undoes this if the page brings no
                // rows or fails.
                start += limit;
                toSearch();
            }
        });

        // The adapter receives this list, and rows are afterwards changed only through its
        // refreshList and addList calls.
        mList = new ArrayList<>();

        mAdapter = new ProjectAdapter(this, mList,user_id,this);

        // Receives "" or "1" only, because the else branch above cleared any other value.
        mAdapter.setIsSelect(mIsSelect);


        LinearLayoutManager m = new LinearLayoutManager(this);
        m.setOrientation(LinearLayoutManager.VERTICAL);
        resultRecycler.setLayoutManager(m);

        resultRecycler.setAdapter(mAdapter);//最终的数据


        LinearLayoutManager m1 = new LinearLayoutManager(this);
        m1.setOrientation(LinearLayoutManager.HORIZONTAL);
        projectRecycler.setLayoutManager(m1);

        //预约项目的分类名称
        mClassifyList = new ArrayList<>();
        mProjectClassifyNameAdapter = new ProjectClassifyNameAdapter(this, mClassifyList);
        projectRecycler.setAdapter(mProjectClassifyNameAdapter);

        mProjectClassifyNameAdapter.setListener(new ProjectClassifyNameAdapter.OnProjectOnClickListener() {
            @Override
            public void itemClick(int position) {
                // A tab click starts over at offset 0, so the handler replaces the rows and
                // rebuilds the tabs instead of appending.
                start = 0;
                //这个就是查询的id
                classifyId = "";
                // Position 0 keeps classifyId empty and so queries without a filter; any other tab
                // joins its item ids, e.g. items [3, 8] give "3,8,".
                if (position != 0) {
                    //表示不是查询全部
                    for (String id : mClassifyList.get(position).getItem()) {
                        classifyId += id + ",";
                    }
                }
                mProjectClassifyNameAdapter.setSelectIndex(position);
                toSearch();
            }
        });

        // First request: start 0 and an empty classifyId fetch the first unfiltered page.
        toSearch();
    }

    /**
     * Created as a field of the activity, so messages are handled on the main thread; the request
     * callbacks only post a code (0, 1 or -1), and every list and view change happens here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // refreshLayout is null once the view bindings are cleared, so a reply that arrives
            // after that changes nothing.
            if (refreshLayout == null) return;

            // Ends the load-more spinner for every outcome, including errors.
            refreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0://请求数据成功
                    // The first page replaces the list. The tabs are rebuilt from the server's
                    // category list only when the page has rows. An extra "全部" entry with no items
                    // is then placed before them (add inserts at the front).
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.refreshList(mBean.getData().getList());
                            mProjectClassifyNameAdapter.refreshList(mBean.getData().getClassify_list());

                            ProjectBean.ClassifyList bean = new ProjectBean.ClassifyList();
                            bean.setName("全部");
                            mProjectClassifyNameAdapter.add(bean);
                        } else {
                            // An empty first page clears the rows but leaves the tabs as they
                            // were.
                            mAdapter.refreshList(new ArrayList<ProjectData>());
                        }
                    } else {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.addList(mBean.getData().getList());
                        } else {
                            // An empty later page rolls start back, so the next load-more asks for
                            // the same offset again.
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    //查询数据失败，也表示没有数据
                    if (start > 0) {
                        start -= limit;
                    } else {
                        mAdapter.refreshList(new ArrayList<ProjectData>());
                    }
                    break;
                case -1:
                    //网络请求失败
                    if (start > 0) {
                        start -= limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }

            // Because mIsSelect is "" or "1" here, the empty-state view is updated whenever the
            // page is not in selection mode.
            if (TextUtils.isEmpty(mIsSelect) || "0".equals(mIsSelect)) {
                //根据数据显示或隐藏无数据提示
                ShowNoData();
            }

        }
    };


    private void toSearch() {
        //开始查询
        Map m = new HashMap();
        m.put("doctor_id", user_id);
        m.put("classify_id", classifyId);
        m.put("start", start + "");
        m.put("limit", limit + "");
        HttpUtils.Post(m, "https://service.example/doctor/get-product-list", new IHttpState() {
            @Override
            public void success(String data) {
                //请求成功
                LogUtils.e(data);
                // The reply is parsed twice: first into Result for the error code, and only when
                // that code is 1 into the full ProjectBean. mBean is written before the message is
                // sent, so the handler reads this reply's data.
                Result result = GsonUtils.toObj(data, Result.class);
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(data, ProjectBean.class);

                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                //请求失败
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Shows the empty-state layout when the adapter reports no rows, and hides it otherwise.
     */
    public void ShowNoData() {
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages, so a reply that came in just before destroy is not
        // handled afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void onYuYueClick(int position) {
        // The size check ignores a position that is no longer in the list, such as one clicked
        // just before a refresh.
        List<ProjectData> list = mAdapter.getList();
        if (list != null && list.size() > position) {
            ProjectData data = list.get(position);
            Intent intent = new Intent();

            intent.putExtra("type", "1");
            // Passing ProjectData through putExtra requires it to stay Parcelable or Serializable
            // for this overload to compile.
            intent.putExtra("data", data);
            YuYueProjectActivity.this.setResult(RESULT_OK, intent);
            myFinish();
        }
    }
}
