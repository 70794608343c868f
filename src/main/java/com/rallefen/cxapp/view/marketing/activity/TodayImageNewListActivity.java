/*
 * Shows a horizontally paged list of poster images of one of three kinds, chosen by the intent's
 * "type" extra, and lets the user share or save the poster on screen. initView reads the intent
 * extras, sets the title and wires a snapping horizontal RecyclerView. initData then posts a paged
 * request whose outcome becomes a Handler message, and handleMessage binds the list on success or
 * reports the error. mPosition and mBitmap, kept current by the page listener, are the state the
 * share and save buttons read. Each selected page reports a click statistic through
 * dataClickSubmit.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.Permission;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareImageDialog;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.adapter.BannerImgAdapter;
import com.rallefen.cxapp.view.marketing.bean.TodayImageDetailBean;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.RecyclerViewPageChangeListenerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 每日一图（新）、活动海报、科普海报 列表页
 **/
public class TodayImageNewListActivity extends BaseActivity {
    @BindView(R.id.today_image_title)
    MyTitle mTitle;
    @BindView(R.id.img_index_page)
    MyIndexPicturePage mDbdIndexPage;
    @BindView(R.id.send_weixin_tv)
    TextView mSendWeixinTv;
    @BindView(R.id.save_pic_tv)
    TextView mSavePicTv;
    @BindView(R.id.todayImg_top)
    TextView todayImgTop;
    /**
     * Parsed response of initData; the binding code and both button handlers read its list,
     * relying on it being set once mDataList is non-null.
     */
    private TodayImageNewBean mBean; // 数据
    /**
     * Entry list taken from mBean in handleMessage; it stays null until the first successful load,
     * which the page listener and button handlers check before indexing.
     */
    private List<TodayImageNewBean.DataBean.ListBean> mDataList; // 数据

    /**
     * Poster URLs rebuilt by updateData for the carousel, in the same order as mDataList.
     */
    private ArrayList<String> images;

    /**
     * Paging window sent as the start and limit parameters; start comes from the intent and limit
     * stays 20.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Index of the page on screen, first taken from the intent and then from the page listener;
     * share, save and getPic all index the entry list with it.
     */
    private int mPosition = 0;
    private String type;
    private String searchKey;
    /**
     * Bitmap of the current page, given by the page listener or, when that gave none, taken from
     * the snapped view's drawing cache; recycled in onDestroy.
     */
    private Bitmap mBitmap;

    /**
     * Makes the list settle on one item per swipe and is also asked for the centred view when a
     * bitmap has to be captured.
     */
    private PagerSnapHelper snapHelper;

    @BindView(R.id.viewpager_list)
    RecyclerView viewpagerList;

