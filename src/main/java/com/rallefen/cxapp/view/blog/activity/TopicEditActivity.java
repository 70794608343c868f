/*
 * Runs the screen for writing a rich-text topic article: a title, a styled body, a cover image, an
 * optional linked project, goods or product item, a visibility choice, and source and link text.
 * toPreview checks these and passes them in a Bundle to a preview screen. Formatting buttons on
 * the FontStylePanel call back into the activity, which passes each setting to the RichEditText;
 * the editor reports the style at the cursor back so the panel can show it. Picked images come
 * back in onActivityResult, are rotated if the photo records an orientation, and are uploaded. The
 * upload callback posts a code to mHandler, which applies the result as the cover or as an inline
 * image. initView builds both popups, and they share initSelctView and setBackgroundAlpha to reset
 * the arrow icons and to dim the window while open.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ImgResBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectClassifyBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectClassifySelectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.util.CustomHtml;
import com.rallefen.cxapp.view.blog.util.FontStyle;
import com.rallefen.cxapp.view.blog.util.SoftKeyBoardListenerUtil;
import com.rallefen.cxapp.view.blog.widget.SelectProjectExtendWindow;
import com.rallefen.cxapp.view.blog.widget.span.FontStylePanel;
import com.rallefen.cxapp.view.blog.widget.span.RichEditText;
import com.rallefen.cxapp.widget.AlertInputDialog;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Serves as listener for both the font panel and the editor, so styling flows from panel to
 * activity to editor, and the current style flows back the same way.
 */
