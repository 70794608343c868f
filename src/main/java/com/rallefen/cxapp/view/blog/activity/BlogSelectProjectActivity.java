/*
 * Lets the user pick a project or a goods item and hands the choice back to the calling activity
 * as a result. On start it sends three POST requests without waiting between them: the user's
 * consumption list, the goods categories and the project categories. Only the consumption response
 * reports back through mHandler, which builds or hides the "my" tab; the other two only store
 * their beans. Each tab and the search mode rebuild mProjectList, the left column, and replace the
 * click handlers on both adapters, so the handlers set last decide what a tap on a child item
 * means. A choice ends through mExtendWindowListener, which writes type, id and name into the
 * result intent and finishes.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectClassifyBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectClassifySelectAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.adapter.GoodsChildSelectAdapter;
import com.rallefen.cxapp.view.blog.bean.SelectGoodsClassifyBean;
import com.rallefen.cxapp.view.blog.bean.UserBuyListBean;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchKeyBean;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;
import com.rallefen.cxapp.view.project.adapter.NewProjectSelectAdapter;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 选择商品
 */
public class BlogSelectProjectActivity extends BaseActivity {

    @BindView(R.id.select_project_back)
    ImageView mSelectProjectBack;
    @BindView(R.id.select_title)
    TextView  selectTitle;
    @BindView(R.id.select_search_et)
    EditText  selectSearchEt;
    @BindView(R.id.select_search_btn)
    TextView  selectSearchBtn;
    @BindView(R.id.select_qx_btn)
    TextView  selectQxBtn;
    @BindView(R.id.project_title_view)
    RecyclerView projectTitleView;
    /**
     * Also looked up again with findViewById in initView; holds the two-column child grid that
     * every mode refreshes.
     */
    @BindView(R.id.popup_child_rv)
    RecyclerView  childRv;
    @BindView(R.id.select_my_tb)
    TextView  selectMyTb;
    @BindView(R.id.select_project_tb)
    TextView  selectProjectTb;
    @BindView(R.id.select_goods_tb)
    TextView  selectGoodsTb;
    /**
     * Shown when the project tab is active or when there is no consumption data; it reports its
     * own selections through the listener set in initView.
     */
    @BindView(R.id.project_classify_layout)
    ProjectClassifyLayout  projectClassifyLayout;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Project category response, null until getProjectClassify succeeds; toSearch filters its
     * second-level children by keyword.
     */
    private ProjectClassifyBean mBean;
    /**
     * Rows of the left column for the current mode; each mode assigns a new list, and the click
     * handlers index into it by position, so it must match what mProjectAdapter is showing.
     */
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectList;
    /**
     * Starting backing list for the child adapter; later refreshes pass in other lists.
     */
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectChildList;
    private ProjectClassifySelectAdapter        mProjectAdapter;
    private GoodsChildSelectAdapter mGoodsChildSelectAdapter;
    ExtendSelectListener mExtendWindowListener;
    private int mLastTitlePosition = 0;
    private List<NewLabelProjectBean.DataBean.ListBean> projectTitleList;
    private NewProjectSelectAdapter       mProjectTitleAdapter;
    /**
     * Goods category response, null until getGoodsClassify succeeds; setGoodsData does nothing
     * while it is null.
     */
    SelectGoodsClassifyBean mSelectGoodsClassifyBean;
    /**
     * Last goods list response, read by message 7 in mHandler; it holds whichever response was
     * parsed last.
     */
    GoodsSearchBean mGoodsSearchBean;
    /**
     * Filter keys sent as search_results; rebuilt for each category tap, and replaced with an
     * empty list for a keyword-only search.
     */
    private List<GoodsSearchKeyBean> mShaixuanKey;
    /**
     * Consumption list response; qxSearch rebuilds the "my" tab from it without a new request.
     */
    UserBuyListBean mUserBuyListBean;
    /**
     * Index of the selected left row; child click handlers read it to choose the result type, and
     * it is reset to 0 whenever the order or search list is rebuilt.
     */
    private int                     selectOrderPosition = 0;

