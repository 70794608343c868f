/*
 * Runs the mall goods search screen. It reads keywords and a category, classify or brand id from
 * the launching intent, posts them with paging and sort filters to the goods-list endpoint, and
 * shows the results in a two-column grid with pull-to-refresh and load-more. Network callbacks
 * only parse the reply and post a code to mHandler, which binds data, shows toasts or returns a
 * result on the main thread. Tab taps open drop-down or side popups whose choices rewrite the
 * shared filter fields, set start to 0 and call initData again. When is_send_goods is "1" the
 * screen becomes a picker that keeps a selected-goods list with counts and a running total, then
 * posts it as a cart and finishes with the new cart id.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectParamBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareMiniProgramDialog;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.GoodsSelectAdapter;
import com.rallefen.cxapp.view.mall.adapter.GoodsSelectLocationAdapter;
import com.rallefen.cxapp.view.mall.adapter.GoodsShaixuan2Adapter;
import com.rallefen.cxapp.view.mall.adapter.GoodsShaixuanAdapter;
import com.rallefen.cxapp.view.mall.adapter.MallGoodsAdapter;
import com.rallefen.cxapp.view.mall.adapter.SelectGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchKeyBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchTypeBean;
import com.rallefen.cxapp.view.mall.bean.SelectedGoodsData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ScrollableContainer lets the ScrollableLayout ask getScrollableView which inner
 * view decides when the collapsing header may move; setListener registers this activity for that.
 */
