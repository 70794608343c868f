/*
 * Shows a dialog form for one doctor in which the user picks a project, sex, age, time and
 * organization, attaches up to three photos and one video, and submits everything as a single
 * booking request. Three HTTP calls made from initView fill the form's data: the organization
 * list, the doctor's project list, and the time picker's range. Photos and videos are chosen by
 * the host activity and passed back through selectImgOrVideo; each file is uploaded at once, and
 * the server path that comes back is stored in a slot field. Each network callback only stores its
 * parsed bean in a field and posts a message code, and mHandler updates the views and shows
 * toasts. A shade view is shown while any picker or popup is open, and each of those popups hides
 * it again when it is dismissed.
 */
package com.rallefen.cxapp.view.chat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.yanzhenjie.album.Album;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.bean.ProjectAppointmentBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.bean.UploadVideoResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShopAdapter;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.chat.recordvideo.PermissionsActivity;
import com.rallefen.cxapp.view.order.adapter.InquiryOrderProjectChildAdapter;
import com.rallefen.cxapp.widget.GlideLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Dialog with the shareDialog style that holds the whole form; it reads its inputs from views and
 * slot fields only when submit is tapped.
 */
public class MianzhenFormWindow extends Dialog {


    LinearLayout mWinMzContentLayout;
    RelativeLayout mWinMzRl;
    TextView mzSelectSex;
    TextView mzSelectTime;
    TextView mzSelectOrg;
    EditText userAge;
    ImageView mFromImgZhengmian;
    LinearLayout mFromImgZhengmianLayout;
    ImageView mFromImgCemian;
    LinearLayout mFromImgCemianLayout;
    ImageView mFromImgCemianHalf;
    LinearLayout mFromImgCemianHalfLayout;
    ImageView mFromImgVideo;
    LinearLayout mFromImgVideoLayout;
    /**
     * Overlay shown by startSelect behind an open picker; tapping it closes every popup.
     */
    View mWinMzShade;

    Activity mActivity;
    Unbinder mUnbinder;

    //提交时需要的 doctor_id 和 appointment_id
    static String mDocId = "";
    /**
     * Static, so the value outlives this dialog; the constructor overwrites it only when it is
     * given a non-empty appointment id, otherwise the id from an earlier instance stays.
     */
    static String mAppointmentId = "";

    Map<String, String> selectProjectMap = new HashMap<>();

    /**
     * Id of the last project tapped in the horizontal list; it is sent as product_id, so only one
     * project can be chosen.
     */
    String selectProjectsStr = "";
    /**
     * Oid of the organization picked in the shop popup; it stays empty until the user picks one.
     */
    String selectOrgId = "";

    /**
     * Response of the register call; its org_list supplies the shop popup rows and is indexed by
     * the row position on click.
     */
    static ProjectAppointmentBean mProjectAppointmentBean;

    /**
     * One [width, height] pair per file in mImageList, in the same order, which is passed to
     * uploadFiles with the files.
     */
    List<List> width_heights = new ArrayList<>();
    ArrayList<String> mImageList = new ArrayList<>();
    private UploadResultBean mUploadResultBean = new UploadResultBean();


    /**
     * Static, so whichever instance called initView last owns it; handler case 3 refreshes this
     * adapter.
     */
    static InquiryOrderProjectChildAdapter childAdapter;


    static JiNengBean mProjectBean;
    //界面数据展示
    DoctorHome mDoctorBean;


    /**
     * Message codes kept apart from the small codes 0 to 5 used by the other requests.
     */
    final int SAVE_MIANZHEN_SUSSESS = 1000;
    final int SAVE_MIANZHEN_ERROR = 1001;

    /**
     * Server paths returned by the upload calls for photo slots 1 to 3 and the video slot;
     * addMianzhenOrder sends them, and an empty value means that slot is left out.
     */
    String imgPath1;
    String imgPath2;
    String imgPath3;
    String videoPath4;


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the dialog; callbacks post codes here instead of touching views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each request shows the loading dialog before it starts, and every reply code hides
            // it here, error or not.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:

                    break;

                // Network failures (-1) and server errors (1) both show the shared errMsg; nothing
                // is shown if it is empty.
                case -1:
                case 1:
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    break;

                // The project list arrived; mProjectBean was set by getDoctorProject before this
                // code was posted.
                case 3:

                    childAdapter.refreshList(mProjectBean.getData().getList());