    // 选择结果回调
    public interface ExtendSelectListener{
        void onDismiss();
        /**
         * In the implementation each selection writes a type code to the result: projectSelect
         * "1", goodsSelect "2", doctorProjectSelect "3".
         */
        void projectSelect(String id,String name);
        void goodsSelect(String id,String name);
        void doctorProjectSelect(String id,String name);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_blog_select_project;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * Wires every click and key listener, sets up the three RecyclerViews and creates
     * mExtendWindowListener. The listener is assigned last, but the callbacks that use it only run
     * on user taps, which come after this method has returned.
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        mSelectProjectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Only the Enter ACTION_DOWN is consumed, for both empty and non-empty text, so Enter
        // never reaches the EditText as input. Every other key returns false and types normally.
        selectSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                        KeyEvent.ACTION_DOWN) {
                    String textSearch = selectSearchEt.getText().toString().trim();
                    if ("".equals(textSearch)) {
                        ToastUtils.show("搜索内容不能为空");
                    } else {
                        //搜索内容
                        toSearch(textSearch);
                    }

                    return true;
                }
                return false;
            }
        });
        //搜索
        selectSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTitle.setVisibility(View.GONE);
                selectSearchBtn.setVisibility(View.GONE);
                selectQxBtn.setVisibility(View.VISIBLE);

                selectSearchEt.setText("");
                selectSearchEt.setVisibility(View.VISIBLE);

                tabLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                projectClassifyLayout.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                projectTitleView.setVisibility(View.GONE);
            }
        });
        //取消
        selectQxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTitle.setVisibility(View.VISIBLE);
                selectSearchBtn.setVisibility(View.VISIBLE);
                selectQxBtn.setVisibility(View.GONE);

                selectSearchEt.setVisibility(View.GONE);

                tabLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                projectClassifyLayout.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);

                selectMyTb.setTextColor(getResources().getColor(R.color.main_color));
                selectProjectTb.setTextColor(getResources().getColor(R.color.text_name_color));
                selectGoodsTb.setTextColor(getResources().getColor(R.color.text_name_color));

                qxSearch();
            }
        });
        // Rebuilds the left column from the cached consumption data on every tap, so the handlers
        // from the goods or search mode are replaced.
        selectMyTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMyTb.setTextColor(getResources().getColor(R.color.main_color));
                selectProjectTb.setTextColor(getResources().getColor(R.color.text_name_color));
                selectGoodsTb.setTextColor(getResources().getColor(R.color.text_name_color));

                setOrderData();

                contentLayout.setVisibility(View.VISIBLE);
                projectClassifyLayout.setVisibility(View.GONE);
            }
        });
        // Only toggles visibility; the category panel keeps its own data and selection state.
        selectProjectTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectProjectTb.setTextColor(getResources().getColor(R.color.main_color));
                selectMyTb.setTextColor(getResources().getColor(R.color.text_name_color));
                selectGoodsTb.setTextColor(getResources().getColor(R.color.text_name_color));
                contentLayout.setVisibility(View.GONE);
                projectClassifyLayout.setVisibility(View.VISIBLE);
            }
        });
        // Rebuilds the left column as goods categories and requests the goods of the first
        // category.
        selectGoodsTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGoodsTb.setTextColor(getResources().getColor(R.color.main_color));
                selectMyTb.setTextColor(getResources().getColor(R.color.text_name_color));
                selectProjectTb.setTextColor(getResources().getColor(R.color.text_name_color));

                setGoodsData();

                contentLayout.setVisibility(View.VISIBLE);
                projectClassifyLayout.setVisibility(View.GONE);
            }
        });
        // Kept local; after setup it is reached only through mProjectAdapter.
        RecyclerView parentRv = (RecyclerView) findViewById(R.id.popup_parent_rv);
        childRv               = (RecyclerView) findViewById(R.id.popup_child_rv);
        projectClassifyLayout = (ProjectClassifyLayout) findViewById(R.id.project_classify_layout);
        // A leaf chosen in the category panel is returned through projectSelect, so the result
        // type is "1". onChooseCall and onSelectMaxOver do nothing here.
        projectClassifyLayout.setProjectClassifySelectListener(new ProjectClassifyLayout.ProjectClassifySelectBack() {
            @Override
            public void onSelect(String id, String name,Map<String,String> entry) {
                mExtendWindowListener.projectSelect(id, name);

            }

            @Override
            public void onChooseCall(String id, String name) {

            }

            @Override
            public void onSelectMaxOver() {
            }
        });

        // Horizontal strip for projectTitleView; setGoodsData hides this view.
        LinearLayoutManager titleManager = new LinearLayoutManager(this);
        titleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        projectTitleView.setLayoutManager(titleManager);

        projectTitleList   = new ArrayList<>();
        mProjectTitleAdapter = new NewProjectSelectAdapter(this, projectTitleList, true);


        // Left column of group or category names, one per row.
        LinearLayoutManager parentManager = new LinearLayoutManager(this);
        parentManager.setOrientation(LinearLayoutManager.VERTICAL);
        parentRv.setLayoutManager(parentManager);
        mProjectList = new ArrayList<>();
        mProjectAdapter = new ProjectClassifySelectAdapter(this, mProjectList, true);
        parentRv.setAdapter(mProjectAdapter);

        // Child items are shown two per row.
        GridLayoutManager childManager = new GridLayoutManager(this, 2);
        parentManager.setOrientation(LinearLayoutManager.VERTICAL);
        childRv.setLayoutManager(childManager);
        mProjectChildList = new ArrayList<>();
        mGoodsChildSelectAdapter = new GoodsChildSelectAdapter(this, mProjectChildList);
        childRv.setAdapter(mGoodsChildSelectAdapter);
        // Each method reuses getIntent() as the result intent, so any extras the caller passed in
        // come back alongside type, id and name.
        mExtendWindowListener = new ExtendSelectListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void projectSelect(String id, String name) {
                Intent intent = getIntent();
                intent.putExtra("type", "1");
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void goodsSelect(String id, String name) {
                Intent intent = getIntent();
                intent.putExtra("type", "2");
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void doctorProjectSelect(String id, String name) {
                Intent intent = getIntent();
                intent.putExtra("type", "3");
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };


    }

    /**
     * The three requests are sent one after another without waiting, so their responses can arrive
     * in any order. Only getOrder drives the UI when it finishes; the goods and project data are
     * used when the user later taps a tab or searches.
     */
    @Override
    public void initData() {
        getOrder();
        getGoodsClassify();
        getProjectClassify();
    }

    /**
     * Builds the "my" tab. If the data is missing, or product_list is null or empty and both
     * buyer_order and bespeak_list are empty, it falls back to the project tab and hides "my".
     * Otherwise it builds up to three groups in this order: the doctor's own projects, consumed
     * projects from bespeak_list, and consumed products from buyer_order. Empty groups are
     * skipped.
     */
    private void setOrderData(){
        if (mUserBuyListBean == null || mUserBuyListBean.getData() == null || ((mUserBuyListBean.getData().getProduct_list() == null || mUserBuyListBean.getData().getProduct_list().size() == 0) && mUserBuyListBean.getData().getBuyer_order().size() == 0 && mUserBuyListBean.getData().getBespeak_list().size() == 0)) {
            //无消耗项目
            selectProjectTb.setTextColor(getResources().getColor(R.color.main_color));
            selectMyTb.setTextColor(getResources().getColor(R.color.text_name_color));
            selectGoodsTb.setTextColor(getResources().getColor(R.color.text_name_color));
            contentLayout.setVisibility(View.GONE);
            projectClassifyLayout.setVisibility(View.VISIBLE);
            selectMyTb.setVisibility(View.GONE);
        } else {
            selectMyTb.setVisibility(View.VISIBLE);
            mProjectList = new ArrayList<>();
            ProjectClassifyBean.DataBean.ListBean myProjectGroup = new ProjectClassifyBean.DataBean.ListBean();
            ProjectClassifyBean.DataBean.ListBean xhxmListBean = new ProjectClassifyBean.DataBean.ListBean();
            ProjectClassifyBean.DataBean.ListBean xhspList = new ProjectClassifyBean.DataBean.ListBean();

            // The group gets a name only when the doctor flag is "1". The name is tested later to
            // decide whether the group is added, so non-doctors never see it.
            if ("1".equals(MyInfo.get().getIsDoctor())) {
                myProjectGroup.setType("1");
                myProjectGroup.setName("我的项目");
            }

            xhxmListBean.setType("1");
            xhxmListBean.setName("已消费项目");

            xhspList.setType("2");
            xhspList.setName("已消费产品");

            // Bespeak and buyer-order items use productid as their id, while product_list items
            // use getId.
            List<ProjectClassifyBean.DataBean.ListBean> bespeak_list = new ArrayList<>();
            for (UserBuyListBean.DataBean.BespeakListBean item : mUserBuyListBean.getData().getBespeak_list()) {
                ProjectClassifyBean.DataBean.ListBean bespeakListBean = new ProjectClassifyBean.DataBean.ListBean();
                bespeakListBean.setId(item.getProductid());
                bespeakListBean.setName(item.getName());
                bespeakListBean.setIcon_img(item.getImg());
                bespeak_list.add(bespeakListBean);
            }
            List<ProjectClassifyBean.DataBean.ListBean> spList = new ArrayList<>();
            for (UserBuyListBean.DataBean.BuyerOrderBean item : mUserBuyListBean.getData().getBuyer_order()) {
                ProjectClassifyBean.DataBean.ListBean spListBean = new ProjectClassifyBean.DataBean.ListBean();
                spListBean.setId(item.getProductid());
                spListBean.setName(item.getName());
                spListBean.setIcon_img(item.getGoods_img());
                spList.add(spListBean);
            }
            List<ProjectClassifyBean.DataBean.ListBean> productList = new ArrayList<>();

            // product_list can be null even when the other lists have entries, so it is checked
            // before the loop.
            if (mUserBuyListBean.getData().getProduct_list() != null && mUserBuyListBean.getData().getProduct_list().size() > 0) {
                for (UserBuyListBean.DataBean.BespeakListBean item : mUserBuyListBean.getData().getProduct_list()) {
                    ProjectClassifyBean.DataBean.ListBean productListBean = new ProjectClassifyBean.DataBean.ListBean();
                    productListBean.setId(item.getId());
                    productListBean.setName(item.getName());
                    productListBean.setIcon_img(item.getImg());
                    productList.add(productListBean);
                }
                if (!TextUtils.isEmpty(myProjectGroup.getName())) {
                    myProjectGroup.setChildren(productList);
                    mProjectList.add(myProjectGroup);
                }
            }

            if (bespeak_list.size() > 0) {
                xhxmListBean.setChildren(bespeak_list);
                mProjectList.add(xhxmListBean);
            }
            if (spList.size() > 0) {
                xhspList.setChildren(spList);
                mProjectList.add(xhspList);
            }
            // For example, a non-doctor whose data has only product_list entries ends up with no
            // groups here and is sent to the project tab.
            if (mProjectList.isEmpty()) {
                setGoneOrderView();
                return;
            }
            // The first group is selected by default, so its children fill the grid right away.
            selectOrderPosition = 0;
            mProjectAdapter.refreshList(mProjectList);

            mGoodsChildSelectAdapter.refreshList(mProjectList.get(0).getChildren());

            // A left tap swaps the grid to that group's children and records the index for the
            // child handler below.
            mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
                @Override
                public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int positon) {
                    mGoodsChildSelectAdapter.refreshList(mProjectList.get(positon).getChildren());
                    selectOrderPosition = positon;
                }
            });
            // The type of the selected group picks the callback: "0" gives projectSelect, "1"
            // gives doctorProjectSelect, and anything else gives goodsSelect. For example, with
            // the consumed-products group selected (type "2"), a tap returns type "2".
            mGoodsChildSelectAdapter.setClick(new GoodsChildSelectAdapter.OnProjectSelectClick() {
                @Override
                public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int positon) {
                    if ("0".equals(mProjectList.get(selectOrderPosition).getType())) {
                        mExtendWindowListener.projectSelect(brothers.getId(), brothers.getName());
                    } else if ("1".equals(mProjectList.get(selectOrderPosition).getType())) {
                        mExtendWindowListener.doctorProjectSelect(brothers.getId(), brothers.getName());
                    } else {
                        mExtendWindowListener.goodsSelect(brothers.getId(), brothers.getName());
                    }
                }
            });

        }
    }


    /**
     * Hides the "my" tab and shows the project category panel with the project tab highlighted. It
     * is used for message 4 and when setOrderData builds no groups.
     */
    private void setGoneOrderView(){
        //无消耗项目
        selectMyTb.setVisibility(View.GONE);
        selectProjectTb.setTextColor(getResources().getColor(R.color.main_color));
        selectMyTb.setTextColor(getResources().getColor(R.color.text_name_color));
        selectGoodsTb.setTextColor(getResources().getColor(R.color.text_name_color));
        contentLayout.setVisibility(View.GONE);
        projectClassifyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the goods tab from the category response. When categories exist it first sets a
     * filter on the first category's id and requests its goods with an empty keyword. The left
     * column is then replaced by the categories (id and name only), and the grid is cleared.
     * Because mHandler runs on the same main-thread looper as this method, message 7 can only
     * refill the grid after this method returns.
     */
    private void setGoodsData(){
        projectTitleView.setVisibility(View.GONE);

        if(mSelectGoodsClassifyBean==null) return;
        // Assumes getData().getList() is present whenever the bean parsed.
        if (mSelectGoodsClassifyBean.getData().getList().size() > 0) {
            mShaixuanKey = new ArrayList<>();
            GoodsSearchKeyBean goodsSearchKeyBean = new GoodsSearchKeyBean();
            goodsSearchKeyBean.setSort_type("6");
            goodsSearchKeyBean.setSort_key("3");
            goodsSearchKeyBean.setSort_id(mSelectGoodsClassifyBean.getData().getList().get(0).getId());
            goodsSearchKeyBean.setSort_dire(true);
            goodsSearchKeyBean.setPop_type("2");
            mShaixuanKey.add(goodsSearchKeyBean);

            getGoodsData("");
        }

        mProjectList = new ArrayList<>();
        for (SelectGoodsClassifyBean.DataBean.ListBean item : mSelectGoodsClassifyBean.getData().getList()) {
            ProjectClassifyBean.DataBean.ListBean listBean = new ProjectClassifyBean.DataBean.ListBean();
            listBean.setId(item.getId());
            listBean.setName(item.getName());
            mProjectList.add(listBean);
        }
        mProjectAdapter.refreshList(mProjectList);

        mGoodsChildSelectAdapter.refreshList(new ArrayList<ProjectClassifyBean.DataBean.ListBean>());

        // A category tap rebuilds the single filter key with the tapped id and reloads the goods.
        // selectOrderPosition is not used in this mode.
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int positon) {
                mShaixuanKey = new ArrayList<>();
                GoodsSearchKeyBean goodsSearchKeyBean = new GoodsSearchKeyBean();
                goodsSearchKeyBean.setSort_type("6");
                goodsSearchKeyBean.setSort_key("3");
                goodsSearchKeyBean.setSort_id(brothers.getId());
                goodsSearchKeyBean.setSort_dire(true);
                goodsSearchKeyBean.setPop_type("2");
                mShaixuanKey.add(goodsSearchKeyBean);

                getGoodsData("");
            }
        });
        // In the goods tab every child tap returns type "2".
        mGoodsChildSelectAdapter.setClick(new GoodsChildSelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int positon) {
                mExtendWindowListener.goodsSelect(brothers.getId(), brothers.getName());
            }
        });
    }

    //消耗项目
    private void getOrder() {
        Map<String, String> map = new HashMap<>();

        HttpUtils.Post(map, "https://api.sample-shop.example/user/user-order-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mUserBuyListBean = GsonUtils.toObj(result, UserBuyListBean.class);
                if (mUserBuyListBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //商品分类
    private void getGoodsClassify() {
        Map<String, String> map = new HashMap<>();

        HttpUtils.Post(map, "https://store.sample-shop.example/goods/goods-classify", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mSelectGoodsClassifyBean = GsonUtils.toObj(result, SelectGoodsClassifyBean.class);
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //项目数据
    private void getProjectClassify(){
        Map<String,String> map = new HashMap<>();
        HttpUtils.Post(map,"https://api.sample-shop.example/product/get-project-classify-list",new IHttpState(){
            @Override
            public void success(String result) {
                mBean = GsonUtils.toObj(result, ProjectClassifyBean.class);
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //商品数据
    public void getGoodsData(String keyword) {
        List<List<GoodsSearchKeyBean>> mhaixuan = new ArrayList<>();
        if (mShaixuanKey != null && mShaixuanKey.size() > 0) {
            mhaixuan.add(mShaixuanKey);
        }

        Map<String, String> map = new HashMap<>();
        map.put("keywords", keyword);
        map.put("search_results", GsonUtils.toJson(mhaixuan));
        map.put("sort_key", "3");
        map.put("start", "0");
        map.put("limit", "999");

        HttpUtils.Post(map, "https://store.sample-shop.example/goods/goods-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mGoodsSearchBean = GsonUtils.toObj(result, GoodsSearchBean.class);

                if("0".equals(mGoodsSearchBean.getError())){
                    mHandler.sendEmptyMessage(7);
                }else{
                    mHandler.sendEmptyMessage(8);
                }

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Builds two search groups. "项目" holds local matches; "产品" starts empty and is filled from the
     * server when tapped. Matching uses String.contains on the names of second-level children
     * only, so it is case-sensitive and top-level names are never matched. For example, keyword
     * "眼" matches a child named "双眼皮".
     */
    public void toSearch(String keyword) {
        selectOrderPosition = 0;
        mProjectList = new ArrayList<>();
        ProjectClassifyBean.DataBean.ListBean xmList = new ProjectClassifyBean.DataBean.ListBean();
        ProjectClassifyBean.DataBean.ListBean cpList = new ProjectClassifyBean.DataBean.ListBean();
        xmList.setName("项目");
        cpList.setName("产品");
        if (mBean != null) {
            List<ProjectClassifyBean.DataBean.ListBean> project_list = new ArrayList<>();
            for (ProjectClassifyBean.DataBean.ListBean item : mBean.getData().getList()) {
                // Top-level items without children are skipped, so they never contribute matches.
                if (item.getChildren() == null || item.getChildren().size() <= 0)
                    continue;
                for (ProjectClassifyBean.DataBean.ListBean item1 : item.getChildren()) {
                    if (item1.getName().contains(keyword)) {
                        ProjectClassifyBean.DataBean.ListBean project1 = new ProjectClassifyBean.DataBean.ListBean();
                        project1.setId(item1.getId());
                        project1.setName(item1.getName());
                        project1.setIcon_img(item1.getIcon_img());
                        project_list.add(project1);
                    }
                }
            }
            xmList.setChildren(project_list);
        }

        mProjectList.add(xmList);
        cpList.setChildren(new ArrayList<ProjectClassifyBean.DataBean.ListBean>());
        mProjectList.add(cpList);

        contentLayout.setVisibility(View.VISIBLE);
        mProjectAdapter.refreshList(mProjectList);
        mGoodsChildSelectAdapter.refreshList(mProjectList.get(0).getChildren());
        // Resets the adapter on childRv so the grid redraws the new list.
        childRv.setAdapter(mGoodsChildSelectAdapter);
        if(mProjectList.get(0).getChildren()==null || mProjectList.get(0).getChildren().size()==0){
            ToastUtils.show("没有相关项目数据");
        }

        // Row 0 shows the local matches again, or a toast if there are none. Row 1 clears the
        // filter and searches goods by keyword; its results arrive through message 7.
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int positon) {
                selectOrderPosition = positon;
                if (positon == 0) {
                    if(mProjectList.get(positon).getChildren()==null || mProjectList.get(positon).getChildren().size()==0){
                        ToastUtils.show("没有相关项目数据");
                    }else{
                        childRv.setAdapter(mGoodsChildSelectAdapter);
                        mGoodsChildSelectAdapter.refreshList(mProjectList.get(positon).getChildren());
                    }
                } else {
                    mShaixuanKey = new ArrayList<>();
                    getGoodsData(keyword);
                }
            }
        });
        // Uses the index recorded by the left tap: 0 returns a project (type "1") and 1 returns
        // goods (type "2").
        mGoodsChildSelectAdapter.setClick(new GoodsChildSelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int positon) {
                if (selectOrderPosition == 0) {
                    mExtendWindowListener.projectSelect(brothers.getId(), brothers.getName());
                } else if (selectOrderPosition == 1) {
                    mExtendWindowListener.goodsSelect(brothers.getId(), brothers.getName());
                }
            }
        });
    }

    /**
     * Rebuilds the "my" tab from the cached response without a new request.
     */
    public void qxSearch() {
        selectOrderPosition = 0;
        setOrderData();
    }

    /**
     * Created during activity construction, so it handles messages on the main looper. It hides
     * the load dialog first for every message, then acts by code: -1 shows a network error, 0 a
     * publish toast, 3 builds the "my" tab, 4 hides it, and 7 fills the grid with goods.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            UIUtils.hideLoadDialog();

            switch (msg.what) {
                case -1:
                    //网络错误，请稍后重试
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    ToastUtils.show("发布成功！");
                    break;
                // The null check guards against message 3 arriving without a parsed response.
                case 3:
                    if (mUserBuyListBean != null) {
                        //有消耗项目
                        setOrderData();
                    }

                    break;
                case 4:
                    setGoneOrderView();
                    break;
                // Each goods entry becomes a child item with id, name and image. The grid is
                // refreshed even when there are no goods, so results from an earlier category
                // never stay on screen.
                case 7:
                    //商品数据
                    List<ProjectClassifyBean.DataBean.ListBean> spList = new ArrayList<>();
                    for (GoodsListBean item : mGoodsSearchBean.getData().getGoods_list()) {
                        ProjectClassifyBean.DataBean.ListBean listBean = new ProjectClassifyBean.DataBean.ListBean();
                        listBean.setId(item.getId());
                        listBean.setName(item.getName());
                        listBean.setIcon_img(item.getGoods_img());
                        spList.add(listBean);
                    }
                    if (spList.size() > 0) {
                        childRv.setAdapter(mGoodsChildSelectAdapter);
                        mGoodsChildSelectAdapter.refreshList(spList);
                    }else{
                        mGoodsChildSelectAdapter.refreshList(spList);
                        ToastUtils.show("没有相关商品数据");
                    }
                    break;
            }
        }
    };

    /**
     * Drops messages already queued, so they are not handled after the views are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
