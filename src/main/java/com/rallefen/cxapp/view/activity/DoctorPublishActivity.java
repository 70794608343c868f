/*
 * Lets a user compose and publish a post made of text with @-mentions and #topics, up to nine
 * images or exactly one video with a chosen cover, a linked project, goods or product, a
 * visibility level, labels and an optional location. Choices made in other screens come back
 * through onActivityResult, told apart by the request-code fields, and are kept in shared fields
 * such as mImageList, isVideo, projectID, goodsID and videoPosterURL. Pressing Publish first
 * uploads any media, then posts the form from toPublish. Upload and publish callbacks only post
 * message codes to mHandler, which updates the views and unlocks the button. A draft can be saved
 * to BlogCache and is restored from the launch intent in initView; this restore appends to
 * mImageList, so the list must be created before initBlogCache runs.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.vincent.videocompressor.VideoCompress;
import com.rallefen.chat.CommonFragmentPagerAdapter;
import com.rallefen.chat.GlobalOnItemClickManagerUtils;
import com.rallefen.chat.NoScrollViewPager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.LocationAddressBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectClassifyBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.TopicSelectBean;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.bean.UploadVideoResultBean;
import com.rallefen.cxapp.cache.BlogCache;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileSizeUtil;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MapUtils;
import com.rallefen.cxapp.utils.MediaFileBuffUtil;
import com.rallefen.cxapp.utils.SoftKeyBoardListenerUtil;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.LocationListAdapter;
import com.rallefen.cxapp.view.adapter.ProjectClassifySelectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.activity.BlogSelectProjectActivity;
import com.rallefen.cxapp.view.blog.activity.BlogTagActivity;
import com.rallefen.cxapp.view.blog.activity.TopicEditActivity;
import com.rallefen.cxapp.view.blog.activity.VideoPosterActivity;
import com.rallefen.cxapp.view.blog.bean.BlogCacheBean;
import com.rallefen.cxapp.view.blog.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.view.blog.widget.SelectProjectExtendWindow;
import com.rallefen.cxapp.view.chat.ChatEmotionFragment;
import com.rallefen.cxapp.view.chat.recordvideo.PermissionsActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.BlogEditText;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class DoctorPublishActivity extends BaseActivity {

    @BindView(R.id.doctor_publish_title)
    MyTitle mDoctorPublishTitle;
    @BindView(R.id.doctor_publish_content)
    BlogEditText mDoctorPublishContent;
    @BindView(R.id.publish_map_tv)
    TextView mDoctorPublishMapTv;
    @BindView(R.id.publish_map_iv)
    ImageView mDoctorPublishMapIv;
    @BindView(R.id.doctor_publish_map_layout)
    LinearLayout mDoctorPublishMapLayout;
    @BindView(R.id.doctor_add_project_name)
    TextView addProjectName;
    @BindView(R.id.doctor_add_project_status)
    TextView addProjectStatus;
    @BindView(R.id.project_select_status_rl)
    RelativeLayout projectSelectStatusRl;

    @BindView(R.id.project_select_right_add)
    ImageView projectSelectRightAdd;
    @BindView(R.id.project_status_add)
    ImageView projectStatusAdd;

    @BindView(R.id.project_select_rl)
    RelativeLayout projectSelectRl;
    @BindView(R.id.snpl_moment_add_photos)
    CCRSortableNinePhotoLayout mSnplMomentAddPhotos;
    /**
     * Request codes for screens launched for a result. onActivityResult tells results apart only
     * by these values, so each must stay distinct from the others and from
     * LocationSelectActivity.GET_CITY_SUCCESS.
     */
    private int PIC_REQUEST_CODE = 123;
    private int VIDEO_REQUEST_CODE = 456;
    private int SELECT_AT = 789;
    private int SELECT_TOPIC = 8910;
    private int SELECT_LABLE = 1112;
    private int SELECT_PROJECT = 1113;
    private int SELECT_VIDEO_POSTER = 1114;
    @BindView(R.id.doctor_publish_topic)
    ImageView mDoctorPublishTopic;
    @BindView(R.id.doctor_publish_topic_layout)
    LinearLayout mDoctorPublishTopicLayout;
    @BindView(R.id.blog_label_name)
    TextView mBlogLabelName;
    @BindView(R.id.blog_label_layout)
    LinearLayout mDoctorPublishLabelLayout;
    @BindView(R.id.iv_expression)
    ImageView ivExpression;
    @BindView(R.id.vp_emotion)
    NoScrollViewPager viewpager;
    @BindView(R.id.rl_expression_control)
    RelativeLayout rlExpressionControl;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.blog_publish_at)
    ImageView mDoctorPublishAt;
    @BindView(R.id.blog_publish_at_layout)
    LinearLayout mDoctorPublishAtLayout;
    @BindView(R.id.blog_save_cao_gao)
    TextView mSaveCaogao;

    @BindView(R.id.blog_start_edit_btn)
    TextView mStartEditVideo;
    /**
     * Trimmed post text, captured when Publish is pressed; toPublish sends this snapshot and does
     * not read the field again.
     */
    private String mContent = "";
    /**
     * Replaced by the parsed image-upload response, whose uploaded paths toPublish sends as
     * uploadimg. When the publish call fails, its error message is also stored here so that the
     * SUBMIT_ERROR case can show it.
     */
    private UploadResultBean mUploadResultBean = new UploadResultBean();
    /**
     * Media mode: 0 at start, 1 for images, 2 for a single video, -1 when publishing without
     * media. toPublish picks the uploadimg or uploadvideo field from it, and drafts save and
     * restore it.
     */
    private int isVideo = 0;
    /**
     * Server path of the uploaded video, set by the SUBMIT_SUCCESS_IUPLOAD_VIDEO case just before
     * toPublish reads it.
     */
    private String videoPath = "";
    /**
     * Server-relative path of the chosen video cover. It is reset whenever the media selection
     * changes, so a cover picked for earlier media is never sent with new media.
     */
    private String videoPosterURL = "";
    /**
     * The project pickers fill only one of projectID, goodsID and doctorProjectID and clear the
     * others, with the exceptions noted at each picker. All three are always sent, as empty
     * strings when unused.
     */
    private String projectID = "";
    private String doctorProjectID = "";
    private String goodsID = "";
    /**
     * Taken from the publish response's data object. A value of "1" makes the success path show a
     * confirmation dialog before finishing.
     */
    private String is_pingce;

    //可见范围
    private String projectStatusInt = "0";
    private String TAG = getClass().getSimpleName();
    private CommonFragmentPagerAdapter adapter;
    /**
     * True while the soft keyboard is hidden. The expression icon then shows a keyboard glyph, and
     * tapping it reopens the keyboard instead of the emotion panel.
     */
    private boolean showSoftKeyBoardIcon = false;
    /**
     * One [width, height] pair per selected image, in list order. It is rebuilt before each image
     * upload, sent with the files, and sent again as JSON by toPublish, for example
     * [[1080,1920],[800,600]].
     */
    List<List> width_heights = new ArrayList<>();
    /**
     * Label ids chosen in BlogTagActivity. They are passed back to that screen when it opens so it
     * starts from the current selection.
     */
    String mLabelIds = "";
    /**
     * Guards against double submission. Publish clears it, and only the Handler's success and
     * error cases set it back to true.
     */
    boolean isPublishClick = true;



    /**
     * Reads the launch intent: a preselected goods id and name, a hint text, an order number and a
     * source_path query parameter. It then wires the photo grid, the title bar, the pickers and
     * the emotion panel, and finally restores any draft.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);

        //先定位
        MapUtils.startLocation(this);
        // Keeps the keyboard closed when the screen opens, and pans the window instead of resizing
        // it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        String goods_id = getIntent().getStringExtra("goods_id");
        String tishi = getIntent().getStringExtra("tishi");
        // order_sn is only stored here; toPublish forwards it as order_id when it is not empty.
        orderID = getIntent().getStringExtra("order_sn");
        // A goods item passed in the intent preselects the link target and shows its name in the
        // project row.
        if (!TextUtils.isEmpty(goods_id)) {
            goodsID = goods_id;
            addProjectName.setText(getIntent().getStringExtra("goods_name"));
        }

        if (!TextUtils.isEmpty(tishi)) {
            mDoctorPublishContent.setHint(tishi);
        }
        // A data URI may carry source_path. It falls back to an empty string so that toPublish can
        // skip it with a single emptiness check.
        if (null != getIntent().getData()) {
            if (!TextUtils.isEmpty(getIntent().getData().getQueryParameter("source_path"))) {
                mSourcePath = getIntent().getData().getQueryParameter("source_path");
            } else {
                mSourcePath = "";
            }
        } else {
            mSourcePath = "";
        }

        mImageList = new ArrayList<>();
        mSnplMomentAddPhotos.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Once the first item is a video, nothing more can be added, because a post holds
                // either images or a single video. The toast says only one video can be uploaded.
                if (mImageList.size() > 0) {
                    if (MediaFileUtil.isVideoFileType(mImageList.get(0))) {
                        Toast.makeText(DoctorPublishActivity.this, "视频只能上传一个", Toast.LENGTH_SHORT).show();
                    } else {
                        showPhotoPop();
                    }
                } else {
                    showPhotoPop();
                }


            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes the tile from the grid layout only. mImageList is replaced wholesale on
                // the next picker or recording result.
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // A video tile opens a player with the file path used as both cover and source. An
                // image tile opens the viewer over the whole list at the tapped index, marked with
                // type "doctor".
                boolean isVideo = MediaFileUtil.isVideoFileType(model);
                Bundle bundle = new Bundle();
                if (isVideo) {
                    bundle.putString("title", "");
                    bundle.putString("cover", model);
                    bundle.putString("path", model);
                    ActivityUtils.launchActivity(DoctorPublishActivity.this, VideoPlayActivity.class, bundle);
                } else {
                    bundle.putStringArrayList("images", models);
                    bundle.putInt("clickedIndex", position);
                    bundle.putString("type", "doctor");
                    ActivityUtils.launchActivity(DoctorPublishActivity.this, ImageViewActivity.class, bundle);
                }
            }

            @Override
            public void onClickPosterNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // A tile's poster control reopens cover selection for that path; the result
                // arrives under SELECT_VIDEO_POSTER.
                toSelectPoster(model);
            }
        });
        mDoctorPublishTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mDoctorPublishTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's right button opens TopicEditActivity without expecting a result.
                ActivityUtils.launchActivity(DoctorPublishActivity.this, TopicEditActivity.class);
            }
        });
        // Each popup and list adapter is built once here. Later clicks only show the popups or
        // refresh the adapters.
        initProjectDialog();
        initProjectStatus();
        initExpression();
        initMapSelect();
        initBlogCache();
        // An empty listener still makes the bar clickable, so taps on it are consumed there
        // instead of reaching the views beneath.
        rlExpressionControl.setOnClickListener(v -> {

        });

        //监听软键盘弹出和退出
        SoftKeyBoardListenerUtil.setListener(this, new SoftKeyBoardListenerUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The emotion panel takes the keyboard's height so that swapping one for the other
                // keeps the layout in place. The panel stays hidden while the keyboard is up.
                showSoftKeyBoardIcon = false;
                mEmotionLayout.getLayoutParams().height = height;
                ivExpression.setImageResource(R.drawable.ic_expression);
                rlExpressionControl.setVisibility(View.VISIBLE);
                ivHide.setVisibility(View.GONE);
                mEmotionLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // When the expression icon caused the hide, ivHide is visible, so the emotion
                // panel takes the keyboard's place on its first page. Any other hide closes both
                // the control bar and the panel.
                showSoftKeyBoardIcon = true;
                ivExpression.setImageResource(R.drawable.ic_keyboad);
                if (ivHide.getVisibility() == View.GONE) {
                    rlExpressionControl.setVisibility(View.GONE);
                    mEmotionLayout.setVisibility(View.GONE);
                } else {
                    rlExpressionControl.setVisibility(View.VISIBLE);
                    mEmotionLayout.setVisibility(View.VISIBLE);
                    viewpager.setCurrentItem(0);
                }
            }
        });
        ivExpression.setOnClickListener(v -> {
            // Toggles between the two inputs. With the keyboard hidden, it reopens the keyboard
            // and hides ivHide; with the keyboard shown, it hides the keyboard and shows ivHide,
            // which keyBoardHide reads to open the panel.
            if (showSoftKeyBoardIcon) {
                showInput(mDoctorPublishContent);
                ivHide.setVisibility(View.GONE);
            } else {
                hideInput();
                ivHide.setVisibility(View.VISIBLE);
            }
        });
        // Closes the emotion panel without bringing the keyboard back.
        ivHide.setOnClickListener(v -> {
            rlExpressionControl.setVisibility(View.GONE);
            mEmotionLayout.setVisibility(View.GONE);
        });
        // Attaches the shared emotion-click manager to the content field, so picks made in the
        // emotion pager act on this editor.
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(mDoctorPublishContent);

        // Mentions and topics are chosen in other screens; onActivityResult inserts the results
        // into the text as spans.
        mDoctorPublishAt.setOnClickListener(view -> ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, CardSelectSendActivity.class, null, SELECT_AT));
        mDoctorPublishAtLayout.setOnClickListener(view -> ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, CardSelectSendActivity.class, null, SELECT_AT));
        mDoctorPublishTopic.setOnClickListener(view -> ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, TopicSelectActivity.class, null, SELECT_TOPIC));


        mDoctorPublishTopicLayout.setOnClickListener(view -> ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, TopicSelectActivity.class, null, SELECT_TOPIC));
        // The label row and the label text both reopen the tag screen with the current ids.
        mDoctorPublishLabelLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("ids", mLabelIds);
            ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, BlogTagActivity.class,bundle, SELECT_LABLE);
        });
        mBlogLabelName.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("ids", mLabelIds);
            ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, BlogTagActivity.class,bundle, SELECT_LABLE);
        });
        // Saves the form as a draft and closes the screen without publishing.
        mSaveCaogao.setOnClickListener(view -> {
            saveBlogCacheFun();

        });

    }

    /**
     * Tapping the location row opens LocationSelectActivity with a bottom-up transition. A
     * nearby-place search also fills a horizontal list of quick choices under the row.
     */
    private void initMapSelect() {
        mDoctorPublishMapTv.setOnClickListener(view -> {
            ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, LocationSelectActivity.class, null, LocationSelectActivity.GET_CITY_SUCCESS);
            //实现activity跳转动画效果，从下向上
            overridePendingTransition(R.anim.slide_button_in, R.anim.slide_top_out);
        });
        mDoctorPublishMapLayout.setOnClickListener(view -> {
            ActivityUtils.launchActivityForResult(DoctorPublishActivity.this, LocationSelectActivity.class, null, LocationSelectActivity.GET_CITY_SUCCESS);
            //实现activity跳转动画效果，从下向上
            overridePendingTransition(R.anim.slide_button_in, R.anim.slide_top_out);
        });
        // Horizontal list of nearby places; tapping one sets mLocationAddress directly, without
        // opening the location screen.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPublishMapRv.setLayoutManager(manager);
        mLocationAddressList = new ArrayList<>();
        mLocationListAdapter = new LocationListAdapter(this, mLocationAddressList);
        mPublishMapRv.setAdapter(mLocationListAdapter);
        mLocationListAdapter.setListener(new LocationListAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped entry becomes the post location, and its title is shown in the
                // location row.
                mLocationAddress = mLocationAddressList.get(position);
                LogUtils.e("选择周边信息" + GsonUtils.toJson(mLocationAddress));
                if (null == mLocationAddress) {
                    mDoctorPublishMapTv.setText("");
                } else {
                    mDoctorPublishMapTv.setText(mLocationAddress.getTitle());
                }
            }
        });
        String city_name = MyInfo.get().getCity_name();
        // Searches with an empty keyword in the user's stored city, or an empty city when none is
        // stored, passing 0 and 10 to MapUtils. Each result becomes a LocationAddressBean built
        // from the snippet, the title and the longitude and latitude as strings.
        MapUtils.getPoiSearch(this, "", (TextUtils.isEmpty(city_name) ? "" : city_name), 0, 10, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The list is cleared first so that repeated callbacks don't pile up entries. The
                // list view is hidden when nothing came back, including a null result.
                mLocationAddressList.clear();
                if (null != poiResult && null != poiResult.getPois()) {
                    for (PoiItem poiItem : poiResult.getPois()) {
                        LocationAddressBean locationAddressBean = new LocationAddressBean(poiItem.getSnippet(),
                                poiItem.getTitle(), poiItem.getLatLonPoint().getLongitude() + "",
                                poiItem.getLatLonPoint().getLatitude() + "");
                        mLocationAddressList.add(locationAddressBean);
                    }
                }
                if (mLocationAddressList.size() > 0) {
                    mPublishMapRv.setVisibility(View.VISIBLE);
                } else {
                    mPublishMapRv.setVisibility(View.GONE);
                }
                mLocationListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });


    }

    /**
     * The emotion pager holds one ChatEmotionFragment, so page 0, which keyBoardHide selects, is
     * its only page.
     */
    private void initExpression() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ChatEmotionFragment chatEmotionFragment = new ChatEmotionFragment();
        fragmentList.add(chatEmotionFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
    }

    /**
     * 显示键盘
     */

    public void showInput(EditText et) {

        // The field takes focus before showSoftInput so the input method has a view to attach to.
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        et.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * 隐藏键盘
     */

    protected void hideInput() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the window token of the decor view. peekDecorView returns null before the window
        // has a decor, and then nothing is hidden.
        View v = getWindow().peekDecorView();

        if (null != v) {

            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }

    }
    /**
     * pop弹框
     */
    private void showPhotoPop() {
        // Bottom sheet with two actions: open the media picker, or record a video. It looks up the
        // submit button only to reach the activity window. It dims the window to 50% and restores
        // full opacity on any dismissal.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        View underView = findViewById(R.id.doctor_publish_submit);//这个activity的主布局的一个控件，用来获取activity到这个控件的位置
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.showAtLocation(underView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        TextView tvTitle = (TextView) popupWindowView.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        popupWindowView.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        TextView tvTakePhoto = (TextView) popupWindowView.findViewById(R.id.tvTakePhoto);
        // The first action reads "pick from album / take photo" and opens the picker, which
        // handles images and videos.
        tvTakePhoto.setText("从相册选择/拍照");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper();
                popupWindow.dismiss();
                setBackgroundAlpha(1f);

            }
        });
        TextView tvSelectPhoto = (TextView) popupWindowView.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setText("录视频");
        tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording is refused when anything is already selected, because images and a
                // video can't be mixed in one post. Otherwise the recorder's permissions are
                // requested, and recordVideo runs only if they are granted.
                if (mImageList.size() > 0) {
                    Toast.makeText(DoctorPublishActivity.this, "不能同时选择图片与视频", Toast.LENGTH_SHORT).show();
                } else {
                    String[] permissions = PermissionsActivity.PERMISSIONS;
                    PermissionsUtil.requestPermission(DoctorPublishActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            recordVideo();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            Toast.makeText(DoctorPublishActivity.this, "没开启录视频权限", Toast.LENGTH_SHORT).show();
                        }
                    }, permissions);
                }
                // The sheet closes whichever way the choice went.
                popupWindow.dismiss();
                setBackgroundAlpha(1f);

            }
        });
        View tvCountermand = popupWindowView.findViewById(R.id.tvCountermand);
        tvCountermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void initData() {
        // Loads the project category tree once at start. The result fills the two-level picker
        // through GET_CLASSIFY_SUCCESS.
        getData(true);
    }

    /**
     * Posts an empty form to the category endpoint. On error == 1 the parsed bean stays in mBean.
     * isInit then picks the message: true only fills the adapters, false also opens the extended
     * selection window. When the call itself fails, the error is only logged and the user sees
     * nothing.
     */
    private void getData(boolean isInit) {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.Post(map, "https://api.app.example/product/get-project-classify-list", new IHttpState() {
            @Override
            public void success(String result) {
                mBean = GsonUtils.toObj(result, ProjectClassifyBean.class);
                // mBean is assigned before the message is sent, because the Handler cases read it
                // and not the message.
                if (mBean.getError() == 1) {
                    if (isInit) {
                        mHandler.sendEmptyMessage(GET_CLASSIFY_SUCCESS);
                    } else {
                        mHandler.sendEmptyMessage(GET_CLASSIFY_SUCCESS_SHOW_WINDOW);
                    }

                } else {
                    mHandler.sendEmptyMessage(GET_CLASSIFY_ERROR);
                }

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void progress(float progress, long speed) {

            }
        });
    }

    /**
     * Adapters and backing lists for the two columns of the category popup: parents on the left,
     * children of the tapped parent on the right.
     */
    private ProjectClassifySelectAdapter mProjectAdapter;
    private ProjectClassifySelectAdapter mProjectChildAdapter;
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectList;
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectChildList;

    /**
     * Builds a full-width popup with two columns. The left list holds top-level categories, and
     * the right list the children of the tapped one. Picking a child stores its id in projectID,
     * shows its name and dismisses the popup.
     */
    private void initProjectDialog() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.popup_project_dialog, null);
        RecyclerView parentRv = layout.findViewById(R.id.popup_parent_rv);

        RecyclerView childRv = layout.findViewById(R.id.popup_child_rv);
        layout.findViewById(R.id.top_line).setVisibility(View.GONE);
        LinearLayout popLayout = layout.findViewById(R.id.popup_layout);
        LinearLayout.LayoutParams popLy = (LinearLayout.LayoutParams) popLayout.getLayoutParams();
        popLy.setMargins(0, 0, 0, 0);
        // The popup root takes the inner layout's params with all margins set to zero, so it fills
        // the width.
        layout.setLayoutParams(popLy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        parentRv.setLayoutManager(manager);
        mProjectList = new ArrayList<>();
        mProjectAdapter = new ProjectClassifySelectAdapter(this, mProjectList, true);
        parentRv.setAdapter(mProjectAdapter);

        LinearLayoutManager childManager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        childRv.setLayoutManager(childManager);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new ProjectClassifySelectAdapter(this, mProjectChildList, false);
        childRv.setAdapter(mProjectChildAdapter);

        // The root view is focusable so its key listener receives Back, which dismisses the popup
        // instead of leaving the activity.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        mProjectWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProjectWindow.setFocusable(true);
        mProjectWindow.setOutsideTouchable(true);

        // Every dismissal sets both arrows back to gray and restores full window opacity, however
        // the popup was closed.
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                setBackgroundAlpha(1);

            }
        });
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mProjectWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mProjectWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers bean, int position) {
                // The bean argument is ignored. The child column is refilled from mProjectList at
                // the tapped position, so the adapter's order and that list must match.
                mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
            }
        });
        mProjectChildAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers bean, int position) {
                //选中状态下
                addProjectName.setText(bean.getName());
                // Only projectID is set here; goodsID and doctorProjectID keep whatever they held.
                projectID = bean.getId();
                initSelctView(null);
                mProjectWindow.dismiss();

            }
        });


    }


    /**
     * Visibility picker with four fixed options, ids "0" to "3": everyone, followers only,
     * non-doctors only, and only me. The selected id goes to projectStatusInt, which is sent as
     * visible, and its name is shown in addProjectStatus.
     */
    private void initProjectStatus() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView rv = (RecyclerView) layout.findViewById(R.id.popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        List<ProjectCategoryDetailBean.Brothers> list = new ArrayList<>();
        ProjectCategoryDetailBean.Brothers brother = new ProjectCategoryDetailBean.Brothers();
        brother.setId("0");
        brother.setName("所有人");
        list.add(0, brother);
        ProjectCategoryDetailBean.Brothers brother2 = new ProjectCategoryDetailBean.Brothers();
        brother2.setId("1");
        brother2.setName("关注可见");
        list.add(1, brother2);
        ProjectCategoryDetailBean.Brothers brother3 = new ProjectCategoryDetailBean.Brothers();
        brother3.setId("2");
        brother3.setName("非医生可见");
        list.add(2, brother3);
        ProjectCategoryDetailBean.Brothers brother4 = new ProjectCategoryDetailBean.Brothers();
        brother4.setId("3");
        brother4.setName("仅自己");
        list.add(3, brother4);

        mSelectLocationAdapter = new ProjectSelectLocationAdapter(this, list);
        rv.setAdapter(mSelectLocationAdapter);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        // Full-width popup, focusable and closed by outside touches. It is shown through
        // showAsDown when the status row is tapped.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                setBackgroundAlpha(1);
            }
        });
        // Stores the chosen id and name, sets the arrows back to gray and closes the popup.
        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers bean, int position) {
                addProjectStatus.setText(bean.getName());
                projectStatusInt = bean.getId();
                initSelctView(null);
                popupWindow.dismiss();
            }
        });
    }

    private void recordVideo() {
        // Creates an empty .mp4 in the external cache, named from the current time to the second,
        // and asks the camera app to record into it. Two recordings in the same second share the
        // name, and the earlier file is deleted first.
        file = new File(this.getExternalCacheDir(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".mp4");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();

        }
        // From Android 7.0, a file handed to another app must be given as a FileProvider content
        // URI under the app's provider authority. Earlier versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(this, "com.rallefen.cxapp.FileProvider", file);
        } else {
            // 这种方式无法在在Android 7.0真机上使用，提示FileUriExposedException异常
            mUri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        // mUri and file stay in fields because onActivityResult needs them to find the recording.
        startActivityForResult(intent, VIDEO_REQUEST_CODE);
    }

    /**
     * 照片选择
     */
    private void choicePhotoWrapper() {
        // Storage and camera permissions are requested before the picker opens; on denial only a
        // toast is shown.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionsUtil.requestPermission(DoctorPublishActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // Allows up to 9 items, with images and videos both shown and the single-type
                // option on. The current mImageList is passed as the already-selected paths, so
                // reopening the picker keeps the selection.
                ImagePicker.getInstance()
                        .setTitle("选择图片或视频")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(true)
                        .setSingleType(true)
                        .setMaxCount(9)
                        .setImagePaths(mImageList)
                        .setImageLoader(new GlideLoader())
                        .start(DoctorPublishActivity.this, PIC_REQUEST_CODE);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");

            }
        }, perms);
    }

    /**
     * Opens cover selection for the video at path. The chosen cover's server path comes back under
     * SELECT_VIDEO_POSTER.
     */
    private void toSelectPoster(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("cover", path);
        bundle.putString("path", path);
        ActivityUtils.launchActivityForResult(this, VideoPosterActivity.class, bundle, SELECT_VIDEO_POSTER);
    }

    /**
     * URI handed to the camera app in recordVideo. It is the fallback source when the capture
     * result carries no data URI.
     */
    Uri mUri;
    /**
     * Local paths shown in the grid and uploaded on Publish. It holds either images or exactly one
     * video. For a video, item 0 is the file used both for the upload and for reading its size.
     */
    ArrayList<String> mImageList;
    /**
     * Draft bean restored from the intent, reused and overwritten when the draft is saved again.
     */
    BlogCacheBean.Blog blog;
    LocationAddressBean mLocationAddress;//发布动态地址信息
    List<LocationAddressBean> mLocationAddressList;
    private ProjectSelectLocationAdapter mSelectLocationAdapter;
    LocationListAdapter mLocationListAdapter;
    @BindView(R.id.publish_map_rv)
    RecyclerView mPublishMapRv;

    /**
     * Order number from the launch intent, sent as order_id when present.
     */
    private String orderID;

    /**
     * Only RESULT_OK results are handled. Each one first closes the emotion panel, then the
     * request code decides which state to update.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e(requestCode);
        if (resultCode == Activity.RESULT_OK) {
            rlExpressionControl.setVisibility(View.GONE);
            mEmotionLayout.setVisibility(View.GONE);
            if (requestCode == PIC_REQUEST_CODE) {
                // selectItems holds the picked paths. If the first one is a video, only that one
                // is kept and isVideo becomes 2. Otherwise every path is treated as an image and
                // checked for rotation.
                ArrayList<String> fss = data.getStringArrayListExtra("selectItems");
                ArrayList<String> nLs = new ArrayList<>();
                if (fss.size() > 0) {
                    String s = fss.get(0);
                    if (MediaFileBuffUtil.isVideoFileType(s)) {
                        isVideo = 2;
                        fss.clear();
                        fss.add(s);
                    } else {
                        isVideo = 1;
                        for (int i = 0; i < fss.size(); i++) {
                            String path = fss.get(i);
                            Bitmap bm = BitmapFactory.decodeFile(path);
                            // A non-zero rotation means the pixels are stored turned. The bitmap
                            // is rotated and written as a JPEG at quality 100. Example:
                            // /x/DCIM/a.jpg with degree 90 has its slashes replaced by == and
                            // split, giving a.jpg, which is appended to the cache directory's path
                            // string.
                            int degree = FileUtils.readPictureDegree(path);
                            if (degree != 0) {
                                Bitmap originBitmap = BitmapUtils.rotatingImageView(bm, degree);
                                String fileName = path;
                                String[] ws = fileName.replace("/", "==").split("==");
                                fileName = ws[ws.length - 1];
                                String fileOutCompPath = getCacheDir() + fileName;//修图
                                FileOutputStream fOut;
                                try {
                                    fOut = new FileOutputStream(fileOutCompPath);
                                    originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                    nLs.add(fileOutCompPath);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    nLs.add(path);
                                }
                            } else {
                                nLs.add(path);
                            }
                        }
                    }
                }
                // Images replace the list with the corrected paths. A video keeps its single path
                // and goes straight to cover selection.
                if (isVideo == 1) {
                    mImageList = nLs;
                } else {
                    mImageList = fss;
                    toSelectPoster(fss.get(0));
                }
                // Any earlier cover no longer matches the new media, so it is cleared.
                videoPosterURL = "";
                mSnplMomentAddPhotos.setData(mImageList);
            } else if (requestCode == VIDEO_REQUEST_CODE) {
                isVideo = 2;
                Uri uri;
                // Some camera apps return the recording's URI in the result, others only write to
                // EXTRA_OUTPUT. The second case falls back to mUri.
                if (null != data && null != data.getData()) {
                    uri = data.getData();
                } else {
                    uri = mUri;
                }
                String path = uri.getPath();
                // From Android 7.0 the URI is a content URI, whose path is not a file path, so the
                // path of the file set up in recordVideo is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path = file.getAbsolutePath();
                }
                videoPosterURL = "";
                // A recording replaces everything in the list, shows in the grid, and then opens
                // cover selection.
                mImageList.clear();
                mImageList.add(path);
                mSnplMomentAddPhotos.setData(mImageList);
                toSelectPoster(mImageList.get(0));
            } else if (requestCode == SELECT_AT) {
                FriendsBean.FriendsData data1 = (FriendsBean.FriendsData) data.getSerializableExtra("data");
                LogUtils.e(GsonUtils.toJson(data1));
                // The friend's username is inserted as an @ span carrying the friend id.
                // getUserIdString later collects these ids for the at field.
                mDoctorPublishContent.addAtSpan("@", data1.getUsername(), data1.getFid());
                LogUtils.e(mDoctorPublishContent.getUserIdString());
            } else if (requestCode == SELECT_TOPIC) {
                TopicSelectBean.DataBean.ListBean topicListBean = (TopicSelectBean.DataBean.ListBean) data.getSerializableExtra("data");
                LogUtils.e(GsonUtils.toJson(topicListBean));
                // A trailing # is appended so the span reads #title#. Its id feeds
                // getTopicIdString for the topic field.
                mDoctorPublishContent.addAtSpan("#", topicListBean.getTitle() + "#", topicListBean.getId());
                LogUtils.e(mDoctorPublishContent.getTopicIdString());
            } else if (requestCode == LocationSelectActivity.GET_CITY_SUCCESS) {
                mLocationAddress = (LocationAddressBean) data.getSerializableExtra("location_address");
                LogUtils.e("选择周边信息" + GsonUtils.toJson(mLocationAddress));
                // A null result, or the option titled 不显示位置 ("don't show location"), clears the
                // location so that toPublish leaves out the location fields.
                if (null != mLocationAddress && !"不显示位置".equals(mLocationAddress.getTitle())) {
                    mDoctorPublishMapTv.setText(mLocationAddress.getTitle());
                } else {
                    mDoctorPublishMapTv.setText("");
                    mLocationAddress = null;
                }
            } else if (requestCode == SELECT_LABLE) {
                // An empty id string hides the label text. Otherwise the display value from the
                // tag screen is shown.
                mLabelIds = data.getStringExtra("ids");
                if (TextUtils.isEmpty(mLabelIds)) {
                    mLabelIds = "";
                    mBlogLabelName.setText("");
                    mBlogLabelName.setVisibility(View.GONE);
                } else {
                    mBlogLabelName.setText(data.getStringExtra("value"));
                    mBlogLabelName.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == SELECT_PROJECT) {
                //处理项目选择
                String name = data.getStringExtra("name");
                // type decides which id is set: "1" for a project, "2" for goods, "3" for a doctor
                // product. projectID and goodsID are cleared before the switch. For any other
                // type, doctorProjectID keeps its old value.
                addProjectName.setText(name);
                String type = data.getStringExtra("type");
                String id = data.getStringExtra("id");
                projectID = "";
                goodsID = "";
                switch (type) {
                    case "1":
                        projectID = id;
                        doctorProjectID = "";
                        goodsID = "";
                        break;
                    case "2":
                        goodsID = id;
                        projectID = "";
                        doctorProjectID = "";
                        break;
                    case "3":
                        doctorProjectID = id;
                        projectID = "";
                        goodsID = "";
                        break;
                    default:
                        break;
                }
            } else if (requestCode == SELECT_VIDEO_POSTER) {
                // The value is a server-relative path. It is stored as is for video_cover_img, and
                // the upload host is added in front only for the grid preview.
                videoPosterURL = data.getStringExtra("data");
                mSnplMomentAddPhotos.setVideoPoster("https://uploads.app.example/" + videoPosterURL);
            }

        }


    }

    /**
     * Message codes for mHandler. The GET_CLASSIFY codes come from getData, and the SUBMIT codes
     * from the upload and publish callbacks.
     */
    static final int GET_CLASSIFY_SUCCESS = 200;
    static final int GET_CLASSIFY_SUCCESS_SHOW_WINDOW = 201;
    static final int GET_CLASSIFY_ERROR = 500;
    private static final int SUBMIT_VIDEO_ERROR = 6;

    private static final int SUBMIT_ERROR = 1;
    private static final int SUBMIT_SUCCESS = 0;
    private static final int SUBMIT_ERROR_NETWORK = -1;
    private static final int SUBMIT_SUCCESS_IUPLOAD_VIDEO = 5;
    /**
     * Sent when the image upload succeeds. Its case publishes with width and height 0, because
     * each image's size travels in width_heights.
     */
    private static final int SUBMIT_SAVE_VIDEO_ERROR = 4;

    /**
     * Network callbacks only post codes here. The Handler is created without a Looper argument, so
     * handleMessage runs on the thread that built the activity, where the views are updated and
     * the publish lock is released.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUBMIT_SAVE_VIDEO_ERROR:
                    // Image upload finished: publish now, with mUploadResultBean holding the
                    // uploaded paths.
                    toPublish(0, 0);
                    break;
                case SUBMIT_VIDEO_ERROR:
                    // Video upload rejected: unlock Publish and show the server message when there
                    // is one.
                    UIUtils.hideLoadDialog();
                    isPublishClick = true;
                    if (!TextUtils.isEmpty(mUploadVideoResultBean.getErrorMsg())) {
                        ToastUtils.show(mUploadVideoResultBean.getErrorMsg());
                    }
                    break;
                case SUBMIT_SUCCESS_IUPLOAD_VIDEO:
                    // The uploaded path comes from the response, while the dimensions are read
                    // from the local file. Example: a 1920 by 1080 recording gives toPublish(1920,
                    // 1080). Missing metadata becomes "0", so Integer.valueOf still gets a number.
                    videoPath = mUploadVideoResultBean.getData().getImg_path();
                    //获取视频的宽高
                    MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();
                    mMediaMetadataRetriever.setDataSource(mImageList.get(0));
                    String sWidth = mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String sHeight = mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    sWidth = TextUtils.isEmpty(sWidth) ? "0" : sWidth;
                    sHeight = TextUtils.isEmpty(sHeight) ? "0" : sHeight;
                    int width = Integer.valueOf(sWidth);
                    int height = Integer.valueOf(sHeight);
                    toPublish(width, height);
                    break;
                case SUBMIT_ERROR_NETWORK:
                    // Transport failure from any upload or from the publish call: unlock and show
                    // a generic network error.
                    UIUtils.hideLoadDialog();
                    isPublishClick = true;
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case SUBMIT_SUCCESS:
                    UIUtils.hideLoadDialog();
                    isPublishClick = true;
                    ToastUtils.show("发布成功");
                    // setResult(RESULT_OK) is called first, so the caller sees success on both
                    // paths. is_pingce "1" shows a confirmation dialog that finishes the screen
                    // from its button; otherwise a toast is shown and the screen closes at once.
                    setResult(RESULT_OK);
                    if (!TextUtils.isEmpty(is_pingce) && "1".equals(is_pingce)) {
                        new AlertDialog(DoctorPublishActivity.this, "提示", "评测内容已提交成功，平台审核通过后抵扣券将自动发放到账户", "", "", "确定", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                myFinish();
                            }
                        }).show();
                    } else {
                        ToastUtils.show("发布成功！");
                        myFinish();
                    }

                    break;
                case GET_CLASSIFY_SUCCESS_SHOW_WINDOW:
                    // Highlights the project arrow before opening the extended window; that
                    // window's onDismiss sets it back.
                    initSelctView(projectSelectRightAdd);
                    showSelectProject();
                    break;

                case GET_CLASSIFY_SUCCESS:
                    // Expects a non-empty category list, because the child column starts with the
                    // first category's children.
                    mProjectAdapter.refreshList(mBean.getData().getList());
                    mProjectChildAdapter.refreshList(mBean.getData().getList().get(0).getChildren());
                    break;
                case GET_CLASSIFY_ERROR:
                    // The category request came back with an error code; its message is shown when
                    // present.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }

                    break;

                case SUBMIT_ERROR:
                    // Publish rejected by the server: unlock, and show the message stored in
                    // mUploadResultBean by toPublish or by the image upload.
                    UIUtils.hideLoadDialog();
                    isPublishClick = true;
                    if (!TextUtils.isEmpty(mUploadResultBean.getErrorMsg())) {
                        ToastUtils.show(mUploadResultBean.getErrorMsg());
                    }
                    break;
                default:
                    break;
            }

        }
    };
    private PopupWindow popupWindow;
    private PopupWindow mProjectWindow;
    private ProjectClassifyBean mBean;
    private File file;
    /**
     * Opens the extended selection window under projectSelectRl with the loaded tree. A goods pick
     * clears projectID and a project pick clears goodsID; doctorProjectID is left as it is. The
     * parameter names shadow the fields, hence the DoctorPublishActivity.this qualifiers.
     */
    private void showSelectProject() {
        new SelectProjectExtendWindow().initExtendWindow(this, projectSelectRl, mBean, new SelectProjectExtendWindow.ExtendWindowListener() {
            @Override
            public void goodsSelect(String goodsID, String goodsName) {
                addProjectName.setText(goodsName);
                projectID = "";
                DoctorPublishActivity.this.goodsID = goodsID;
            }

            @Override
            public void projectSelect(String projectID, String projectName) {
                addProjectName.setText(projectName);
                DoctorPublishActivity.this.projectID = projectID;
                goodsID = "";
            }

            @Override
            public void onDismiss() {
                initSelctView(null);
            }
        });
    }


    /**
     * 重置箭头图标，传入的图标显示为选中状态
     *
     * @param view 选中的箭头，可为null
     */
    private void initSelctView(ImageView view) {
        // The arrow bitmaps are decoded from resources on every call. Both arrows go gray first,
        // so only the view passed in ends up highlighted.
        Bitmap iconUnSelect = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_gray_right);
        projectSelectRightAdd.setImageBitmap(iconUnSelect);
        projectStatusAdd.setImageBitmap(iconUnSelect);
        if (null != view) {
            Bitmap iconSelected = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_top_maincolor);
            view.setImageBitmap(iconSelected);
        }

    }

    /**
     * Shows the popup at the bottom of the root view in both branches. On Android 7.0 and later,
     * the project popup's height is first set to the screen height minus 360 pixels, so a
     * 1920-pixel screen gives 1560. The window is dimmed to 50%, and the popup's dismiss listener
     * restores it.
     */
    private void showAsDown(View view, PopupWindow popupWindow) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);

            int height = view.getResources().getDisplayMetrics().heightPixels - 360;

            if (popupWindow == mProjectWindow) {
                //项目下拉选择
                popupWindow.setHeight(height);
            }

            popupWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
        }
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 while a popup is open, 1 to restore
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Deep-link source path; empty when the intent had none, in which case toPublish leaves it
     * out.
     */
    private String mSourcePath;
    /**
     * Set from the video upload response before the Handler reads its path or error message.
     */
    private UploadVideoResultBean mUploadVideoResultBean;

    /**
     * Builds the post form and sends it. The media fields depend on isVideo: 2 sends uploadvideo
     * plus the cover when one is set, 1 sends uploadimg as JSON of the uploaded paths, and 0 or -1
     * send neither. width and height hold the video size, or 0.
     */
    private void toPublish(int width, int height) {
        Map<String, String> map = new HashMap<>();
        if (isVideo == 2) {
            map.put("uploadvideo", videoPath);
            if (!TextUtils.isEmpty(videoPosterURL)) {
                map.put("video_cover_img", videoPosterURL);
            }
        } else if (isVideo == 1) {
            map.put("uploadimg", GsonUtils.toJson(mUploadResultBean.getData().getImg_path()));
        }
        // mAt and mTopic are overwritten only when the text yields ids, so values restored from a
        // draft are kept when it yields none.
        if (!TextUtils.isEmpty(mDoctorPublishContent.getUserIdString())) {
            mAt = mDoctorPublishContent.getUserIdString();
        }
        if (!TextUtils.isEmpty(mDoctorPublishContent.getTopicIdString())) {
            mTopic = mDoctorPublishContent.getTopicIdString();
        }
        map.put("content", mContent);
        map.put("project_id", projectID);
        map.put("goods_id", goodsID);
        map.put("product_id", doctorProjectID);
        map.put("visible", projectStatusInt);
        map.put("width", width + "");
        map.put("height", height + "");
        map.put("width_heights", GsonUtils.toJson(width_heights));
        map.put("at", mAt);
        map.put("topic", mTopic);
        map.put("label_ids", mLabelIds);
        // The location is optional; the title, latitude and longitude are sent only when one was
        // chosen.
        if (null != mLocationAddress) {
            map.put("location_title", mLocationAddress.getTitle());
            map.put("location_lat", mLocationAddress.getLat());
            map.put("location_lon", mLocationAddress.getLon());
        }
        if (!TextUtils.isEmpty(mSourcePath)) {
            map.put("source_path", mSourcePath);
        }
        if (!TextUtils.isEmpty(orderID)){
            map.put("order_id",orderID);
        }
        HttpUtils.Post(map, "https://api.app.example/blog/put-blog-add", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                Result result1 = GsonUtils.toObj(result, Result.class);
                // error == 1 means success. is_pingce is read from data before SUBMIT_SUCCESS is
                // posted, so the Handler sees it. If the key is missing, a JSONException is logged
                // and is_pingce keeps its previous value.
                if (result1.getError() == 1) {
                    try {
                        JSONObject object = new JSONObject(result);
                        JSONObject data = object.getJSONObject("data");
                        if (data != null) {
                            is_pingce = data.getString("is_pingce");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mHandler.sendEmptyMessage(SUBMIT_SUCCESS);
                } else {
                    // The failure message goes into mUploadResultBean because the SUBMIT_ERROR
                    // case reads it from there.
                    mUploadResultBean.setErrorMsg(result1.getErrorMsg());
                    mHandler.sendEmptyMessage(SUBMIT_ERROR);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A transport failure on the publish call unlocks the button through
                // SUBMIT_ERROR_NETWORK.
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(SUBMIT_ERROR_NETWORK);
            }

            @Override
            public void progress(float progress, long speed) {

            }
        });
    }

    /**
     * Publish flow: lock the button, show the loading dialog, take the text, turn null ids into
     * empty strings, then upload the media or publish at once. Every branch ends in a Handler
     * message that hides the dialog, and the error and success cases unlock the button.
     */
    @OnClick({R.id.doctor_publish_submit})
    public void onViewClicked() {
        if (!isPublishClick) {
            return;
        }
        isPublishClick = false;

        UIUtils.showLoadDialog(this);
        mContent = mDoctorPublishContent.getText().toString().trim();
        // Ids restored from a draft may be null; they are turned into "" so the form never carries
        // null values.
        if (TextUtils.isEmpty(projectID)) {
            projectID = "";
        }
        if (TextUtils.isEmpty(goodsID)) {
            goodsID = "";
        }
        if (TextUtils.isEmpty(doctorProjectID)) {
            doctorProjectID = "";
        }
        if (mImageList.size() > 0) {
            if (isVideo == 2) {
                // Uploads the single video. Success moves on to reading its dimensions and
                // publishing; a server rejection or a transport error unlocks the button through
                // its own message.
                HttpUtils.uploadVideoFiles(mImageList.get(0), "blog", new IHttpState() {
                    @Override
                    public void success(String result) {
                        LogUtils.e(result);
                        LogUtils.e(mImageList.toString());
                        mUploadVideoResultBean = GsonUtils.toObj(result, UploadVideoResultBean.class);
                        if (mUploadVideoResultBean.getError() == 1) {
                            mHandler.sendEmptyMessage(SUBMIT_SUCCESS_IUPLOAD_VIDEO);
                        } else {
                            mHandler.sendEmptyMessage(SUBMIT_VIDEO_ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable ex) {
                        LogUtils.e("111111111");
                        mHandler.sendEmptyMessage(SUBMIT_ERROR_NETWORK);
                    }

                    @Override
                    public void progress(float progress, long max) {
                        LogUtils.e("222222");
                    }
                });
            } else if (isVideo == 1) {
                width_heights.clear();
                // Each image is fully decoded just to read its size. A 4000 by 3000 photo adds
                // [4000, 3000]. The pairs are sent with the files and again by toPublish.
                for (int i = 0; i < mImageList.size(); i++) {
                    List list = new ArrayList();
                    Bitmap bm = BitmapFactory.decodeFile(mImageList.get(i));
                    list.add(0, bm.getWidth());
                    list.add(1, bm.getHeight());
                    width_heights.add(list);
                }
                HttpUtils.uploadFiles(mImageList, "blog", width_heights, new IHttpState() {
                    @Override
                    public void success(String result) {
                        LogUtils.e(result);
                        mUploadResultBean = GsonUtils.toObj(result, UploadResultBean.class);
                        if (mUploadResultBean.getError() == 1) {
                            // A successful image upload is reported with SUBMIT_SAVE_VIDEO_ERROR,
                            // whose case calls toPublish(0, 0).
                            mHandler.sendEmptyMessage(SUBMIT_SAVE_VIDEO_ERROR);
                        } else {
                            mHandler.sendEmptyMessage(SUBMIT_ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable ex) {
                        LogUtils.e(ex.getMessage());
                        LogUtils.e(ex.getCause() + "\n" + ex.getLocalizedMessage());
                        mHandler.sendEmptyMessage(SUBMIT_ERROR_NETWORK);
                    }

                    @Override
                    public void progress(float progress, long max) {
                    }
                });
            }
        } else {
            // Without media, isVideo -1 makes toPublish send no media fields.
            isVideo = -1;
            toPublish(0, 0);
        }
    }

    /**
     * Copies the current form into the draft bean, reusing the one restored from the intent,
     * stores it with BlogCache and closes the screen. The project, goods and product names all
     * take the same row text; initBlogCache decides which one to use by which id is non-empty.
     */
    private void saveBlogCacheFun() {
        if (blog == null) blog = new BlogCacheBean.Blog();
        blog.setContent(mDoctorPublishContent.getText().toString().trim());
        blog.setProject_id(projectID);
        blog.setProject_name(addProjectName.getText().toString());
        blog.setGoods_id(goodsID);
        blog.setGoods_name(addProjectName.getText().toString());
        blog.setVisible(projectStatusInt);
        blog.setVisible_name(addProjectStatus.getText().toString());
        blog.setAt(mDoctorPublishContent.getUserIdString());
        blog.setTopic(mDoctorPublishContent.getTopicIdString());
        blog.setLabel_ids(mLabelIds);
        blog.setLabel_name(mBlogLabelName.getText().toString());
        blog.setLocationAddress(mLocationAddress);
        blog.setIs_video(isVideo);
        blog.setU_id(MyInfo.get().getUserId());
        blog.setImg_list(mImageList);
        blog.setProduct_id(doctorProjectID);
        blog.setProduct_name(addProjectName.getText().toString());
        blog.setVideo_cover_img(videoPosterURL);
        BlogCache.get().setBlogDataCache(this, blog);
        myFinish();
    }

    private void initBlogCache() {
        // Restores a draft passed as the data extra; without one, nothing happens. Names are
        // applied in the order project, goods, product, so the last non-empty id decides the row
        // label.
        blog = (BlogCacheBean.Blog) getIntent().getSerializableExtra("data");
        if (blog == null) return;
        mDoctorPublishContent.setText(blog.getContent());
        projectID = blog.getProject_id();
        if (!TextUtils.isEmpty(projectID)) addProjectName.setText(blog.getProject_name());
        goodsID = blog.getGoods_id();
        if (!TextUtils.isEmpty(goodsID)) addProjectName.setText(blog.getGoods_name());
        doctorProjectID = blog.getProduct_id();
        if (!TextUtils.isEmpty(doctorProjectID)) addProjectName.setText(blog.getProduct_name());

        // The visibility id and its display name are restored together, so the row matches the
        // value that will be sent.
        projectStatusInt = blog.getVisible();
        addProjectStatus.setText(blog.getVisible_name());
        mAt = blog.getAt();
        mTopic = blog.getTopic();
        if (blog.getLocationAddress() != null) {
            mLocationAddress = blog.getLocationAddress();
            mDoctorPublishMapTv.setText(mLocationAddress.getTitle());
        }
        if (!TextUtils.isEmpty(blog.getLabel_ids())) {
            mLabelIds = blog.getLabel_ids();
            mBlogLabelName.setText(blog.getLabel_name());
            mBlogLabelName.setVisibility(View.VISIBLE);
        }
        // Stored paths are appended to mImageList, which initView creates before calling this
        // method.
        if (mImageList != null && blog.getImg_list() != null && blog.getImg_list().size() > 0) {
            mImageList.addAll(blog.getImg_list());
            mSnplMomentAddPhotos.setData(mImageList);
        }
        if (!TextUtils.isEmpty(blog.getVideo_cover_img())) {
            videoPosterURL = blog.getVideo_cover_img();
        }
        // Restores the media mode so Publish takes the same upload branch as when the draft was
        // saved.
        isVideo = blog.getIs_video();
    }

    /**
     * Id strings sent as at and topic. They stay empty unless the text's spans or a draft supply
     * them.
     */
    String mAt = "";
    String mTopic = "";

    @OnClick({R.id.project_select_rl, R.id.project_select_status_rl})
    public void onViewClicked(View view) {
        initSelctView(null);

        switch (view.getId()) {
            case R.id.project_select_rl:
                ActivityUtils.launchActivityForResult(this, BlogSelectProjectActivity.class, null, SELECT_PROJECT);
                break;


            case R.id.project_select_status_rl:
                initSelctView(projectStatusAdd);

                showAsDown(projectSelectStatusRl, popupWindow);
                break;
        }
    }

    /**
     * 压缩视频
     */
    public void editVideo() {
        // Runs only for a single selected video. A size under 15, as FileSizeUtil reports with its
        // argument 3, leaves the file alone. Larger files are compressed into cx_video on external
        // storage, and the result replaces the list entry. mStartEditVideo shows progress and
        // hides when compression ends or fails.
        if (isVideo != 2 || mImageList.size() <= 0) {
            return;
        }
        String path = mImageList.get(0);
        //处理视频
        double mediaFileSize = FileSizeUtil.getFileOrFilesSize(path, 3);
        //判断是否压缩视频
        if (mediaFileSize < 15) {
            return;
        }

        final String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cx_video/VID_YMQ_FIND.mp4";
        // Creates only the last directory level, under the external storage root.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cx_video/");
        if (!file.exists()) {
            file.mkdir();
        }
        VideoCompress.compressVideoMedium(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                mStartEditVideo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                // The compressed file becomes the only entry, so a later upload sends it instead
                // of the original.
                mImageList.clear();
                mImageList.add(destPath);
                if (null != mStartEditVideo) {
                    mStartEditVideo.setText("完成");
                    mStartEditVideo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                mStartEditVideo.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(float percent) {
                LogUtils.e(percent);
                String value = "";
                // Trims the percentage to two decimals by splitting its string form. 12.3456
                // becomes 12.34, 5.5 stays 5.5, and 0.0 is padded to 0.00.
                String s = percent + "";
                if ("0.0".equals(s)) {
                    s = "0.00";
                }
                String[] split = s.split("\\.");
                if (split[1].length() > 2) {
                    value = split[0] + "." + split[1].substring(0, 2);
                } else {
                    value = s;
                }
                // The label may be null when this callback fires, so the text is set only while it
                // exists.
                if (null == mStartEditVideo) {
                    return;
                }
                mStartEditVideo.setText("视频压缩中" + value + "%");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes the emotion panel, so it doesn't reappear over the keyboard
        // state on return.
        if (rlExpressionControl.getVisibility() == View.VISIBLE) {
            rlExpressionControl.setVisibility(View.GONE);
            mEmotionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that no upload or publish result reaches the views after the
        // activity is destroyed.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_publish;
    }
}
