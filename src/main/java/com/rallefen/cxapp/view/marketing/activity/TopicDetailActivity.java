/*
 * Shows one article, identified by the "id" extra of the launching intent. getInfo posts that id
 * to the article info endpoint and parses the reply into mBean. The reply is then passed to
 * mHandler as a message code: 0 when the error field is 1, 1 for any other error value, and -1 for
 * a network failure. handleMessage closes the loading dialog and refresh indicators and, on code
 * 0, setData fills the header, title, HTML body and project tag. Once layout has run, the header
 * height is measured and the activity becomes the scroll listener, so the title bar fades in as
 * the page scrolls.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorCommentBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.DoctorCommentAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.bean.TopicDetailBean;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.ObservableScrollView;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *  描述 ：文章详情页
 */

public class TopicDetailActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener{

    /**
     * Reports scroll offsets to onScrollChanged, which uses them to fade mTitleLayout.
     */
    @BindView(R.id.topic_scrollView)
    ObservableScrollView mScrollView;
    /**
     * The measured height of this header sets how far the page must scroll before the title bar is
     * fully opaque.
     */
    @BindView(R.id.dbd_title_layout)
    LinearLayout mHeadLayout;
    /**
     * The bar that onScrollChanged hides, fades in or shows fully, depending on the scroll offset.
     */
    @BindView(R.id.topic_title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.title_left_image)
    ImageView mDbdTitleLeft;
    @BindView(R.id.title_right_image)
    ImageView mDbdTitleRight;
    @BindView(R.id.dbd_avatar)
    ImageView mDbdAvatar;
    @BindView(R.id.dbd_name)
    TextView mDbdName;
    @BindView(R.id.dbd_time)
    TextView mDbdTime;
    @BindView(R.id.dbd_avatar_content)
    ImageView mDbdAvatarContent;
    @BindView(R.id.dbd_name_content)
    TextView mDbdNameContent;

    @BindView(R.id.dbd_content)
    TextView mDbdContent;
    @BindView(R.id.dbd_content_web)
    WebView mDbdContentWeb;

    @BindView(R.id.dbd_project)
    TextView mDbdProject;

    @BindView(R.id.dbd_index_page)
    MyIndexPicturePage mDbdIndexPage;

    @BindView(R.id.dbd_refresh_layout)
    SmartRefreshLayout mDbdRefreshLayout;

    /**
     * Replaced in initView by the intent's "id" extra, which is null when the extra is absent;
     * sent as the "id" parameter on every request.
     */
    private String mId = "";

    /**
     * Written on the HTTP callback and later read by the handler and setData, so it always holds
     * the most recent response.
     */
    private TopicDetailBean mBean;

    private DoctorCommentAdapter mCommentAdapter;
    private DoctorCommentBean mCommentBean;
    private int start = 0;
    private int limit = 20;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_detail;
    }

    /**
     * setTheme only affects views inflated after it is called, so the theme and the light status
     * bar are applied before super.onCreate. initView reads the bound view fields, so it runs
     * after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 非特殊机型才设置主题和浅色状态栏
        if(!UIUtils.isStrangePhone()){
            setTheme(R.style.NoActionTheme2);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        ActivityUtils.addActivity(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        // 点击返回
        mDbdTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                ActivityUtils.finishActivity(TopicDetailActivity.this);
            }
        });
        mId = getIntent().getStringExtra("id");

        // Only pull-to-refresh is enabled, and it simply repeats the article request.
        mDbdRefreshLayout.setEnableLoadMore(false);
        mDbdRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getInfo();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        initScroll();
    }

    /**
     * Stays 0 until the first global layout measures mHeadLayout. If the header measures 0, the
     * fading branch in onScrollChanged can never match, so the division there never divides by
     * zero.
     */
    int headHeight = 0;

    @Override
    public void initData() {
        // The dialog is shown only for the first load, because a refresh has its own indicator;
        // handleMessage hides the dialog for every result code.
        UIUtils.showLoadDialog(this);
        getInfo();
    }

    private void initScroll(){
        mDbdContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first callback, so the height is
                        // measured and the scroll listener is registered only once.
                        mHeadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        headHeight = mHeadLayout.getHeight();
                        mScrollView.setScrollViewListener(TopicDetailActivity.this);
                    }
                });
    }

    /**
     * The callback does not touch views. It only stores mBean and posts a code, which leaves all
     * UI work to mHandler.
     */
    private void getInfo(){
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        HttpUtils.Post(params, "https://api.example/article/info", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mBean = GsonUtils.toObj(response, TopicDetailBean.class);
                // An error value of 1 means success here; every other value is handed on as a
                // failure with the server's message.
                if(mBean.getError() == 1){
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long max) {

            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread whatever thread the HTTP callback used.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // If the bound views have already been cleared to null, as unbind does, the message is
            // dropped, but only after the dialog has been hidden.
            if(mDbdRefreshLayout == null) return;
            // Both indicators are stopped, so whichever one started the request is always closed.
            mDbdRefreshLayout.finishLoadMore();
            mDbdRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    setData();
                    break;
                case 1:
                    // A server failure with an empty message is dropped silently.
                    if(!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    private void setData(){
        // Assumes data and info are present whenever error was 1.
        TopicDetailBean.DataBean.InfoBean infoBean = mBean.getData().getInfo();
        BitmapUtils.showCircleImage(mDbdAvatar, infoBean.getHead_img_url());
        BitmapUtils.showCircleImage(mDbdAvatarContent, infoBean.getHead_img_url());
        mDbdName.setText(infoBean.getUsername());
        mDbdNameContent.setText(infoBean.getUsername());
        mDbdTime.setText(infoBean.getAddtime());
        mDbdContent.setText(TextUtil.getWeiBoContent(this, infoBean.getTitle(), "", mDbdContent));
        // The charset is given in the MIME type, so the separate encoding argument is null.
        mDbdContentWeb.loadData(UIUtils.getHtmlData(infoBean.getCenter()), "text/html; charset=UTF-8", null);
        // Returning true consumes every touch before the WebView handles it, so the body cannot be
        // scrolled or tapped.
        mDbdContentWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // An empty project name hides the tag. A name such as "Nose" is shown as "#Nose#".
        if(TextUtils.isEmpty(infoBean.getP_name())){
            mDbdProject.setVisibility(View.GONE);
        }else{
            mDbdProject.setVisibility(View.VISIBLE);
            mDbdProject.setText("#"+infoBean.getP_name()+"#");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops queued result messages so that a response arriving late is not handled after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The video player is released whenever the activity leaves the foreground, not only when
        // it is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * For example, with headHeight 200, y = 50 gives alpha 0.25, y = 200 or more gives full
     * opacity, and y = 0 or less hides the bar.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if(y <= 0){
            mTitleLayout.setVisibility(View.INVISIBLE);
        }else if(y > 0 && y < headHeight){
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleLayout.setAlpha(y*1.0f / headHeight);
        }else{
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleLayout.setAlpha(1.0f);
        }
    }

}
