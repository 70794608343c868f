/*
 * Shows one follow-up plan record, identified by the "tid" intent extra, and lets the user add
 * images, write content, pick the next visit time and type, and submit it. Each HTTP callback
 * parses its reply into a field such as result1, templateInfo, mUploadResultBean or subResult,
 * then posts a numeric code to mHandler, which updates the views. The visit-type list from
 * getTemplateInfo fills followTypeList and the followType map. Both the plan display and the type
 * picker read from these. Submitting runs in two steps when images were picked: upload first, then
 * handler code 4 calls submitFollowPlan, which sends the uploaded paths.
 */
package com.rallefen.cxapp.view.client.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MediaFileBuffUtil;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.ListPopWindowUtils;
import com.rallefen.cxapp.view.client.bean.FollowUpPlanInfoBean;
import com.rallefen.cxapp.view.client.bean.TemplateInfoBean;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Screen for viewing and completing a single follow-up plan; the plan id, picked images, chosen
 * time and chosen type live in fields between the user's clicks and the final submit request.
 */
public class SuifangDetailActivity extends BaseActivity {
    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_plan_content)
    TextView tvPlanContent;
    @BindView(R.id.tv_follow_type)
    TextView tvFollowType;
    @BindView(R.id.tv_content_type)
    TextView tvContentType;
    @BindView(R.id.et_plan_content)
    EditText etPlanContent;
    @BindView(R.id.follow_pic)
    CCRSortableNinePhotoLayout followPic;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_next_date)
    TextView tvNextDate;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.tv_next_follow_type)
    TextView tvNextFollowType;
    @BindView(R.id.next_content)
    EditText nextContent;
    @BindView(R.id.next_follow_layout)
    LinearLayout nextFollowLayout;
    @BindView(R.id.submit_plan)
    TextView submitPlan;

    /**
     * Request code for the image picker, matched in onActivityResult; it shares the value 1001
     * with GET_INT_TYPE_SUCCESS, but one is an activity request code and the other a handler
     * message code, so they never meet.
     */
    private int PIC_REQUEST_CODE = 1001;
    /**
     * Local paths of the picked images, replaced as a whole in onActivityResult; a non-empty list
     * makes the submit button upload before submitting.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Plan id taken from the "tid" extra and sent as "id" both when loading the plan and when
     * submitting it.
     */
    private String templateId = "";
    /**
     * Sent as visit_time; it stays empty until a date is picked in showChooseDay, even though
     * initView already shows the current time in the next-date fields.
     */
    private String chooseTime = "";
    /**
     * Id of the chosen next visit type, sent as "type"; empty until an entry is chosen in the
     * follow-type popup.
     */
    private String nextType = "";

    private ListPopWindowUtils mListPopWindowUtils;
    private TemplateInfoBean templateInfo;
    private List<TemplateInfoBean.DataBean.FollowType> visitType;
    /**
     * Parsed plan-info reply, written on the HTTP callback and read by handler codes 0 and 1.
     */
    private FollowUpPlanInfoBean result1;

    /**
     * One [width, height] list per entry of mImageList, in the same order, sent alongside the
     * files on upload.
     */
    List<List> width_heights = new ArrayList<>();
    /**
     * Stays null unless an upload succeeded; submitFollowPlan then sends an empty "images" value.
     */
    private UploadResultBean mUploadResultBean;
    private Result subResult;
    private List<String> followTypeList = new ArrayList<>();
    /**
     * The two options of the content-type popup; choosing one shows or hides the photo grid.
     */
    private List<String> chooseFlag = new ArrayList<>();
    private TimePickerView dayDialog;

    //回访类型 id 与回访类型的对应关系
    private Map<String,TemplateInfoBean.DataBean.FollowType> followType = new HashMap<>();

    /**
     * Handler message codes for the template and submit requests; the plan-info and upload paths
     * use the literal codes -1, 0, 1 and 4 instead.
     */
    private static final int GET_INT_TYPE_SUCCESS = 1001;
    private static final int GET_INT_TYPE_OTHER = 1002;
    private static final int SUB_INFO_SUCCESS = 1003;
    private static final int SUB_INFO_OTHER = 1004;
    /**
     * Receives every network result; this Handler is built without an explicit Looper, so it runs
     * on the thread that created the activity and can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message closes the loading dialog first, so each request path ends with it
            // hidden; code 4 then reopens it through submitFollowPlan.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The plan date is split at index 10, so a value in "yyyy-MM-dd HH:mm" form
                    // shows "yyyy-MM-dd" in tvDate and " HH:mm", with its leading space, in
                    // tvTime.
                    FollowUpPlanInfoBean.DataBean.FollowUpPlanInfo info = result1.getData().getInfo();
                    if (info != null) {
                        if (!TextUtils.isEmpty(info.getDate())) {
                            tvDate.setText(info.getDate().substring(0, 10));
                            tvTime.setText(info.getDate().substring(10, info.getDate().length()));
                        }
                        // Maps the stored type id to its label through followType; if the template
                        // reply has not been handled yet the map is empty and the label stays
                        // blank.
                        if (followType != null && !TextUtils.isEmpty(info.getHuifang_type()) && followType.get(info.getHuifang_type())!= null){
                            tvFollowType.setText(followType.get(info.getHuifang_type()).getValue());
                        }

                        tvPlanContent.setText(info.getVisit_msg());
                        if (info.getImagUrlList().size() != 0) {
                            followPic.setData(info.getImagUrlList());
                        }
                        etPlanContent.setText(info.getVisit_content());
                        // Status "0" makes the record read-only: it hides the submit button and
                        // the next-visit section and locks the photo grid. Any other status shows
                        // both.
                        if ("0".equals(info.getStatus())){
                            submitPlan.setVisibility(View.GONE);
                            nextFollowLayout.setVisibility(View.GONE);
                            followPic.setEditable(false);
                        }else {
                            nextFollowLayout.setVisibility(View.VISIBLE);
                            submitPlan.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                case 1:
                    // Reached both on a plan-info failure and on an upload failure, and in both
                    // cases it reads the message from result1.
                    if (result1 != null && !TextUtils.isEmpty(result1.getErrorMsg())) {
                        ToastUtils.show(result1.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }

                    break;

                case 4:
                    // The upload succeeded; continue with the submit request.
                    submitFollowPlan();
                    break;


                //获取回访类型成功
                case GET_INT_TYPE_SUCCESS:
                    // The list and the map are rebuilt together from visitType in one loop. This
                    // keeps index i of followTypeList matched to index i of visitType, which the
                    // type picker relies on.
                    if (templateInfo.getData().getVisit_type() != null) {
                        visitType = templateInfo.getData().getVisit_type();
                        followTypeList.clear();
                        followType.clear();
                        for (int i = 0; i < visitType.size(); i++) {
                            followTypeList.add(visitType.get(i).getValue());
                            followType.put(visitType.get(i).getId(),visitType.get(i));
                        }
                    }

                    break;
                case GET_INT_TYPE_OTHER:
                    if (!TextUtils.isEmpty(templateInfo.getErrorMsg())) {
                        ToastUtils.show(templateInfo.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;

                case SUB_INFO_SUCCESS:
                    if (subResult != null && !TextUtils.isEmpty(subResult.getErrorMsg())) {
                        ToastUtils.show(subResult.getErrorMsg());
                    }
                    // Waits 500 ms so the server message can appear before the screen finishes
                    // with RESULT_OK; onDestroy removes this runnable if the activity goes away
                    // first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            myFinish();
                        }
                    }, 500);

                    break;
                case SUB_INFO_OTHER:
                    // Server answered, but with an error value other than 1.
                    if (!TextUtils.isEmpty(subResult.getErrorMsg())) {
                        ToastUtils.show(subResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }

                    break;
            }
        }
    };


    @Override
    public boolean isSlideBack() {
        return true;
    }


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suifang_detail;
    }


    /**
     * Sets the next-visit fields to the current time. A 16-character "yyyy-MM-dd HH:mm" string is
     * split at index 10, the same way the plan date is. It also wires the photo grid and starts
     * loading the visit types.
     */
    @Override
    public void initView() {
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        Date curDate =new  Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String str = formatter.format(curDate);
        // Guard so substring(0, 10) cannot run past a shorter formatted string.
        if (str.length() > 10) {
            tvNextDate.setText(str.substring(0, 10));
            tvNextTime.setText(str.substring(10, str.length()));
        }
        followPic.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
                showPhotoPop();
            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
                // Removes the item from the grid only; mImageList changes only when
                // onActivityResult replaces it.
                sortableNinePhotoLayout.removeItem(i);
            }

            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
                // Opens the full-screen viewer on the tapped index with all current grid paths.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", arrayList);
                bundle.putInt("clickedIndex", i);
                bundle.putString("type", "doctor");
                ActivityUtils.launchActivity(SuifangDetailActivity.this, ImageViewActivity.class, bundle);
            }
        });
        mListPopWindowUtils = new ListPopWindowUtils();
        chooseFlag.add("有图片");
        chooseFlag.add("无图片");
        // Loads the visit types that feed followTypeList and the followType map.
        getTemplateInfo();


    }

    /**
     * Loads the plan record; the reply is parsed on the callback thread and displayed through
     * handler code 0, or reported through code 1.
     */
    @Override
    public void initData() {
        templateId = getIntent().getStringExtra("tid");
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", templateId);
        HttpUtils.Post(params, "https://api.example/plan-template/visit-list-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                result1 = GsonUtils.toObj(result, FollowUpPlanInfoBean.class);
                // In every request here, an error field of 1 means success.
                if (result1.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //获取回访类型
    private void getTemplateInfo() {
        // Posts an empty body; the reply holds every visit type as id/value pairs, handled by
        // GET_INT_TYPE_SUCCESS.
        HttpUtils.Post(new HashMap<String, String>(), "https://api.example/plan-template/template-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                templateInfo = GsonUtils.toObj(result, TemplateInfoBean.class);
                if (templateInfo.getError() == 1) {
                    mHandler.sendEmptyMessage(GET_INT_TYPE_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(GET_INT_TYPE_OTHER);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * Handles the date row, the type row, the submit button and the content-type row.
     */
    @OnClick({R.id.choose_date, R.id.choose_follow_type, R.id.submit_plan,R.id.tv_content_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.choose_date:
                showChooseDay();
                break;
            case R.id.choose_follow_type:

                // Shows the visit-type labels; if the template request has not succeeded the list
                // is empty.
                mListPopWindowUtils.showWindow(SuifangDetailActivity.this, R.id.root_view, followTypeList, "选择状态", new ListPopWindowUtils.ListPopListener() {
                    @Override
                    public void itemClick(String type, int position) {
                        tvNextFollowType.setText(type);
                        // The popup position indexes visitType directly because followTypeList was
                        // built from it in the same order.
                        nextType = visitType.get(position).getId();
                    }
                });
                break;

            //提交计划
            case R.id.submit_plan:
                // With images picked, upload them first and submit from handler code 4; otherwise
                // submit right away with empty images.
                if (mImageList.size() != 0) {
                    upLoadImgs();
                } else {
                    submitFollowPlan();
                }
                break;
            case R.id.tv_content_type:
                mListPopWindowUtils.showWindow(SuifangDetailActivity.this, R.id.root_view, chooseFlag, "选择类型", new ListPopWindowUtils.ListPopListener() {
                    @Override
                    public void itemClick(String type, int position) {
                        tvContentType.setText(type);
                        // Choosing 无图片 only hides the grid; mImageList is left as is and is still
                        // uploaded on submit.
                        if ("有图片".equals(type)) {
                            followPic.setVisibility(View.VISIBLE);
                        } else {
                            followPic.setVisibility(View.GONE);
                        }
                    }
                });
                break;

        }
    }

    /**
     * 上传图片
     */
    private void upLoadImgs() {

        // Cleared so the sizes line up one-to-one with the current mImageList.
        width_heights.clear();
        UIUtils.showLoadDialog(this);
        for (int i = 0; i < mImageList.size(); i++) {
            String mPath = mImageList.get(i);
            List<Integer> wh = new ArrayList<>();
            // Decodes each file fully just to read its pixel width and height.
            Bitmap bm = BitmapFactory.decodeFile(mPath);
            wh.add(0, bm.getWidth());
            wh.add(1, bm.getHeight());
            width_heights.add(wh);
        }


        // Uploads every path under the "blog" category; the returned image paths are kept in
        // mUploadResultBean for the submit request.
        HttpUtils.uploadFiles(mImageList, "blog", width_heights, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mUploadResultBean = GsonUtils.toObj(result, UploadResultBean.class);
                if (mUploadResultBean.getError() == 1) {

                    // Hands off to the handler so submitFollowPlan runs on the main thread, where
                    // it reads the EditText values.
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                LogUtils.e(e.getCause() + "\n" + e.getLocalizedMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });


    }

    /**
     * Sends the written content, the plan id, the uploaded image paths as JSON, the chosen time
     * and type, and the next-visit note. The reply is stored in subResult and routed to
     * SUB_INFO_SUCCESS or SUB_INFO_OTHER.
     */
    private void submitFollowPlan() {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("visit_content", etPlanContent.getText().toString().trim());
        params.put("id", templateId);
        // img_path from the upload result is serialised to JSON; with no upload the field is sent
        // as an empty string.
        params.put("images", mUploadResultBean == null ? "" : GsonUtils.toJson(mUploadResultBean.getData().getImg_path()));
        params.put("visit_time", chooseTime);
        params.put("type", nextType);
        params.put("visit_msg", nextContent.getText().toString().trim());
        LogUtils.e(params.toString());
        HttpUtils.Post(params, "https://api.example/plan-template/sub-visit", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                subResult = GsonUtils.toObj(result, Result.class);
                if (subResult.getError() == 1) {
                    mHandler.sendEmptyMessage(SUB_INFO_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(SUB_INFO_OTHER);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 点击添加照片
     */
    private void showPhotoPop() {
        // Reuses a generic bottom-sheet layout. It hides the title, its divider and the second
        // option, leaving one pick/shoot action and a cancel button.
        final View popView = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        final PopupWindow mIndividualPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the whole window to half opacity while the sheet is open; the dismiss listener
        // restores full opacity.
        setBackgroundAlpha(0.5f);
        mIndividualPopWindow.setFocusable(true);
        mIndividualPopWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        mIndividualPopWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        mIndividualPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        TextView title = popView.findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);
        popView.findViewById(R.id.title_line_view).setVisibility(View.GONE);
        TextView tvTakePhoto = popView.findViewById(R.id.tvTakePhoto);
        tvTakePhoto.setText("从相册选择/拍照");
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the permission request and picker, then closes the sheet.
                choicePhotoWrapper();
                mIndividualPopWindow.dismiss();
                setBackgroundAlpha(1f);
            }

        });
        TextView tvSelectPhoto = popView.findViewById(R.id.tvSelectPhoto);
        tvSelectPhoto.setVisibility(View.GONE);
        popView.findViewById(R.id.tvCountermand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIndividualPopWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Builds a fresh picker each time, with a range from now to the end of 2050; Calendar month 11
     * is December.
     */
    private void showChooseDay() {
        if (dayDialog != null) {
            dayDialog = null;
        }
        Calendar endDate = Calendar.getInstance();
        //设置有效日期区间
        endDate.set(2050, 11, 31);
        final Calendar selectTime = Calendar.getInstance();
        dayDialog = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectTime.set(date.getYear(), date.getMonth(), date.getDay());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Stores the picked moment in the submit format and splits it at index 10 into the
                // date and time fields.
                chooseTime = formatter.format(date);
                tvNextDate.setText(chooseTime.substring(0, 10));
                tvNextTime.setText(chooseTime.substring(10, chooseTime.length()));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("请选择计划时间")
                .setTitleColor(Color.GRAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setRangDate(Calendar.getInstance(), endDate)
                .setDividerColor(Color.GRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.parseColor("#FF6834"))
                .setTextColorCenter(Color.parseColor("#FF6834"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setLineSpacingMultiplier(1.5f)
                .setDecorView(null)
                .setDate(selectTime)
                .build();
        dayDialog.setDate(selectTime);

        dayDialog.show();
    }

    /**
     * 申请权限后选择照片或拍照
     */
    private void choicePhotoWrapper() {
        // Asks for storage and camera access. On grant it opens the picker with up to 9 items of
        // one media type, preselected with mImageList, and the result returns to onActivityResult
        // under PIC_REQUEST_CODE.
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                ImagePicker.getInstance().setTitle("选择图片或视频")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(true)
                        .setSingleType(true)
                        .setMaxCount(9)
                        .setImagePaths(mImageList)
                        .setImageLoader(new GlideLoader())
                        .start(SuifangDetailActivity.this, PIC_REQUEST_CODE);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }

        }, perms);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }


    /**
     * Takes the picked paths from "selectItems" and builds a new list from them. For images, each
     * one with an EXIF rotation is turned upright and saved under the cache directory, and that
     * copy replaces the original path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(requestCode);
        if (resultCode == RESULT_OK && requestCode == PIC_REQUEST_CODE) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");

            ArrayList<String> pics = new ArrayList<>();
            if (images.size() > 0) {
                String s1 = images.get(0);
                //是视频
                if (MediaFileBuffUtil.isVideoFileType(s1)) {
                    images.clear();
                    images.add(s1);
                } else {
                    //旋转过的图片转正后另存到缓存目录
                    for (int i = 0; i < images.size(); i++) {
                        String s = images.get(i);
                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                        int digree = 0;
                        // Rotation in degrees read from the file; 0 means the image is already
                        // upright and its original path is kept.
                        digree = FileUtils.readPictureDegree(s);
                        if (digree != 0) {
                            Bitmap bitmap1 = BitmapUtils.rotatingImageView(bitmap, digree);
                            // Turning every "/" into "==" and splitting on "==" yields the path
                            // segments. For "/sdcard/DCIM/a.jpg" the last segment is "a.jpg",
                            // which is appended to getCacheDir().
                            String[] temp = s.replace("/", "==").split("==");
                            String str = getCacheDir() + temp[temp.length - 1];
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(str);
                                // Written at JPEG quality 100; only after the stream opens is the
                                // cached path used in place of the source.
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                pics.add(str);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                // If the cache file cannot be opened, the unrotated original path
                                // is kept instead.
                                pics.add(s);
                            }

                        } else {
                            pics.add(s);
                        }
                    }
                }
            }


            // Replaces the whole list, since the picker was seeded with the previous selection;
            // the grid shows the same list.
            mImageList = pics;
            followPic.setData(mImageList);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending result messages and the delayed finish so none of them touch views after
        // the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
