/*
 * Shows a read-only preview of a blog topic built from intent extras and lets the user publish it.
 * initData reads the extras, fills a MainContentData with the current user's avatar and name plus
 * placeholder counters, and hands it to setData, which fills the bound views: the title through
 * TextUtil, the article HTML in a WebView, an optional project tag, and an image banner when
 * images exist. The publish button calls toPublish, which posts the same extras to the server. The
 * HTTP callback stores the parsed Result and is_pingce, then posts a code to mHandler: -1 for a
 * network error, 0 for a result with error 1, and 1 otherwise. mHandler then updates the UI. The
 * isSend flag blocks a second submit until a callback arrives.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.AnimatorUtil;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.utils.Utils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.ObservableScrollView;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the scroll listener so it can be registered on mScrollView once the header height is
 * known; the callback itself does nothing.
 */
public class TopicPreviewActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {
    @BindView(R.id.topic_scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.dbd_title_layout)
    LinearLayout mHeadLayout;
    @BindView(R.id.title_left_image)
    ImageView mDbdTitleLeft;

    @BindView(R.id.dbd_time)
    TextView mDbdTime;
    @BindView(R.id.dbd_jubao)
    TextView mDbdJb;
    @BindView(R.id.dbd_fabu)
    TextView mDbdFabu;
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

    InputMethodManager mInputMethodManager;

    String title;
    String article;
    /**
     * The String fields from title to hrefContent hold the raw intent extras, which are shown in
     * the preview and sent again unchanged by toPublish.
     */
    String projectID;//项目ID
    String productID;
    String goodsID;
    String project_name;//所属项目名称
    String cover_img;//封面图
    String visible;
    String sourceContent;//来源
    String hrefContent;//来源链接