public class TopicEditActivity extends BaseActivity implements FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {
    @BindView(R.id.myTitle)
    MyTitle mTitle;
    @BindView(R.id.blog_rt)
    RelativeLayout mProjectSelectRl;
    @BindView(R.id.add_project_name)
    TextView addProjectName;
    @BindView(R.id.project_select_right_add)
    ImageView projectSelectRightAdd;
    @BindView(R.id.project_select_status_rt)
    RelativeLayout mProjectSelectStatusRl;
    @BindView(R.id.add_project_status)
    TextView addProjectStatus;
    @BindView(R.id.project_status_add)
    ImageView projectStatusAdd;
    @BindView(R.id.topic_title_edit)
    EditText mTitleEdit;
    @BindView(R.id.topic_content_edit)
    RichEditText mRichEditText;
    @BindView(R.id.fontPanel)
    FontStylePanel fontStylePanel;
    @BindView(R.id.topic_cover_img)
    ImageView mTopicCoverImg;
    @BindView(R.id.source_content)
    TextView sourceContent;
    @BindView(R.id.source_layout)
    LinearLayout sourceLayout;
    @BindView(R.id.href_content)
    TextView hrefContent;
    @BindView(R.id.href_layout)
    LinearLayout hrefLayout;
    /**
     * After a SELECT_PROJECT result at most one of projectID, goodsID and productID holds an id;
     * toPreview sends all three, blanks included.
     */
    private String projectID = "";
    private String goodsID = "";
    private String productID = "";
    /**
     * Relative file path returned by the cover upload; while it is empty, toPreview refuses to
     * continue.
     */
    private String mCoverImg = "";
    /**
     * Visibility popup built by initProjectStatus and shown from the status row.
     */
    private PopupWindow popupWindow;
    /**
     * Id of the chosen visibility option, "0" to "3"; the default "0" matches the first entry in
     * the popup list and is sent as "visible".
     */
    private String projectStatusInt = "0";
    private ProjectSelectLocationAdapter mSelectLocationAdapter;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_edit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ActivityUtils.addActivity("TopicEdit",this);
        // The keyboard starts hidden, and when it opens the window pans instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPreview();
            }
        });
        fontStylePanel.setOnFontPanelListener(this);
        mRichEditText.setOnSelectChangeListener(this);
        // When the soft keyboard appears the panel's style view is hidden; nothing is done when
        // the keyboard goes away.
        SoftKeyBoardListenerUtil.setListener(this, new SoftKeyBoardListenerUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                fontStylePanel.hideStyleView();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
        // Both popups are created here before any click can reach the listeners that show them.
        initListener();
        initProjectDialog();
        initProjectStatus();
        initSource();
    }
    /**
     * Backing lists for the two columns of the category popup: parents on the left, children of
     * the tapped parent on the right.
     */
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectList,mProjectChildList;
    private ProjectClassifySelectAdapter mProjectAdapter, mProjectChildAdapter;
    private PopupWindow mProjectWindow;
    /**
     * Builds the two-column category popup once. Tapping a parent row loads that parent's children
     * into the right column, and tapping a child sets the label and projectID and closes the
     * window.
     */
    private void initProjectDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_project_dialog, null);
        RecyclerView parentRecyclerView = popupView.findViewById(R.id.popup_parent_rv),
                childRecyclerView = popupView.findViewById(R.id.popup_child_rv);
        View topLine = popupView.findViewById(R.id.top_line);
        // The top divider is hidden and the margins are zeroed so the list sits flush with the
        // popup edges.
        topLine.setVisibility(View.GONE);
        LinearLayout popupLayout = popupView.findViewById(R.id.popup_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) popupLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        popupView.setLayoutParams(layoutParams);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        parentRecyclerView.setLayoutManager(mLayoutManager);
        mProjectList = new ArrayList<>();
        mProjectAdapter = new ProjectClassifySelectAdapter(this, mProjectList, true);
        parentRecyclerView.setAdapter(mProjectAdapter);

        LinearLayoutManager mChildLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        childRecyclerView.setLayoutManager(mChildLayoutManager);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new ProjectClassifySelectAdapter(this, mProjectChildList, false);
        childRecyclerView.setAdapter(mProjectChildAdapter);

        // The content view and the window are both focusable so that the key listener below
        // receives the Back key.
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        mProjectWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mProjectWindow.setFocusable(true);
        mProjectWindow.setOutsideTouchable(true);
        // Dismissal, by any route, resets the arrow icons and restores full window opacity,
        // undoing what showAsDown set.
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                setBackgroundAlpha(1f);
            }
        });
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back closes only the popup and consumes the event; every other key returns false
                // and passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//主要控制是否退出页面
                    mProjectWindow.dismiss();  //销毁PopupWindow
                    return true;
                } else {
                    return false;
                }
            }
        });
        mProjectWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int position) {
                // The position indexes mProjectList, so the adapter rows must follow the same
                // order as that list.
                mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
            }
        });
        mProjectChildAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int position) {
                addProjectName.setText(data.getName());
                // The chosen child's id replaces projectID; the arrows are reset here and again by
                // the dismiss listener.
                projectID = data.getId();
                initSelctView(null);
                mProjectWindow.dismiss();
            }
        });
    }

    /**
     * Builds the visibility popup with a fixed list of four options whose ids are "0" to "3".
     */
    private void initProjectStatus() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.popup_rv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // Each entry is inserted at an explicit index, so the list order and the ids match: row 0
        // has id "0", up to row 3 with id "3".
        List<ProjectCategoryDetailBean.Brothers> list = new ArrayList<>();
        ProjectCategoryDetailBean.Brothers data = new ProjectCategoryDetailBean.Brothers();
        data.setId("0");
        data.setName("所有人");
        list.add(0, data);
        ProjectCategoryDetailBean.Brothers data1 = new ProjectCategoryDetailBean.Brothers();
        data1.setId("1");
        data1.setName("关注可见");
        list.add(1, data1);
        ProjectCategoryDetailBean.Brothers data2 = new ProjectCategoryDetailBean.Brothers();
        data2.setId("2");
        data2.setName("非医生可见");
        list.add(2, data2);
        ProjectCategoryDetailBean.Brothers data3 = new ProjectCategoryDetailBean.Brothers();
        data3.setId("3");
        data3.setName("仅自己");
        list.add(3, data3);
        mSelectLocationAdapter = new ProjectSelectLocationAdapter(this, list);
        recyclerView.setAdapter(mSelectLocationAdapter);

        // As with the category popup, focus on the view and the window lets Back close just this
        // popup.
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//主要控制是否退出页面
                    popupWindow.dismiss();  //销毁PopupWindow
                    return true;
                } else {
                    return false;
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // Dismissal resets the arrow icons and undims the window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                setBackgroundAlpha(1f);
            }
        });
        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int position) {
                addProjectStatus.setText(data.getName());
                // Stores the option's id, not its row; tapping the third row stores "2" and shows
                // that option's name on the status row.
                projectStatusInt = data.getId();
                initSelctView(null);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Both rows open an input dialog that starts with the current text. On confirm, non-empty
     * input replaces the text and empty input shows a cancelled toast and keeps the old value. The
     * negative button changes nothing here.
     */
    private void initSource() {
        sourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertInputDialog dialog = new AlertInputDialog(TopicEditActivity.this, "", "请输入文章来源",
                        "取消", "确定", false, true,
                        new AlertInputDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, String input, boolean isPositiveButton) {
                                if (isPositiveButton) {
                                    if (!TextUtils.isEmpty(input)) {
                                        sourceContent.setText(input);
                                    } else {
                                        ToastUtils.show("已取消");
                                    }
                                    // The keyboard is hidden after either confirm branch.
                                    hideInput();
                                }
                            }
                        });
                // The current value is passed into the dialog before it is shown, so editing
                // starts from what is displayed.
                dialog.setComplain(sourceContent.getText().toString());
                dialog.show();

            }
        });
        hrefLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertInputDialog dialog = new AlertInputDialog(TopicEditActivity.this, "", "请输入原文链接",
                        "取消", "确定", false, true,
                        new AlertInputDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, String input, boolean isPositiveButton) {
                                if (isPositiveButton) {
                                    if (!TextUtils.isEmpty(input)) {
                                        hrefContent.setText(input);
                                    } else {
                                        ToastUtils.show("已取消");
                                    }
                                    hideInput();
                                }
                            }
                        });
                // Same flow as the source row, but for the original link text.
                dialog.setComplain(hrefContent.getText().toString());
                dialog.show();

            }
        });
    }

    /**
     * Uploads one image file. Type 1 marks it as the cover and any other value marks it as an
     * inline image. The loading dialog shown here is hidden by mHandler when any result message
     * arrives.
     */
    private void ImgUpLoad(final int type, final String path) {
        UIUtils.showLoadDialog(this);
        HttpUtils.okHttpUpload(path, "article", "1", new IHttpState() {
            @Override
            public void success(String string) {
                LogUtils.e(string);
                // The parsed response is kept in a field because mHandler reads it later; a second
                // upload finishing before that message is handled would overwrite it.
                imgBean = GsonUtils.toObj(string, ImgResBean.class);
                // An error flag of 1 counts as success and the type selects message 4 (cover) or 5
                // (inline); any other flag sends 6, and a network failure sends -1.
                if (imgBean.getError() == 1) {
                    if (1 == type) {
                        mHandler.sendEmptyMessage(4);
                    } else {
                        mHandler.sendEmptyMessage(5);
                    }
                } else {
                    mHandler.sendEmptyMessage(6);
                }
            }

            @Override
            public void progress(float rate, long uploadSize) {
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private ImgResBean imgBean;
    /**
     * The Handler is created with no looper argument while the activity is being constructed, so
     * it binds to the main thread. Upload callbacks therefore change views only through these
     * messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden before the switch, so every message code closes it.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 4:
                    // The first returned path becomes the cover. It is stored relative, and the
                    // upload host prefix is added only for display.
                    mCoverImg = imgBean.getData().getFile_path().get(0);
                    mTopicCoverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    BitmapUtils.showRoundImage(mTopicCoverImg, "https://uploads.example/" + mCoverImg);
                    break;
                case 5:
                    // Inserts the uploaded image into the editor using its full prefixed URL.
                    mRichEditText.setImg("https://uploads.example/" + imgBean.getData().getFile_path().get(0));
                    break;
                case 1:
                    UIUtils.hideLoadDialog();
                    break;
                case 6:
                    // Shows the server's message when there is one, otherwise the generic network
                    // error text.
                    if (imgBean != null && !TextUtils.isEmpty(imgBean.getErrorMsg())) {
                        ToastUtils.show(imgBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                // Success outcome: reports RESULT_OK to the caller and closes the screen.
                case 0:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("发布成功！");
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * Converts the editor's spans to HTML first, then checks title, body and cover in that order.
     * It stops at the first missing one with a toast, so an empty title is reported even if
     * everything else is also empty.
     */
    private void toPreview() {
        String title = mTitleEdit.getText().toString().trim();
        Editable editable = mRichEditText.getEditableText();
        String article;
        article = CustomHtml.toHtml(editable, 0);
        LogUtils.e("span转html:"+article);

        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入标题！");
            return;
        }
        if (TextUtils.isEmpty(article)) {
            ToastUtils.show("请输入内容！");
            return;
        }
        if (TextUtils.isEmpty(mCoverImg)) {
            ToastUtils.show("请设置封面图！");
            return;
        }
        // The label text in addProjectName fills all three name keys, while the id keys keep their
        // own fields.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("article", article);
        bundle.putString("project_id", projectID);
        bundle.putString("project_name", addProjectName.getText().toString());
        bundle.putString("goods_id", goodsID);
        bundle.putString("goods_name", addProjectName.getText().toString());
        bundle.putString("product_id", productID);
        bundle.putString("product_name", addProjectName.getText().toString());
        bundle.putString("cover_img", mCoverImg);
        bundle.putString("visible", projectStatusInt);
        bundle.putString("source_content",sourceContent.getText().toString().trim());
        bundle.putString("href_content",hrefContent.getText().toString().trim());
        ActivityUtils.launchActivity(TopicEditActivity.this, TopicPreviewActivity.class, bundle);
    }

    private void initListener() {
        // The project row opens BlogSelectProjectActivity for a result, and onActivityResult
        // handles the answer under SELECT_PROJECT.
        mProjectSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivityForResult(TopicEditActivity.this, BlogSelectProjectActivity.class, null, SELECT_PROJECT);
            }
        });
        mProjectSelectStatusRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status arrow is turned upward before the popup opens, and the dismiss
                // listener turns it back.
                initSelctView(projectStatusAdd);
                showAsDown(mProjectSelectStatusRl, popupWindow);
            }
        });
        mTopicCoverImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage and camera permissions are requested together, and the picker starts
                // only if they are granted. Request code 456 marks the result as the cover image.
                String[] PERMISSION = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                };
                PermissionsUtil.requestPermission(TopicEditActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        ImagePicker.getInstance()
                                .setTitle("选择图片")
                                .showCamera(true)
                                .showImage(true)
                                .showVideo(false)
                                .setSingleType(true)
                                .setMaxCount(1)
                                .setImageLoader(new GlideLoader())
                                .start(TopicEditActivity.this, 456);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtils.show("未开启拍照权限，无法使用此功能");
                    }
                }, PERMISSION);
            }
        });
    }

    /**
     * Request code for the project selection screen, distinct from the picker codes 123 and 456
     * that onActivityResult also checks.
     */
    private int SELECT_PROJECT = 1113;

    /**
     * Inline picker window for goods or projects; choosing one clears the other's id, and closing
     * it resets the arrows.
     */
    private void showSelectProject() {
        SelectProjectExtendWindow window = new SelectProjectExtendWindow();
        window.initExtendWindow(TopicEditActivity.this, mProjectSelectRl, null, new SelectProjectExtendWindow.ExtendWindowListener() {
            @Override
            public void goodsSelect(String goodsId, String goodsName) {
                addProjectName.setText(goodsName);
                projectID = "";
                goodsID = goodsId;
            }

            @Override
            public void projectSelect(String projectId, String projectName) {
                addProjectName.setText(projectName);
                projectID = projectId;
                goodsID = "";
            }

            @Override
            public void onDismiss() {
                initSelctView(null);
            }
        });
    }

    /**
     * Resets both arrows to the grey right-pointing icon, then, if a view is given, sets that one
     * to the upward icon. Passing null just resets both arrows.
     */
    private void initSelctView(ImageView imageView) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_gray_right);
        projectSelectRightAdd.setImageBitmap(bitmap);
        projectStatusAdd.setImageBitmap(bitmap);
        if (imageView != null) {
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_top_maincolor);
            imageView.setImageBitmap(bitmap1);
        }
    }

    /**
     * Shows a popup anchored to the bottom of the root view on every API level and then dims the
     * window. Only the category popup on API 24 and above gets a fixed height.
     */
    private void showAsDown(View parent, PopupWindow window) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // Screen height minus 360 px; on a 1920 px tall display the category popup becomes
            // 1560 px tall.
            int h = parent.getResources().getDisplayMetrics().heightPixels - 360;
            if (window == mProjectWindow)
                window.setHeight(h);
            window.showAtLocation(parent.getRootView(), Gravity.BOTTOM, 0, 0);

        } else {
            window.showAtLocation(parent.getRootView(), Gravity.BOTTOM, 0, 0);
        }
        // Dims the window to half opacity; each popup's dismiss listener restores 1f.
        setBackgroundAlpha(0.5f);
    }

    //隐藏输入法
    protected void hideInput() {
        LogUtils.e("!!!!!!!!!!!");
        // Uses the decor view's window token to close the keyboard. If peekDecorView returns null
        // because no decor exists yet, nothing is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            LogUtils.e("22222222");
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Selection changes are ignored here; style updates reach the panel through onFontStyleChang
     * instead.
     */
    @Override
    public void onSelect(int selectionStart, int selectionEnd) {
    }

    /**
     * This and the following style callbacks pass the panel's toggle straight to the editor, which
     * applies it to its own selection.
     */
    @Override
    public void setBold(boolean isBold) {
        //加粗
        mRichEditText.setBold(isBold);
    }

    @Override
    public void setItalic(boolean isItalic) {
        //斜体
        mRichEditText.setItalic(isItalic);
    }

    @Override
    public void setUnderline(boolean isUnderline) {
        //下划线
        mRichEditText.setUnderline(isUnderline);
    }

    @Override
    public void setStreak(boolean isStreak) {
        //删除线
        mRichEditText.setStreak(isStreak);
    }

    /**
     * Same permission check and picker setup as the cover image, but request code 123 marks the
     * result for insertion into the body.
     */
    @Override
    public void insertImg() {
        //插入图片
        //先选择图片
        String[] PERMISSION = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };
        PermissionsUtil.requestPermission(TopicEditActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(TopicEditActivity.this, 123);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, PERMISSION);

    }

    /**
     * Passes the panel's chosen size to the editor without changing it.
     */
    @Override
    public void setFontSize(int fontSize) {
        //字体大小
        mRichEditText.setFontSize(fontSize);
    }

    @Override
    public void setFontColor(int fontColor) {
        //字体颜色
        mRichEditText.setFontColor(fontColor);
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles picker results for both inline (123) and cover (456) images; other codes fall
        // through to the project branch or to super.
        if (RESULT_OK == resultCode && (requestCode == 123 || requestCode == 456)) {
            // The picker returns its chosen file paths under "selectItems"; with max count 1 this
            // normally holds one path.
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            String path = "";
            List<String> list = new ArrayList<>();
            if (images.size() > 0) {
                path = images.get(0);
                for (int site = 0; site < images.size(); site++) {
                    path = images.get(site);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // A non-zero orientation angle means the photo is rotated and written as a
                    // JPEG at quality 100 into the cache directory, and that copy is uploaded
                    // instead.
                    int degree = FileUtils.readPictureDegree(path);
                    if (degree != 0) {//旋转照片角度
                        bitmap = BitmapUtils.rotatingImageView(bitmap, degree);
                        // Takes the file name from the path, for example "/sdcard/DCIM/IMG_1.jpg"
                        // splits into parts ending with "IMG_1.jpg".
                        String[] str = path.replace("/", "==").split("==");
                        String nameSub = str[str.length - 1];
                        String newPath = getCacheDir() + nameSub;
                        try {
                            FileOutputStream out = new FileOutputStream(newPath);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            list.add(newPath);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            list.add(path);
                        }
                    } else {
                        list.add(path);
                    }
                }
            }
            // Only the first processed path is uploaded: code 123 uploads as inline (type 2), and
            // 456 as the cover (type 1).
            if (requestCode == 123)
                ImgUpLoad(2, list.get(0));
            else
                ImgUpLoad(1, list.get(0));
        } else if (RESULT_OK == resultCode && requestCode == SELECT_PROJECT) {
            // The selection screen returns "name", "type" and "id"; the name is shown as the label
            // whatever the type.
            String name = data.getStringExtra("name");
            addProjectName.setText(name);
            String type = data.getStringExtra("type"),
                    id = data.getStringExtra("id");
            projectID = "";
            goodsID = "";
            // Type "1" sets projectID, "2" sets goodsID and "3" sets productID, each clearing the
            // other two. For example, type "2" with id "57" leaves only goodsID as "57". An
            // unrecognised type leaves productID as it was.
            switch (type) {
                case "1":
                    projectID = id;
                    productID = "";
                    goodsID = "";
                    break;
                case "2":
                    goodsID = id;
                    productID = "";
                    projectID = "";
                    break;
                case "3":
                    productID = id;
                    projectID = "";
                    goodsID = "";
                    break;
            }
        }
        // The superclass receives every result after this handling, including the ones handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The editor reports the style at the cursor, and the panel updates its buttons to match.
     */
    @Override
    public void onFontStyleChang(FontStyle style) {
        fontStylePanel.initFontStyle(style);
    }

    /**
     * Changes the alpha of the whole window: showAsDown sets 0.5 and the popup dismiss listeners
     * set 1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