public class GoodsSearchActivity extends BaseActivity implements ScrollableHelper.ScrollableContainer {
    @BindView(R.id.pcd_location_select)
    TextView pcdLocationSelect;
    @BindView(R.id.pcd_location_project_select)
    TextView pcdLocationProjectSelect;
    @BindView(R.id.goods_recommend_select)
    TextView goodsRecommendSelect;
    @BindView(R.id.pcd_select)
    TextView pcdSelect;
    @BindView(R.id.search_cate_layout)
    LinearLayout searchCateLayout;
    @BindView(R.id.search_scroll_layout)
    ScrollableLayout searchScrollLayout;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.goods_search_back)
    ImageView mGoodsSearchBack;
    @BindView(R.id.mall_search_tv)
    TextView mMallSearchTv;
    @BindView(R.id.mall_search_layout)
    LinearLayout mMallSearchLayout;
    @BindView(R.id.search_share_iv)
    ImageView mSearchShareIV;
    @BindView(R.id.pcd_bg)
    View mPcdBg;
    /**
     * mGoodsNum, mGoodsBottomNum and mGoodsAllPrice are written only by getGoodsNum, from the
     * selected-goods list.
     */
    @BindView(R.id.goods_num)
    TextView mGoodsNum;
    @BindView(R.id.goods_bottom_num)
    TextView mGoodsBottomNum;
    @BindView(R.id.goods_all_price)
    TextView mGoodsAllPrice;
    /**
     * Made visible only in picker mode; its height also offsets the selected-goods popup so that
     * popup opens just above this bar.
     */
    @BindView(R.id.all_goods_bottom_layout)
    RelativeLayout allGoodsBottomLayout;
    @BindView(R.id.goods_search_layout)
    RelativeLayout mGoodsSearchLayout;

    /**
     * Grid adapter over mDoctorDataList, which holds every loaded page in request order;
     * bindingData clears it for page one and appends for later pages.
     */
    private MallGoodsAdapter mDoctorAdapter;
    private List<GoodsListBean> mDoctorDataList;
    /**
     * Last goods-list response. Its search_items list is read by fixed position everywhere: 0 for
     * the recommend dropdown, 1 for the sales tab and the project children, 2 for the price tab
     * label and list, 3 for the filter panel.
     */
    private GoodsSearchBean mBean;
    private PopupWindow popupWindow;
    private GoodsSelectLocationAdapter mSelectLocationAdapter;
    private List<GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean> mSelctLocationList;
    private GoodsSelectAdapter mProjectAdapter;
    private List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> mProjectList;
    private PopupWindow mProjectWindow;
    private GoodsSelectAdapter mProjectChildAdapter;
    private List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> mProjectChildList;
    /**
     * Sort key sent with each query: "0" recommend, "1" sales volume, "2" price, "3" filter panel.
     * Tapping the price or sales tab while it is already the sort key sets this back to "0".
     */
    private String mLastSortKey = "0";
    /**
     * Each of the three ids starts from an intent extra, with null or empty mapped to an empty
     * string so the request map never holds null; a classify-popup choice leaves exactly one of
     * them non-empty.
     */
    private String mCatId = "";
    private String mClassifyId = "";
    private String mBrandId = "";
    /**
     * Keyword sent as "keywords"; replaced by the result of the second search screen.
     */
    private String mKeywords;
    /**
     * Paging offset sent as "start". It is reset to 0 on refresh, a new category, sort or filter
     * and grows by limit on load-more, so 0, 20, 40 with limit 20.
     */
    private int start = 0;
    /**
     * Page size sent as "limit"; onLoadMore advances start by this amount.
     */
    private int limit = 20;
    /**
     * While true, bindingData copies the four tab labels from the response. Refresh, load-more and
     * every filter choice set it false, so later responses keep the labels the user picked.
     */
    private boolean initGetData = true;
    /**
     * Set true by a pull refresh and cleared by the scroll listener whenever the header is not
     * fully collapsed; while true, getScrollableView returns null.
     */
    private boolean isRefData = false;
    private int selectProjectIndex = 0;
    /**
     * Only "1" turns on picker mode; the value is also passed to the grid adapter.
     */
    private String isSendGoods = "0";
    /**
     * Goods the user picked, each carrying its count in number. After bindingData, entries can be
     * the very beans shown in the grid, so a count change on one shows on the other.
     */
    private List<GoodsListBean> mSelectDataList;
    // 选择商品popwindow
    private PopupWindow mSelectGoodsWindow;
    private SelectGoodsAdapter selectDialogAdapter;
    /**
     * Total item count shown in the bottom bar, recomputed by getGoodsNum.
     */
    private int allGoodsNum = 0;
    /**
     * Receiver uid sent to the cart endpoint; makeOrder stops with a toast when it is empty.
     */
    private String toId;
    /**
     * Existing cart id from the intent; when set, makeOrder sends it as cart_id and the result
     * carries it back as old_id.
     */
    private String buyId = "";
    /**
     * Tells the shared dropdown which tab opened it: 0 the price tab, 1 the recommend tab, -1
     * before either has been tapped.
     */
    private int flag = -1;
    /**
     * Last chosen row positions, passed back to the dropdown adapter when it is refilled; -1 means
     * no choice yet.
     */
    private int locationIndex = -1;
    private int recommedIndex = -1;
    /**
     * Chosen filter values keyed by search-item type; confirm and row choices put entries, reset
     * and the filter tab remove them.
     */
    private Map<String, ProjectParamBean> mParamBeans;
    /**
     * Per-tab sort key lists; initData sends only the non-empty ones, always in the order
     * recommend, sales, price, filter.
     */
    private List<GoodsSearchKeyBean> mShaixuanKey;
    private List<GoodsSearchKeyBean> mZongheKey;
    private List<GoodsSearchKeyBean> mXiaoliangKey;
    private List<GoodsSearchKeyBean> mJiageKey;
    private GoodsShaixuanAdapter mShaixuanAdapter;
    private PopupWindow mShaiXuanPopupWindow;
    private List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> mShaiXuanList;
    private PopupWindow mShaiXuanPopupWindow2;
    private GoodsShaixuan2Adapter mShaixuan2Adapter;
    /**
     * Rows of the classify popup, filled from searchTypeBean when the filter tab is tapped in
     * picker mode.
     */
    private List<GoodsSearchTypeBean.DataBean.SearchListItem> mSearchList;
    /**
     * Category tree from initAllSearchData; stays null until that request succeeds, and the filter
     * tab checks for null before reading it.
     */
    private GoodsSearchTypeBean searchTypeBean;

    /**
     * Network callbacks post here so UI work runs on the main thread. Every message first hides
     * the loading dialog and ends refresh and load-more, so spinners stop whatever the outcome.
     * Codes: 0 binds mBean, -1 is a network failure, 1 carries server error text in obj, 1010
     * carries the raw JSON of a created cart.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // When the bound refresh view is null nothing further is done, so a late message never
            // touches missing views.
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    String errorMsg = (String) msg.obj;
                    // initAllSearchData posts code 1 without an obj, so errorMsg is null there and
                    // no toast appears.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    break;
                case 1010:
                    String json = (String) msg.obj;
                    // Reads data.id as the new cart id and returns it with the selected list as
                    // JSON; a JSONException leaves the screen open with only a stack trace.
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        String buyId = dataJson.getString("id");
                        Intent intent = new Intent();
                        // The local buyId above shadows the field, so the field is reached through
                        // the class-qualified this.
                        if (!TextUtils.isEmpty(GoodsSearchActivity.this.buyId)) {
                            intent.putExtra("old_id", GoodsSearchActivity.this.buyId);
                        }
                        intent.putExtra("buy_id", buyId);
                        intent.putExtra("goods_list", GsonUtils.toJson(mSelectDataList));
                        setResult(RESULT_OK, intent);
                        myFinish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_search;
    }

    @Override
    public void initView() {
        // Registered for EventBus here and unregistered in onDestroy; onEvent reloads page one on
        // event types 1 and 4.
        EventBus.getDefault().register(this);
        // 状态栏深色字体
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // A missing keyword becomes an empty string; a present one is also shown in the search
        // box.
        mKeywords = getIntent().getStringExtra("search_key");
        if (TextUtils.isEmpty(mKeywords)) {
            mKeywords = "";
        } else {
            mMallSearchTv.setText(mKeywords);
        }
        mCatId = getIntent().getStringExtra("cat_id");
        if (TextUtils.isEmpty(mCatId)) {
            mCatId = "";
        }
        mClassifyId = getIntent().getStringExtra("classify_id");
        if (TextUtils.isEmpty(mClassifyId)) {
            mClassifyId = "";
        }
        mBrandId = getIntent().getStringExtra("brand_id");
        if (TextUtils.isEmpty(mBrandId)) {
            mBrandId = "";
        }
        mParamBeans = new HashMap<>();
        mSelectDataList = new ArrayList<>();
        isSendGoods = getIntent().getStringExtra("is_send_goods");
        toId = getIntent().getStringExtra("toId");
        // A missing flag becomes "0". Only "1" shows the bottom bar, builds the selected-goods
        // popup, fetches the category tree, builds the classify popup and restores a previous
        // selection from the goods extra.
        if (TextUtils.isEmpty(isSendGoods)) {
            isSendGoods = "0";
        } else if ("1".equals(isSendGoods)) {
            allGoodsBottomLayout.setVisibility(View.VISIBLE);
            // 选择商品弹窗
            initGoodsPopupwindow();
            initAllSearchData();
            initClassifyDialog();
            buyId = getIntent().getStringExtra("buy_id");
            String goodsList = getIntent().getStringExtra("goods");
            if (!TextUtils.isEmpty(goodsList)) {
                Gson gson = new Gson();
                // Restored entries are separate objects from the grid beans until bindingData
                // matches them by id and swaps in the grid bean.
                mSelectDataList = gson.fromJson(goodsList, new TypeToken<List<GoodsListBean>>() {
                }.getType());
                // getGoodsNum may call isShowing on mSelectGoodsWindow when the restored list is
                // empty, so initGoodsPopupwindow must already have run.
                getGoodsNum();
            }
        }
        // initRv reads isSendGoods, so it runs after the flag is settled; the popups are built
        // here because onViewClicked dismisses popupWindow on every tap, and initSelctView(null)
        // draws all four tabs unselected.
        initRv();
        setListener();
        initLocationDialog();
        initShaiXuanDialog();
        initProjectDialog();
        initSelctView(null);

    }

    /**
     * Fetches the full category tree with shift_id "0" and keeps it in searchTypeBean; nothing is
     * shown on success, because the filter tab reads it later in picker mode. A server error posts
     * 1 without text and a failure posts -1.
     */
    private void initAllSearchData() {
        Map<String, String> map = new HashMap<>();
        map.put("shift_id", "0");
        HttpUtils.Post(map, "https://mall.example/category/category-all ", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                searchTypeBean = GsonUtils.toObj(result, GoodsSearchTypeBean.class);
                if (!"0".equals(searchTypeBean.getError())) {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float percent, long count) {

            }
        });
    }

    /**
     * Builds the right-side classify popup used by the filter tab in picker mode; a row tap
     * replaces the category, classify or brand id and reloads from the first page.
     */
    private void initClassifyDialog() {
        View classifyView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_shaixuan_dialog, null);
        RecyclerView classifyRv = (RecyclerView) classifyView.findViewById(R.id.popup_rv);
        TextView confirmTv = (TextView) classifyView.findViewById(R.id.popup_ok);
        TextView resetTv = (TextView) classifyView.findViewById(R.id.popup_reset);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        classifyRv.setLayoutManager(manager);
        mSearchList = new ArrayList<>();
        mShaixuan2Adapter = new GoodsShaixuan2Adapter(this, mSearchList);
        classifyRv.setAdapter(mShaixuan2Adapter);
        mShaixuan2Adapter.setOnItemClickListener(new GoodsShaixuan2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id, String type_id) {
                // type_id "3" sets the brand, "1" the classify id, anything else the category;
                // clearing the other two keeps one of them in the request. For example a brand row
                // with id 12 sends brand_id 12 with empty cat_id and classify_id.
                if ("3".equals(type_id)) {
                    mBrandId = id;
                    mCatId = "";
                    mClassifyId = "";
                } else if ("1".equals(type_id)) {
                    mClassifyId = id;
                    mBrandId = "";
                    mCatId = "";
                } else {
                    mCatId = id;
                    mClassifyId = "";
                    mBrandId = "";
                }
                start = 0;
                initData();
                mShaiXuanPopupWindow2.dismiss();
            }
        });
        // The content view must be focusable so its key listener receives the back key while the
        // popup is open.
        classifyView.setFocusable(true);//设置PopupWindow是否获得焦点，获得焦点才可以操作里面的控件
        classifyView.setFocusableInTouchMode(true);
        mShaiXuanPopupWindow2 = new PopupWindow(classifyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShaiXuanPopupWindow2.setFocusable(true);// 取得焦点
        mShaiXuanPopupWindow2.setOutsideTouchable(true);// 设置允许在外点击消失
        classifyView.setOnKeyListener(new View.OnKeyListener() {  //设置popwindow的回退监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mShaiXuanPopupWindow2.dismiss();
                    mPcdBg.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // The panel is the screen width minus 100dp, leaving a strip of the screen uncovered on
        // the left.
        mShaiXuanPopupWindow2.setWidth(width - DensityUtil.dp2px(100));
        // Both action buttons are hidden, so in this popup only row taps change the query.
        confirmTv.setVisibility(View.GONE);
        resetTv.setVisibility(View.GONE);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the filter panel confirm: one sort_key "3" entry per selected tag,
                // with pop_type from search item 3, then page one is reloaded.
                initSelctView(null);
                mShaixuanKey = new ArrayList<>();
                for (Map.Entry<String, String> entry : mShaixuan2Adapter.getSelectTag().entrySet()) {
                    mParamBeans.put(entry.getKey(), new ProjectParamBean(entry.getKey(), entry.getValue()));
                    GoodsSearchKeyBean keyBean = new GoodsSearchKeyBean();
                    keyBean.setSort_type(entry.getKey());
                    keyBean.setSort_key("3");
                    keyBean.setSort_id(entry.getValue());
                    keyBean.setSort_dire(true);
                    keyBean.setPop_type(mBean.getData().getSearch_items().get(3).getPop_type());
                    mShaixuanKey.add(keyBean);
                }
                mLastSortKey = "3";
                initGetData = false;
                start = 0;
                initData();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow2.dismiss();
            }
        });
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (Map.Entry<String, String> entry : mShaixuan2Adapter.getSelectTag().entrySet()) {
                    mParamBeans.remove(entry.getKey());
                }
                mShaixuan2Adapter.getSelectTag().clear();
                mShaixuan2Adapter.notifyDataSetChanged();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow2.dismiss();
            }
        });
        //设置弹窗动画
        mShaiXuanPopupWindow2.setAnimationStyle(R.style.PopupWindowRightToLeft);
        // A tap on the panel outside any row closes it and hides the dim background.
        classifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow2.dismiss();
            }
        });

        //设置 popWindow消失监听
        mShaiXuanPopupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //界面变化
                mPcdBg.setVisibility(View.GONE);
                // Any dismissal, including outside taps and the back key, clears the tab
                // highlight.
                initSelctView(null);
            }
        });
    }

    /**
     * 选择商品弹框
     */
    private void initGoodsPopupwindow() {
        // Builds the bottom popup that lists the selected goods with plus and minus controls; its
        // height is set to 70% of the screen height at the end.
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_goods_layout, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.goods_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        selectDialogAdapter = new SelectGoodsAdapter(this);
        recyclerView.setAdapter(selectDialogAdapter);
        selectDialogAdapter.setOnItemClickListener(new SelectGoodsAdapter.OnItemClickListener() {
            @Override
            public void setItemAddClick(View item, int position, SelectGoodsAdapter selectGoodsAdapter) {
                // Plus and minus change the mSelectDataList entry at the popup row's position, so
                // popup rows follow that list's order, which update keeps. Minus at count 1 gives
                // 0 and removes the entry; getGoodsNum then closes the popup once the list is
                // empty.
                int number = mSelectDataList.get(position).getNumber();
                number = number + 1;
                mSelectDataList.get(position).setNumber(number);
                getGoodsNum();
                // The grid is redrawn too, because its beans may be the same objects whose count
                // just changed.
                if (mDoctorAdapter != null) {
                    mDoctorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void setItemSubClick(View item, int position, SelectGoodsAdapter selectGoodsAdapter) {
                int number = mSelectDataList.get(position).getNumber();
                number = number - 1;
                mSelectDataList.get(position).setNumber(number);
                if (number == 0) {
                    mSelectDataList.remove(position);
                }
                getGoodsNum();
                if (mDoctorAdapter != null) {
                    mDoctorAdapter.notifyDataSetChanged();
                }
            }
        });
        contentView.setFocusable(true);//设置PopupWindow是否获得焦点，获得焦点才可以操作里面的控件
        contentView.setFocusableInTouchMode(true);
        mSelectGoodsWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectGoodsWindow.setFocusable(true);// 取得焦点
        mSelectGoodsWindow.setOutsideTouchable(true);// 设置允许在外点击消失
        contentView.setOnKeyListener(new View.OnKeyListener() {  //设置popwindow的回退监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mSelectGoodsWindow.dismiss();
                    mPcdBg.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        //设置 popWindow消失监听
        mSelectGoodsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //界面变化
                mPcdBg.setVisibility(View.GONE);
            }
        });
        if (selectDialogAdapter != null) {
            selectDialogAdapter.update(mSelectDataList);
        }
        // 弹窗高度为屏幕高度的70%
        float mHeight = CxApplication.screenHeight * 0.7f;
        mSelectGoodsWindow.setHeight((int) mHeight);
    }

    private void initRv() {
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        mGoodsRv.setLayoutManager(manager);
        mDoctorDataList = new ArrayList<>();
        mDoctorAdapter = new MallGoodsAdapter(this, mDoctorDataList, false);
        // 是否有发送商品
        mDoctorAdapter.setIsSendGoods(isSendGoods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In send mode the send button returns a single good's id, name, price and image
                // as the result and finishes; the clicked view's tag must hold its GoodsListBean.
                GoodsListBean bean = (GoodsListBean) v.getTag();
                Intent intent = new Intent();
                intent.putExtra("goods_id", bean.getId());
                intent.putExtra("goods_name", bean.getName());
                intent.putExtra("goods_price", bean.getSales_price());
                intent.putExtra("goods_img", bean.getGoods_img());
                setResult(RESULT_OK, intent);
                myFinish();
            }
        });
        mDoctorAdapter.setOnItemClickListener(new MallGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MallGoodsAdapter doctorAdapter) {
                // A first tap sets the grid bean's count to 1 and adds that same object to the
                // selection, so later count changes show on both lists.
                mDoctorDataList.get(position).setNumber(1);
                mSelectDataList.add(mDoctorDataList.get(position));
                getGoodsNum();
                doctorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemAddClick(View switchView, int position, MallGoodsAdapter doctorAdapter) {
                // Every selected entry with the clicked id is raised by one and the grid bean
                // takes that count; for example count 2 becomes 3 on both.
                for (int i = 0; i < mSelectDataList.size(); i++) {
                    if (mSelectDataList.get(i).getId().equals(mDoctorDataList.get(position).getId())) {
                        int number = mSelectDataList.get(i).getNumber();
                        number = number + 1;
                        mDoctorDataList.get(position).setNumber(number);
                        mSelectDataList.get(i).setNumber(number);
                    }
                }
                getGoodsNum();
                doctorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemSubClick(View switchView, int position, MallGoodsAdapter doctorAdapter) {
                // Lowering to 0 removes the entry from the selection while the grid bean is left
                // showing 0.
                for (int i = 0; i < mSelectDataList.size(); i++) {
                    if (mSelectDataList.get(i).getId().equals(mDoctorDataList.get(position).getId())) {
                        int number = mSelectDataList.get(i).getNumber();
                        number = number - 1;
                        mSelectDataList.get(i).setNumber(number);
                        if (number == 0) {
                            mSelectDataList.remove(i);
                        }
                        mDoctorDataList.get(position).setNumber(number);
                    }
                }
                getGoodsNum();
                doctorAdapter.notifyDataSetChanged();
            }
        });
        mGoodsRv.setAdapter(mDoctorAdapter);
    }

    /**
     * 获取所有商品的数量和价格
     */
    private void getGoodsNum() {
        // Walks the selection with currentId fixed to the first entry's id. An entry with that id
        // sets the count and total to its own number and number × sales_price; any other entry
        // adds its number to the count and its line price to the total. For example A×2 at 10.00
        // then B×1 at 5.00 gives 3 items and ￥25.00. sales_price is parsed with
        // Double.parseDouble, so it must be numeric text.
        double goodsAllPrice = 0.00;
        String currentId = "";
        for (int i = 0; i < mSelectDataList.size(); i++) {
            if (TextUtils.isEmpty(currentId)) {
                currentId = mSelectDataList.get(i).getId();
                allGoodsNum = mSelectDataList.get(i).getNumber();
                if (allGoodsNum == 0) {
                    continue;
                }
                double price = Double.parseDouble(mSelectDataList.get(i).getSales_price()) * allGoodsNum;
                goodsAllPrice = price;
            } else {
                if (currentId.equals(mSelectDataList.get(i).getId())) {
                    allGoodsNum = mSelectDataList.get(i).getNumber();
                    if (allGoodsNum == 0) {
                        continue;
                    }
                    double price = Double.parseDouble(mSelectDataList.get(i).getSales_price()) * allGoodsNum;
                    goodsAllPrice = price;
                } else {
                    allGoodsNum += mSelectDataList.get(i).getNumber();
                    if (allGoodsNum == 0) {
                        continue;
                    }
                    double price = Double.parseDouble(mSelectDataList.get(i).getSales_price()) * mSelectDataList.get(i).getNumber();
                    goodsAllPrice += price;
                }
            }
        }
        // An empty selection forces the count to 0 and closes the selected-goods popup if it is
        // open.
        if (mSelectDataList.size() == 0) {
            allGoodsNum = 0;
            if (mSelectGoodsWindow.isShowing()) {
                mSelectGoodsWindow.dismiss();
            }
        }
        mGoodsNum.setText("" + allGoodsNum);
        mGoodsBottomNum.setText("共" + allGoodsNum + "件商品");
        // Always two decimals, so a total of 25 shows as ￥25.00.
        DecimalFormat df = new DecimalFormat("0.00");
        mGoodsAllPrice.setText("￥" + df.format(goodsAllPrice));
        if (selectDialogAdapter != null) {
            selectDialogAdapter.update(mSelectDataList);
        }
    }

    @Override
    public void initData() {
        // Builds one request from the shared fields. search_results is a JSON array of the
        // non-empty key lists in the order recommend, sales, price, filter; with only price active
        // it holds one inner list with a sort_key "2" entry. Callers set start first: 0 for a new
        // query, start plus limit for the next page.
        List<List<GoodsSearchKeyBean>> indexLi = new ArrayList<>();
        if (mZongheKey != null && mZongheKey.size() > 0) {
            indexLi.add(mZongheKey);
        }
        if (mXiaoliangKey != null && mXiaoliangKey.size() > 0) {
            indexLi.add(mXiaoliangKey);
        }
        if (mJiageKey != null && mJiageKey.size() > 0) {
            indexLi.add(mJiageKey);
        }
        if (mShaixuanKey != null && mShaixuanKey.size() > 0) {
            indexLi.add(mShaixuanKey);
        }
        Map<String, String> map = new HashMap<>();
        map.put("cat_id", mCatId);
        map.put("classify_id", mClassifyId);
        map.put("brand_id", mBrandId);
        map.put("keywords", mKeywords);
        map.put("search_results", GsonUtils.toJson(indexLi));
        map.put("sort_key", mLastSortKey);
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        LogUtils.e(GsonUtils.toJson(indexLi));
        // The response replaces mBean; bindingData then uses start to decide whether to replace or
        // append the grid rows.
        HttpUtils.Post(map, "https://mall.example/goods/goods-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, GoodsSearchBean.class);
                // Only error "0" counts as success; any other value posts code 1 with the server's
                // message.
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.obtainMessage(1, mBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float percent, long count) {

            }
        });
    }

    /**
     * Handles the tab row, the selected-goods bar and the send button. Each tap first closes the
     * shared dropdown and clears tab highlights; with no list response yet it stops, so none of
     * these act before the first page loads.
     */
    @OnClick({R.id.pcd_location_select, R.id.pcd_location_project_select, R.id.goods_recommend_select
            , R.id.goods_sales_volume_select, R.id.pcd_select, R.id.selected_goods_layout, R.id.tv_send})
    public void onViewClicked(View view) {
        popupWindow.dismiss();
        initSelctView(null);
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.pcd_location_select:
                flag = 0;
                // The price tab sorts without opening a popup: tapped while price is the sort key
                // it clears its key and returns to "0", otherwise it sets "2"; both reload page
                // one.
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(2).getItems(), locationIndex);
                initSelctView(pcdLocationSelect);
                mJiageKey = new ArrayList<>();
                GoodsSearchKeyBean bean = new GoodsSearchKeyBean();
                bean.setSort_type(mBean.getData().getSearch_items().get(2).getType());
                bean.setSort_key("2");
                bean.setSort_id("0");
                bean.setSort_dire(true);
                bean.setPop_type(mBean.getData().getSearch_items().get(2).getPop_type());
                mJiageKey.add(bean);
                if (mLastSortKey == "2") {
                    initSelctView(null);
                    mJiageKey.clear();
                    mLastSortKey = "0";
                } else {
                    mLastSortKey = "2";
                }
                start = 0;
                initData();
                break;
            case R.id.goods_recommend_select:
                flag = 1;
                // Opens the shared dropdown with the recommend items; the choice is applied in
                // initLocationDialog under flag 1.
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(0).getItems(), recommedIndex);
                initSelctView(goodsRecommendSelect);
                showAsDown(searchCateLayout, popupWindow);
                break;
            case R.id.goods_sales_volume_select:
                // The sales tab highlights pcdLocationProjectSelect and toggles sort key "1" the
                // same way the price tab toggles "2".
                initSelctView(pcdLocationProjectSelect);
                mXiaoliangKey = new ArrayList<>();
                GoodsSearchKeyBean keyBean = new GoodsSearchKeyBean();
                keyBean.setSort_type(mBean.getData().getSearch_items().get(1).getType());
                keyBean.setSort_key("1");
                keyBean.setSort_id("0");
                keyBean.setSort_dire(true);
                keyBean.setPop_type(mBean.getData().getSearch_items().get(1).getPop_type());
                mXiaoliangKey.add(keyBean);
                if (mLastSortKey == "1") {
                    initSelctView(null);
                    mXiaoliangKey.clear();
                    mLastSortKey = "0";
                } else {
                    mLastSortKey = "1";
                }
                start = 0;
                initData();
                break;
            case R.id.pcd_select:
                // In picker mode the classify popup is shown, refilled with the category list
                // minus its first entry only when the list has more than one entry. Otherwise the
                // filter panel gets search item 3's children, and values of tags still marked in
                // the adapter are removed from mParamBeans before it opens.
                if ("1".equals(isSendGoods)) {
                    if (searchTypeBean != null && searchTypeBean.getData().getList().size() > 1) {
                        if (mShaixuan2Adapter != null) {
                            mShaixuan2Adapter.refreshList(searchTypeBean.getData().getList()
                                    .subList(1, searchTypeBean.getData().getList().size()));
                        }
                    }
                    showAsDown(searchCateLayout, mShaiXuanPopupWindow2);
                } else {
                    mShaixuanAdapter.refreshList(mBean.getData().getSearch_items().get(3).getChild());
                    for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                        mParamBeans.remove(entry.getKey());
                    }
                    showAsDown(searchCateLayout, mShaiXuanPopupWindow);
                }
                initSelctView(pcdSelect);
                break;
            case R.id.selected_goods_layout:
                if (mSelectDataList.size() > 0) {
                    mPcdBg.setVisibility(View.VISIBLE);
                    // Anchored at the bottom and raised by the bottom bar's height so the popup
                    // sits above the bar.
                    mSelectGoodsWindow.showAtLocation(mGoodsSearchLayout, Gravity.BOTTOM, 0, allGoodsBottomLayout.getHeight());
                } else {
                    ToastUtils.show("暂无选择商品！");
                }
                break;
            case R.id.tv_send:
                // Sending needs at least one selected good.
                if (mSelectDataList.size() == 0) {
                    ToastUtils.show("请选择合适商品！");
                    return;
                }
                makeOrder();
                break;
        }
    }

    private void makeOrder() {
        // Copies each selected entry's id, count and price into the cart payload in list order,
        // then posts it for uid toId, joining the existing cart when buyId is set. The loading
        // dialog shown below is hidden by mHandler whatever the outcome.
        List<SelectedGoodsData> goodsList = new ArrayList<>();
        for (int i = 0; i < mSelectDataList.size(); i++) {
            SelectedGoodsData goodsData = new SelectedGoodsData();
            goodsList.add(goodsData);
            goodsList.get(i).setGoods_id(mSelectDataList.get(i).getId());
            goodsList.get(i).setNum(mSelectDataList.get(i).getNumber());
            goodsList.get(i).setPrice(mSelectDataList.get(i).getSales_price());
        }
        // A missing receiver stops here, before the loading dialog is shown.
        if (TextUtils.isEmpty(toId)) {
            ToastUtils.show("缺少参数~");
            return;
        }
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", toId);
        if (!TextUtils.isEmpty(buyId)) {
            map.put("cart_id", buyId);
        }
        map.put("goods", GsonUtils.toJson(goodsList));
        HttpUtils.Post(map, "https://api.example/doctor-cart/add-to-cart", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                Result res = GsonUtils.toObj(result, Result.class);
                // Result's numeric error 0 means success; the raw JSON goes to mHandler as code
                // 1010 so the cart id can be read there.
                if (res.getError() == 0) {
                    Message msg = new Message();
                    msg.what = 1010;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.obtainMessage(1, res.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float percent, long count) {

            }
        });
    }

    /**
     * Resets all four tabs to the default text color with the down caret, then marks the given tab
     * with the up caret and the main color; null leaves none marked. Bounds from -20 to 10 across
     * and 0 to 30 down make a 30px square drawn 20px left of its usual place.
     */
    private void initSelctView(TextView textView) {
        Drawable drawableT = ContextCompat.getDrawable(this, R.mipmap.icon_caret_down_unselect);
        drawableT.setBounds(-20, 0, 10, 30);
        Drawable drawableSelecT = ContextCompat.getDrawable(this, R.mipmap.icon_caret_up_select);
        drawableSelecT.setBounds(-20, 0, 10, 30);
        pcdLocationSelect.setCompoundDrawables(null, null, drawableT, null);
        pcdLocationSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdLocationProjectSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdLocationProjectSelect.setCompoundDrawables(null, null, drawableT, null);
        goodsRecommendSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        goodsRecommendSelect.setCompoundDrawables(null, null, drawableT, null);
        pcdSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdSelect.setCompoundDrawables(null, null, drawableT, null);
        // 选中样式
        if (textView != null) {
            textView.setCompoundDrawables(null, null, drawableSelecT, null);
            textView.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }

    /**
     * Applies mBean to the screen on the main thread; a null response does nothing.
     */
    private void bindingData() {
        if (mBean == null) {
            return;
        }
        List<GoodsSearchBean.DataBean.SearchItemsBean> searchItems = mBean.getData().getSearch_items();
        // Labels come from search items 2, 1, 0 and 3 for the price, sales, recommend and filter
        // tabs, matching the positions the tab handlers read.
        if (initGetData) {
            pcdLocationSelect.setText(searchItems.get(2).getName());
            pcdLocationProjectSelect.setText(searchItems.get(1).getName());
            goodsRecommendSelect.setText(searchItems.get(0).getName());
            pcdSelect.setText(searchItems.get(3).getName());
        }
        // 子菜单初始化
        mProjectAdapter.refreshList(mBean.getData().getSearch_items().get(1).getChild());
        // Page one replaces the grid rows; a later page appends, so start 20 adds the second page
        // after the first 20 rows.
        if (start == 0) {
            mDoctorDataList.clear();
        }
        mDoctorDataList.addAll(mBean.getData().getGoods_list());
        // For each selected entry whose id appears in this page, the page's bean takes the
        // selected count and replaces the entry, so a good picked at count 3 shows 3 in the grid
        // and both lists then share one object.
        for (int i = 0; i < mSelectDataList.size(); i++) {
            for (int j = 0; j < mBean.getData().getGoods_list().size(); j++) {
                if (mSelectDataList.get(i).getId().equals(mBean.getData().getGoods_list().get(j).getId())) {
                    mBean.getData().getGoods_list().get(j).setNumber(mSelectDataList.get(i).getNumber());
                    mSelectDataList.set(i, mBean.getData().getGoods_list().get(j));
                }
            }
        }
        if (selectDialogAdapter != null) {
            // The popup list is refreshed only when the selection is not empty.
            if (mSelectDataList != null && mSelectDataList.size() != 0) {
                selectDialogAdapter.update(mSelectDataList);
            }
        }
        mDoctorAdapter.updateDataList(mDoctorDataList);
    }

    /**
     * Builds the single-column dropdown shared by the price and recommend tabs; flag, set by the
     * tab that opened it, decides which query field a choice changes.
     */
    private void initLocationDialog() {
        View shaixuanView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView shaixuanRv = (RecyclerView) shaixuanView.findViewById(R.id.popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        shaixuanRv.setLayoutManager(manager);
        mSelctLocationList = new ArrayList<>();
        mSelectLocationAdapter = new GoodsSelectLocationAdapter(this, mSelctLocationList);
        shaixuanRv.setAdapter(mSelectLocationAdapter);
        shaixuanView.setFocusable(true);//设置PopupWindow是否获得焦点，获得焦点才可以操作里面的控件
        shaixuanView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(shaixuanView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失
        shaixuanView.setOnKeyListener(new View.OnKeyListener() {  //设置popwindow的回退监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPcdBg.setVisibility(View.GONE);
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        shaixuanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        //设置弹窗动画
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        // 选项点击
        mSelectLocationAdapter.setListener(new GoodsSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean itemsBean, int position) {
                // Under flag 0 the choice is stored in mParamBeans under search item 0's type,
                // with the id of item 0's entry at the tapped position, and page one is reloaded.
                if (flag == 0) {
                    List<GoodsSearchBean.DataBean.SearchItemsBean> searchItems = mBean.getData().getSearch_items();
                    locationIndex = position;
                    start = 0;
                    pcdLocationSelect.setText(itemsBean.getName());
                    initSelctView(null);
                    mParamBeans.put(searchItems.get(0).getType(), new ProjectParamBean(searchItems.get(0).getType(),
                            searchItems.get(0).getItems().get(position).getId()));
                    initGetData = false;
                    initData();
                } else if (flag == 1) {
                    List<GoodsSearchBean.DataBean.SearchItemsBean> searchItems = mBean.getData().getSearch_items();
                    recommedIndex = position;
                    start = 0;
                    goodsRecommendSelect.setText(itemsBean.getName());
                    initSelctView(null);
                    GoodsSearchKeyBean keyBean = new GoodsSearchKeyBean();
                    keyBean.setSort_type(mBean.getData().getSearch_items().get(0).getType());
                    keyBean.setSort_key("0");
                    keyBean.setSort_id(itemsBean.getId());
                    keyBean.setSort_dire(true);
                    keyBean.setPop_type(mBean.getData().getSearch_items().get(0).getPop_type());
                    mZongheKey = new ArrayList<>();
                    mZongheKey.add(keyBean);
                    mLastSortKey = "0";
                    initGetData = false;
                    initData();
                }
                // Both branches close the dropdown and hide the dim background after starting the
                // query.
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        //设置 popWindow消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //界面变化
                mPcdBg.setVisibility(View.GONE);
                initSelctView(null);
            }
        });
    }

    /**
     * Builds the right-side filter panel used outside picker mode, 100dp narrower than the screen,
     * with confirm and reset buttons.
     */
    private void initShaiXuanDialog() {
        View shaixuanView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_shaixuan_dialog, null);
        RecyclerView shaixuanRv = (RecyclerView) shaixuanView.findViewById(R.id.popup_rv);
        TextView confirmTv = (TextView) shaixuanView.findViewById(R.id.popup_ok);
        TextView resetTv = (TextView) shaixuanView.findViewById(R.id.popup_reset);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        shaixuanRv.setLayoutManager(manager);
        mShaiXuanList = new ArrayList<>();
        mShaixuanAdapter = new GoodsShaixuanAdapter(this, mShaiXuanList);
        shaixuanRv.setAdapter(mShaixuanAdapter);
        shaixuanView.setFocusable(true);//设置PopupWindow是否获得焦点，获得焦点才可以操作里面的控件
        shaixuanView.setFocusableInTouchMode(true);
        mShaiXuanPopupWindow = new PopupWindow(shaixuanView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShaiXuanPopupWindow.setFocusable(true);// 取得焦点
        mShaiXuanPopupWindow.setOutsideTouchable(true);// 设置允许在外点击消失
        shaixuanView.setOnKeyListener(new View.OnKeyListener() {  //设置popwindow的回退监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mShaiXuanPopupWindow.dismiss();
                    mPcdBg.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        mShaiXuanPopupWindow.setWidth(width - DensityUtil.dp2px(100));
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSelctView(null);
                mShaixuanKey = new ArrayList<>();
                // Rebuilds the filter key list from the adapter's selected tags, one entry per tag
                // with its type as sort_type and its value as sort_id, and records each in
                // mParamBeans. With nothing selected the list is empty, so initData omits it while
                // sort_key is still "3".
                for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                    mParamBeans.put(entry.getKey(), new ProjectParamBean(entry.getKey(), entry.getValue()));
                    GoodsSearchKeyBean keyBean = new GoodsSearchKeyBean();
                    keyBean.setSort_type(entry.getKey());
                    keyBean.setSort_key("3");
                    keyBean.setSort_id(entry.getValue());
                    keyBean.setSort_dire(true);
                    keyBean.setPop_type(mBean.getData().getSearch_items().get(3).getPop_type());
                    mShaixuanKey.add(keyBean);
                }
                mLastSortKey = "3";
                initGetData = false;
                start = 0;
                initData();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the tags and mParamBeans entries but does not query; mShaixuanKey
                // keeps its entries until the next confirm.
                for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                    mParamBeans.remove(entry.getKey());
                }
                mShaixuanAdapter.getSelectTag().clear();
                mShaixuanAdapter.notifyDataSetChanged();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        //设置弹窗动画
        mShaiXuanPopupWindow.setAnimationStyle(R.style.PopupWindowRightToLeft);
        // A tap on the panel outside any row closes it.
        shaixuanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        //设置 popWindow消失监听
        mShaiXuanPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //界面变化
                mPcdBg.setVisibility(View.GONE);
                initSelctView(null);
            }
        });
    }

    /**
     * Builds the two-list project popup; the parent list is refilled from search item 1's children
     * on every bindingData.
     */
    private void initProjectDialog() {
        View shaixuanView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_project_dialog, null);
        RecyclerView shaixuanParentRv = (RecyclerView) shaixuanView.findViewById(R.id.popup_parent_rv);
        RecyclerView shaixuanChildRv = (RecyclerView) shaixuanView.findViewById(R.id.popup_child_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        shaixuanParentRv.setLayoutManager(manager);
        mProjectList = new ArrayList<>();
        mProjectAdapter = new GoodsSelectAdapter(this, mProjectList, true);
        shaixuanParentRv.setAdapter(mProjectAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        shaixuanChildRv.setLayoutManager(manager2);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new GoodsSelectAdapter(this, mProjectChildList, false);
        shaixuanChildRv.setAdapter(mProjectChildAdapter);

        shaixuanView.setFocusable(true);//设置PopupWindow是否获得焦点，获得焦点才可以操作里面的控件
        shaixuanView.setFocusableInTouchMode(true);
        mProjectWindow = new PopupWindow(shaixuanView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProjectWindow.setFocusable(true);// 取得焦点
        mProjectWindow.setOutsideTouchable(true);// 设置允许在外点击消失
        shaixuanView.setOnKeyListener(new View.OnKeyListener() {  //设置popwindow的回退监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPcdBg.setVisibility(View.GONE);
                    mProjectWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        shaixuanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                mProjectWindow.dismiss();
            }
        });
        //设置弹窗动画
        mProjectWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        // 选项点击
        mProjectAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                // A parent tap only records the position; it does not query.
                selectProjectIndex = position;
            }
        });
        mProjectChildAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                // A child tap stores the child's id in mParamBeans under search item 1's type,
                // shows the child's name on the sales tab and reloads page one.
                mPcdBg.setVisibility(View.GONE);
                mParamBeans.put(mBean.getData().getSearch_items().get(1).getType(), new ProjectParamBean(mBean.getData().getSearch_items().get(1).getType(),
                        brothers.getId()));
                pcdLocationProjectSelect.setText(brothers.getName());
                start = 0;
                initGetData = false;
                initData();
                mProjectWindow.dismiss();
            }
        });
        //设置 popWindow消失监听
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //界面变化
                mPcdBg.setVisibility(View.GONE);
                initSelctView(null);
            }
        });
    }

    /**
     * Dims the page and drops the popup below the anchor with right gravity; both SDK branches
     * make the same call.
     */
    private void showAsDown(View view, PopupWindow window) {
        mPcdBg.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            window.showAsDropDown(view, 0, 0, Gravity.RIGHT);
        } else {
            window.showAsDropDown(view, 0, 0, Gravity.RIGHT);
        }
        //让布局已展示就更新下位置
        if (window == mProjectWindow) {
            // The project popup is updated right after showing so its layout is measured with its
            // current content.
            window.update();
        }
        // Scrolling to the maximum collapses the header, so the tab row and the popup below it sit
        // at the top.
        searchScrollLayout.scrollTo(0, searchScrollLayout.getMaxY());
    }

    private void setListener() {
        // 返回
        mGoodsSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Opens the second search screen with request code 1001; onActivityResult applies the
        // keyword it returns.
        mMallSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "");
                bundle.putString("result_flag", "select_goods");
                ActivityUtils.launchActivityForResult(GoodsSearchActivity.this, GoodsSearch2Activity.class, bundle, 1001);
            }
        });
        mSearchShareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a loaded response. The page root is drawn into a bitmap at its
                // measured size, and fromuid and fromid are appended to the share URL with "&" as
                // extra query parameters.
                if (mBean != null) {
                    // 分享
                    Bitmap barCode = Bitmap.createBitmap(mGoodsSearchLayout.getMeasuredWidth(), mGoodsSearchLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(barCode);
                    mGoodsSearchLayout.draw(canvas);
                    ShareMiniProgramDialog dialog = new ShareMiniProgramDialog(GoodsSearchActivity.this, R.style.shareDialog, mBean.getData().getShare_info().getShare_icon(),
                            mBean.getData().getShare_info().getTitle(), "", mBean.getData().getShare_info().getShare_url() + "&fromuid="
                            + mBean.getData().getShare_info().getFromuid() + "&fromid=" + mBean.getData().getShare_info().getFromid(),
                            "0", "goods_list", null, barCode);
                    dialog.show();
                }
            }
        });
        searchScrollLayout.getHelper().setCurrentScrollableContainer(this);
        searchScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // 未完全折叠时取消刷新状态
                if (currentY > 0) {
                    if (currentY < maxY) {
                        isRefData = false;
                    }
                } else {
                    isRefData = false;
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page, for example start 20 becomes 40 with limit 20.
                start += limit;
                initGetData = false;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page one and sets isRefData so getScrollableView returns
                // null until the header moves off full collapse.
                start = 0;
                initGetData = false;
                isRefData = true;
                initData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed keyword search replaces the keyword and reloads from the first page.
        // The other filters are kept.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String searchData = data.getStringExtra("search_key");
            mKeywords = searchData;
            mMallSearchTv.setText(searchData);
            start = 0;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // 事件类型为1或4时刷新数据
        if (eventBean.getType() == 1 || eventBean.getType() == 4) {
            start = 0;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView and drops queued handler messages, so
        // a late network result is not bound after destroy.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 当ScrollableLayout折叠后,显示内部列表的内容
     * 刷新中返回null
     */
    @Override
    public View getScrollableView() {
        if (isRefData) {
            return null;
        }
        return mGoodsRv;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }


}
