/*
 * Runs a three-step application form that gathers profile text, two identity photos, a region and
 * job details, then posts them to the server. A step counter switches which of three layouts is
 * shown and drives the progress bar, and the title back button, the back key and onBackPressed
 * each step it back down. Text fields come back from EditInfoActivity through onActivityResult,
 * and photos come back from the image picker and are uploaded one at a time. The upload, prefill
 * and submit callbacks store their parsed results in fields and post a message code to mHandler,
 * which updates the views.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Ares;
import com.rallefen.cxapp.bean.AresBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ImgResBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.RuZhuInfoBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.StatusBarUtil;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.EditInfoActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The form state lives in the String fields, which start empty, and the views only mirror it. The
 * submit call in uploadApplyFor reads the fields, not the views.
 */
public class DarenApplyActivity extends BaseActivity {

    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.edit_name)
    MineListItemLinearLayout mEditName;
    @BindView(R.id.edit_sign)
    MineListItemLinearLayout mEditSign;
    @BindView(R.id.edit_phone)
    MineListItemLinearLayout mEditPhone;
    @BindView(R.id.card_zheng)
    ImageView mCardZheng;
    @BindView(R.id.card_fan)
    ImageView mCardFan;
    @BindView(R.id.edit_city)
    MineListItemLinearLayout mEditCity;
    @BindView(R.id.edit_department)
    MineListItemLinearLayout mEditDepartment;
    @BindView(R.id.edit_position)
    MineListItemLinearLayout mEditPosition;
    @BindView(R.id.edit_auth_type)
    MineListItemLinearLayout mEditAuthType;
    @BindView(R.id.zhiye_pic)
    ImageView mZhiyePic;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.identity_layout)
    LinearLayout identityLayout;
    @BindView(R.id.other_info_layout)
    LinearLayout otherInfoLayout;
    @BindView(R.id.position_layout)
    LinearLayout positionLayout;
    @BindView(R.id.next_button)
    TextView nextButton;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    /**
     * Region tree (province, then city, then district) loaded in initData. Both the area picker
     * and the saved ids are read from it.
     */
    private AresBean mAresBean;
    private PopupWindow addressWindow;

    /**
     * Current form step: 1 is the identity layout, 2 is the other-info layout and 3 is the
     * position layout with the submit button. The next button and the three back paths only move
     * it between 1 and 3.
     */
    private int stepNum = 1;
    private String name = "";
    private String mSign = "";
    private String mPosition = "";
    private String mDepartMent = "";
    private String mAuthType = "";
    /**
     * Server paths of the uploaded photos. They are set when the image upload reply is handled, or
     * from a prefilled record, and sent as otherside, idcardfan and image.
     */
    private String cardZheng = "";
    private String cardFan = "";
    private String zhiyePic = "";
    private String mPhone = "";
    /**
     * Region ids that are sent on submit. They are only written when a district, or a city that
     * has no districts, is picked, or when a record is prefilled.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Parsed reply of the prefill request. The UPLOAD_DAREN_ERROR branch reads its error message.
     */
    private Result mResult;
    private RuZhuInfoBean mBean;
    /**
     * Parsed reply of the submit request. Handler case 0 reads its message for the final dialog.
     */
    private Result result1;

    /**
     * Backing lists for the three picker columns. The city and district adapters are built on
     * these same lists, so clearing and refilling a list and then notifying its adapter redraws
     * that column.
     */
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> districtList = new ArrayList<>();
    ArrayAdapter<String> districtAdaptre;
    ArrayAdapter<String> cityAdaptre;

    private ImgResBean imgBean;
    /**
     * Positions last clicked in each picker column. The city and district handlers use them to
     * index back into mAresBean.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    @Override
    public int setLayoutId(Bundle bundle) {
        // ADJUST_PAN makes the window slide up to keep the focused field in view when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_daren_apply;
    }

    /**
     * Request codes for EditInfoActivity. onActivityResult switches on them to decide which field
     * the returned "value" extra fills.
     */
    public static final int EDIT_TYPE_NAME = 10101;
    public static final int EDIT_TYPE_SIGN = 10102;
    public static final int EDIT_TYPE_POSITION = 10103;
    public static final int EDIT_TYPE_DEPART = 10104;
    public static final int EDIT_TYPE_AUTH_INFO = 10105;
    public static final int EDIT_TYPE_PHONE = 10106;
    /**
     * Chat target passed in by the launching intent. It stays null when the extra is absent.
     */
    private String serviceId = "";
    private String serviceName = "";

    @Override
    public void initView() {
        StatusBarUtil.darkMode(this);
        Intent intent = getIntent();
        serviceId = intent.getStringExtra("service_id");
        serviceName = intent.getStringExtra("service_name");
        // The title's left button goes back one step. On step 1 it asks for confirmation instead
        // and only finishes the activity if the user confirms.
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from step 3 or step 2 restores the "next" label, hides the current
                // layout and greys the step marker. The progress bar goes to 75 when moving to
                // step 2 and to 25 when moving to step 1.
                if (stepNum > 1) {
                    nextButton.setText("下一步");
                    if (stepNum == 3) {
                        stepNum--;
                        positionLayout.setVisibility(View.GONE);
                        otherInfoLayout.setVisibility(View.VISIBLE);
                        text3.setBackgroundResource(R.drawable.shape_b7_circle);
                        progressBar.setProgress(75);
                    } else if (stepNum == 2) {
                        stepNum--;
                        otherInfoLayout.setVisibility(View.GONE);
                        identityLayout.setVisibility(View.VISIBLE);
                        text2.setBackgroundResource(R.drawable.shape_b7_circle);
                        progressBar.setProgress(25);
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog(DarenApplyActivity.this, "提示", "退出将不会保存当前编辑数据，确定退出？", "", "取消", "确定", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                myFinish();
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    alertDialog.show();
                }
            }
        });

        myTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing id or the id "0" means no chat target, so a toast is shown instead of
                // opening the chat.
                if(TextUtils.isEmpty(serviceId) || "0".equals(serviceId)){
                    ToastUtils.show("您暂时没有客服人员");
                }else{
                        ToChatUtils toChatUtils = new ToChatUtils();
                        toChatUtils.toCat(DarenApplyActivity.this,serviceId,serviceName);
                }
            }
        });

        // Prefills name, intro and phone from the cached user, but only when the cached value is
        // non-empty, so a field that is empty in the cache keeps its empty default.
        if (!TextUtils.isEmpty(MyInfo.get().getName())) {
            mEditName.setRightText(MyInfo.get().getName());
            name = MyInfo.get().getName();
        }
        if (!TextUtils.isEmpty(MyInfo.get().getSignature())) {
            mEditSign.setRightText(MyInfo.get().getSignature());
            mSign = MyInfo.get().getSignature();
        }
        if (!TextUtils.isEmpty(MyInfo.get().getPhone())) {
            mEditPhone.setRightText(MyInfo.get().getPhone());
            mPhone = MyInfo.get().getPhone();
        }

        // These four rows start in the hint colour. They switch to the job colour once a real
        // value is chosen, or when a stored record is prefilled.
        mEditCity.setRightTextColor(getResources().getColor(R.color.text_content_hint_color));
        mEditPosition.setRightTextColor(getResources().getColor(R.color.text_content_hint_color));
        mEditDepartment.setRightTextColor(getResources().getColor(R.color.text_content_hint_color));
        mEditAuthType.setRightTextColor(getResources().getColor(R.color.text_content_hint_color));
    }

    @Override
    public void initData() {
        // Parsed before any picker opens, because showAreaChooseDialog iterates
        // mAresBean.getList() when it first builds the popup.
        mAresBean = Ares.getList(this, "region.json", AresBean.class);
        // Only a user whose cached a_type is "5" gets the stored application loaded into the form.
        // For everyone else the form keeps the defaults set in initView.
        if ("5".equals(MyInfo.get().getA_type())) {
            getDarenInfo();
        }
    }

    /**
     * Message codes handled by mHandler. They are kept distinct from 0, -1 and UPLOAD_FRONT_CARD,
     * which the handler also switches on.
     */
    public static final int UPLOAD_DAREN_ERROR = 10000;
    public static final int UPLOAD_DAREN_SUCCESS = 10001;
    /**
     * Built while the activity is being created, so it handles messages on that thread's looper.
     * The network callbacks hand their results over to it before any view is touched.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message closes the loading dialog first, including prefill messages that were
            // sent without one being shown.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // an image upload has finished
                case UPLOAD_FRONT_CARD:
                    // imgUpLoad posts UPLOAD_FRONT_CARD for every photo. selectIndex, which was
                    // set when the photo was tapped, picks which field takes the first returned
                    // file path. For example, tapping the proof photo sets selectIndex to 3, so
                    // zhiyePic receives the path.
                    switch (selectIndex) {
                        case 1:
                            cardZheng = imgBean.getData().getFile_path().get(0);
                            break;
                        case 2:
                            cardFan = imgBean.getData().getFile_path().get(0);
                            break;
                        case 3:
                            zhiyePic = imgBean.getData().getFile_path().get(0);
                            break;
                    }
                    break;
                // The prefill request sends this code only when the server returns error 11091.
                // The server message is shown if it has one, otherwise a generic network toast is
                // shown.
                case UPLOAD_DAREN_ERROR:
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case UPLOAD_DAREN_SUCCESS:
                    // Copies the stored application into both the rows and the fields, so
                    // submitting without edits sends the stored values back.
                    if (mBean != null && mBean.getData().getInfo() != null) {
                        RuZhuInfoBean.RuZhuInfo info = mBean.getData().getInfo();
                        mEditName.setRightText(info.getName());
                        name = info.getName();
                        mEditSign.setRightText(info.getIntro());
                        mSign = info.getIntro();
                        mEditPhone.setRightText(info.getPhone());
                        mPhone = info.getPhone();
                        // Photos are displayed from the view_ and _full fields, while the form
                        // fields keep otherside, idcardfan and image. The submit sends these kept
                        // fields.
                        BitmapUtils.showBitmap(mCardZheng, info.getView_otherside());
                        cardZheng = info.getOtherside();
                        BitmapUtils.showBitmap(mCardFan, info.getView_idcardfan());
                        cardFan = info.getIdcardfan();
                        mEditCity.setRightText(info.getView_diqu_ids());
                        provinceId = info.getProvince_id();
                        cityId = info.getCity_id();
                        districtId = info.getArea_id();
                        mEditPosition.setRightText(info.getIdentification_name());
                        mPosition = info.getIdentification_name();
                        mEditDepartment.setRightText(info.getInfirmary());
                        mDepartMent = info.getInfirmary();
                        mEditAuthType.setRightText(info.getQiye_intro());
                        mAuthType = info.getQiye_intro();
                        // Only the first entry of each image list is shown and kept, matching the
                        // single proof photo the form holds.
                        BitmapUtils.showBitmap(mZhiyePic, info.getImage_full().get(0));
                        zhiyePic = info.getImage().get(0);

                        mEditCity.setRightTextColor(getResources().getColor(R.color.text_job_color));
                        mEditPosition.setRightTextColor(getResources().getColor(R.color.text_job_color));
                        mEditDepartment.setRightTextColor(getResources().getColor(R.color.text_job_color));
                        mEditAuthType.setRightTextColor(getResources().getColor(R.color.text_job_color));
                    }
                    break;
                // Code 0 means the submit succeeded. The dialog closes this screen whichever
                // button is pressed.
                case 0:
                    String tip = "";
                    if (!TextUtils.isEmpty(result1.getErrorMsg())) {
                        tip = result1.getErrorMsg();
                    } else {
                        tip = "您已提交职业和兴趣认证申请，预计一个工作日内审核，请耐心等待！";
                    }
                    // After a submit succeeds, the activity registered as "auth" is removed and an
                    // EventBean(7) is posted on the default EventBus for any subscribers before
                    // the result dialog is shown.
                    ActivityUtils.delActivity("auth");
                    EventBus.getDefault().post(new EventBean(7));
                    AlertDialog alertDialog = new AlertDialog(DarenApplyActivity.this, "提示", tip, "", "", "确定", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            myFinish();
                        }
                    });
                    alertDialog.setTitle("提示");
                    alertDialog.show();
                    break;
                // Shared failure code for prefill, upload and submit. A toast is shown only when a
                // message was stored in errorMsg beforehand; for example, a prefill network
                // failure leaves it unset, so no toast is shown.
                case -1:
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    break;
            }
        }
    };
    /**
     * Message for the -1 branch. The submit and upload callbacks fill it in before they post -1.
     */
    private String errorMsg;

    /**
     * Loads the user's stored application keyed by the hashed user id. Error 1 stores the parsed
     * bean and triggers the prefill, error 11091 shows the server message, and any other code
     * leaves the form unchanged.
     */
    private void getDarenInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.example/approve/settlein-one", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);
                // The reply is parsed twice: first as a generic Result to read the error code,
                // then as RuZhuInfoBean for the record data.
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(data, RuZhuInfoBean.class);
                    mHandler.sendEmptyMessage(UPLOAD_DAREN_SUCCESS);
                } else if (mResult.getError() == 11091) {
                    mHandler.sendEmptyMessage(UPLOAD_DAREN_ERROR);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float rate, long total) {

            }
        });
    }

    /**
     * One click handler serves every tappable row and button. Text rows open EditInfoActivity with
     * a title and the current text, the photos open the picker, and the city row opens the region
     * popup.
     */
    @OnClick({R.id.edit_name, R.id.edit_sign, R.id.edit_phone, R.id.card_zheng, R.id.card_fan, R.id.edit_city,
            R.id.edit_department, R.id.edit_position, R.id.edit_auth_type, R.id.linear_zhiye, R.id.next_button})
    public void onViewClicked(View view) {
        // Each text editor receives a "type" title and the current "content". Department, position
        // and auth info send their field value rather than the row text, so a placeholder never
        // appears as content to edit.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.edit_name:
                bundle.putString("type", "账号名字");
                bundle.putString("content", mEditName.getRightText());
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_NAME);
                break;
            case R.id.edit_sign:
                bundle.putString("type", "个人简介");
                bundle.putString("content", mEditSign.getRightText());
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_SIGN);
                break;
            case R.id.edit_phone:
                bundle.putString("type", "手机号");
                bundle.putString("content", mEditPhone.getRightText());
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_PHONE);
                break;
            // selectIndex must be set before the picker opens, because the upload reply handled
            // later uses it to decide which field receives the path.
            case R.id.card_zheng:
                selectIndex = 1;
                choosePhone(UPLOAD_FRONT_CARD);
                break;
            case R.id.card_fan:
                selectIndex = 2;
                choosePhone(UPLOAD_FAN_CARD);
                break;
            case R.id.edit_city:
                showAreaChooseDialog();
                break;
            case R.id.edit_department:
                bundle.putString("type", "所在单位");
                if (!TextUtils.isEmpty(mDepartMent)) {
                    bundle.putString("content", mDepartMent);
                } else {
                    bundle.putString("content", "");
                }
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_DEPART);
                break;
            case R.id.edit_position:
                bundle.putString("type", "职位名称");
                if (!TextUtils.isEmpty(mPosition)) {
                    bundle.putString("content", mPosition);
                } else {
                    bundle.putString("content", "");
                }
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_POSITION);
                break;
            case R.id.edit_auth_type:
                bundle.putString("type", "认证信息");
                if (!TextUtils.isEmpty(mAuthType)) {
                    bundle.putString("content", mAuthType);
                } else {
                    bundle.putString("content", "");
                }
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, EDIT_TYPE_AUTH_INFO);
                break;
            case R.id.linear_zhiye:
                selectIndex = 3;
                choosePhone(UPLOAD_PROVE);
                break;
            // On steps 1 and 2 the next button only advances the layout and the progress bar, with
            // no checks. Validation happens only on step 3.
            case R.id.next_button:
                if (stepNum == 1) {
                    stepNum++;
                    progressBar.setProgress(75);
                    text2.setBackgroundResource(R.drawable.shape_maincolor_circle);
                    identityLayout.setVisibility(View.GONE);
                    otherInfoLayout.setVisibility(View.VISIBLE);
                } else if (stepNum == 2) {
                    stepNum++;
                    progressBar.setProgress(100);
                    text3.setBackgroundResource(R.drawable.shape_maincolor_circle);
                    otherInfoLayout.setVisibility(View.GONE);
                    positionLayout.setVisibility(View.VISIBLE);
                    nextButton.setText("提交申请");
                } else if (stepNum == 3) {
                    if (TextUtils.isEmpty(mSign)) {
                        ToastUtils.show("请输入个人简介");
                        return;
                    } else if (TextUtils.isEmpty(provinceId)) {
                        ToastUtils.show("请输入所在城市");
                        return;
                    } else if (TextUtils.isEmpty(mAuthType)) {
                        ToastUtils.show("请输入认证信息");
                        return;
                    }
                    uploadApplyFor();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request codes for the picker, which onActivityResult matches. UPLOAD_FRONT_CARD also serves
     * as the handler code for every finished image upload.
     */
    public static final int UPLOAD_FRONT_CARD = 10201;
    public static final int UPLOAD_FAN_CARD = 10202;
    public static final int UPLOAD_PROVE = 10203;
    private int selectIndex = 0;//当前选择哪个图片  1：正面，2：反面，3：证书
    /**
     * Sends all form fields as one POST with the loading dialog shown. Error 1 leads to handler
     * case 0, and any other code or a network failure stores errorMsg and posts -1.
     */
    private void uploadApplyFor() {
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("name", name);
        map.put("intro", mSign);
        // The proof photo goes under "image", the front card photo under "otherside" and the back
        // card photo under "idcardfan".
        map.put("image", zhiyePic);
        map.put("phone", mPhone);
        map.put("province_id", provinceId);
        map.put("city_id", cityId);
        map.put("area_id", districtId);
        map.put("position", mPosition);
        map.put("infirmary", mDepartMent);
        map.put("qiye_intro", mAuthType);
        map.put("otherside", cardZheng);
        map.put("idcardfan", cardFan);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.example/approve/intelligent-auth", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                result1 = GsonUtils.toObj(data, Result.class);
                if (result1.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    errorMsg = result1.getErrorMsg();
                    mHandler.sendEmptyMessage(-1);
                }
            }


            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex);
                errorMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float rate, long total) {

            }
        });
    }

    /**
     * Results are processed only with RESULT_OK, so a cancelled editor or picker leaves the field
     * and row unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case EDIT_TYPE_NAME:
                    // Name and phone take whatever text the row holds after setRightText, with no
                    // placeholder handling, unlike position, department and auth info.
                    mEditName.setRightText(data.getStringExtra("value"));
                    name = mEditName.getRightText();
                    break;
                case EDIT_TYPE_SIGN:
                    mEditSign.setRightText(data.getStringExtra("value"));
                    mSign = mEditSign.getRightText();
                    break;
                case EDIT_TYPE_POSITION:
                    String value = data.getStringExtra("value");
                    // An empty entry puts the placeholder back on the row in hint colour. The
                    // field takes the entry itself, so a placeholder is never sent as a value.
                    if (!TextUtils.isEmpty(value)) {
                        mEditPosition.setRightText(value);
                        mEditPosition.setRightTextColor(getResources().getColor(R.color.text_job_color));
                    } else {
                        mEditPosition.setRightText("请输入职业名称(选填)");
                        mEditPosition.setRightTextColor(getResources().getColor(R.color.text_content_hint_color));
                    }
                    mPosition = value;
                    break;
                case EDIT_TYPE_AUTH_INFO:
                    String authInfo = data.getStringExtra("value");
                    if (!TextUtils.isEmpty(authInfo)) {
                        mEditAuthType.setRightText(authInfo);
                        mEditAuthType.setRightTextColor(getResources().getColor(R.color.text_job_color));
                    } else {
                        mEditAuthType.setRightText("如：医美咨询师，美妆达人...");
                        mEditAuthType.setRightTextColor(getResources().getColor(R.color.text_content_hint_color));
                    }
                    mAuthType = authInfo;
                    break;
                case EDIT_TYPE_DEPART:
                    String department = data.getStringExtra("value");
                    if (!TextUtils.isEmpty(department)) {
                        mEditDepartment.setRightText(department);
                        mEditDepartment.setRightTextColor(getResources().getColor(R.color.text_job_color));
                    } else {
                        mEditDepartment.setRightText("请输入所在单位(选填)");
                        mEditDepartment.setRightTextColor(getResources().getColor(R.color.text_content_hint_color));
                    }
                    mDepartMent = department;
                    break;
                case EDIT_TYPE_PHONE:
                    mEditPhone.setRightText(data.getStringExtra("value"));
                    mPhone = mEditPhone.getRightText();
                    break;
                case UPLOAD_FRONT_CARD:
                case UPLOAD_FAN_CARD:
                case UPLOAD_PROVE:
                    // All three photo codes share this path, and only the first picked image is
                    // used later. choosePhone limits the picker to one image anyway.
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("selectItems");
                    ArrayList<String> listImgPath = new ArrayList<>();
                    if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                        for (int i = 0; i < stringArrayListExtra.size(); i++) {
                            String originalUrl = stringArrayListExtra.get(i);
                            // Each picked file is decoded and its EXIF rotation is read. An image
                            // with no rotation is passed on under its original path without being
                            // re-encoded.
                            Bitmap bitmap = BitmapFactory.decodeFile(originalUrl);
                            int degree = FileUtils.readPictureDegree(originalUrl);
                            if (degree != 0) {
                                Bitmap newBitmap = BitmapUtils.rotatingImageView(bitmap, degree);
                                // Turning every "/" into "==" and splitting on "==" leaves the
                                // file name as the last piece. For example, "/sdcard/DCIM/a.jpg"
                                // becomes ["", "sdcard", "DCIM", "a.jpg"], and s is "a.jpg".
                                String[] split = originalUrl.replace("/", "==").split("==");
                                String s = split[(split.length - 1)];
                                // The name is appended to the cache directory path, and the
                                // rotated copy written there replaces the original in the upload
                                // list.
                                String filePath = this.getCacheDir() + s;
                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(filePath);
                                    // The rotated bitmap is re-encoded as JPEG at quality 100. If
                                    // the file cannot be opened, the original unrotated path is
                                    // used instead.
                                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    listImgPath.add(filePath);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    listImgPath.add(originalUrl);
                                }
                            } else {
                                listImgPath.add(originalUrl);
                            }
                        }
                    }
                    // The local image is shown at once, before the upload finishes. The field only
                    // receives the server path when the UPLOAD_FRONT_CARD message arrives.
                    switch (requestCode) {
                        case UPLOAD_FRONT_CARD:
                            BitmapUtils.showBitmap(mCardZheng, listImgPath.get(0));
                            imgUpLoad(listImgPath.get(0));
                            break;
                        case UPLOAD_FAN_CARD:
                            BitmapUtils.showBitmap(mCardFan, listImgPath.get(0));
                            imgUpLoad(listImgPath.get(0));
                            break;
                        case UPLOAD_PROVE:
                            BitmapUtils.showBitmap(mZhiyePic, listImgPath.get(0));
                            imgUpLoad(listImgPath.get(0));
                            break;
                    }
                    break;
            }
    }

    /**
     * The picker opens only after both storage and camera permissions are granted. The request
     * code passed in as type comes back in onActivityResult to say which photo was picked.
     */
    private void choosePhone(final int type) {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // The picker is set to images only, with the camera and gallery both shown, and
                // one item at most.
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        /*是否显示拍照*/
                        .showCamera(true)
                        /*是否显示相册*/
                        .showImage(true)
                        /*是否显示视频*/
                        .showVideo(false)
                        /*是否只选单一类型*/
                        .setSingleType(true)
                        /*单选图片*/
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(DarenApplyActivity.this, type);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, permission);
    }

    /**
     * Same step-back behaviour as the title button. On step 1 it falls through to the default back
     * action without asking for confirmation.
     */
    @Override
    public void onBackPressed() {
        if (stepNum > 1) {
            nextButton.setText("下一步");
            if (stepNum == 3) {
                stepNum--;
                positionLayout.setVisibility(View.GONE);
                otherInfoLayout.setVisibility(View.VISIBLE);
                text3.setBackgroundResource(R.drawable.shape_b7_circle);
                progressBar.setProgress(75);
            } else if (stepNum == 2) {
                stepNum--;
                otherInfoLayout.setVisibility(View.GONE);
                identityLayout.setVisibility(View.VISIBLE);
                text2.setBackgroundResource(R.drawable.shape_b7_circle);
                progressBar.setProgress(25);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uploads one local image under the "job_approve" category with the loading dialog shown. A
     * success carries no index, since the handler reads selectIndex to place the returned path.
     */
    private void imgUpLoad(String imgPath) {
        UIUtils.showLoadDialog(this);
        HttpUtils.okHttpUpload(imgPath, "job_approve", "1", new IHttpState() {
            @Override
            public void success(String obj) {
                LogUtils.e(obj);
                imgBean = GsonUtils.toObj(obj, ImgResBean.class);
                // Success needs both a parsed bean and error == 1. The else branch also runs when
                // imgBean is null (an empty answer), and then shows the network error.
                if (imgBean != null && imgBean.getError() == 1) {
                    mHandler.sendEmptyMessage(UPLOAD_FRONT_CARD);
                } else {
                    errorMsg = imgBean != null ? imgBean.getErrorMsg() : "网络错误，请稍后重试！";
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                errorMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * Restores full window opacity when the region popup closes, undoing the 0.5 dimming applied
     * when it opens.
     */
    public class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 获取三级联动
     */
    private void showAreaChooseDialog() {
        // The popup, its lists and their listeners are built once and reused afterwards.
        // provinceList is filled only on this first build, so it never holds duplicate provinces.
        if (addressWindow == null) {
            //构建PopuWindow
            View view = View.inflate(this, R.layout.dialog_thred_list, null);
            ListView listViewProvince = (ListView) view.findViewById(R.id.lv_province);
            ListView listViewCity = (ListView) view.findViewById(R.id.lv_city);
            final ListView listViewDistrict = (ListView) view.findViewById(R.id.lv_district);
            TextView tvDiss = (TextView) view.findViewById(R.id.tv_diss);

            tvDiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressWindow.dismiss();
                }
            });

            //添加省
            for (AresBean.ListBean bean : mAresBean.getList()) {
                provinceList.add(bean.getName());
            }
            // The province adapter stays local because the province list never changes after the
            // popup is built.
            ArrayAdapter<String> provinceAdaptre = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, android.R.id.text1, provinceList);
            listViewProvince.setAdapter(provinceAdaptre);
            listViewProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    provinceIndex = position;
                    // provinceId, cityId and districtId keep their earlier values until a
                    // district, or a city without districts, is picked; the submit check looks
                    // only at provinceId.
                    //点击改变市数据，并清空区数据
                    cityList.clear();
                    for (AresBean.ListBean.ChildBeanX childBeanX : mAresBean.getList().get(position).getChild()) {
                        cityList.add(childBeanX.getName());
                    }

                    // The city adapter is created on the first province click. Later clicks reuse
                    // it because cityList was refilled in place.
                    if (cityAdaptre == null) {
                        cityAdaptre = new ArrayAdapter<String>(DarenApplyActivity.this,
                                android.R.layout.simple_list_item_1, android.R.id.text1, cityList);
                        listViewCity.setAdapter(cityAdaptre);
                    } else {
                        cityAdaptre.notifyDataSetChanged();
                    }
                    // Clearing the district adapter also empties districtList, which backs it, so
                    // the previous province's districts disappear from the third column.
                    if (districtAdaptre != null) {
                        districtAdaptre.clear();
                    }
                }
            });
            listViewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The district column is emptied first, so a city without districts leaves
                    // that column blank once it is notified.
                    districtList.clear();

                    cityIndex = position;
                    // Uses provinceIndex from the last province click. The district handler
                    // likewise relies on cityIndex, so the three columns must be picked in order.
                    // A city with no districts ends the selection at the city level. Its own id is
                    // reused as districtId, so area_id is never left holding a stale district from
                    // another city.
                    if (mAresBean.getList().get(provinceIndex).getChild().get(position).getChild().size() == 0) {
                        if (districtAdaptre != null) {
                            districtAdaptre.notifyDataSetChanged();
                        }
                        // The region label shows only "province city" here. The district handler
                        // adds a third name.
                        provinceId = mAresBean.getList().get(provinceIndex).getId();
                        cityId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                        districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();

                        mEditCity.setRightText(mAresBean.getList().get(provinceIndex).getName() + " " + mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName());
                        mEditCity.setRightTextColor(getResources().getColor(R.color.text_job_color));
                        addressWindow.dismiss();
                    } else {
                        //点击改变区数据
                        for (AresBean.ListBean.ChildBeanX.ChildBean childBean : mAresBean.getList().get(provinceIndex).getChild().get(position).getChild()) {
                            districtList.add(childBean.getName());
                        }
                        // The district adapter is created on the first city click that has
                        // districts, and is then refreshed in place like the city adapter.
                        if (districtAdaptre == null) {
                            districtAdaptre = new ArrayAdapter<String>(DarenApplyActivity.this,
                                    android.R.layout.simple_list_item_1, android.R.id.text1, districtList);
                            listViewDistrict.setAdapter(districtAdaptre);
                        } else {
                            districtAdaptre.notifyDataSetChanged();
                        }
                    }
                }
            });
            listViewDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The popup is dismissed before the ids are read. The dismiss listener
                    // restores the window alpha, and the ids and label are still written right
                    // after.
                    districtIndex = position;
                    addressWindow.dismiss();

                    provinceId = mAresBean.getList().get(provinceIndex).getId();
                    cityId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getId();
                    districtId = mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getId();
                    mEditCity.setRightText(mAresBean.getList().get(provinceIndex).getName() + " " +
                            mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getName() + " " +
                            mAresBean.getList().get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getName());
                    mEditCity.setRightTextColor(getResources().getColor(R.color.text_job_color));
                }
            });


            // The popup spans the full width at 1/2.5 of the display height, so a 2000 px tall
            // display gives an 800 px popup.
            addressWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getWindowManager().getDefaultDisplay().getHeight() / 2.5), true);
            addressWindow.setOutsideTouchable(true);
            addressWindow.setFocusable(true);
            // Setting a background drawable together with outside-touchable and focusable lets a
            // tap outside the popup close it.
            addressWindow.setBackgroundDrawable(new BitmapDrawable());
            addressWindow.setContentView(view);
            // The window is dimmed before the popup is shown. PopupDismissListener sets it back to
            // 1 on every dismiss.
            backgroundAlpha(0.5f);
            addressWindow.setOnDismissListener(new DarenApplyActivity.PopupDismissListener());
            addressWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
            //显示popupwindow
            backgroundAlpha(0.5f);
            addressWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 用户界面（亮度范围为0-1之间） 背景灯光的亮暗及变化
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. 1 is fully opaque and 0.5 is half
        // dimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Handles the back key itself and always returns true, so the key event is consumed. Other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (stepNum > 1) {
                nextButton.setText("下一步");
                if (stepNum == 3) {
                    stepNum--;
                    positionLayout.setVisibility(View.GONE);
                    otherInfoLayout.setVisibility(View.VISIBLE);
                    text3.setBackgroundResource(R.drawable.shape_b7_circle);
                    progressBar.setProgress(75);
                } else if (stepNum == 2) {
                    stepNum--;
                    otherInfoLayout.setVisibility(View.GONE);
                    identityLayout.setVisibility(View.VISIBLE);
                    text2.setBackgroundResource(R.drawable.shape_b7_circle);
                    progressBar.setProgress(25);
                }
            } else {
                // On step 1 the back key asks for confirmation before finishing, like the title
                // button. Cancelling only closes the dialog.
                AlertDialog alertDialog = new AlertDialog(DarenApplyActivity.this, "提示", "退出将不会保存当前编辑数据，确定退出？", "", "取消", "确定", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            myFinish();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                alertDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped, so a late network reply cannot update the views
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Answers false to BaseActivity's slide-back query for this screen.
     */
    @Override
    public boolean isSlideBack() {
        return false;
    }
}
