/*
 * Shows a form for applying as a model, and for viewing and then changing an application that
 * already exists. initView picks the mode from the "mods_id" extra. With no id the form is
 * editable at once. With an id, fillDetailsData fetches the record and handler message 7 shows it
 * read-only; tapping the submit button then copies the values into the editors and turns on
 * editing. On submit, the fields are validated, local images are uploaded, and handler message 4
 * joins the image paths with "|" so fillMessagePassAsk can post the form. Every network callback
 * reports through integer codes on mHandler, and the handler hides the loading dialog before it
 * acts on any code.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ModelRecruitApplyDetailsBean;
import com.rallefen.cxapp.bean.ModelRecruitBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.RegexUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 模特填写个人相关信息
 * 1.申请成为模特用
 * 2.修改模特个人相关信息用
 */
public class ModelMemberInfoListActivity extends BaseActivity {

    /**
     * Request code for the image picker. onActivityResult tells picker results apart from
     * EditInfoActivity results by this value, so it must differ from 1, 2 and 3 below.
     */
    public static final int PIC_REQUEST_CODE = 0x04;
    /**
     * Request codes for the three EditInfoActivity launches. onActivityResult uses them to pick
     * which row receives the returned "value" extra.
     */
    public static final int EDIT_TYPE_NAME = 1;
    public static final int EDIT_TYPE_AGE = 2;
    public static final int EDIT_TYPE_TEL = 3;

