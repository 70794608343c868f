/*
 * Lets the user upload eight certificate and ID photos and submit them as the second step of an
 * application. initData fetches what was already saved, and setData shows those images and keeps
 * their server paths. Tapping an image opens a one-picture album picker; the chosen file is shown,
 * uploaded, and its returned server path is stored in the slot chosen by selectIndex. The submit
 * button posts all eight paths with the user id. Network callbacks report back only by sending a
 * what code to mHandler, which hides the loading dialog and then acts on that code on the main
 * thread.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yanzhenjie.album.Album;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.RuZhuInfoBean;
import com.rallefen.cxapp.bean.UpLoadListBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineEditInfo2Activity extends BaseActivity implements View.OnClickListener {
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mine_edit_info2;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * These are the what codes for mHandler, and the picker and upload steps use the literal codes
     * 2 and 3 beside them, so any new code must avoid -1 to 3.
     */
    private static final int ERROR=-1;
    private static final int SUCCESS=1;
    private static final int GET_DATA_SUCCESS=0;
    private MyTitle mDoctorTitle2;
    ImageView mIdentitycard,mDoctorCard,mDoctorZige,mDoctorZhiCheng;
    ImageView mDoctorcardName,mDoctorzigeName,mIdentitycardfanmian,mIdentitycardshouchi;
    private TextView mbtSumbit;
    private String path;
    /**
     * This is the image view of the most recent tap, and handler case 2 draws the picked picture
     * into it.
     */
    ImageView mCurrentIv;
    /**
     * The value is 0 to 7, one per image view in the order onClick assigns them, and stays -1
     * until the first tap; handler case 3 reads it to pick which path field gets the uploaded
     * file's server path.
     */
    private int selectIndex=-1;
    /**
     * Each field holds the server path for one image slot; a slot that setData did not fill and no
     * upload replaced is sent as an empty string.
     */
    private String identitycardPath="", doctorcardPath="",doctorzigePath="",doctorzhichengPath="";
    private String doctorcard_namePath="",doctorzige_namePath="",identitycardfanmianPath="",identitycardshouchiPath="";
    Result mResult;
    /**
     * It is set only when the fetch reports code 1, and setData reads it, so setData must not run
     * before GET_DATA_SUCCESS.
     */
    private RuZhuInfoBean mBean;
    @Override
    public void initView() {
        findView();
    }

    @Override
    public void initData() {
        // Whatever code the callback sends, mHandler closes this loading dialog before acting on
        // it.
        UIUtils.showLoadDialog(this);
        Map<String,String> map = new HashMap<>();
        map.put("user_id",MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.example/approve/settlein-one", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mResult = GsonUtils.toObj(s, Result.class);
                // Only error code 1 counts as success and triggers setData; any other code,
                // including 11091, is reported through ERROR.
                if (mResult.getError() == 1){
                    // The same response text is parsed a second time as RuZhuInfoBean to reach the
                    // saved image URLs and paths.
                    mBean = GsonUtils.toObj(s, RuZhuInfoBean.class);
                    mHandler.sendEmptyMessage(GET_DATA_SUCCESS);
                }else {
                    mHandler.sendEmptyMessage(ERROR);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // No message is stored here, so the toast shows whatever errMsg already holds, or
                // the default network text if it is empty.
                mHandler.sendEmptyMessage(ERROR);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    private void findView() {
        mIdentitycard = (ImageView) findViewById(R.id.identitycard);
        mDoctorCard = (ImageView) findViewById(R.id.doctorcard);
        mDoctorZige = (ImageView) findViewById(R.id.doctorzige);
        mDoctorZhiCheng = (ImageView) findViewById(R.id.doctorzhicheng);
        mDoctorcardName = (ImageView) findViewById(R.id.doctorcard_name);
        mDoctorzigeName = (ImageView) findViewById(R.id.doctorzige_name);
        mIdentitycardfanmian = (ImageView) findViewById(R.id.identitycardfanmian);
        mIdentitycardshouchi = (ImageView) findViewById(R.id.identitycardshouchi);
        mbtSumbit = (TextView) findViewById(R.id.bt_sumbit);
        mDoctorTitle2 = (MyTitle) findViewById(R.id.edit_doctor_title2);
        mDoctorTitle2.setTitle("证件照上传");
        mDoctorTitle2.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mIdentitycard.setOnClickListener(this);
        mDoctorCard.setOnClickListener(this);
        mDoctorZige.setOnClickListener(this);
        mDoctorZhiCheng.setOnClickListener(this);
        mbtSumbit.setOnClickListener(this);
        mDoctorcardName.setOnClickListener(this);
        mDoctorzigeName.setOnClickListener(this);
        mIdentitycardfanmian.setOnClickListener(this);
        mIdentitycardshouchi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.identitycard:
                selectIndex=0;
                mCurrentIv=mIdentitycard;
                // Each image case records its slot and view before opening the picker with request
                // code 123, which onActivityResult matches; only files.get(0) of the result is
                // used.
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.doctorcard:
                selectIndex=1;
                mCurrentIv=mDoctorCard;
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.doctorzige:
                selectIndex=2;
                mCurrentIv=mDoctorZige;
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.doctorzhicheng:
                selectIndex=3;
                mCurrentIv=mDoctorZhiCheng;
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.doctorcard_name:
                selectIndex=4;
                mCurrentIv=mDoctorcardName;
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.doctorzige_name:
                selectIndex=5;
                mCurrentIv=mDoctorzigeName;
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.identitycardfanmian:
                selectIndex=6;
                mCurrentIv=mIdentitycardfanmian;
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.identitycardshouchi:
                selectIndex=7;
                mCurrentIv=mIdentitycardshouchi;
                Album.startAlbum(this, 123, 1,
                        //右上角颜色
                        ContextCompat.getColor(this, R.color.mainColor),
                        //状态栏颜色
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.bt_sumbit:
                toSumbit();
                break;
        }

    }

    /**
     * Every path field is sent as it stands. Keys practising_name, qualification_name, idcardfan
     * and identity_photo carry slots 4 to 7, and identitycard, doctorcard, doctorzige and
     * doctorzhicheng carry slots 0 to 3.
     */
    private void toSumbit() {
        UIUtils.showLoadDialog(this);
        Map<String,String> map = new HashMap<>();
        map.put("user_id",MyInfo.get().getMd5UserId());
        map.put("identitycard",identitycardPath);
        map.put("doctorcard",doctorcardPath);
        map.put("doctorzige",doctorzigePath);
        map.put("doctorzhicheng",doctorzhichengPath);
        map.put("practising_name",doctorcard_namePath);
        map.put("qualification_name",doctorzige_namePath);
        map.put("idcardfan",identitycardfanmianPath);
        map.put("identity_photo",identitycardshouchiPath);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.example/approve/handel-settlein-second", new IHttpState() {
            @Override
            public void success(String s) {
                Result result = GsonUtils.toObj(s, Result.class);
                if (result.getError() == 1){
                    mHandler.sendEmptyMessage(SUCCESS);
                }else {
                    // The message goes into a field because the handler, not this callback, shows
                    // the toast.
                    errMsg = result.getErrorMsg();
                    mHandler.sendEmptyMessage(ERROR);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable);
                errMsg="网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(ERROR);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }
    private String errMsg = "";
    UpLoadListBean bean;
    /**
     * It is built by the no-argument constructor while the activity is created on the main thread,
     * so its messages are handled on the main looper and view updates from network results happen
     * there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Because the dialog is hidden first for every code, case 2 closes it and uploadPic
            // opens it again for the upload.
            UIUtils.hideLoadDialog();
            switch (msg.what){
                case ERROR:
                    // errMsg is not cleared after the toast, so a later ERROR with no new message
                    // repeats the last one.
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = "网络错误，请稍后重试！";
                    }
                    Toast.makeText(MineEditInfo2Activity.this, errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    // The event with code 7 is posted before either branch, so subscribers hear of
                    // every accepted submission whatever the doctor flag is.
                    EventBus.getDefault().post(new EventBean(7));
                    // An isDoctor value of "1" takes the short path with a toast. Any other value
                    // first shows a one-button notice. Both paths remove the activities registered
                    // as one and auth, then finish.
                    if (MyInfo.get().getIsDoctor().equals("1")) {
                        ToastUtils.show("修改成功");
                        ActivityUtils.delActivity("one");
                        ActivityUtils.delActivity("auth");
                        myFinish();
                    }else {
                        AlertDialog.onClickListener listener = new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean isConfirm) {
                                ActivityUtils.delActivity("one");
                                ActivityUtils.delActivity("auth");
                                myFinish();
                            }
                        };
                        new AlertDialog(MineEditInfo2Activity.this,"提示", "您已提交医生认证申请，预计一个工作日内审核，请耐心等待！"
                                , "", "", "确定", true, false, true, listener).setTitle("提示").show();
                    }

                    break;
                case GET_DATA_SUCCESS:
                    setData();
                    break;
                case 2:
                    // msg.obj carries the local file path that onActivityResult put there. It is
                    // shown at once and then uploaded.
                    path = (String) msg.obj;
                    BitmapUtils.showBitmap(mCurrentIv,path);
                    uploadPic(path);
                    break;
                case 3:
                    // selectIndex is read when the upload finishes, not when it starts, so the
                    // path lands in the slot of the latest tap, and only the first returned path
                    // is kept. For example, tapping the ID back image sets index 6, the upload
                    // returns [p], and identitycardfanmianPath becomes p.
                    switch (selectIndex){
                        case 0:
                            identitycardPath = bean.getData().getFile_path().get(0);
                            break;
                        case 1:
                            doctorcardPath = bean.getData().getFile_path().get(0);
                            break;
                        case 2:
                            doctorzigePath = bean.getData().getFile_path().get(0);
                            break;
                        case 3:
                            doctorzhichengPath = bean.getData().getFile_path().get(0);
                            break;
                        case 4:
                            doctorcard_namePath = bean.getData().getFile_path().get(0);
                            break;
                        case 5:
                            doctorzige_namePath = bean.getData().getFile_path().get(0);
                            break;
                        case 6:
                            identitycardfanmianPath = bean.getData().getFile_path().get(0);
                            break;
                        case 7:
                            identitycardshouchiPath = bean.getData().getFile_path().get(0);
                            break;
                    }
                    break;
            }
        }
    };

    private void uploadPic(String path) {
        UIUtils.showLoadDialog(this);
        HttpUtils.okHttpUpload(path, "approve", "1", new IHttpState() {
            @Override
            public void success(String s) {
                bean = GsonUtils.toObj(s, UpLoadListBean.class);
                // A null parse result is checked before its code is read, and its message then
                // falls back to empty, so the handler shows its default network text.
                if (bean != null && bean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    errMsg = bean != null ? bean.getErrorMsg() : "";
                    mHandler.sendEmptyMessage(ERROR);
                }
            }
            @Override
            public void error(Throwable throwable) {
                errMsg="网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(ERROR);
            }
            @Override
            public void progress(float v, long l) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return RESULT_OK, which leaves the slot, the image and
        // mCurrentIv as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    List<String> files = Album.parseResult(data);
                    // An empty selection sends no message, so nothing is shown or uploaded.
                    if (files.size() > 0) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = files.get(0);
                        // With the 1000 ms delay, the picture appears and its upload starts about
                        // a second after the picker closes.
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
                // Request code 1 runs initData again to reload the saved images and paths.
                case 1:
                    initData();
                    break;
            }
        }
    }

    private void setData() {
        // Each slot shows the view_ URL as its image but stores the plain path field, which is the
        // value toSumbit sends back.
        RuZhuInfoBean.RuZhuInfo info = mBean.getData().getInfo();
        String view_practising = info.getView_practising();
        LogUtils.e(view_practising);
        // Every slot except the title certificate is filled only when a practising image URL
        // exists; when view_practising is empty, only mDoctorZhiCheng can be filled below.
        if (!TextUtils.isEmpty(view_practising)) {

            // The first ID slot is fed from the otherside fields.
            if (!TextUtils.isEmpty(info.getView_otherside())) {
                BitmapUtils.showBitmap(mIdentitycard, info.getView_otherside());
                identitycardPath = info.getOtherside();
            }

            BitmapUtils.showBitmap(mDoctorCard, view_practising);
            doctorcardPath = info.getPractising();

            if (!TextUtils.isEmpty(info.getView_qualification())) {
                BitmapUtils.showBitmap(mDoctorZige, info.getView_qualification());
                doctorzigePath = info.getQualification();
            }
            String view_practising_name = info.getView_practising_name();
            if (!TextUtils.isEmpty(view_practising_name)) {
                BitmapUtils.showBitmap(mDoctorcardName, view_practising_name);
                doctorcard_namePath =info.getPractising_name();
            }
            String view_qualification_name = info.getView_qualification_name();
            if (!TextUtils.isEmpty(view_qualification_name)) {
                BitmapUtils.showBitmap(mDoctorzigeName, view_qualification_name);
                doctorzige_namePath = info.getQualification_name();
            }
            String view_idcardfan = info.getView_idcardfan();
            if (!TextUtils.isEmpty(view_idcardfan)) {
                BitmapUtils.showBitmap(mIdentitycardfanmian, view_idcardfan);
                identitycardfanmianPath = info.getIdcardfan();
            }
            String view_identity_photo = info.getView_identity_photo();
            if (!TextUtils.isEmpty(view_identity_photo)) {
                BitmapUtils.showBitmap(mIdentitycardshouchi, view_identity_photo);
                identitycardshouchiPath = info.getIdentity_photo();
            }
        }
        // This check sits outside the practising block, so the title certificate is restored even
        // when no practising image was saved.
        String view_positive = info.getView_positive();
        if (!TextUtils.isEmpty(view_positive)) {
            BitmapUtils.showBitmap(mDoctorZhiCheng, view_positive);
            doctorzhichengPath = info.getPositive();
        }
    }

    //去除file uri的权限校验
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The policy built from a fresh builder has no detections set, and it replaces the process
        // VM policy after super.onCreate has run.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

}
