/*
 * Lets the logged-in user edit their profile and saves only the fields that differ from the cached
 * MyInfo values. initView fills the form from that cache. save() compares each field with the
 * cache and queues the changed ones in mItems. sendNext posts only the head of that queue.
 * mHandler's case 0 removes the head, writes it back into MyInfo and calls sendNext again, so
 * requests run strictly one at a time in queue order. The avatar upload runs on its own as soon as
 * a picture is picked, and case 2 stores the returned path in mAvatar. Network callbacks only
 * record the parsed bean and post a message code, and all view work happens in mHandler.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ImgResBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 个人资料: avatar, nickname, sex, birthday and signature of the logged-in user. "保存" sends each
 * changed item through user/user-set (item, value), one after another; when all are saved the Me
 * tab is told to reload the profile (EventBean 7). A new avatar is uploaded as soon as it is
 * picked, and its path is what is saved.
 */
public class PersonalInfoActivity extends BaseActivity {
    /**
     * These views are never assigned in this class, so they must already be set before initView
     * dereferences them.
     */
    MyTitle editPersonalTitel;
    View line1;
    ImageView headImg;
    TextView nichengTitle;
    View line2;
    TextView xingbieTitle;
    View line3;
    TextView xingbieSelectNan;
    View line4;
    TextView xingbieSelectNv;
    View line5;
    TextView shengri;
    View line6;
    TextView gexingqianmingTitle;
    EditText gexingqianming;
    TextView editSex;
    TextView birthdayTime;
    EditText nickName;
    ImageView headImgPen;