    /**
     * Read from the publish response's data object; "1" makes the success branch show a dialog
     * instead of a toast.
     */
    private String is_pingce;
    /**
     * Written by the HTTP callback and read later by mHandler for the server's message.
     */
    Result mResult;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_preview;
    }

    @Override
    public void initView() {
        // Registers this activity with ActivityUtils; the back button removes it again through
        // ActivityUtils.finishActivity.
        ActivityUtils.addActivity(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mDbdTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                ActivityUtils.finishActivity(TopicPreviewActivity.this);
            }
        });
        mDbdRefreshLayout.setEnableLoadMore(false);
        mDbdRefreshLayout.setEnableRefresh(false);
        mDbdFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the request so repeated taps send only one post; both HTTP
                // callbacks set it back to true.
                if (isSend) {
                    isSend =false;
                    toPublish();
                }
            }
        });
        initScroll();
    }

    private void initScroll() {
        // Waits for the first layout pass, when heights are measured, then removes itself so the
        // work runs once.
        mDbdContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Stays 0 until the first layout completes.
                headHeight = mHeadLayout.getHeight();
                mScrollView.setScrollViewListener(TopicPreviewActivity.this);
            }
        });
    }
    int headHeight =0;
    @Override
    public void initData() {
        Intent intent = getIntent();
        title=intent.getStringExtra("title");
        article=intent.getStringExtra("article");
        projectID=intent.getStringExtra("project_id");
        productID=intent.getStringExtra("product_id");
        goodsID=intent.getStringExtra("goods_id");
        project_name=intent.getStringExtra("project_name");
        cover_img=intent.getStringExtra("cover_img");
        visible=intent.getStringExtra("visible");
        sourceContent=intent.getStringExtra("source_content");
        hrefContent=intent.getStringExtra("href_content");
        // Null or empty source extras become "", so the request map always carries a string for
        // these two keys.
        if(TextUtils.isEmpty(sourceContent)){
            sourceContent="";
        }
        if(TextUtils.isEmpty(hrefContent)){
            hrefContent="";
        }

        // Builds the author and counter data locally instead of loading it, so the preview looks
        // like a published post by the current user.
        MainContentBean.MainContentData info=new MainContentBean.MainContentData();
        info.setHead_img_url(MyInfo.get().getAvatar());
        info.setUsername(MyInfo.get().getName());
        info.setContent(title);
        info.setArticle(article);
        info.setPraise("0");
        info.setCreated_time("刚刚");
        // An empty image list means the banner block in setData is not entered for this data.
        info.setImage(new ArrayList<>());
        info.setPosition("0");
        info.setGuanzhu("");
        info.setUser_id("");
        info.setClick("0");
        info.setComment("0");
        info.setDianzan("0");
        info.setProject_name(project_name);

        setData(info);
    }

    private void setData(MainContentBean.MainContentData info) {
        BitmapUtils.showCircleImage(mDbdAvatarContent, info.getHead_img_url());
        mDbdAvatarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(GsonUtils.toJson(info));
                // Opens the author's page with the user id under the "data" key; the empty branch
                // does nothing when the id is missing.
                if (info.getUser_id() == null || info.getUser_id() == "") {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", info.getUser_id());
                    ActivityUtils.launchActivity(TopicPreviewActivity.this, DoctorsCenterActivity.class, bundle);
                }
            }
        });
        mDbdNameContent.setText(info.getUsername());
        mDbdTime.setText(info.getCreated_time());

        mDbdJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Renders the title through TextUtil.getWeiBoContent with an empty second text argument.
        mDbdContent.setText(TextUtil.getWeiBoContent(this, info.getContent(), "", mDbdContent));
        // Wraps the article with UIUtils.getHtmlData and loads it as UTF-8 HTML with no base URL.
        mDbdContentWeb.loadData(UIUtils.getHtmlData(info.getArticle()), "text/html; charset=UTF-8", null);
        // Returning true consumes every touch event, so the WebView never handles taps or scrolls
        // itself and the outer scroll view does the scrolling.
        mDbdContentWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // The project tag stays in its layout visibility unless a project name is present.
        if (!TextUtils.isEmpty(info.getProject_name())) {
            mDbdProject.setVisibility(View.VISIBLE);
            mDbdProject.setText("#" + info.getProject_name() + "#");
        }
        if (info.getImage().size() > 0) {
            final ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < info.getImage().size(); i++) {
                images.add(info.getImage().get(i).getPath());
            }

            Display display = this.getWindowManager().getDefaultDisplay();
            MainContentBean.MainContentImgBean item = info.getImage().get(0);
            int bannerWidth = display.getWidth();
            // The height scales the first image to the full screen width. For example, a 400×600
            // image on a 1080 px wide screen gives 600*1080/400 = 1620 px. Integer division
            // truncates, and both sizes must be numeric strings.
            int bannerHeight = Integer.parseInt(item.getImg_height()) * bannerWidth / Integer.parseInt(item.getImg_width());

            ViewGroup.LayoutParams layoutParams = mDbdIndexPage.getLayoutParams();
            // Caps the banner at the screen height minus 170 dp so space remains below it.
            if (bannerHeight > display.getHeight() - Utils.dp2px(this, 170)) {
                bannerHeight = display.getHeight() - Utils.dp2px(this, 170);
            }
            layoutParams.width = bannerWidth;
            layoutParams.height = bannerHeight;
            mDbdIndexPage.setImages(images);
            mDbdIndexPage.setLayoutParams(layoutParams);
            mDbdIndexPage.start();

            // Tapping a page opens the full-screen viewer with the whole path list, the tapped
            // index and type "find".
            mDbdIndexPage.setOnBannerClickListener(new MyIndexPicturePage.OnListener() {
                @Override
                public void OnClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("clickedIndex", position);
                    bundle.putString("type","find");
                    ActivityUtils.launchActivity(TopicPreviewActivity.this, ImageViewActivity.class, bundle);
                }
            });
            mDbdIndexPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Display display = TopicPreviewActivity.this.getWindowManager().getDefaultDisplay();
                    MainContentBean.MainContentImgBean item = info.getImage().get(position);
                    int bannerWidth = display.getWidth();
                    int bannerHeight = Integer.parseInt(item.getImg_height()) * bannerWidth / Integer.parseInt(info.getImage().get(position).getImg_width());

                    ViewGroup.LayoutParams layoutParams = mDbdIndexPage.getLayoutParams();
                    if (bannerHeight > display.getHeight() - Utils.dp2px(TopicPreviewActivity.this, 170)) {
                        bannerHeight = display.getHeight() - Utils.dp2px(TopicPreviewActivity.this, 170);
                    }
                    AnimatorUtil.animHeightToView(mDbdIndexPage, mDbdIndexPage.getHeight(), bannerHeight, true, 200);

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
    }

    /**
     * Shows the loading dialog here; mHandler hides it whatever the outcome.
     */
    private void toPublish() {
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("article", article);
        map.put("title", title);
        map.put("cover_img", cover_img);//封面
        // The author id comes from the logged-in user's cache, not from the intent.
        map.put("doctor_id", MyInfo.get().getUserId());
        map.put("project_id", projectID);
        map.put("product_id", productID);
        map.put("goods_id", goodsID);
        map.put("visible", visible);
        map.put("source", sourceContent);
        map.put("source_path", hrefContent);
        HttpUtils.Post(map, "https://api.example/blog/put-blog-brticle", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String bean) {
                LogUtils.e(bean);
                mResult = GsonUtils.toObj(bean, Result.class);
                // Error code 1 counts as a successful publish here.
                if (mResult.getError() == 1) {
                    //  判断是否评测过
                    try {
                        // Parses the raw body again because Result does not expose the data
                        // object. A missing data object or is_pingce key throws a JSONException,
                        // which is only logged, so is_pingce keeps its previous value.
                        JSONObject jsonObject = new JSONObject(bean);
                        JSONObject dateJsonObject=jsonObject.getJSONObject("data");
                        if (dateJsonObject!=null){
                            is_pingce=dateJsonObject.getString("is_pingce");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
                isSend = true;
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                isSend = true;
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private boolean isSend = true;
    /**
     * Created with the activity on the main thread, so posting codes to it moves the HTTP callback
     * results onto the UI thread before any view is touched.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Returns early once the bound views have been cleared, so a late message cannot touch
            // a released layout.
            if(mDbdRefreshLayout==null)
                return;
            // Closes any refresh or load-more state, although both are disabled in initView.
            mDbdRefreshLayout.finishLoadMore();
            mDbdRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // On success, removes the activity registered under "TopicEdit" from
                    // ActivityUtils, so closing the preview does not return to the editor.
                    ActivityUtils.delActivity("TopicEdit");

                    if(!TextUtils.isEmpty(is_pingce)&&"1".equals(is_pingce)){
                        // For a pingce submission, the preview closes only after the dialog's
                        // button is pressed. Otherwise the server message is toasted and it closes
                        // at once.
                        new AlertDialog(TopicPreviewActivity.this, "提示", "评测内容已提交成功，平台审核通过后抵扣券将自动发放到账户", "", "", "确定", true, false,true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean ok) {
                              myFinish();
                            }
                        }).show();
                    }else {
                        if(mResult!=null&&!TextUtils.isEmpty(mResult.getErrorMsg()))
                            ToastUtils.show(mResult.getErrorMsg());
                        myFinish();
                    }
                    break;
                case 1:
                    // On failure, the preview stays open so the user can try again; isSend was
                    // already reset by the callback.
                    if(mResult!=null&&!TextUtils.isEmpty(mResult.getErrorMsg()))
                        ToastUtils.show(mResult.getErrorMsg());
                    break;
            }
        }
    };

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result messages, so none are handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
