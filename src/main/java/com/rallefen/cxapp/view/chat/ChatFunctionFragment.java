/*
 * Runs the chat's extra-functions panel. A four-column grid of menu items is built from the user's
 * doctor flag and the service group id. Each pick becomes an action: take or choose a photo,
 * record or pick a video, start a video consultation, or open a picker screen. Photos and picked
 * videos come back through onActivityResult, and recorded videos through a VideoEventBusBean
 * event; each is wrapped as a MessageInfo and posted on the default EventBus. setParams must run
 * before onActivityCreated, which reads the service group id. The fragment registers with EventBus
 * in onCreateView and unregisters in onDestroy.
 */
package com.rallefen.cxapp.view.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.rallefen.chat.BaseFragment;
import com.rallefen.chat.FunctionAdapter;
import com.rallefen.chat.FunctionMenuBean;
import com.rallefen.chat.MessageInfo;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.RTCAuthInfo;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.AliRtcChatActivity;
import com.rallefen.cxapp.view.activity.CardSelectSendActivity;
import com.rallefen.cxapp.view.activity.GiveRedPacketsActivity;
import com.rallefen.cxapp.view.chat.recordvideo.RecordVideoActivity;
import com.rallefen.cxapp.view.chat.recordvideo.VideoEventBusBean;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.mine.activity.YuYueProjectActivity;
import com.rallefen.cxapp.widget.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFunctionFragment extends BaseFragment {

    /**
     * Content Uri given to the camera as EXTRA_OUTPUT; takePhoto sets it.
     */
    private Uri imageUri;
    /**
     * File the camera writes into. It must keep its value from takePhoto until the CROP_PHOTO
     * result, which reads its absolute path.
     */
    private File output;
    /**
     * Request codes. GET_VIDEO, CROP_PHOTO and REQUEST_CODE_PICK_IMAGE are handled in
     * onActivityResult here, and the two permission codes in onRequestPermissionsResult. The
     * SEND_* codes are only passed to ActivityUtils.launchActivityForResult with mActivity, and no
     * branch here handles them.
     */
    public static final int GET_VIDEO = 1;
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int REQUEST_CAMERA_PERMISSION = 6;
    private static final int REQUEST_STORAGE_PERMISSION = 7;
    public static final int SEND_CARD = 9;
    public static final int SEND_PROJECT = 8;
    public static final int SEND_RED_PACKETS = 10;
    public static final int SEND_GOODS  = 11;
    public static final int SEND_LIST_GOODS  = 12;
    /**
     * Cached so that a second onCreateView returns the same inflated and bound layout instead of
     * inflating again.
     */
    private View rootView;
    /**
     * Chat partner id, partner name, group id and service group id; set only by setParams and read
     * by the menu and the launched screens.
     */
    private String mTouId;
    private String mTouName;
    private String mGroupId;
    private String mServicegroupid;
    public ChatFunctionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and ButterKnife binding happen only the first time; later calls skip both.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat_function, container, false);
            ButterKnife.bind(this, rootView);
        }
        // onCreateView can run more than once while unregister happens only in onDestroy. EventBus
        // throws if the same subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Stores the conversation context. Call it before the fragment's activity is created, because
     * onActivityCreated already tests mServicegroupid.
     */
    public void setParams(String touId, String touName, String groupId, String servicegroupid) {
        mTouId = touId;
        mTouName = touName;
        mGroupId = groupId;
        mServicegroupid = servicegroupid;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A service group id that is null, "0" or empty counts as none, so the invite-doctor
        // button is hidden. INVISIBLE keeps its space in the layout.
        if (mServicegroupid == null || mServicegroupid.equals("0") || mServicegroupid.equals("")) {
            rootView.findViewById(R.id.chat_function_doc_ask).setVisibility(View.INVISIBLE);
        }
        LinearLayout llUserEdit = (LinearLayout) rootView.findViewById(R.id.chat_function_user_edit);
        // Only a user whose doctor flag is exactly "1" sees the user-info button; any other value,
        // including null, hides it.
        if ("1".equals(MyInfo.get().getIsDoctor())) {
            llUserEdit.setVisibility(View.VISIBLE);
        } else {
            llUserEdit.setVisibility(View.INVISIBLE);
        }
        RecyclerView rv_function = (RecyclerView) rootView.findViewById(R.id.function_rv);
        // Four columns, filled row by row in vertical orientation.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_function.setLayoutManager(layoutManager);
        // Each FunctionMenuBean key matches a case in chatFunction. A non-doctor with no service
        // group gets keys 1, 2, 3 and 6, in that order. A doctor with group "12" gets 1, 2, 3, 4,
        // 5, 6, 7. Keys 8 and 9 exist in chatFunction but are never added here.
        List<FunctionMenuBean> list = new ArrayList();
        list.add(new FunctionMenuBean(1, R.mipmap.icon_image, "图片"));
        list.add(new FunctionMenuBean(2, R.mipmap.icon_video, "视频"));
        list.add(new FunctionMenuBean(3, R.mipmap.icon_mianzhen, "视频看诊"));
        if ("1".equals(MyInfo.get().getIsDoctor())) {
            list.add(new FunctionMenuBean(4, R.mipmap.icon_chat_user_edit, "用户信息填写"));
            list.add(new FunctionMenuBean(5, R.mipmap.icon_project, "项目"));
        }
        list.add(new FunctionMenuBean(6, R.mipmap.icon_goods_select, "颜选商品"));

        // The same test as above, reversed, so key 7 appears exactly when the doc-ask button stays
        // visible.
        if (mServicegroupid != null && !mServicegroupid.equals("0") && !mServicegroupid.equals("")) {
            list.add(new FunctionMenuBean(7, R.mipmap.icon_doc_select, "邀请专家"));
        }
        // The adapter callback passes only the item key on to chatFunction, so a menu change needs
        // a matching case there.
        FunctionAdapter adapter = new FunctionAdapter(getActivity(), list, new FunctionAdapter.FunctionListener() {
            @Override
            public void itemClickListener(FunctionMenuBean item) {
                chatFunction(item.getKey());
            }
        });
        rv_function.setAdapter(adapter);
    }

    //消息处理
    Handler mHandler = new Handler() {
        // what 1 expects an RTCAuthInfo in obj and opens the call screen on its channel id with
        // the same extras as getRTCAuthInfo. what 2 expects a Result and toasts its error text.
        // Any other what shows the generic retry message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = new Bundle();
                RTCAuthInfo authInfo = (RTCAuthInfo) msg.obj;
                bundle.putSerializable("rtcAuthInfo", authInfo);
                bundle.putString("username", MyInfo.get().getName());
                bundle.putString("channel", authInfo.getData().getChannelID());
                bundle.putString("groupid", mGroupId);
                bundle.putString("touid", mTouId);
                bundle.putString("touname", mTouName);
                bundle.putString("callstatus", "0");
                bundle.putString("servicegroupid", mServicegroupid);
                ActivityUtils.launchActivity(mActivity, AliRtcChatActivity.class, bundle);
            } else if (msg.what == 2) {
                Result result = (Result) msg.obj;
                // An empty error message falls back to the generic retry text.
                if (!result.getErrorMsg().equals("")) {
                    ToastUtils.show(result.getErrorMsg());
                } else {
                    ToastUtils.show("进入错误，请稍后重试！");
                }
            } else {
                ToastUtils.show("进入错误，请稍后重试！");
            }
        }
    };


    @OnClick({R.id.chat_function_photo, R.id.chat_function_photograph, R.id.chat_function_mianzhen,
            R.id.chat_function_doc_ask, R.id.chat_function_project, R.id.chat_function_doc_home,
            R.id.chat_function_user_edit, R.id.chat_function_wallet, R.id.chat_function_send_goods})
    public void onClick(View view) {
        // Only the project and wallet cases use this touId bundle; the doc-ask and goods cases
        // build their own.
        Bundle bundle = new Bundle();
        bundle.putString("touId", mTouId);
        switch (view.getId()) {
            case R.id.chat_function_photo: {
                new AlertView(null, null, null, null, new String[]{"拍照", "从相册选择", "取消"},
                        getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the camera, 1 the gallery, and 2 (cancel) does nothing.
                        if (position == 0) {
                            // If permission is missing, only a request is made.
                            // onRequestPermissionsResult then calls takePhoto once the user grants
                            // it.
                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA},
                                        REQUEST_CAMERA_PERMISSION);
                            } else {
                                takePhoto();
                            }
                        } else if (position == 1) {
                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        REQUEST_STORAGE_PERMISSION);
                            } else {
                                choosePhoto();
                            }

                        }
                    }
                }).show();
                break;
            }
            case R.id.chat_function_photograph: {
                new AlertView(null, null, null, null, new String[]{"录制", "从本地选择", "取消"},
                        getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            // Launched without a request code, so nothing comes back to
                            // onActivityResult. Recorded videos are handled by getVideoPath when a
                            // VideoEventBusBean is posted.
                            ActivityUtils.launchActivity(getActivity(), RecordVideoActivity.class);
                        } else if (position == 1) {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // Started from the fragment, so the picked video comes back to this
                            // fragment's onActivityResult under GET_VIDEO.
                            startActivityForResult(intent, GET_VIDEO);
                        }

                    }
                }).show();
                break;
            }
            case R.id.chat_function_mianzhen: {
                getRTCAuthInfo();
                break;
            }
            case R.id.chat_function_doc_ask: {
                Bundle bundle1 = new Bundle();
                bundle1.putString("servicegroupid", mServicegroupid);
                bundle1.putString("groupid", mGroupId);
                bundle1.putString("toname", mTouName);
                // Passes the service group, group id and partner name under the keys
                // "servicegroupid", "groupid" and "toname".
                ActivityUtils.launchActivity(mActivity, SearchDoctorActivity.class, bundle1);
                break;
            }
            case R.id.chat_function_project: {
                // Projects and red packets need a chat partner id; with none, the click does
                // nothing.
                if (mTouId == null || mTouId.equals("")) {
                    return;
                }
                bundle.putString("is_select", "1");
                bundle.putString("user_id", MyInfo.get().getUserId());
                ActivityUtils.launchActivityForResult(mActivity, YuYueProjectActivity.class, bundle, SEND_PROJECT);
                break;
            }
            case R.id.chat_function_doc_home: {
                ActivityUtils.launchActivityForResult(mActivity, CardSelectSendActivity.class, null, SEND_CARD);
                break;
            }
            case R.id.chat_function_wallet: {
                if (mTouId == null || mTouId.equals("")) {
                    return;
                }
                ActivityUtils.launchActivityForResult(mActivity, GiveRedPacketsActivity.class, bundle, SEND_RED_PACKETS);
                break;
            }
            case R.id.chat_function_user_edit: {
                //顾问信息填写卡片
                MessageInfo userInfo = new MessageInfo();
                // Posts a card of message type "19" with status "0", using the current user's id
                // as both doctor id and sender id, plus their avatar. Unlike chatFunction case 4,
                // there is no confirmation dialog here.
                userInfo.setStatus("0");
                userInfo.setMsgType("19");
                userInfo.setDoctor_id(MyInfo.get().getUserId());
                userInfo.setId(MyInfo.get().getUserId());
                userInfo.setHead_img_url(MyInfo.get().getAvatar());
                EventBus.getDefault().post(userInfo);
                break;
            }
            case R.id.chat_function_send_goods: {//发送商品
                Bundle bundle1 = new Bundle();
                bundle1.putString("is_send_goods", "1");
                bundle1.putString("toId", mTouId);
                // The goods picker gets the flag "is_send_goods" = "1" and the partner id under
                // "toId", not "touId".
                ActivityUtils.launchActivityForResult(mActivity, GoodsSearchActivity.class, bundle1, SEND_LIST_GOODS);
                break;
            }
            default:
        }
    }

    /**
     * Handles a grid tap by its menu key: keys 1 to 3 and 5 to 9 start the same actions as the
     * buttons in onClick, and key 4 asks for confirmation first. Unknown keys do nothing.
     */
    public void chatFunction(int key){
        Bundle bundle = new Bundle();
        bundle.putString("touId", mTouId);
        switch (key) {
            case 1:/*发送图片*/ {
                new AlertView(null, null, null, null, new String[]{"拍照", "从相册选择", "取消"},
                        getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA},
                                        REQUEST_CAMERA_PERMISSION);
                            } else {
                                takePhoto();
                            }
                        } else if (position == 1) {
                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        REQUEST_STORAGE_PERMISSION);
                            } else {
                                choosePhoto();
                            }

                        }
                    }
                }).show();
                break;
            }
            case 2:/*发送视频*/ {
                new AlertView(null, null, null, null, new String[]{"录制", "从本地选择", "取消"},
                        getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            ActivityUtils.launchActivity(getActivity(), RecordVideoActivity.class);
                        } else if (position == 1) {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intent, GET_VIDEO);
                        }

                    }
                }).show();
                break;
            }
            case 3:/*视频看诊*/ {
                getRTCAuthInfo();
                break;
            }
            case 4:/*用户信息填写*/ {
                // Only a confirm posts the user-info card; cancel just closes the dialog.
                new AlertDialog(mActivity, "提示", "邀请顾客填写个人信息？",
                        "", "取消", "确定", true,
                        false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            //顾问信息填写卡片
                            MessageInfo userInfo = new MessageInfo();
                            userInfo.setStatus("0");
                            userInfo.setMsgType("19");
                            userInfo.setDoctor_id(MyInfo.get().getUserId());
                            userInfo.setId(MyInfo.get().getUserId());
                            userInfo.setHead_img_url(MyInfo.get().getAvatar());
                            EventBus.getDefault().post(userInfo);
                        }
                    }
                }).show();


                break;
            }
            case 5:/*项目*/ {
                // Same guard as in onClick: an empty or null partner id ends the method before any
                // screen opens.
                if (mTouId == null || mTouId.equals("")) {
                    return;
                }
                bundle.putString("is_select", "1");
                bundle.putString("user_id", MyInfo.get().getUserId());
                ActivityUtils.launchActivityForResult(mActivity, YuYueProjectActivity.class, bundle, SEND_PROJECT);
                break;
            }
            case 6:/*发送商品*/ {
                Bundle bundle1 = new Bundle();
                bundle1.putString("is_send_goods", "1");
                bundle1.putString("toId", mTouId);
                ActivityUtils.launchActivityForResult(mActivity, GoodsSearchActivity.class, bundle1, SEND_LIST_GOODS);
                break;
            }
            case 7:/*邀请专家*/ {
                Bundle bundle1 = new Bundle();
                bundle1.putString("servicegroupid", mServicegroupid);
                bundle1.putString("groupid", mGroupId);
                bundle1.putString("toname", mTouName);
                ActivityUtils.launchActivity(mActivity, SearchDoctorActivity.class, bundle1);
                break;
            }
            case 8:/*我的名片*/ {
                ActivityUtils.launchActivityForResult(mActivity, CardSelectSendActivity.class, null, SEND_CARD);
                break;
            }
            case 9:/*红包*/ {
                if (mTouId == null || mTouId.equals("")) {
                    return;
                }
                ActivityUtils.launchActivityForResult(mActivity, GiveRedPacketsActivity.class, bundle, SEND_RED_PACKETS);
                break;
            }
            default:
        }
    }
    /*发送图片*/

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        // The photo goes into a subfolder of FileUtils.getStorageDirectory(). mkdir creates only
        // that last level, so the parent must already exist.
        File fileDir = new File(FileUtils.getStorageDirectory(), "拍照");
        if (!fileDir.exists()) {//判断文件目录是否存在
            fileDir.mkdir();
        }
        // The file name is the current time in milliseconds plus ".jpg", which makes repeated
        // shots unlikely to collide.
        output = new File(fileDir, System.currentTimeMillis() + ".jpg");
        try {
            // Any existing file with that name is replaced by an empty one. Failures here are only
            // printed, and the camera is launched anyway.
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileUtils.getTakePhotoUri turns the file into a Uri the camera app can write to; the
        // intent is passed along with it.
        imageUri = FileUtils.getTakePhotoUri(getActivity(), output, intent);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // With EXTRA_OUTPUT set, the camera writes into output. So the CROP_PHOTO branch reads
        // that file path, not the returned intent.
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * 从相册选择图片
     */
    private void choosePhoto() {
        // ACTION_PICK returns a content Uri, which getRealPathFromURI later turns into a file
        // path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Opens the call screen directly with an empty channel, callstatus "0" and the conversation
     * ids; no auth data is fetched or passed here.
     */
    private void getRTCAuthInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("username", MyInfo.get().getName());
        bundle.putString("channel", "");
        bundle.putString("groupid", mGroupId);
        bundle.putString("touid", mTouId);
        bundle.putString("touname", mTouName);
        bundle.putString("callstatus", "0");
        bundle.putString("servicegroupid", mServicegroupid);
        ActivityUtils.launchActivity(mActivity, AliRtcChatActivity.class, bundle);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the three local request codes are handled; all others fall to the empty default.
        switch (requestCode) {
            case GET_VIDEO: {
                if (resultCode == Activity.RESULT_OK) {
                    // FileUtils.getPath turns the returned Uri into a file path for
                    // MediaMetadataRetriever. The thumbnail is the sync frame nearest time 0.
                    String videoPath = FileUtils.getPath(getActivity(), data.getData());
                    //视频缩略图
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(videoPath);
                    Bitmap img = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    MessageInfo info = new MessageInfo();
                    info.setVideoPath(videoPath);
                    info.setVideoImgBmp(img);
                    // Type "5" marks a video message. The width and height come from the thumbnail
                    // bitmap and are stored as strings, such as "720" and "1280".
                    info.setMsgType("5");
                    info.setVideoWidth("" + img.getWidth());
                    info.setVideoHeight("" + img.getHeight());
                    info.setId(MyInfo.get().getUserId());
                    EventBus.getDefault().post(info);
                }
                break;
            }
            // The photo's path comes from output, set by takePhoto. A failure while building the
            // message is dropped silently.
            case CROP_PHOTO: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        MessageInfo info = new MessageInfo();
                        info.setImageUrl(output.getAbsolutePath());
                        // Type "3" marks an image message; camera and gallery photos both use it.
                        info.setMsgType("3");
                        info.setId(MyInfo.get().getUserId());
                        EventBus.getDefault().post(info);
                    } catch (Exception e) {
                    }

                } else {
                    Log.d("rance", "失败");
                }
                break;
            }
            case REQUEST_CODE_PICK_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The gallery Uri is resolved to a file path through the media DATA
                        // column. Failures are printed and logged, and nothing is posted.
                        Uri originalUri = data.getData();
                        MessageInfo info = new MessageInfo();
                        info.setImageUrl(getRealPathFromURI(originalUri));  //修改图片的路径
                        info.setMsgType("3");
                        info.setId(MyInfo.get().getUserId());
                        EventBus.getDefault().post(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("rance", e.getMessage());
                    }
                } else {
                    Log.d("rance", "失败");
                }
                break;
            }
            default:

        }

    }

    /**
     * Runs on the main thread. It builds the same type "5" video message as the GET_VIDEO branch,
     * but takes the path from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoPath(VideoEventBusBean eventBusBean) {
        String videoPath = eventBusBean.getPath();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(eventBusBean.getPath());
        Bitmap img = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        MessageInfo info = new MessageInfo();
        info.setVideoPath(videoPath);
        info.setVideoImgBmp(img);
        info.setMsgType("5");
        info.setVideoWidth("" + img.getWidth());
        info.setVideoHeight("" + img.getHeight());
        info.setId(MyInfo.get().getUserId());
        EventBus.getDefault().post(info);
    }

    /**
     * 处理拍照和相册的权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asked for exactly one permission, so only grantResults[0] matters. An empty
        // array, as on a cancelled request, is treated as denied.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                toastShow("请同意系统权限后继续");
            }
        }
        // Checked separately from the camera code; each code asks for one permission and, on
        // grant, resumes the action that asked for it.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                toastShow("请同意系统权限后继续");
            }
        }
        // Passed on to the superclass after this fragment's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public String getRealPathFromURI(Uri uri) {
        // Asks the content resolver for the MediaStore DATA column of the given Uri. The first
        // row's value is returned, or null when the cursor has no rows.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
        String filePath = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView. It runs in onDestroy rather than onDestroyView,
        // so the fragment keeps getting events while only its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