    /**
     * onActivityResult matches this request code to recognise the picker's reply among other
     * results.
     */
    private static final int PICK_AVATAR = 1201;
    /** Uploaded avatar path; "" while the avatar is unchanged. */
    private String mAvatar = "";
    /** "男", "女" or "" (not set). */
    private String mSex = "";
    /** Changed items still to be sent, each {item, value}. */
    private final List<String[]> mItems = new ArrayList<>();
    /**
     * Holds the last user-set reply, written in the callback just before the message is posted, so
     * case 1 can read its error text.
     */
    private Result mResult;
    /**
     * Holds the last upload reply; case 2 reads the path from it and case 3 reads the error text.
     */
    private ImgResBean mImgBean;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        editPersonalTitel.setTitle("个人资料");
        editPersonalTitel.setLeftImageOnClick(v -> myFinish());
        editPersonalTitel.setRightText("保存");
        editPersonalTitel.setShowRightText(true);
        editPersonalTitel.setRightTvOnClick(v -> save());
        // The form starts from the same cache that save() compares against, so a field the user
        // leaves untouched never becomes a request.
        BitmapUtils.showCircleImage(headImg, MyInfo.get().getAvatar());
        nickName.setText(MyInfo.get().getName());
        showSex(MyInfo.get().getSex());
        birthdayTime.setText(MyInfo.get().getBirthday());
        gexingqianming.setText(MyInfo.get().getSignature());
        headImg.setOnClickListener(v -> pickAvatar());
        headImgPen.setOnClickListener(v -> pickAvatar());
        // The birthday can only be changed through the date dialog, because the field is a
        // TextView and not an EditText.
        birthdayTime.setOnClickListener(v -> pickBirthday());
    }

    @Override
    public void initData() {

    }

    /**
     * Any view other than the 男 option selects 女, so only the two sex options should route here.
     */
    void onViewClicked(View view) {
        showSex(view.getId() == R.id.xingbie_select_nan ? "男" : "女");
    }

    private void showSex(String sex) {
        // Null from the cache becomes "", which keeps save()'s isEmpty check safe. Any value other
        // than the two exact strings is shown as text with neither option highlighted.
        mSex = sex == null ? "" : sex;
        editSex.setText(mSex);
        xingbieSelectNan.setTextColor(getResources().getColor("男".equals(mSex) ? R.color.mainColor : R.color.textColor1));
        xingbieSelectNv.setTextColor(getResources().getColor("女".equals(mSex) ? R.color.mainColor : R.color.textColor1));
    }

    private void pickBirthday() {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today's date 20 years back. The callback's month is 0-based, hence
        // the +1: picking 5 March 1999 arrives as month 2 and is written "1999-03-05".
        new DatePickerDialog(this, (picker, year, month, day) ->
                birthdayTime.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR) - 20, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickAvatar() {
        // Storage and camera permissions are requested together, and the picker starts only if
        // they are granted. A denial just shows a toast.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // The picker is limited to one image (camera allowed, no video), so the result
                // list holds at most one path.
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(PersonalInfoActivity.this, PICK_AVATAR);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than a confirmed pick made under PICK_AVATAR is ignored.
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK) return;
        // The picker returns its selection under "selectItems". A missing or empty list changes
        // nothing.
        ArrayList<String> images = data.getStringArrayListExtra("selectItems");
        if (images == null || images.isEmpty()) return;
        // The preview shows the local file at once, but mAvatar stays "" until the upload
        // succeeds. A save made before that sends no avatar.
        BitmapUtils.showCircleImage(headImg, images.get(0));
        UIUtils.showLoadDialog(this);
        HttpUtils.okHttpUpload(images.get(0), "avatar", "1", new IHttpState() {
            @Override
            public void success(String body) {
                mImgBean = GsonUtils.toObj(body, ImgResBean.class);
                // An error value of 1 counts as success (case 2), and every other value goes to
                // case 3.
                mHandler.sendEmptyMessage(mImgBean.getError() == 1 ? 2 : 3);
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

    private void save() {
        // The nickname is trimmed before checking, so a name of only spaces counts as empty and
        // stops the save before any request.
        String name = nickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入昵称");
            return;
        }
        // The queue is rebuilt on every save, which drops an item left at the head by a refused or
        // failed run. The order is always username, sex, birthday, signature, head_img_url.
        mItems.clear();
        if (!name.equals(MyInfo.get().getName())) mItems.add(new String[]{"username", name});
        // Sex is sent as "1" for 男 and "2" for 女, and is compared against the cached string. An
        // unset sex is never sent.
        if (!mSex.isEmpty() && !mSex.equals(MyInfo.get().getSex())) mItems.add(new String[]{"sex", "男".equals(mSex) ? "1" : "2"});
        String birthday = birthdayTime.getText().toString();
        // An empty birthday is never sent, so this screen cannot clear a stored birthday.
        if (!birthday.isEmpty() && !birthday.equals(MyInfo.get().getBirthday())) mItems.add(new String[]{"birthday", birthday});
        String signature = gexingqianming.getText().toString().trim();
        // Unlike the birthday, an empty signature is compared and sent, so clearing the field
        // clears it on the server.
        if (!signature.equals(MyInfo.get().getSignature())) mItems.add(new String[]{"signature", signature});
        // The avatar is queued whenever an upload has succeeded since the last save, with no
        // comparison against the cache.
        if (!mAvatar.isEmpty()) mItems.add(new String[]{"head_img_url", mAvatar});
        // With nothing changed, the screen closes without any request or event.
        if (mItems.isEmpty()) {
            myFinish();
            return;
        }
        UIUtils.showLoadDialog(this);
        // Only the first item is sent here. Each later one is sent from case 0 after its
        // predecessor succeeds.
        sendNext();
    }

    private void sendNext() {
        // The head is read but not removed. It leaves the queue only in case 0, so a refused item
        // stays first.
        Map<String, String> params = new HashMap<>();
        params.put("item", mItems.get(0)[0]);
        params.put("value", mItems.get(0)[1]);
        HttpUtils.Post(params, "https://api.example/user/user-set", new IHttpState() {
            @Override
            public void success(String response) {
                mResult = GsonUtils.toObj(response, Result.class);
                // An error value of 1 means the item was saved (case 0), and any other value means
                // refused (case 1).
                mHandler.sendEmptyMessage(mResult.getError() == 1 ? 0 : 1);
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
     * 0 an item saved (the next is sent, or all are done), 1 the server refused it, 2 the avatar
     * uploaded, 3 the upload refused, -1 a network failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every branch hides the loading dialog except case 0 while items remain, so one
            // dialog covers the whole chain of requests.
            switch (msg.what) {
                case 0:
                    // Writing each saved value back into MyInfo keeps the cache in step with the
                    // server, so a later save compares against the new values.
                    String[] done = mItems.remove(0);
                    // The cache takes the displayed sex string, not the "1"/"2" that was sent. The
                    // last branch can only be head_img_url: it clears mAvatar so the same path is
                    // not sent again, and it does not write to MyInfo.
                    if ("username".equals(done[0])) MyInfo.get().setName(done[1]);
                    else if ("sex".equals(done[0])) MyInfo.get().setSex(mSex);
                    else if ("birthday".equals(done[0])) MyInfo.get().setBirthday(done[1]);
                    else if ("signature".equals(done[0])) MyInfo.get().setSignature(done[1]);
                    else mAvatar = "";
                    // With items left, the next request goes out and the return skips the
                    // finishing steps below.
                    if (!mItems.isEmpty()) {
                        sendNext();
                        return;
                    }
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("保存成功");
                    // This event is posted only after every queued item succeeded. A run stopped
                    // by a refusal or failure posts nothing, even though earlier items were
                    // already saved and cached.
                    EventBus.getDefault().post(new EventBean(7));
                    myFinish();
                    break;
                // The refused item stays at the head of mItems, and pressing 保存 again rebuilds the
                // queue from the current form.
                case 1:
                    UIUtils.hideLoadDialog();
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) ToastUtils.show(mResult.getErrorMsg());
                    break;
                case 2:
                    UIUtils.hideLoadDialog();
                    // Only the first returned path is kept. It is sent as head_img_url on the next
                    // save.
                    mAvatar = mImgBean.getData().getFile_path().get(0);
                    break;
                case 3:
                    UIUtils.hideLoadDialog();
                    if (!TextUtils.isEmpty(mImgBean.getErrorMsg())) ToastUtils.show(mImgBean.getErrorMsg());
                    break;
                // This code can come from either the upload or a save request, and it leaves
                // mItems and mAvatar as they were.
                case -1:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Messages still queued when the activity is destroyed are dropped, so none of them acts
        // on the finished screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