                    break;
                // selectIndex is read when this message is handled, not when the upload started,
                // so the path goes into whichever slot is selected at that moment; an index of 4
                // stores nothing.
                case 4:
                    if (selectIndex == 1) {
                        imgPath1 = mUploadResultBean.getData().getImg_path().get(0);
                    } else if (selectIndex == 2) {
                        imgPath2 = mUploadResultBean.getData().getImg_path().get(0);
                    } else if (selectIndex == 3) {
                        imgPath3 = mUploadResultBean.getData().getImg_path().get(0);
                    } else {

                    }
                    break;
                // The video upload returns a single path string, not a list.
                case 5:
                    videoPath4 = mUploadVideoResultBean.getData().getImg_path();
                    break;


                // Shows the server message if there is one, then runs the success listener with a
                // null view, then closes the dialog.
                case SAVE_MIANZHEN_SUSSESS:

                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    if (listener != null) {
                        listener.onClick(null);
                    }

                    MianzhenFormWindow.this.dismiss();
                    break;
                // mResult is null when the request itself failed, and in that case the fixed
                // network-error text is shown.
                case SAVE_MIANZHEN_ERROR:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }

                    break;
            }
        }
    };
    private List<ProjectAppointmentBean.OrgList> mOrgLists;
    /**
     * Created once in initShopDialog with an empty list; showShop refills it each time the popup
     * opens.
     */
    private ProjectShopAdapter mAdapter;
    /**
     * Built in initTimePicker; it must exist before the time field is tapped and before
     * initSelectDismiss runs.
     */
    TimePickerPopView pvTime;

    private PopupWindow popupWindow;
    /**
     * Rebuilt on every showSexPop call, so it gets its dismiss listener there rather than in
     * initSelectDismiss.
     */
    PopupWindow sexWindow;


    /**
     * Only stores the ids; the views and requests are set up later in onCreate.
     */
    public MianzhenFormWindow(Activity activity, String doctor_id, String appointment_id) {
        super(activity, R.style.shareDialog);
        this.mActivity = activity;
        mDocId = doctor_id;
        if (!TextUtils.isEmpty(appointment_id)) {
            mAppointmentId = appointment_id;
        }

    }

    /**
     * Called after a successful submit and before dismiss.
     */
    View.OnClickListener listener;

    public void setSuccessDismiss(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, so that the @OnClick ids on
        // onViewClicked can be found.
        setContentView(R.layout.window_mianzhen_from);
        mUnbinder = ButterKnife.bind(this);
        // Touching outside does not close the form; the close icon and a successful submit call
        // dismiss.
        setCanceledOnTouchOutside(false);

        // initView uses findViewById, so it must run after setContentView.
        initView();


    }

    private void initView() {
        mWinMzContentLayout = findViewById(R.id.win_mz_content_layout);
        mWinMzRl = findViewById(R.id.win_mz_rl);
        View closeView = findViewById(R.id.close_view);
        ImageView dbdWindowCloseIv = findViewById(R.id.dbd_window_close);
        // An empty listener still makes the view clickable, so taps on it are consumed and go no
        // further.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dbdWindowCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MianzhenFormWindow.this.dismiss();
            }
        });


        mzSelectSex = findViewById(R.id.mz_select_sex);
        userAge = findViewById(R.id.user_age);
        RecyclerView projectRv = findViewById(R.id.mz_select_project);
        mzSelectTime = findViewById(R.id.mz_select_time);
        mzSelectOrg = findViewById(R.id.mz_select_org);
        TextView submitTv = findViewById(R.id.mz_add_submit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        projectRv.setLayoutManager(layoutManager);
        ArrayList<JiNengBean.CateList> list = new ArrayList<>();
        childAdapter = new InquiryOrderProjectChildAdapter(mActivity, list);
        projectRv.setAdapter(childAdapter);
        // Tapping a project replaces the earlier choice and tells the adapter which cId to mark.
        childAdapter.setInquiryOrderProjectChildListener(new InquiryOrderProjectChildAdapter.InquiryOrderProjectChildListener() {
            @Override
            public void onItemClick(int id, String cId, String cName) {


                selectProjectsStr = cId;
                childAdapter.setSelectCid(cId);


            }
        });
        // Each picker first shows the shade and then its popup; the popup's dismiss listener hides
        // the shade again.
        mzSelectSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelect();
                showSexPop();

            }
        });
        mzSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelect();
                pvTime.show(mzSelectTime);
            }
        });
        mzSelectOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelect();
                showShop();
            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMianzhenOrder();
            }
        });

        // Order matters: initShopDialog and initTimePicker create popupWindow and pvTime, and
        // initSelectDismiss only attaches dismiss listeners to the ones that are not null, so it
        // runs last.
        getOrgId();
        initShopDialog();
        getDoctorProject();
        initTimePicker();
        initSelectDismiss();
    }

    /**
     * Output location set by recordVideo; selectImgOrVideo type 3 reads it, so type 3 needs
     * recordVideo to have run first.
     */
    Uri mUri;

    /**
     * Entry point for the chosen media: type 1 is an image path, type 2 a video path, and type 3
     * is the recorded video, whose path comes from mUri rather than from the argument; any other
     * type does nothing.
     */
    public void selectImgOrVideo(int type, String absolutePath) {
        if (type == 1) {
            uploadPic(absolutePath);
        } else if (type == 2) {
            uploadVideo(absolutePath);
        } else if (type == 3) {
            String path = mUri.getPath();
            // On N and later mUri is a FileProvider content URI, so its path is turned back into a
            // file path by replacing every "images" segment before the upload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = path.replace("images", "storage/emulated/0");
            }
            uploadVideo(path);
        }
    }

    private void startSelect() {
        mWinMzShade.setVisibility(View.VISIBLE);
    }


    /**
     * Connects the shade to the popups in both directions: tapping the shade closes them all, and
     * closing the time picker or the shop popup hides the shade.
     */
    private void initSelectDismiss() {

        mWinMzShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (pvTime != null) {
                    pvTime.dismiss();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (sexWindow != null) {
                    sexWindow.dismiss();
                }
                if (videoPopupWindow != null) {
                    videoPopupWindow.dismiss();
                }
                mWinMzShade.setVisibility(View.GONE);

            }
        });

        if (pvTime != null) {
            pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    mWinMzShade.setVisibility(View.GONE);
                }
            });
        }
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mWinMzShade.setVisibility(View.GONE);

                }
            });
        }


    }

    /**
     * Builds a new bottom popup each time with two fixed sex options; the chosen text goes into
     * mzSelectSex and is sent unchanged as gender.
     */
    private void showSexPop() {
        List<String> finalMStringList = new ArrayList<>();
        finalMStringList.add("男");
        finalMStringList.add("女");

        final View inflate = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.window_list_pop, null);
        inflate.setFocusableInTouchMode(true);
        // Full width and wrap-content height; focusable and outside-touchable, so a tap outside or
        // the back key closes it.
        sexWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sexWindow.setFocusable(true);
        sexWindow.setOutsideTouchable(true);
        // 动画效果，从下至上
        sexWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        TextView titleTv = inflate.findViewById(R.id.list_string_title);
        titleTv.setText("选择性别");
        RecyclerView rvProject = inflate.findViewById(R.id.list_string_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProject.setLayoutManager(linearLayoutManager);


        StringAdapter adapter = new StringAdapter(mActivity, finalMStringList, true);

        rvProject.setAdapter(adapter);
        adapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StringAdapter puts the row position in each clicked view's tag, and that
                // position indexes finalMStringList.
                int mCurrentPosition = (int) v.getTag();
                mzSelectSex.setText(finalMStringList.get(mCurrentPosition) + "");

                sexWindow.dismiss();


            }
        });
        sexWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mWinMzShade.setVisibility(View.GONE);
            }
        });
        // Anchored at the bottom-left of the window that holds mzSelectSex, so it slides up from
        // the bottom edge.
        sexWindow.showAtLocation(mzSelectSex, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    /**
     * Loads the doctor's details into mDoctorBean; on success it posts code 0, for which the
     * handler only hides the loading dialog.
     */
    private void getDoctorInfo() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("doctor_id", mDocId);
        String methodNo = "doctor/get-doctor-info";
        HttpUtils.Post(mParams, "https://api.clinic.example/" + methodNo, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mDoctorBean = GsonUtils.toObj(json, DoctorHome.class);
                // In these responses an error value of 1 marks success, and any other value
                // carries a message in getErrorMsg.
                if (mDoctorBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    errMsg = mDoctorBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                errMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Static text shared by all callbacks; a callback sets it before posting -1 or 1, and the
     * handler shows it.
     */
    static String errMsg = "";

    /**
     * Fetches the booking data for the doctor, whose organization list supplies the shop popup.
     */
    private void getOrgId() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("doctor_id", mDocId);
        String methodNo = "bespeak/register";
        HttpUtils.Post(mParams, "https://api.clinic.example/" + methodNo, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mProjectAppointmentBean = GsonUtils.toObj(json, ProjectAppointmentBean.class);
                if (mProjectAppointmentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    // errMsg is not set here, so the handler shows whatever text an earlier
                    // callback left, or nothing if it is empty.
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Asks for the doctor's full product list; classify_id, start and limit are sent empty.
     */
    private void getDoctorProject() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("doctor_id", mDocId);
        mParams.put("classify_id", "");
        mParams.put("start", "");
        mParams.put("limit", "");
        String methodNo = "doctor/get-product-list";
        HttpUtils.Post(mParams, "https://api.clinic.example/" + methodNo, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // The reply is parsed twice: first as the generic Result to check the error flag,
                // then, only on success, as JiNengBean for the list.
                Result re = GsonUtils.toObj(json, Result.class);
                if (re.getError() == 1) {
                    mProjectBean = GsonUtils.toObj(json, JiNengBean.class);
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Builds the organization popup once; showShop supplies the rows later, and the same
     * PopupWindow is reused.
     */
    private void initShopDialog() {
        final View inflate = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_project_select_dialog, null);

        RecyclerView findLike = inflate.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        findLike.setLayoutManager(linearLayoutManager);
        mOrgLists = new ArrayList<>();
        mAdapter = new ProjectShopAdapter(mActivity, mOrgLists);
        findLike.setAdapter(mAdapter);


        inflate.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Handles the back key while the popup's content has focus, closing only the popup and not
        // the dialog.
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }

            }
        });

        // 动画效果，从下至上
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        mAdapter.setListener(new ProjectAdapter.OnProjectOnClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The position indexes the register response's org_list directly, which matches
                // the rows only because showShop fed that same list to the adapter.
                mSelectOrgBean = mProjectAppointmentBean.getData().getOrg_list().get(pos);
                LogUtils.e(GsonUtils.toJson(mSelectOrgBean));
                mzSelectOrg.setText(mSelectOrgBean.getShop_name());
                selectOrgId = mSelectOrgBean.getOid();
                popupWindow.dismiss();
            }

            @Override
            public void onYuYueClick(int pos) {

            }
        });


    }


    ProjectAppointmentBean.OrgList mSelectOrgBean;

    /**
     * If the register reply has not arrived yet, the adapter keeps its current rows, which are
     * empty until the first successful load.
     */
    private void showShop() {
        if (mProjectAppointmentBean != null) {
            mAdapter.refreshList(mProjectAppointmentBean.getData().getOrg_list());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mzSelectSex.getGlobalVisibleRect(rect);
            int h = mzSelectSex.getResources().getDisplayMetrics().heightPixels;
            int dispalyHeight = rect.bottom;
            // Both branches show the popup in the same way, at the bottom of the window that holds
            // mzSelectSex.
            popupWindow.showAtLocation(mzSelectSex, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(mzSelectSex, Gravity.BOTTOM, 0, 0);

        }
    }


    /**
     * Limits the picker to the span from today to the same day two years later, with the current
     * time preselected.
     */
    private void initTimePicker() {

        Date date = new Date(System.currentTimeMillis());//获取当前时间

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
        String str = simpleDateFormat.format(date);
        // Each pattern ends in a space, and Double.parseDouble ignores surrounding whitespace, so
        // a month text of "07 " gives 7.
        int startYear = (int) Double.parseDouble(str);

        SimpleDateFormat simpleDateFormatmm = new SimpleDateFormat("MM ");
        String strmm = simpleDateFormatmm.format(date);
        int startm = (int) Double.parseDouble(strmm);

        SimpleDateFormat simpleDateFormatdd = new SimpleDateFormat("dd ");
        String strdd = simpleDateFormatdd.format(date);
        int startdd = (int) Double.parseDouble(strdd);


        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so month 7 from the formatter becomes 6 here.
        startDate.set(startYear, startm - 1, startdd);
        Calendar endDate = Calendar.getInstance();
        endDate.set(startYear + 2, startm - 1, startdd);


        //时间选择器
        pvTime = new TimePickerPopView.Builder(mActivity, new TimePickerPopView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The chosen date is written to the field as yyyy-MM-dd HH:mm by getTime, and that
                // text is later sent as yuyue_date.
                LogUtils.e(date.getTime());
                mzSelectTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.parseColor("#FF6834"))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setTextColorOut(Color.GRAY)//设置非选中项的文字颜色
                .setContentSize(21)
                .setDate(selectedDate)//当前时间
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .isDialog(true)//是否以弹窗的方式显示
                .build();


    }

    /**
     * Shows the local image in the slot chosen by selectIndex and hides that slot's placeholder,
     * then uploads the file and sends the result to handler code 4.
     */
    private void uploadPic(String imgPathLocal) {


        if (selectIndex == 1) {
            BitmapUtils.showBitmap(mFromImgZhengmian, imgPathLocal);
            mFromImgZhengmianLayout.setVisibility(View.GONE);
            mFromImgZhengmian.setVisibility(View.VISIBLE);
            imgPathLocal1 = imgPathLocal;

        } else if (selectIndex == 2) {
            mFromImgCemianLayout.setVisibility(View.GONE);
            mFromImgCemian.setVisibility(View.VISIBLE);
            BitmapUtils.showBitmap(mFromImgCemian, imgPathLocal);
            imgPathLocal2 = imgPathLocal;
        } else if (selectIndex == 3) {
            mFromImgCemianHalfLayout.setVisibility(View.GONE);
            mFromImgCemianHalf.setVisibility(View.VISIBLE);
            BitmapUtils.showBitmap(mFromImgCemianHalf, imgPathLocal);
            imgPathLocal3 = imgPathLocal;
        } else if (selectIndex == 4) {
            mFromImgVideoLayout.setVisibility(View.GONE);
        }

        List mImageW_H;

        ArrayList<String> imgList = new ArrayList<>();
        UIUtils.showLoadDialog(mActivity);
        imgList.add(imgPathLocal);
        // mImageList is replaced by a one-element list, so each upload sends only the newest
        // image.
        mImageList = imgList;
        // Cleared so that width_heights lines up with mImageList, one pair per file.
        width_heights.clear();
        for (int j = 0; j < imgList.size(); j++) {
            List ws_hs = new ArrayList();

            // The path must name a decodable image, because decodeFile returns null when it cannot
            // decode the file.
            Bitmap mBitmap = BitmapFactory.decodeFile(imgList.get(j));

            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            ws_hs.add(0, width);
            ws_hs.add(1, height);
            mImageW_H = ws_hs;

            width_heights.add(mImageW_H);
        }

        // The file list, the folder tag "inquiry" and the size pairs go together to the shared
        // upload helper.
        HttpUtils.uploadFiles(mImageList, "inquiry", width_heights, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mUploadResultBean = GsonUtils.toObj(json, UploadResultBean.class);
                if (mUploadResultBean.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {

                mHandler.sendEmptyMessage(-1);

            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }


    /**
     * An empty path returns before the loading dialog is shown, so no handler message is needed to
     * hide it.
     */
    private void uploadVideo(String imgPathLocal) {
        if (TextUtils.isEmpty(imgPathLocal)) {
            return;
        }

        // Only slot 4 shows the video; its thumbnail is taken from a frame of the local file
        // before the upload starts.
        if (selectIndex == 4) {
            mFromImgVideoLayout.setVisibility(View.GONE);
            mFromImgVideo.setVisibility(View.VISIBLE);
            mFromImgVideo.setImageBitmap(getVideoThumb(imgPathLocal));
        }
        UIUtils.showLoadDialog(mActivity);

        HttpUtils.uploadVideoFiles(imgPathLocal, "inquiry", new IHttpState() {
            @Override
            public void success(String json) {
                mUploadVideoResultBean = GsonUtils.toObj(json, UploadVideoResultBean.class);
                if (mUploadVideoResultBean.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    errMsg = mUploadVideoResultBean.getErrorMsg();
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

                LogUtils.e(progress);

            }
        });
    }

    Result mResult;

    /**
     * Builds the booking request from the current views and the stored server paths; fields the
     * user left untouched are sent as they are, for example empty text.
     */
    private void addMianzhenOrder() {

        UIUtils.showLoadDialog(mActivity);
        // Joins the non-empty photo paths with commas in slot order, so slots 1 and 3 with paths a
        // and c give "a,c" and no empty entries appear.
        String upload_images = "";
        if (!TextUtils.isEmpty(imgPath1)) {
            upload_images = imgPath1;
            mImageList.add(imgPathLocal1);
        }
        if (!TextUtils.isEmpty(imgPath2)) {
            if (!TextUtils.isEmpty(upload_images)) {
                upload_images = upload_images + "," + imgPath2;
            } else {
                upload_images = imgPath2;
            }
            mImageList.add(imgPathLocal2);

        }
        if (!TextUtils.isEmpty(imgPath3)) {
            if (!TextUtils.isEmpty(upload_images)) {
                upload_images = upload_images + "," + imgPath3;
            } else {
                upload_images = imgPath3;
            }
            mImageList.add(imgPathLocal3);
        }

        String upload_video = "";
        if (!TextUtils.isEmpty(videoPath4)) {
            upload_video = videoPath4;
        }

        // doctor_id and appointment_id come from the static fields, and yuyue_type, order_type,
        // name and phone_number are fixed values.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("doctor_id", mDocId);
        mParams.put("appointment_id", mAppointmentId);
        mParams.put("yuyue_type", "1");
        mParams.put("order_type", "2");
        mParams.put("name", "");
        mParams.put("phone_number", "");
        mParams.put("product_id", selectProjectsStr);
        // The values are the raw view texts, so the time field's text is sent as it appears after
        // picking, and the age text is not checked.
        mParams.put("gender", mzSelectSex.getText().toString());
        mParams.put("age", userAge.getText().toString());
        mParams.put("yuyue_date", mzSelectTime.getText().toString());
        mParams.put("organization_id", selectOrgId);
        mParams.put("upload_images", upload_images);
        mParams.put("upload_video", upload_video);
        String methodNo = "bespeak/create-yuyue";
        // A reply with error 1 closes the dialog through the handler; any other reply or a failure
        // keeps the form open with a toast.
        HttpUtils.Post(mParams, "https://api.clinic.example/" + methodNo, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult = GsonUtils.toObj(json, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(SAVE_MIANZHEN_SUSSESS);
                } else {
                    mHandler.sendEmptyMessage(SAVE_MIANZHEN_ERROR);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(SAVE_MIANZHEN_ERROR);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * Slot being filled: 1 to 3 are the photo slots and 4 is the video; it is set on tap and read
     * by uploadPic, uploadVideo and handler code 4.
     */
    int selectIndex;
    /**
     * Local paths of the picked photos, one for each slot, set in uploadPic when the preview is
     * shown.
     */
    String imgPathLocal1;
    String imgPathLocal2;
    String imgPathLocal3;

    /**
     * Bound by ButterKnife.bind in onCreate; both the image and its placeholder layout of a slot
     * lead to the same case.
     */
    @OnClick({R.id.from_img_zhengmian, R.id.from_img_zhengmian_layout, R.id.from_img_cemian
            , R.id.from_img_cemian_layout, R.id.from_img_cemian_half, R.id.from_img_cemian_half_layout
            , R.id.from_img_video, R.id.from_img_video_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.from_img_zhengmian:
            case R.id.from_img_zhengmian_layout:

                // Photo slots open the album for one image with request code 123, so the result
                // goes to the host activity.
                selectIndex = 1;
                mCurrentIv = mFromImgZhengmian;
                Album.startAlbum(mActivity, 123 // 请求码。
                        , 1 // 指定要选择的数量。
                        , ContextCompat.getColor(mActivity, R.color.mainColor) // Toolbar 颜色。
                        , ContextCompat.getColor(mActivity, R.color.mainColor)); // Toolbar 的 Widget 颜色。

                break;
            case R.id.from_img_cemian:
            case R.id.from_img_cemian_layout:

                selectIndex = 2;
                mCurrentIv = mFromImgCemian;
                Album.startAlbum(mActivity, 123 // 请求码。
                        , 1 // 指定要选择的数量。
                        , ContextCompat.getColor(mActivity, R.color.mainColor) // Toolbar 颜色。
                        , ContextCompat.getColor(mActivity, R.color.mainColor)); // Toolbar 的 Widget 颜色。
                break;
            case R.id.from_img_cemian_half:
            case R.id.from_img_cemian_half_layout:
                selectIndex = 3;
                mCurrentIv = mFromImgCemianHalf;
                Album.startAlbum(mActivity, 123 // 请求码。
                        , 1 // 指定要选择的数量。
                        , ContextCompat.getColor(mActivity, R.color.mainColor) // Toolbar 颜色。
                        , ContextCompat.getColor(mActivity, R.color.mainColor)); // Toolbar 的 Widget 颜色。
                break;
            case R.id.from_img_video:
            case R.id.from_img_video_layout:

                // The video slot does not open the album; it shows a popup that offers choosing an
                // existing video or recording a new one.
                selectIndex = 4;
                mCurrentIv = mFromImgVideo;

                startSelect();
                showPhotoPop();
                break;
        }
    }

    PopupWindow videoPopupWindow;
    ImageView mCurrentIv;

    /**
     * Builds a new bottom popup on each call with three actions: pick a video, record a video, and
     * cancel; its dismiss listener hides the shade.
     */
    private void showPhotoPop() {
        @SuppressLint("InflateParams") View conentView = LayoutInflater.from(mActivity).inflate(R.layout.window_edit_hend_img, null);
        videoPopupWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        videoPopupWindow.setFocusable(true);
        // 动画效果，从下至上
        videoPopupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        TextView titleTv = conentView.findViewById(R.id.tv_title);
        titleTv.setVisibility(View.GONE);
        View tv = conentView.findViewById(R.id.title_line_view);
        tv.setVisibility(View.GONE);
        TextView cameraTv = conentView.findViewById(R.id.tvTakePhoto);
        cameraTv.setText("选择视频");
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper();
                videoPopupWindow.dismiss();

            }
        });


        TextView recordTv = conentView.findViewById(R.id.tvSelectPhoto);
        recordTv.setText("录视频");
        recordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed right after the permission request, so recordVideo may run
                // after it has already gone.
                PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                recordVideo();

                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                Toast.makeText(mActivity, "没开启录视频权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                        , PermissionsActivity.PERMISSIONS);

                videoPopupWindow.dismiss();
            }

        });

        View countermandTv = conentView.findViewById(R.id.tvCountermand);
        countermandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                videoPopupWindow.dismiss();
            }
        });


        videoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mWinMzShade.setVisibility(View.GONE);
            }
        });

        videoPopupWindow.showAtLocation(mFromImgVideo, Gravity.BOTTOM | Gravity.LEFT, 0, 0);


    }

    /**
     * The target file of the last recording; mUri points to it.
     */
    private File file;


    /**
     * Creates an empty .mp4 in the app's external cache, named with a second-resolution timestamp
     * and replacing any file of the same name, then asks a camera app to record into it.
     */
    private void recordVideo() {

        //创建File对象，用于存储拍摄视频
        file = new File(mActivity.getExternalCacheDir(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".mp4");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(mActivity, "com.rallefen.cxapp.FileProvider", file);
        } else {
            mUri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        intent.setAction("android.media.action.VIDEO_CAPTURE");//action is capture
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        // Request code 567 returns to the host activity, which is expected to call
        // selectImgOrVideo with type 3.
        mActivity.startActivityForResult(intent, 567);
    }


    /**
     * Asks for the storage write permission, then opens a picker limited to one video with request
     * code 456; a denial only shows a toast.
     */
    private void choicePhotoWrapper() {
        String[] permissions = {WRITE_EXTERNAL_STORAGE};
        PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {

                ImagePicker.getInstance()
                        .setTitle("选择视频")//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(false)//设置是否显示图片
                        .showVideo(true)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(1)//设置最大选择图片数目(默认为1，单选)
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(mActivity, 456);//REQEST_CODE为Intent调用的请求标志符

            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show("未开启读取文件权限，无法使用此功能");
            }
        }, permissions);
    }

    /**
     * Same format that the picker result shows in the time field and that the booking request
     * sends.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }


    /**
     * 设置屏幕透明度
     *
     * @param alpha
     */
    private void setBackgroundAlpha(float alpha) {
        // Window alpha runs from 0 for fully transparent to 1 for opaque, and it applies to the
        // whole activity window.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }


    /**
     * 获取视频的一帧作为缩略图
     */
    public static Bitmap getVideoThumb(String path) {
        // getFrameAtTime with no argument lets the retriever choose the frame; the path must be
        // readable, or setDataSource throws.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    /**
     * Set by the video upload callback and read by handler code 5 for the video's server path.
     */
    private UploadVideoResultBean mUploadVideoResultBean;
}