    @BindView(R.id.model_info_title)
    MyTitle modelInfoTitle;
    @BindView(R.id.tv_operation_project_dot)
    TextView tvOperationProjectDot;
    @BindView(R.id.select_operation_project)
    MineListItemLinearLayout selectOperationProject;
    @BindView(R.id.tfl_selected_operation_project)
    TagFlowLayout tflSelectedOperationProject;
    @BindView(R.id.tv_name_dot)
    TextView tvNameDot;
    @BindView(R.id.edit_name)
    MineListItemLinearLayout editName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_sex_dot)
    TextView tvSexDot;
    @BindView(R.id.edit_age)
    MineListItemLinearLayout editAge;
    @BindView(R.id.tv_age_dot)
    TextView tvAgeDot;
    @BindView(R.id.edit_tel)
    MineListItemLinearLayout editTel;
    @BindView(R.id.tv_phone_dot)
    TextView tvPhoneDot;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_plastic)
    RadioGroup rgPlastic;
    @BindView(R.id.et_personage_situation)
    EditText etPersonageSituation;
    @BindView(R.id.tv_look_pic_format)
    TextView tvLookPicFormat;
    @BindView(R.id.ccrsnpl_model_pic_rv)
    CCRSortableNinePhotoLayout ccrsnplModelPicRv;
    @BindView(R.id.tv_submit_consult)
    TextView tvSubmitConsult;
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_sex_value)
    TextView tvSexValue;
    @BindView(R.id.tv_age_value)
    TextView tvAgeValue;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.tv_whether_plastic_value)
    TextView tvWhetherPlasticValue;
    @BindView(R.id.tv_personage_describe_value)
    TextView tvPersonageDescribeValue;
    @BindView(R.id.tv_pic_hint)
    TextView tvPicHint;

    /**
     * A non-null value means an existing record is being viewed or changed. It is read once in
     * initView, and the handler, submitAndAsk, fillMessagePassAsk and showMessageList all branch
     * on it.
     */
    private String mods_id;
    /**
     * Project choices come from the "doctor_project_list" intent extra and are reloaded each time
     * the popup opens. When set, this list takes precedence over detailsDoctorProjectBeanList in
     * both hobbyProjectShow and onTagClick.
     */
    private List<ModelRecruitBean.DataBean.InfoBean.DoctorProjectBean> mDoctorProjectBeanList;
    /**
     * Filled from the fetched details only when the user leaves read-only mode by tapping the
     * submit button.
     */
    private List<ModelRecruitApplyDetailsBean.DataBean.InfoBean.DoctorProjectBean> detailsDoctorProjectBeanList;
    /**
     * Kept in step with checkedProjectNameList: a tag click adds or removes an id and its name
     * together. The ids are joined into project_id, while the names are shown as tags and checked
     * by validation.
     */
    private List<String> operationProjectIdList = new ArrayList<>();
    private List<String> checkedProjectNameList = new ArrayList<>();
    /**
     * Paths shown in the photo grid and passed back to the picker. The picker result replaces it,
     * and so do the server paths once the details are loaded.
     */
    ArrayList<String> mImageList;
    /**
     * Entries of mImageList that match a server path in split. submitAndAsk rebuilds it on each
     * submit while editing.
     */
    ArrayList<String> mServerImageList = new ArrayList<>();
    /**
     * A copy of the latest picker result. Before upload, the server paths are removed so that only
     * local files are sent.
     */
    ArrayList<String> mPhoneImageList = new ArrayList<>();
    /**
     * Holds the parsed response of the last upload. Handler message 1 shows this bean's error
     * message, and only uploadImg replaces it.
     */
    private UploadResultBean mUploadResultBean = new UploadResultBean();
    /**
     * Static, so the value is shared by every instance of this activity and outlives it. The radio
     * buttons set "1" for woman and "2" for man, which matches the details display, where 1 is
     * shown as woman.
     */
    public static String sex = "1";
    /**
     * Static like sex. "1" means yes and "0" means no; it is sent as is_plastic.
     */
    public static String plastic = "0";

    /**
     * Taken from the intent when applying and from the fetched details when editing. It is sent as
     * model_id and passed to the chat screen.
     */
    private String model_id = "";
    private String model_name = "";
    private String name = "";
    private String age = "";
    private String tel = "";
    private String personageSituation = "";
    /**
     * True only in editable mode. It gates onViewClicked and the grid's add and delete actions.
     */
    private boolean canClick = true;
    /**
     * Parsed in fillDetailsData on the network callback and read on handler message 7.
     */
    private ModelRecruitApplyDetailsBean modelRecruitApplyDetailsBean;
    private ModelRecruitApplyDetailsBean.DataBean.InfoBean info;
    /**
     * A snapshot of the fetched values. It is copied into the editors when the user switches from
     * read-only to editable mode.
     */
    private String detailsName;
    private int detailsSex;
    private String detailsAge;
    private String detailsTel;
    private int detailsWhetherPlastic;
    private String detailsPersonageDescribe;
    private String detailsImagePath;
    /**
     * Server image paths from the fetched details. They are set only when the stored path contains
     * "|", and submitAndAsk uses them to tell server images apart from newly picked ones.
     */
    private String[] split;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * The Handler is built without a Looper while the activity is created on the main thread, so
     * it runs handleMessage on that thread. Codes: -1 network failure, 0 saved, 1 server-side
     * error, 4 images ready to submit, 7 details loaded.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1: // 网络连接错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // After a change is saved the screen closes; after a new application, the
                    // success popup offers a chat instead.
                    if (mods_id != null) {
                        ToastUtils.show("修改成功");
                        myFinish();
                    } else {
                        showPopSubmitSuccess();
                    }
                    break;
                case 1:
                    // Shows text only when the last upload response carried an error message.
                    if (!TextUtils.isEmpty(mUploadResultBean.getErrorMsg())) {
                        ToastUtils.show(mUploadResultBean.getErrorMsg());
                    }
                    break;
                case 4:
                    String image_path = "";
                    // When editing, image_path lists the kept server images first, with their host
                    // prefix removed so they are sent as relative paths, and then the newly
                    // uploaded paths. For example, kept [a.jpg, b.jpg] and uploaded [c.jpg] give
                    // "a.jpg|b.jpg|c.jpg".
                    if (mods_id != null) {
                        //发给后台去掉域名，不然会去不掉相同地址
                        StringBuffer sb = new StringBuffer();
                        if (mServerImageList.size() > 0) {
                            for (int i = 0; i < mServerImageList.size(); i++) {
                                String nowPicPath = mServerImageList.get(i).replace("http://uploads.example", "");
                                sb.append(nowPicPath + "|");
                            }
                        }
                        if (mPhoneImageList.size() > 0) {
                            // The upload response is read only when local images were picked. If
                            // submitAndAsk sent code 4 directly, there was no upload and only
                            // server paths are joined.
                            List<String> phoneImageList = mUploadResultBean.getData().getImg_path();
                            if (phoneImageList.size() > 0) {
                                for (int i = 0; i < phoneImageList.size(); i++) {
                                    sb.append(phoneImageList.get(i) + "|");
                                }
                            }
                        }
                        // Cuts the trailing "|" that each loop iteration appends after its path.
                        image_path = sb.substring(0, sb.length() - 1);
                    } else {
                        // For a new application every image was uploaded, so the path list comes
                        // entirely from the upload response.
                        List<String> imagesList = mUploadResultBean.getData().getImg_path();
                        StringBuffer sb = new StringBuffer();
                        if (imagesList.size() > 0) {
                            for (int i = 0; i < imagesList.size(); i++) {
                                sb.append(imagesList.get(i) + "|");
                            }
                        }
                        image_path = sb.substring(0, sb.length() - 1);
                    }
                    // fillMessagePassAsk posts only when the joined path contains "|", so at least
                    // two paths are needed.
                    fillMessagePassAsk(image_path);
                    break;
                case 7:
                    showModelApplyDetailsInfo();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_model_member_info_list;
    }

    @Override
    public void initView() {
        // The "mods_id" extra decides the mode for the whole screen: read-only details then edit,
        // or a fresh application.
        mods_id = getIntent().getStringExtra("mods_id");
        if (mods_id != null) {
            // hideMessageList sets canClick to false before the fetch starts, so nothing can be
            // edited while the details load.
            hideMessageList();
            fillDetailsData();
        } else {
            showMessageList();
        }

        modelInfoTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        //九宫格布局
        mImageList = new ArrayList<>();
        // The mImageList reset just above runs before message 7 can replace it, because that
        // message is handled on the main thread after initView returns. Adding and deleting photos
        // work only in editable mode, but tapping a photo opens the viewer in either mode.
        ccrsnplModelPicRv.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                if (canClick) {
                    choicePhotoWrapper();
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                if (canClick) {
                    // Deleting a photo is possible only while editing.
                    sortableNinePhotoLayout.removeItem(position);
                }
            }

            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The viewer receives the grid's current models and the index that was tapped.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", models);
                bundle.putInt("clickedIndex", position);
                bundle.putString("type", "doctor");
                ActivityUtils.launchActivity(ModelMemberInfoListActivity.this, ImageViewActivity.class, bundle);
            }
        });

    }

    /**
     * In editable mode each view does its own action. In read-only mode only the submit button
     * responds, and it switches the screen to edit mode.
     */
    @OnClick({R.id.select_operation_project, R.id.edit_name, R.id.rb_man, R.id.rb_woman, R.id.edit_age, R.id.edit_tel, R.id.rb_yes, R.id.rb_no, R.id.tv_look_pic_format, R.id.tv_submit_consult})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        if (canClick) {
            switch (view.getId()) {
                case R.id.select_operation_project:
                    // The popup is rebuilt on each open and seeded with the names that are already
                    // checked.
                    showRecruitProjectPop(checkedProjectNameList);
                    break;
                case R.id.edit_name:
                    bundle.putString("type", "姓名");
                    bundle.putString("content", editName.getRightText());
                    // EditInfoActivity receives the field label and the current text. Its result
                    // comes back in onActivityResult under EDIT_TYPE_NAME.
                    ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_NAME);
                    break;
                case R.id.rb_man:
                    // The man button maps to "2" and the woman button to "1", matching how
                    // showModelApplyDetailsInfo reads sex.
                    sex = "2";
                    break;
                case R.id.rb_woman:
                    sex = "1";
                    break;
                case R.id.edit_age:
                    bundle.putString("type", "年龄");
                    bundle.putString("content", editAge.getRightText());
                    ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_AGE);
                    break;
                case R.id.edit_tel:
                    bundle.putString("type", "电话");
                    bundle.putString("content", editTel.getRightText());
                    ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_TEL);
                    break;
                case R.id.rb_yes:
                    plastic = "1";
                    break;
                case R.id.rb_no:
                    plastic = "0";
                    break;
                case R.id.tv_look_pic_format:
                    showPopPicFormat();
                    break;
                case R.id.tv_submit_consult:
                    submitAndAsk();
                    break;
            }
        } else {
            // Here the submit button reads as the change button. Pressing it copies the fetched
            // details into the editors and calls showMessageList to enable editing. The detail
            // project list becomes the popup's source only from this point.
            if (view.getId() == R.id.tv_submit_consult) {
                if (info != null) {
                    detailsDoctorProjectBeanList = info.getDoctor_project();
                }
                editName.setRightText(detailsName);
                // A detail sex of 1 selects woman; any other value selects man and sets "2".
                if (detailsSex == 1) {
                    rbWoman.setChecked(true);
                    sex = "1";
                } else {
                    rbMan.setChecked(true);
                    sex = "2";
                }
                editAge.setRightText(detailsAge);
                editTel.setRightText(detailsTel);
                // A detail value of 1 selects yes; any other value selects no.
                if (1 == detailsWhetherPlastic) {
                    rbYes.setChecked(true);
                    plastic = "1";
                } else {
                    rbNo.setChecked(true);
                    plastic = "0";
                }
                etPersonageSituation.setText(detailsPersonageDescribe);
                showMessageList();
            }
        }
    }

    /**
     * 拍照或者上传图片
     */
    private void choicePhotoWrapper() {
        // Both permissions are requested together, and the picker opens only when they are
        // granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionsUtil.requestPermission(ModelMemberInfoListActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // Four picks at most. submitAndAsk needs more than three images, so a new
                // application must pick exactly four.
                ImagePicker.getInstance().setTitle("选择图片或视频")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(4)//设置最大选择图片数目
                        .setImagePaths(mImageList)//保存上一次选择图片的状态
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(ModelMemberInfoListActivity.this, PIC_REQUEST_CODE);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                // On denial only a toast is shown and the picker does not open.
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, perms);

    }

    /**
     * 弹出推荐项目列表框
     */
    private void showRecruitProjectPop(List<String> checkedProjectNameList) {
        // Reloaded from the intent on each open. When the extra is absent, the fetched detail list
        // is used as the source.
        mDoctorProjectBeanList = (List<ModelRecruitBean.DataBean.InfoBean.DoctorProjectBean>) getIntent().getSerializableExtra("doctor_project_list");
        // If neither list is set, there is no popup and the checked names are shown as tags
        // directly. This is the path taken when showModelApplyDetailsInfo calls this method before
        // edit mode has set detailsDoctorProjectBeanList.
        if (mDoctorProjectBeanList != null || detailsDoctorProjectBeanList != null) {
            //弹窗宽度
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.doctor_select_recruit_project, null);
            // The popup width is the screen width minus 80 pixels; for example, a 1080-pixel
            // screen gives a 1000-pixel popup.
            final PopupWindow window = new PopupWindow(contentView, width - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dims the window while the popup shows. The dismiss listener restores full opacity.
            setBackgroundAlpha(0.5f);
            window.setFocusable(true);
            window.showAtLocation(modelInfoTitle, Gravity.CENTER_HORIZONTAL, 0, 0);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
            // Cancel only closes the popup. Tag clicks made in it stay, because onTagClick edits
            // the shared lists at once.
            contentView.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            // OK rebuilds the selected-tags row from checkedProjectNameList. The row is shown only
            // when something is checked; otherwise the row's right-hand hint text returns.
            contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    TagAdapter<String> selectedProjectAdapter = new TagAdapter<String>(checkedProjectNameList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = new TextView(ModelMemberInfoListActivity.this);
                            tv.setText(s);
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                            tv.setTextColor(Color.parseColor("#999999"));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 15, 15);
                            tv.setLayoutParams(params);
                            return tv;
                        }
                    };
                    if (checkedProjectNameList.size() > 0) {
                        tflSelectedOperationProject.setVisibility(View.VISIBLE);
                        selectOperationProject.setShowRightText(false);
                    } else {
                        tflSelectedOperationProject.setVisibility(View.GONE);
                        selectOperationProject.setShowRightText(true);
                    }
                    tflSelectedOperationProject.setAdapter(selectedProjectAdapter);
                }
            });
            // Fills the popup's selectable tags and wires the toggling.
            hobbyProjectShow(contentView, checkedProjectNameList);
        } else {
            // 没有可选项目时直接展示已选项目
            TagAdapter<String> selectedProjectAdapter = new TagAdapter<String>(checkedProjectNameList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = new TextView(ModelMemberInfoListActivity.this);
                    tv.setText(s);
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                    tv.setTextColor(Color.parseColor("#999999"));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 15, 15);
                    tv.setLayoutParams(params);
                    return tv;
                }
            };
            // In this branch the tag row is always made visible, even when the list is empty.
            tflSelectedOperationProject.setVisibility(View.VISIBLE);
            selectOperationProject.setShowRightText(false);
            tflSelectedOperationProject.setAdapter(selectedProjectAdapter);
        }
    }

    /**
     * 自动适应布局的爱好项目展示
     *
     * @param view
     */
    private void hobbyProjectShow(View view, List<String> checkedProjectNameList) {
        // Uses the intent list if present, otherwise the detail list. onTagClick follows the same
        // order, so a tag position points to the same bean that produced its name.
        List<String> nameList = new ArrayList<>();
        if (mDoctorProjectBeanList != null) {
            for (int i = 0; i < mDoctorProjectBeanList.size(); i++) {
                nameList.add(mDoctorProjectBeanList.get(i).getName());
            }
        } else if (detailsDoctorProjectBeanList != null) {
            for (int i = 0; i < detailsDoctorProjectBeanList.size(); i++) {
                nameList.add(detailsDoctorProjectBeanList.get(i).getName());
            }
        }
        TagAdapter<String> mAdapter = new TagAdapter<String>(nameList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(ModelMemberInfoListActivity.this);
                tv.setText(s);
                // Checked names get the highlighted background and white text; all others are
                // gray.
                if (checkedProjectNameList.size() > 0) {
                    if (checkedProjectNameList.contains(s)) {
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_maincolor_bg_60dp));
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                        tv.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                    tv.setTextColor(Color.parseColor("#999999"));
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 15, 20, 15);
                tv.setLayoutParams(params);
                return tv;
            }
        };
        TagFlowLayout hobbyTfl = (TagFlowLayout) view.findViewById(R.id.tfl_select_recruit_project);
        hobbyTfl.setAdapter(mAdapter);

        hobbyTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes the same source list that built nameList.
                String strId = null;
                String strProject = null;
                if (mDoctorProjectBeanList != null) {
                    strId = mDoctorProjectBeanList.get(position).getId();
                    strProject = mDoctorProjectBeanList.get(position).getName();
                } else if (detailsDoctorProjectBeanList != null) {
                    strId = detailsDoctorProjectBeanList.get(position).getId();
                    strProject = detailsDoctorProjectBeanList.get(position).getName();
                }
                // Toggles by name. An unchecked name adds its id and name; a checked one removes
                // both by value. For example, checked ["A"] with a click on "A" leaves both lists
                // empty.
                if (checkedProjectNameList.size() > 0) {
                    if (!checkedProjectNameList.contains(strProject)) {
                        operationProjectIdList.add(strId);
                        checkedProjectNameList.add(strProject);
                    } else {
                        operationProjectIdList.remove(strId);
                        checkedProjectNameList.remove(strProject);
                    }
                } else {
                    operationProjectIdList.add(strId);
                    checkedProjectNameList.add(strProject);
                }
                // Redraws the tags so the highlight follows the new checked state.
                mAdapter.notifyDataChanged();
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled.
        if (resultCode == RESULT_OK) {
            // Read for every request code; the picker result does not use this extra.
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case EDIT_TYPE_NAME:
                    editName.setRightText(value);
                    // These checks only warn. The value is kept anyway, and submitAndAsk repeats
                    // every check before sending.
                    if ("".equals(value)) {
                        ToastUtils.show("姓名不能为空");
                    }
                    break;
                case EDIT_TYPE_AGE:
                    editAge.setRightText(value);
                    // Accepts exactly two digits with a first digit from 1 to 9, so 10 to 99. "9"
                    // and "100" are rejected.
                    if (!value.matches("^[1-9][0-9]$")) {
                        ToastUtils.show("年龄不符合");
                    }
                    break;
                case EDIT_TYPE_TEL:
                    editTel.setRightText(value);
                    if (!RegexUtils.isMobile(value)) {
                        ToastUtils.show("手机号不正确");
                    }
                    break;
                case PIC_REQUEST_CODE:
                    // Each picked image is decoded and its EXIF rotation is read. Rotated images
                    // are turned upright and rewritten as JPEG at quality 100; all others keep
                    // their original path.
                    ArrayList<String> selectImages = data.getStringArrayListExtra("selectItems");
                    ArrayList<String> newImages = new ArrayList<>();
                    for (int i = 0; i < selectImages.size(); i++) {
                        String imagePath = selectImages.get(i);
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        int degree = FileUtils.readPictureDegree(imagePath);
                        if (degree != 0) {
                            bitmap = BitmapUtils.rotatingImageView(bitmap, degree);
                            // Takes the last path segment as the file name; for example,
                            // "/sdcard/DCIM/a.jpg" gives "a.jpg".
                            String[] sourceStrArray = imagePath.replace("/", "==").split("==");
                            String name = sourceStrArray[sourceStrArray.length - 1];
                            String path = getCacheDir() + name;
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(path);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                newImages.add(path);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                newImages.add(imagePath);
                            }
                        } else {
                            newImages.add(imagePath);
                        }
                    }
                    // The grid and mPhoneImageList both hold only the latest selection.
                    mImageList = newImages;
                    mPhoneImageList.clear();
                    mPhoneImageList.addAll(mImageList);
                    ccrsnplModelPicRv.setData(mImageList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 查看图片格式
     */
    private void showPopPicFormat() {
        //弹窗宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pic_format_pop, null);
        // Same popup pattern as the project selector: full width minus 80 pixels, dimmed
        // background, centered under the title.
        final PopupWindow window = new PopupWindow(contentView, width - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        window.setFocusable(true);
        window.showAtLocation(modelInfoTitle, Gravity.CENTER_HORIZONTAL, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // The button also restores opacity, as does the dismiss listener.
        contentView.findViewById(R.id.tv_i_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                setBackgroundAlpha(1f);
            }
        });
    }


    /**
     * 提交和与客服交谈
     */
    private void submitAndAsk() {
        // Only a new application takes model_id from the intent; when editing, it keeps the value
        // set from the fetched details.
        if (mods_id == null) {
            model_id = getIntent().getStringExtra("model_id");
        }
        model_name = getIntent().getStringExtra("model_name");
        name = editName.getRightText();
        age = editAge.getRightText();
        tel = editTel.getRightText();
        personageSituation = etPersonageSituation.getText().toString();
        // Checks run in order, and the first failure shows a toast and stops the submit.
        if (checkedProjectNameList.size() == 0) {
            ToastUtils.show("请选择手术项目");
        } else if ("".equals(name)) {
            ToastUtils.show("姓名不能为空");
        } else if (!age.matches("^[1-9][0-9]$")) {
            ToastUtils.show("年龄不符合");
        } else if (!RegexUtils.isMobile(tel)) {
            ToastUtils.show("手机号不正确");
        } else if ("".equals(personageSituation)) {
            ToastUtils.show("个人情况叙述不能为空");
        } else if (mImageList.size() > 3) {
            UIUtils.showLoadDialog(this);
            // split is set only when editing after server images were loaded. mServerImageList
            // collects the grid entries equal to a server path. Local images are uploaded; with
            // none left, message 4 is sent straight away to submit the server paths alone.
            if (split != null) {
                mServerImageList.clear();
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mImageList.size(); j++) {
                        String s = mImageList.get(j);
                        if (split[i].equals(s)) {
                            mServerImageList.add(s);
                        }
                    }
                }
                //手机内存上传路径
                if (mPhoneImageList.size() > 0) {
                    // Removes the server paths so only local files are uploaded. For example, [s1,
                    // s2, p1, p2] with server [s1, s2] uploads [p1, p2].
                    mPhoneImageList.removeAll(mServerImageList);
                    uploadImg(mPhoneImageList);
                } else if (mServerImageList.size() > 0) {
                    mHandler.sendEmptyMessage(4);
                }
            } else {
                // For a new application, or for an edit with no multi-path server images, every
                // grid image is uploaded.
                uploadImg(mImageList);
            }
        } else {
            UIUtils.hideLoadDialog();
            ToastUtils.show("请选择四张图片");
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg(ArrayList<String> imageList) {
        // Success parses the response: error == 1 continues with message 4, and any other value
        // reports message 1. A transport failure reports -1.
        HttpUtils.uploadFiles(imageList, "mods-recruit", new ArrayList<>(), new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.i("    upload_result===" + result);
                mUploadResultBean = GsonUtils.toObj(result, UploadResultBean.class);
                // In this app's responses, error == 1 means success.
                if (mUploadResultBean.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    /**
     * 将基础信息和图片地址传给后台
     */
    private void fillMessagePassAsk(String image_path) {
        //拼接项目Id
        // Project ids are joined with "|". For example, ["3", "7"] gives "3|7".
        String projectIds = "";
        if (operationProjectIdList.size() > 0) {
            for (int i = 0; i < operationProjectIdList.size(); i++) {
                if (!"".equals(projectIds)) {
                    projectIds = projectIds + "|" + operationProjectIdList.get(i);
                } else {
                    projectIds = operationProjectIdList.get(i);
                }
            }
        }
        // Posts only when the image path has at least two entries. Otherwise nothing is sent, and
        // the loading dialog was already hidden when message 4 arrived.
        if (!"".equals(image_path) && image_path.contains("|")) {
            // sex and plastic are the static values set by the radio buttons or by the edit-mode
            // copy.
            Map<String, String> params = new HashMap<>();
            params.put("project_id", projectIds);
            params.put("name", name);
            params.put("age", age);
            params.put("sex", sex);
            params.put("phone", tel);
            params.put("is_plastic", plastic);
            params.put("model_id", model_id);
            params.put("message", personageSituation);
            params.put("image_path", image_path);
            LogUtils.i("    map======" + params);
            // Editing adds mods_id and posts to the update endpoint; a new application posts to
            // the fill endpoint. Both report back through the same handler codes.
            if (mods_id != null) {
                params.put("mods_id", mods_id);
                HttpUtils.Post(params, "https://api.example/mods/up-msg", new IHttpState() {
                    @Override
                    public void success(String result) {
                        LogUtils.i("    update_info_result===" + result);
                        Result mResult = GsonUtils.toObj(result, Result.class);
                        // A success reply leads to message 0, which closes the screen when
                        // editing.
                        if (mResult.getError() == 1) {
                            mHandler.sendEmptyMessage(0);
                        } else {
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void error(Throwable error) {
                        mHandler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void progress(float progress, long total) {
                    }
                });
            } else {
                HttpUtils.Post(params, "https://api.example/mods/fill-msg", new IHttpState() {
                    @Override
                    public void success(String result) {
                        LogUtils.i("    apply_model_result===" + result);
                        Result mResult = GsonUtils.toObj(result, Result.class);
                        if (mResult.getError() == 1) {
                            mHandler.sendEmptyMessage(0);
                        } else {
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void error(Throwable error) {
                        mHandler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void progress(float progress, long total) {
                    }
                });
            }

        }
    }

    /**
     * 提交成功后的弹窗
     */
    private void showPopSubmitSuccess() {
        //弹窗宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.submit_success_pop, null);
        // The success popup follows the same sizing and dimming pattern as the other popups.
        final PopupWindow window = new PopupWindow(contentView, width - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        window.setFocusable(true);
        window.showAtLocation(modelInfoTitle, Gravity.CENTER_HORIZONTAL, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // This button only closes the popup and leaves the form on screen.
        contentView.findViewById(R.id.tv_fill_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_ask_doctor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat using model_id and the "model_name" intent extra, then closes the
                // popup.
                ToChatUtils toChatUtils = new ToChatUtils();
                toChatUtils.toCat(ModelMemberInfoListActivity.this, model_id, model_name);
                window.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. The popups set it to 0.5 and restore it
        // to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 显示模特申请的详情信息
     */
    private void showModelApplyDetailsInfo() {
        // Runs on handler message 7 after fillDetailsData has parsed the response. A new
        // checked-name list is built, and ids are appended to operationProjectIdList.
        info = modelRecruitApplyDetailsBean.getData().getInfo();
        model_id = info.getModel_id();
        List<ModelRecruitApplyDetailsBean.DataBean.InfoBean.ProjectIdBean> projectIdBeanList = info.getProject_id();
        checkedProjectNameList = new ArrayList<>();
        for (int i = 0; i < projectIdBeanList.size(); i++) {
            checkedProjectNameList.add(projectIdBeanList.get(i).getName());
            operationProjectIdList.add(projectIdBeanList.get(i).getId());
        }
        // With no project list set yet, this takes the no-popup branch and shows the fetched
        // project names as tags.
        showRecruitProjectPop(checkedProjectNameList);
        detailsName = info.getName();
        detailsSex = info.getSex();
        detailsAge = info.getAge();
        detailsTel = info.getPhone();
        detailsWhetherPlastic = info.getIs_plastic();
        detailsPersonageDescribe = info.getMessage();
        detailsImagePath = info.getImage_path();
        //显示数据
        tvNameValue.setText(detailsName);
        // Sex 1 is shown as woman and any other value as man. fillDetailsData turns an empty sex
        // into 1.
        if (detailsSex == 1) {
            tvSexValue.setText("女");
        } else {
            tvSexValue.setText("男");
        }
        tvAgeValue.setText(detailsAge);
        tvPhoneValue.setText(detailsTel);
        // is_plastic 0 is shown as no and any other value as yes. An empty value was turned into 0
        // before parsing.
        if (detailsWhetherPlastic == 0) {
            tvWhetherPlasticValue.setText("否");
        } else {
            tvWhetherPlasticValue.setText("是");
        }
        tvPersonageDescribeValue.setText(detailsPersonageDescribe);
        //回显服务器图片
        if (detailsImagePath.contains("|")) {
            ArrayList<String> strs = new ArrayList<>();
            // The "|" is escaped because String.split takes a regular expression.
            split = detailsImagePath.split("\\|");
            for (int i = 0; i < split.length; i++) {
                strs.add(split[i]);
            }
            mImageList = strs;
            ccrsnplModelPicRv.setData(mImageList);
        }
    }

    /**
     * 显示编辑框
     */
    private void showMessageList() {
        // Switches to editable mode: required-field markers, radio groups, edit arrows and the
        // description box appear, and the read-only value labels are hidden.
        canClick = true;
        tvOperationProjectDot.setVisibility(View.VISIBLE);
        tvNameDot.setVisibility(View.VISIBLE);
        tvSexDot.setVisibility(View.VISIBLE);
        tvAgeDot.setVisibility(View.VISIBLE);
        tvPhoneDot.setVisibility(View.VISIBLE);
        tvNameValue.setVisibility(View.GONE);
        tvSexValue.setVisibility(View.GONE);
        tvAgeValue.setVisibility(View.GONE);
        tvPhoneValue.setVisibility(View.GONE);
        tvWhetherPlasticValue.setVisibility(View.GONE);
        tvPersonageDescribeValue.setVisibility(View.GONE);
        rgSex.setVisibility(View.VISIBLE);
        rgPlastic.setVisibility(View.VISIBLE);
        selectOperationProject.setShowRightImg(true);
        editName.setShowRightImg(true);
        editAge.setShowRightImg(true);
        editTel.setShowRightImg(true);
        etPersonageSituation.setVisibility(View.VISIBLE);
        tvLookPicFormat.setVisibility(View.VISIBLE);
        tvPicHint.setVisibility(View.GONE);
        // When editing an existing record, the submit button reads as the confirm-change action.
        if (mods_id != null) {
            tvSubmitConsult.setText("确认修改");
        }
    }

    /**
     * 隐藏编辑框
     */
    private void hideMessageList() {
        // Read-only mode is the reverse of showMessageList. Its button text makes the submit
        // button act as the switch into editing, which onViewClicked handles while canClick is
        // false.
        canClick = false;
        tvOperationProjectDot.setVisibility(View.GONE);
        tvNameDot.setVisibility(View.GONE);
        tvSexDot.setVisibility(View.GONE);
        tvAgeDot.setVisibility(View.GONE);
        tvPhoneDot.setVisibility(View.GONE);
        tvNameValue.setVisibility(View.VISIBLE);
        tvSexValue.setVisibility(View.VISIBLE);
        tvAgeValue.setVisibility(View.VISIBLE);
        tvPhoneValue.setVisibility(View.VISIBLE);
        tvWhetherPlasticValue.setVisibility(View.VISIBLE);
        tvPersonageDescribeValue.setVisibility(View.VISIBLE);
        rgSex.setVisibility(View.GONE);
        rgPlastic.setVisibility(View.GONE);
        selectOperationProject.setShowRightImg(false);
        editName.setShowRightImg(false);
        editAge.setShowRightImg(false);
        editTel.setShowRightImg(false);
        etPersonageSituation.setVisibility(View.GONE);
        tvLookPicFormat.setVisibility(View.GONE);
        tvPicHint.setVisibility(View.VISIBLE);
        tvSubmitConsult.setText("修改信息");
    }

    /**
     * 填充数据
     */
    private void fillDetailsData() {
        // The loading dialog stays up until the handler receives any code, whether 7, 1 or -1.
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("mods_id", mods_id);
        HttpUtils.Post(params, "https://api.example/mods/mods-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.i("    fillDetailsData_result======" + result);
                Result mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    // Empty sex and is_plastic strings are replaced before the response is parsed
                    // into the bean's numeric fields. Empty sex becomes "1" (shown as woman) and
                    // empty is_plastic becomes "0" (no).
                    if (result.contains("\"is_plastic\":\"\"")) {
                        result = result.replace("\"is_plastic\":\"\"", "\"is_plastic\":\"0\"");
                    }
                    if (result.contains("\"sex\":\"\"")) {
                        result = result.replace("\"sex\":\"\"", "\"sex\":\"1\"");
                    }
                    modelRecruitApplyDetailsBean = GsonUtils.toObj(result, ModelRecruitApplyDetailsBean.class);
                    // The UI update is handed to the main thread through message 7.
                    mHandler.sendEmptyMessage(7);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });

    }

    @Override
    public void initData() {

    }
}
