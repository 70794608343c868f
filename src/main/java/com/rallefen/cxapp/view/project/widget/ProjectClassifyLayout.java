/*
 * Shows a three-level project catalogue loaded from the product classify service: a horizontal row
 * of top categories, a vertical list of second-level groups, and a third list built from
 * mProjectList whose taps select items. Each successful response is parsed into mBean and cached
 * per surgical id. When the styled flag allows, a load is scheduled 100 ms after construction; it
 * shows the cached copy first and then refetches. Loaded data reaches the lists through mHandler
 * message 0. Selection lives in mSelectProjectMap, capped by mMaxSelectNum, and each tap is
 * reported through ProjectClassifySelectBack. searchProject rebuilds the tree, keeping only items
 * whose names contain the query.
 */
package com.rallefen.cxapp.view.project.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;
import com.rallefen.cxapp.view.project.adapter.NewProjectSelectAdapter;
import com.rallefen.cxapp.view.project.adapter.ProjectClassifyAdapter;
import com.rallefen.cxapp.view.project.adapter.ProjectLabelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectClassifyLayout extends RelativeLayout {
    Context mContext;
    RecyclerView parentTitleRv;
    RecyclerView parentRv;
    RecyclerView childItemRv;
    ProjectClassifySelectBack mProjectClassifySelectBack;
    /**
     * Given to mProjectTitleAdapter at construction; the top-row click handler reads categories
     * from it by index.
     */
    ArrayList<NewLabelProjectBean.DataBean.ListBean> projectTitleList = new ArrayList<>();
    /**
     * Given to mProjectAdapter at construction; the middle-list click handler reads groups from it
     * by index.
     */
    List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> projectLeftList = new ArrayList<>();
    /**
     * Rows of the third list. It is created in initView and only ever changed in place, because
     * mAdapter was built around this same list object.
     */
    List<NewLabelProjectBean.DataBean.ChildBeanY> mProjectList;
    private NewProjectSelectAdapter mProjectTitleAdapter;
    private ProjectClassifyAdapter mProjectAdapter;
    private ProjectLabelAdapter mAdapter;
    /**
     * Maps selected item ids to item names. The same map object is given to mAdapter.
     */
    Map<String, String> mSelectProjectMap = new HashMap<>();
    /**
     * With 1, selection is single choice: a new pick replaces the old one.
     */
    private int mMaxSelectNum = 1;
    private NewLabelProjectBean mBean;
    /**
     * Used both as the request parameter and as the cache key. It starts at "0", the same value
     * setSurgicalId falls back to.
     */
    private String surgicalID = "0";
    /**
     * The Handler is tied to the thread that constructed the view. The loaders post message 0 to
     * show data and message 1 for a non-success response.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
                // Message 0 shows all top categories, puts the first category's groups in the
                // middle list, and fills the third list from that category's first group.
                case 0:
                    if (mBean != null && mBean.getData().getList() != null){
                        mProjectTitleAdapter.refreshList(mBean.getData().getList());
                        if (mBean.getData().getList().size() > 0) {
                            mProjectAdapter.refreshList(mBean.getData().getList().get(0).getChild());
                            // Cleared before refilling because mAdapter reads this list directly.
                            mProjectList.clear();
                            if(mBean.getData().getList().get(0).getChild()!=null&&mBean.getData().getList().get(0).getChild().size()>0){
                                // For example, a first category A whose first group B holds C1 and
                                // C2 leaves C1 and C2 in the third list.
                                for (NewLabelProjectBean.DataBean.ChildBeanY item : mBean.getData().getList().get(0).getChild().get(0).getChild()) {
                                    mProjectList.add(item);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case -1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                // Message 1 follows a response whose error field is not 1. The toast text comes
                // from mBean.
                case 1:
                    if (mBean != null && !TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    /**
     * This constructor skips init, so no child views, adapters or loading are set up, and
     * mProjectList stays null.
     */
    public ProjectClassifyLayout(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor, so init runs.
     */
    public ProjectClassifyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as root makes the layout's views its children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.include_project_classify, this);
        parentTitleRv = findViewById(R.id.project_classify_title_rv);
        parentRv = findViewById(R.id.project_left_rv);
        childItemRv = findViewById(R.id.project_right_rv);
        // Must run before any load, because message 0 uses the adapters and the mProjectList
        // created here.
        initView(context);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProjectClassify);
        if (mTypedArray != null) {
            // Reads index 0 of the ProjectClassify styleable. It defaults to true, so the load
            // runs unless the attribute turns it off.
            boolean isNeedLocal = mTypedArray.getBoolean(0, true);
            if (isNeedLocal) {
                // Because this runs after a 100 ms delay, a setSurgicalId call made right after
                // inflation, as NewProjectSelectWindow does, is already in place when surgicalID
                // is read.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the cached response for this surgical id if one exists; initData
                        // then fetches in either case.
                        String jsonStr = MyInfo.get().getStrInfo(context, "project_classify", surgicalID);
                        if (!TextUtils.isEmpty(jsonStr)) {
                            mBean = GsonUtils.toObj(jsonStr, NewLabelProjectBean.class);
                            mHandler.sendEmptyMessage(0);
                        }
                        initData();
                    }
                }, 100);
            }
        }
    }

    private void initView(Context context) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        parentTitleRv.setLayoutManager(mLinearLayoutManager);
        mProjectTitleAdapter = new NewProjectSelectAdapter(context, projectTitleList, true);
        parentTitleRv.setAdapter(mProjectTitleAdapter);
        mProjectTitleAdapter.setClick(new NewProjectSelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers eListBean, int index) {
                // Top-row tap: the third list is cleared and redrawn, the tapped category's groups
                // go into the middle list, and the third list is refilled from its first group.
                mProjectList.clear();
                mAdapter.notifyDataSetChanged();
                if (projectTitleList != null && projectTitleList.size() > index) {
                    mProjectAdapter.refreshList(projectTitleList.get(index).getChild());
                    for (NewLabelProjectBean.DataBean.ChildBeanY item : projectTitleList.get(index).getChild().get(0).getChild()) {
                        mProjectList.add(item);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        LinearLayoutManager mLeftLayoutManager = new LinearLayoutManager(context);
        mLeftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        parentRv.setLayoutManager(mLeftLayoutManager);
        mProjectAdapter = new ProjectClassifyAdapter(context, projectLeftList, true);
        parentRv.setAdapter(mProjectAdapter);
        mProjectAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers eListBean, int index) {

                // Middle-list tap: the third list is replaced with the tapped group's children.
                mProjectList.clear();
                for (NewLabelProjectBean.DataBean.ChildBeanY item : projectLeftList.get(index).getChild()) {
                    mProjectList.add(item);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Created before mAdapter, which is built around this same list.
        mProjectList = new ArrayList<>();
        LinearLayoutManager mRightLayoutManager = new LinearLayoutManager(context);
        mRightLayoutManager.setOrientation(RecyclerView.VERTICAL);
        childItemRv.setLayoutManager(mRightLayoutManager);
        mAdapter = new ProjectLabelAdapter(context, mProjectList, mSelectProjectMap);
        mAdapter.setClick(new ProjectLabelAdapter.SelectBack() {
            @Override
            public void onSelect(String itemIdStr, String itemName, String characteristicsStr, String characteristicsPrice) {
                // A tap toggles selection: a selected id is removed, otherwise it is added if
                // there is room. With mMaxSelectNum 1 the map is cleared first, so the new id
                // replaces the old one. For example, with a cap of 2 and ids a and b selected,
                // tapping c calls onSelectMaxOver and leaves the map unchanged.
                if (mSelectProjectMap != null) {
                    if (mSelectProjectMap.get(itemIdStr) != null) {
                        mSelectProjectMap.remove(itemIdStr);
                    } else {
                        if (1 == mMaxSelectNum) {
                            mSelectProjectMap.clear();
                        }
                        if (mSelectProjectMap.keySet().size() >= mMaxSelectNum) {
                            if (mProjectClassifySelectBack != null) {
                                mProjectClassifySelectBack.onSelectMaxOver();
                            } else {
                                LogUtils.e("未添加setSelectListener onSelectOver 回调事件！");
                            }
                        } else {
                            mSelectProjectMap.put(itemIdStr, itemName);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Runs on every tap, including a deselect or a refused pick, passing the whole map
                // and the tapped item's characteristics.
                if (mProjectClassifySelectBack != null) {
                    mProjectClassifySelectBack.onSelect(itemIdStr, itemName,mSelectProjectMap);
                    mProjectClassifySelectBack.onChooseCall(characteristicsStr, characteristicsPrice);
                } else {
                    LogUtils.e("未添加setSelectListener回调事件！");
                }
                LogUtils.e(GsonUtils.toJson(mSelectProjectMap));
            }
        });
        childItemRv.setAdapter(mAdapter);
    }

    public void initData() {
        Map<String, String> params = new HashMap<>();
        // setSurgicalId never leaves surgicalID empty and its default is "0", so the parameter is
        // always sent.
        if (!TextUtils.isEmpty(surgicalID)) {
            params.put("surgical_id", surgicalID);
        }
        HttpUtils.Post(params, "https://api.clinic-app.example/product/project-classify-list", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                Result result = GsonUtils.toObj(s, Result.class);
                // An error value of 1 marks success. The raw response is cached under the
                // surgical id, the key the delayed load in init reads, before the lists are
                // refreshed.
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(s, NewLabelProjectBean.class);
                    MyInfo.get().saveInfo(mContext,"project_classify",surgicalID,s);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // A network failure is only logged, and the lists keep what they already showed.
                LogUtils.e(throwable.getMessage());
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    public void setProjectClassifySelectListener(ProjectClassifySelectBack projectClassifySelectBack) {
        this.mProjectClassifySelectBack = projectClassifySelectBack;
    }

    public void setSelectProjectMap(Map<String, String> selectProjectMap) {
        // mAdapter holds the map it was built with, so a given map is copied into that one. null
        // turns selection off, so taps only report the item (the wiki's list).
        if (selectProjectMap == null || this.mSelectProjectMap == null) {
            this.mSelectProjectMap = selectProjectMap;
            return;
        }
        this.mSelectProjectMap.clear();
        this.mSelectProjectMap.putAll(selectProjectMap);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Filters the loaded tree by item name. mProjectList is cleared first. With no data yet, the
     * method only starts a fetch; an empty query restores the full tree through message 0.
     */
    public void searchProject(String projectName) {
        mProjectList.clear();
        if (mBean == null) {
            initData();
            return;
        }
        if (TextUtils.isEmpty(projectName)) {
            mHandler.sendEmptyMessage(0);
            return;
        }
        List<NewLabelProjectBean.DataBean.ListBean> filteredMainIndexEntities = new ArrayList<>();
        // Builds a pruned copy: each level gets a new node carrying its name, and a node is kept
        // only if some item beneath it matches.
        for (int i = 0; i < mBean.getData().getList().size(); i++) {
            NewLabelProjectBean.DataBean.ListBean item = mBean.getData().getList().get(i);
            NewLabelProjectBean.DataBean.ListBean filteredMainIndexEntity = new NewLabelProjectBean.DataBean.ListBean();
            /*
             *拷贝父类数据
             */
            filteredMainIndexEntity.setName(item.getName());
            filteredMainIndexEntity.setMenu_icon(item.getMenu_icon());

            List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> filteredMainIndexEntityIndexList = item.getChild();
            //子类列表集合
            List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> filteredList = new ArrayList<>();
            boolean filterMainIndexThisProject = false;  //判断是否有满足搜索条件的数据
            for (int j = 0; j < filteredMainIndexEntityIndexList.size(); j++) {
                NewLabelProjectBean.DataBean.ListBean.ChildBeanX secondIndex = filteredMainIndexEntityIndexList.get(j);

                NewLabelProjectBean.DataBean.ListBean.ChildBeanX secondIndexEntity = new NewLabelProjectBean.DataBean.ListBean.ChildBeanX();
                secondIndexEntity.setName(secondIndex.getName());  //置子类名字
                /*
                *三级列表集合
                 */
                List<NewLabelProjectBean.DataBean.ChildBeanY> ThreeListIndex = secondIndex.getChild();
                List<NewLabelProjectBean.DataBean.ChildBeanY> filteredThreeList = new ArrayList<>();
                boolean filterSecondIndexThisProject = false;  //判断是否有满足搜索条件的数据
                for (int x = 0; x < ThreeListIndex.size(); x++) {
                    NewLabelProjectBean.DataBean.ChildBeanY threeIndex = ThreeListIndex.get(x);

                    NewLabelProjectBean.DataBean.ChildBeanY filteredThreeIndexEntity = new NewLabelProjectBean.DataBean.ChildBeanY();
                    filteredThreeIndexEntity.setLabel_name(threeIndex.getName()); //设置三级列表的名字
                    /*
                    *最后判断三级列表内部项目
                    */
                    List<JiNengBean.CateList> lastList = threeIndex.getChild(); // 拿到项目集合
                    List<JiNengBean.CateList> filtereLastList = new ArrayList<>();

                    boolean filterThreeIndexThisProject = false;
                    for (int y = 0; y < lastList.size(); y++) {
                        JiNengBean.CateList Lastindex = lastList.get(y);
                        // The match is a case-sensitive substring test; for example, the query
                        // "ab" keeps "Cab" but not "AB".
                        if (Lastindex.getname().contains(projectName)) {
                            filtereLastList.add(Lastindex);
                            // A match sets the flags of all three enclosing levels, so each of
                            // those levels is added after its inner loop finishes.
                            filterMainIndexThisProject = true;
                            filterSecondIndexThisProject = true;
                            filterThreeIndexThisProject = true;
                        }
                    }
                    if (filterThreeIndexThisProject) {
                        filteredThreeIndexEntity.setChild(filtereLastList);//设置三级列表项目中的数据
                        filteredThreeList.add(filteredThreeIndexEntity);
                    }
                }
                if (filterSecondIndexThisProject) {
                    secondIndexEntity.setChild(filteredThreeList);//设置三级列表数组
                    filteredList.add(secondIndexEntity);
                }
            }
            if (filterMainIndexThisProject) {
                filteredMainIndexEntity.setChild(filteredList);//设置第二级列表
                filteredMainIndexEntities.add(filteredMainIndexEntity);
            }
        }
        // The top row and middle list show the filtered copy, and the third list is filled from
        // the first group of the first matching category.
        mProjectTitleAdapter.refreshList(filteredMainIndexEntities);
        if (filteredMainIndexEntities.size() > 0) {
            mProjectAdapter.refreshList(filteredMainIndexEntities.get(0).getChild());
            for (NewLabelProjectBean.DataBean.ChildBeanY item : filteredMainIndexEntities.get(0).getChild().get(0).getChild()) {
                mProjectList.add(item);
            }
            mAdapter.notifyDataSetChanged();
        }else{
            // With no match, the middle list is emptied; the third list was already cleared at the
            // start.
            mProjectAdapter.refreshList(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface ProjectClassifySelectBack {
        void onSelect(String itemIdStr, String itemName, Map<String, String> selectMap);

        void onSelectMaxOver();

        void onChooseCall(String characteristicsStr, String characteristicsPrice);
    }

    /**
     * Applies from the next tap on; selections already beyond a lower cap are kept.
     */
    public void setMaxSelect(int maxSelect) {
        this.mMaxSelectNum = maxSelect;
    }

    /**
     * Only changes the id used by later loads and the cache; nothing is fetched here. Both null
     * and empty become "0".
     */
    public void setSurgicalId(String surgicalId) {
        this.surgicalID = surgicalId;

        if (TextUtils.isEmpty(this.surgicalID)) {
            this.surgicalID = "0";
        }
    }
}