    /**
     * Detail response of getPic, whose poster replaces the current entry's poster.
     */
    TodayImageDetailBean mTodayImageDetailBean;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_today_image_new_list;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        mPosition = getIntent().getIntExtra("position", 0);
        start = getIntent().getIntExtra("start", 0);
        type = getIntent().getStringExtra("type");
        searchKey = getIntent().getStringExtra("search");
        // A null or unrecognised type falls through to the daily-image title, matching the default
        // branches in initData, bindingData, the share label and the click statistic.
        if (type != null && "3".equals(type)) {
            mTitle.setTitle("科普海报");
        } else if (type != null && "4".equals(type)) {
            mTitle.setTitle("活动海报");
            // Only the activity-poster type hides the top text view; the other two leave it
            // unchanged.
            todayImgTop.setVisibility(View.GONE);
        } else {
            mTitle.setTitle("每日一图");
        }

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(viewpagerList);
        // A horizontal LinearLayoutManager together with the PagerSnapHelper makes the
        // RecyclerView act as a pager showing one poster at a time.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewpagerList.setLayoutManager(manager);
        viewpagerList.scrollToPosition(mPosition);
        viewpagerList.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position, Bitmap bitmap) {
                mPosition = position;
                mBitmap = bitmap;
                if (mDataList != null && mDataList.size() > position) {
                    dataClickSubmit(mDataList.get(position).getId());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));
        setListener();
    }

    @Override
    public void initData() {
        // Builds the request per type: type 3 adds a fixed type, an id and an optional
        // search_name; type 4 sends only the paging values to a separate endpoint; anything else
        // requests type 2.
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        String url;
        if (type != null && "3".equals(type)) {
            map.put("type", "3");
            map.put("id", "1556");
            if (!TextUtils.isEmpty(searchKey)) {
                map.put("search_name", searchKey);
            }
            url = "https://service-api.example/fenxiao/get-images-list";
        } else if (type != null && "4".equals(type)) {
            url = "https://service-api.example/fenxiao/get-huodong-image-list";
        } else {
            map.put("type", "2");
            url = "https://service-api.example/fenxiao/get-images-list";
        }
        // Both callbacks only post a message to mHandler, so every UI change happens in
        // handleMessage.
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, TodayImageNewBean.class);
                // An error field of "0" counts as success; any other value leads to case 1, which
                // shows the server message and closes the page.
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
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
     * A Handler built without a Looper argument is tied to the thread that creates the activity,
     * so handleMessage runs there. Its codes are -1 for a network failure, 0 for a loaded list, 1
     * for a server error and 2 for a poster refreshed by getPic.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Every message hides the loading dialog first, whichever request produced it.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1: {
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                }
                case 0: {
                    mDataList = mBean.getData().getList();
                    // For the daily-image type a fixed entry with id "0" and is_get "1" is put at
                    // index 0, so indices into mDataList, including mPosition, count that extra
                    // entry.
                    if (!"3".equals(type) && !"4".equals(type)) {
                        TodayImageNewBean.DataBean.ListBean listBean = new TodayImageNewBean.DataBean.ListBean();
                        listBean.setId("0");
                        listBean.setPoster("https://uploads.example//blog/article/20211027/1635323548882693.png");
                        listBean.setIs_get("1");
                        mDataList.add(0, listBean);
                    }
                    // Submits the statistic for the starting page, guarded against an intent
                    // position beyond the end of the list.
                    if (mDataList != null && mDataList.size() > mPosition) {
                        dataClickSubmit(mDataList.get(mPosition).getId());
                    }
                    bindingData();
                    break;
                }
                case 1: {
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    myFinish();
                    break;
                }
                case 2: {
                    // Rebuilds the carousel from mDataList, which getPic has just changed, then
                    // returns it to the current page.
                    updateData();
                    mDbdIndexPage.setCurrentItem(mPosition);
                    break;
                }

            }
        }
    };

    /**
     * Requests the full poster for one entry while the loading dialog shows. On an error value of
     * 1 it marks the current entry as obtained, replaces its poster URL and posts message 2 to
     * refresh the carousel; otherwise it posts message -1.
     */
    private void getPic(String id) {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        HttpUtils.Post(params, "https://service-mina.example/fenxiao/get-today-poster", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mTodayImageDetailBean = GsonUtils.toObj(data, TodayImageDetailBean.class);
                if (mTodayImageDetailBean.getError() == 1) {
                    mDataList.get(mPosition).setIs_get("1");
                    mDataList.get(mPosition).setPoster(mTodayImageDetailBean.getData().getPoster());
                    mHandler.sendEmptyMessage(2);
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
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Attaches a new adapter over the loaded list and code-image path, then fixes the list's size:
     * the height stays at its current value and the width follows the poster aspect ratio.
     */
    private void bindingData() {
        if (mBean == null) {
            return;
        }

        BannerImgAdapter adapter = new BannerImgAdapter(this, mBean.getData().getList(), type);
        adapter.setCodeImg(mBean.getData().getParam().getCode_path());
        viewpagerList.setAdapter(adapter);

        ViewGroup.LayoutParams layoutParams = viewpagerList.getLayoutParams();
        layoutParams.height = viewpagerList.getHeight();
        // Example: a height of 1920 px gives a width of 1920*1080/1920 = 1080 for types 3 and 4.
        // Integer division truncates, so a height of 1000 px gives 562. For the default type a
        // height of 1073 px gives 670.
        if ("3".equals(type)) {
            layoutParams.width = layoutParams.height * 1080 / 1920;
        } else if ("4".equals(type)) {
            layoutParams.width = layoutParams.height * 1080 / 1920;
        } else {
            layoutParams.width = layoutParams.height * 670 / 1073;
        }
        viewpagerList.setLayoutParams(layoutParams);
    }

    /**
     * Collects each entry's poster URL in list order and restarts the carousel with them, with the
     * indicator dots hidden.
     */
    private void updateData() {
        images = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            images.add(mDataList.get(i).getPoster());
        }
        //设置轮播
        mDbdIndexPage.setImages(images);
        //隐藏指示点
        mDbdIndexPage.setShowPageIndex(false);
        //启动
        mDbdIndexPage.start();
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mSendWeixinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the list has loaded; the poster and id are then read at
                // mPosition from mBean's list.
                if (mDataList == null) {
                    return;
                }
                String url = mBean.getData().getList().get(mPosition).getPoster();
                String id = mBean.getData().getList().get(mPosition).getId();
                // Falls back to the snapped view's drawing cache when the page listener has
                // supplied no bitmap; if no view is snapped, the dialog receives null.
                if (mBitmap == null) {
                    RecyclerView.LayoutManager layoutManager = viewpagerList.getLayoutManager();
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        snapView.setDrawingCacheEnabled(true);
                        mBitmap = snapView.getDrawingCache();
                    }
                }
                // The share label sent with the dialog follows the same three-way type split as
                // the title.
                String clickType;
                if ("3".equals(type)) {
                    clickType = "coupe_poster";
                } else if ("4".equals(type)) {
                    clickType = "activity_poster";
                } else {
                    clickType = "today_image";
                }
                ShareImageDialog shareImageDialog = new ShareImageDialog(TodayImageNewListActivity.this,
                        R.style.shareDialog, mBitmap, id, clickType);

                shareImageDialog.show();
            }
        });
        mSavePicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested first; saving runs only in permissionGranted,
                // and a denial just shows a toast.
                PermissionsUtil.requestPermission(TodayImageNewListActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        if (mDataList == null) {
                            return;
                        }
                        String url = mBean.getData().getList().get(mPosition).getPoster();
                        // Only URLs beginning with "http" are saved, together with the captured
                        // bitmap; null, empty or other values, such as a local path, show the
                        // format toast instead.
                        if (url != null && !"".equals(url) && url.startsWith("http")) {
                            if (mBitmap == null) {
                                RecyclerView.LayoutManager layoutManager = viewpagerList.getLayoutManager();
                                View snapView = snapHelper.findSnapView(layoutManager);
                                if (snapView != null) {
                                    snapView.setDrawingCacheEnabled(true);
                                    mBitmap = snapView.getDrawingCache();
                                }
                            }
                            FileUtils.saveBitmap(TodayImageNewListActivity.this, mBitmap, url);
                        } else {
                            ToastUtils.show("格式不正确不能保存");
                        }

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        ToastUtils.show("请打开读取内存卡权限！");
                    }
                }, Permission.STORAGE);
            }
        });
    }

    /**
     * 提交海报点击统计
     *
     * @param pic_id 海报id
     */
    private void dataClickSubmit(String pic_id) {
        Map<String, String> params = new HashMap<>();
        String typeTemp;
        if ("3".equals(type)) {  // 3 科普海报 1
            typeTemp = "1";
        } else if ("4".equals(type)) { // 4 活动海报 7
            typeTemp = "7";
        } else {   // 每日一图 4
            typeTemp = "4";
        }
        params.put("type", typeTemp);
        params.put("type_value", pic_id);
        // The response and any error are only logged, so a failed submission never affects the
        // page.
        HttpUtils.Post(params, "https://service-api.example/activity-click/user-bank-update", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that a late network result cannot run handleMessage against a
        // destroyed activity; the current bitmap is then recycled and released.
        mHandler.removeCallbacksAndMessages(null);
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
    }

}
