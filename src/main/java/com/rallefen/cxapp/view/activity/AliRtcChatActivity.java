/*
 * Runs a multi-party video call screen on an RTC engine. It asks for camera, audio and storage
 * permissions, creates the engine, starts the local preview and audio, and then joins the channel.
 * The auth info for the join either comes in the intent extras (callstatus "1") or is fetched by
 * an HTTP POST (callstatus "0"). Engine callbacks reach the UI through runOnUiThread or mHandler
 * messages, which update the remote-user grid adapter, toasts and the call timer. Invites go out
 * over HTTP, and socket messages or the last remote user leaving can end the call; myFinish then
 * tears down the engine, the timer and any pending messages.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.ChartUserBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.RTCAuthInfo;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.SearchUserBean;
import com.rallefen.cxapp.bean.SocketALiRtcStatusBean;
import com.rallefen.cxapp.bean.SocketResult;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.TimeUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.ChartUserAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;
import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcChatActivity extends BaseActivity {
    DecimalFormat decimalFormat;

    RelativeLayout mChartParent;
    SophonSurfaceView mSfLocalView;
    TextView mRtcMinView;
    TextView mRtcCallTime;
    RecyclerView mChartContentUserlist;
    TextView mRtcClose;
    TextView mRtcVolume;
    TextView mRtcMianti;
    FrameLayout mChartOneOfList;

    /**
     * Sent as "groupid" in the auth and invite posts and as "group_id" in the hang-up post.
     */
    String mGroupId = "";  //群id
    String mServicegroupid = "";
    /**
     * Overwritten from the extras in initView. "0" means this side places the call and fetches
     * auth over HTTP; "1" means the auth info arrives in the extras. toCallClose also uses it to
     * pick which uid to report.
     */
    String mCallStatus = "0";
    String mUserName;
    String mChannel;
    /**
     * Read by joinChannel. It is set from the extras for a callee, or by mHandler case 1000 for a
     * caller.
     */
    RTCAuthInfo mRtcAuthInfo;
    private Bundle mBundle;
    private boolean mGrantPermission;
    /**
     * Set when the auth reply is handled. This lets the permission callback join later if the
     * engine did not yet exist when the reply came in.
     */
    private boolean mAuthReceived;

    /**
     * Stays null until permissions are granted, and myFinish sets it back to null. The posted
     * runnables check it, so they stop touching the engine after teardown.
     */
    private AliRtcEngine mAliRtcEngine = null;
    /**
     * Read once by openJoinChannelBeforeNeedParams to decide whether audio capture starts or stops
     * before joining; mIsAudioPlay does the same for audio playback.
     */
    private boolean mIsAudioCapture = true;
    private boolean mIsAudioPlay = true;
    /**
     * Matches the enableSpeakerphone(true) call made when the engine is created. Each tap on
     * mRtcMianti flips it and passes the new value to the engine.
     */
    private boolean mSpeaker = true;
    private boolean mFrontCamera = true;
    private ChartUserAdapter mUserListAdapter;

    /**
     * Holds the remote users currently online, keyed by uid. Whether it is empty decides when the
     * call timer starts and stops and when the call ends, here and in handlerSocketMsg.
     */
    private Map<String, AliRtcRemoteUserInfo> aliRtcRemoteUserArray;

    /**
     * Request code for CardSelectSendActivity; onActivityResult acts only on a result carrying
     * this code.
     */
    private int mCallOther=1000;

    /**
     * 0 while the local view fills the screen. 1 while a remote surface is enlarged in
     * mChartOneOfList and the local view is shrunk to a corner. itemOnClick sets it, a tap on the
     * local view clears it, and onRestart checks it.
     */
    int thisViewStatus=0;

    /**
     * Sent as touid. In toCallClose it is also sent as uid when this side did not start the call.
     */
    String mTouId="0";//对方ID
    /**
     * Sent as "jion_name" by toH5CallOther.
     */
    String mTouName="";

    /**
     * Engine notifications. Every UI change they cause is posted to the UI thread, either directly
     * or through the helper methods below.
     */
    private AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {
        @Override
        public void onBye(int code) {

        }

        @Override
        public void onParticipantSubscribeNotify(AliSubscriberInfo[] subscribers, int count) {

        }
        @Override
        public void onParticipantUnsubscribeNotify(AliParticipantInfo[] participants, int count) {

        }

        @Override
        public void onFirstFramereceived(String userId, String streamId, String mediaType, int track) {

        }

        @Override
        public void onFirstPacketSent(String userId, String streamId, String mediaType, int track) {

        }

        @Override
        public void onRemoteUserUnPublish(AliRtcEngine engine, String uid) {
            // Passing no tracks makes updateRemoteDisplay keep the user's tile but set both of its
            // surfaces to null.
            updateRemoteDisplay(uid, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo,
                    AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
        }

        @Override
        public void onRemoteUserOnLineNotify(final String s) {
            // The engine may not know the user yet. In that case the timer, the map and the toast
            // are skipped, and addRemoteUser returns early for the same reason.
            AliRtcRemoteUserInfo aliRtcRemoteUserInfo = mAliRtcEngine.getUserInfo(s);

            if(aliRtcRemoteUserInfo!=null){

                // The map is still empty only for the first remote user, so the timer starts once.
                // For example, A joins: the map is empty, so statTime runs; then B joins: the size
                // is 1, so no second start.
                if(aliRtcRemoteUserArray.isEmpty()){//添加对方时开始计时
                   statTime();
                }
                aliRtcRemoteUserArray.put(s,aliRtcRemoteUserInfo);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(aliRtcRemoteUserInfo.getDisplayName()+"进入了面诊");
                    }
                });
            }
            // Adds a name-only tile. Surfaces are attached later, when track or subscribe
            // callbacks call updateRemoteDisplay.
            addRemoteUser(s);


        }




        @Override
        public void onSubscribeChangedNotify(String s,
                                             AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack,
                                             AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {

        }


        @Override
        public void onRemoteUserOffLineNotify(final String s) {

            // Read before removal so the toast can still show the display name. It is null for a
            // uid that was never recorded, and then no toast appears.
            final AliRtcRemoteUserInfo aliRtcRemoteUserInfo=aliRtcRemoteUserArray.get(s);
            aliRtcRemoteUserArray.remove(s);


            if(aliRtcRemoteUserArray.isEmpty()){//对方全部退出  ，停止计时。
                stopTime();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aliRtcRemoteUserInfo != null) {
                        ToastUtils.show(aliRtcRemoteUserInfo.getDisplayName()+"退出了面诊");
                    }
                }
            });
            removeRemoteUser(s);


            // The same emptiness check ends the whole screen once every remote user has left.
            if(aliRtcRemoteUserArray.isEmpty()){//对方全部退出结束聊天
                myFinish();
            }


        }



        @Override
        public void onRemoteTrackAvailableNotify(String uid,
                                                 AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {

            // Builds or reuses canvases for whichever tracks are now available.
            updateRemoteDisplay(uid, audioTrack, videoTrack);
        }
    };

    /**
     * Posts to the UI thread and checks the engine again there, because myFinish may have nulled
     * it before the runnable runs.
     */
    private void addRemoteUser(final String uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null) {
                    return;
                }
                AliRtcRemoteUserInfo remoteUser = mAliRtcEngine.getUserInfo(uid);
                if (remoteUser == null) {
                    return;
                }
                ChartUserBean userData = convertRemoteUserToUserData(remoteUser);
                mUserListAdapter.updateData(userData, true);

            }
        });
    }

    private void removeRemoteUser(final String uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUserListAdapter.removeData(uid, true);
            }
        });
    }

    /**
     * createDataIfNull returns the adapter's existing bean for this uid, or a new one, so repeated
     * calls update one entry. Flip flags are reset, while any surfaces already on the bean are
     * left as they were.
     */
    private ChartUserBean convertRemoteUserToUserData(AliRtcRemoteUserInfo remoteUser) {
        String userId = remoteUser.getUserID();
        ChartUserBean data = mUserListAdapter.createDataIfNull(userId);
        data.mUserId = userId;
        data.mUserName = remoteUser.getDisplayName();
        data.mIsCameraFlip = false;
        data.mIsScreenFlip = false;
        return data;
    }


    /**
     * Keeps a canvas that already has a view. Otherwise it builds one with a new SophonSurfaceView
     * that is ordered on top as a media overlay and rendered in auto mode.
     */
    private AliRtcEngine.AliVideoCanvas createCanvasIfNull(AliRtcEngine.AliVideoCanvas videoCanvas) {
        AliRtcEngine.AliVideoCanvas canvas = videoCanvas;
        if (videoCanvas == null || videoCanvas.view == null) {
            canvas = new AliRtcEngine.AliVideoCanvas();
            SophonSurfaceView remoteView = new SophonSurfaceView(AliRtcChatActivity.this);
            remoteView.setZOrderOnTop(true);
            remoteView.setZOrderMediaOverlay(true);
            canvas.view = remoteView;
            canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        }
        return canvas;
    }

    /**
     * Maps the reported video track to canvases, registers them with the engine, and pushes the
     * resulting bean to the adapter on the UI thread.
     */
    private void updateRemoteDisplay(final String uid, final AliRtcEngine.AliRtcAudioTrack audioTrack, final AliRtcEngine.AliRtcVideoTrack videoTrack) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AliRtcRemoteUserInfo remoteUser = null;
                if (mAliRtcEngine == null) {
                    return;
                }
                remoteUser = mAliRtcEngine.getUserInfo(uid);

                if (remoteUser == null) {
                    return;
                }

                AliRtcEngine.AliVideoCanvas cameraCanvas = remoteUser.getCameraCanvas();
                AliRtcEngine.AliVideoCanvas screenCanvas = remoteUser.getScreenCanvas();
                AliRtcEngine.AliVideoCanvas newCanvas = null;
                AliRtcEngine.AliVideoCanvas newScreenCanvas = null;


                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    // no video track: both surfaces are cleared
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    // Only the camera canvas is set up in this branch, so newScreenCanvas stays
                    // null and convertRemoteUserInfo clears the bean's screen surface.
                    newCanvas = createCanvasIfNull(cameraCanvas);
                    mAliRtcEngine.setRemoteViewConfig(newCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
                    newScreenCanvas = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(newScreenCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                    // When both tracks are present, each gets its own canvas and its own
                    // setRemoteViewConfig call.
                    newCanvas = createCanvasIfNull(cameraCanvas);
                    mAliRtcEngine.setRemoteViewConfig(newCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                    newScreenCanvas = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(newScreenCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                } else {
                    // For any other track value the adapter is left untouched.
                    return;
                }
                ChartUserBean data = convertRemoteUserInfo(remoteUser, newCanvas, newScreenCanvas);
                mUserListAdapter.updateData(data, true);
            }
        });
    }

    /**
     * Fills the adapter's bean for the user. A null canvas yields a null surface and a false flip
     * flag; a flip flag is true only when the canvas mirror mode is AllEnabled.
     */
    private ChartUserBean convertRemoteUserInfo(AliRtcRemoteUserInfo remoteUser,
                                                AliRtcEngine.AliVideoCanvas cameraCanvas,
                                                AliRtcEngine.AliVideoCanvas screenCanvas) {
        String userId = remoteUser.getUserID();
        ChartUserBean data = mUserListAdapter.createDataIfNull(userId);
        data.mUserId = remoteUser.getUserID();
        data.mUserName = remoteUser.getDisplayName();
        data.mCameraSurface = (cameraCanvas == null ? null : cameraCanvas.view);
        data.mIsCameraFlip = cameraCanvas != null && (cameraCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled);
        data.mScreenSurface = (screenCanvas == null ? null : screenCanvas.view);
        data.mIsScreenFlip = screenCanvas != null && (screenCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled);
        return data;
    }

    /**
     * Handles tile actions from the adapter. The viewType values 1001 and 1002 select the camera
     * or the screen track throughout.
     */
    private ChartUserAdapter.OnSubConfigChangeListener mOnSubConfigChangeListener = new ChartUserAdapter.OnSubConfigChangeListener() {
        @Override
        public void onFlipView(String uid, int viewType, boolean isFlipped) {

            AliRtcEngine.AliRtcRenderMirrorMode mirrorMode = isFlipped ?
                    AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled : AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllDisable;
            // The existing canvas is changed in place and then applied again with
            // setRemoteViewConfig, so the new mirror mode takes effect.
            AliRtcRemoteUserInfo remoteUser = mAliRtcEngine.getUserInfo(uid);
            if (viewType == 1001) { // camera
                if (remoteUser == null) {
                    return;
                }
                AliRtcEngine.AliVideoCanvas cameraCanvas = remoteUser.getCameraCanvas();
                if (cameraCanvas != null) {
                    cameraCanvas.mirrorMode = mirrorMode;
                    mAliRtcEngine.setRemoteViewConfig(cameraCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                }
            } else if (viewType == 1002) { // screen
                if (remoteUser == null) {
                    return;
                }
                AliRtcEngine.AliVideoCanvas screenCanvas = remoteUser.getScreenCanvas();
                if (screenCanvas != null) {
                    screenCanvas.mirrorMode = mirrorMode;
                    mAliRtcEngine.setRemoteViewConfig(screenCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                }
            }
        }

        @Override
        public void onShowVideoInfo(String uid, int viewType) {
            // Any other viewType keeps the No track and is passed to getMediaInfoWithUserId as
            // such.
            AliRtcEngine.AliRtcVideoTrack videoTrack = AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo;
            if (viewType == 1001) { // camera
                videoTrack = AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera;
            } else if (viewType == 1002) { // screen
                videoTrack = AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen;
            }

            if (mAliRtcEngine != null) {
                String[] keys = {
                        "Width",
                        "Height",
                        "FPS",
                        "LossRate"
                };
                // The engine returns a string for the requested keys, which is shown unchanged in
                // a short toast.
                String descStr = mAliRtcEngine.getMediaInfoWithUserId(uid, videoTrack, keys);
                Toast.makeText(AliRtcChatActivity.this, descStr, Toast.LENGTH_SHORT).show();
            }
        }

        // Enlarges the tapped surface into mChartOneOfList, shrinks the local view into a corner,
        // and reorders mChartParent's children.
        @Override
        public void itemOnClick(ChartUserBean mUserData,int viewType) {
            if (viewType == 1001) {
                // A view can have only one parent. The surface is removed from its grid cell
                // FrameLayout, and mChartOneOfList is cleared of any earlier enlarged surface,
                // before the surface is added again.
                ViewParent parent = mUserData.mCameraSurface.getParent();
                if (parent!=null){

                    if(parent instanceof FrameLayout){
                        ((FrameLayout)parent).removeAllViews();
                    }

                    mChartOneOfList.removeAllViews();
                }


                // Added at index 0 with MATCH_PARENT, so the surface fills mChartOneOfList.
                mChartOneOfList.addView(mUserData.mCameraSurface, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }else if (viewType == 1002){
                ViewParent parent = mUserData.mScreenSurface.getParent();
                if (parent!=null){
                    if(parent instanceof FrameLayout){
                        ((FrameLayout)parent).removeAllViews();
                    }
                    mChartOneOfList.removeAllViews();
                }
                mChartOneOfList.addView(mUserData.mScreenSurface,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
                mChartOneOfList.setVisibility(View.VISIBLE);
                // Marks the enlarged state that the local view's click listener and onRestart
                // check.
                thisViewStatus=1;

            //把本地的view，放到最前面。
            final RelativeLayout.LayoutParams localParams = (RelativeLayout.LayoutParams) mSfLocalView.getLayoutParams();
            // The corner view is a third of the width left after 40dp, at a 3:4 aspect. For
            // example, with screenWidth 1080 and dp2px(40) = 120: width = 960/3 = 320, height =
            // 960*4/9 = 426 after integer division.
            localParams.width = (CxApplication.screenWidth-DensityUtil.dp2px(40))/3;
            localParams.height = (CxApplication.screenWidth-DensityUtil.dp2px(40))*4/9;
            localParams.setMargins(0,DensityUtil.dp2px(30),DensityUtil.dp2px(10),0);
            mSfLocalView.setLayoutParams(localParams);
            // Removing and re-adding a child at a given index changes mChartParent's drawing
            // order, since later children draw above earlier ones.
            mChartParent.removeView(mSfLocalView);
            mChartParent.addView(mSfLocalView, 2);


            // Appended last so the user list draws above the other children.
            mChartParent.removeView(mChartContentUserlist);
            mChartParent.addView(mChartContentUserlist);

            mChartParent.removeView(mRtcMinView);
            mChartParent.addView(mRtcMinView,3);


            // Tells the adapter which uid is shown large.
            mUserListAdapter.updateUserShowBig(mUserData.mUserId);
        }
    };

    /**
     * Engine results. Most are only logged; errors, subscribe results and unsubscribe results
     * change the UI.
     */
    private AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(int errCode) {
            LogUtils.e(errCode);
        }

        @Override
        public void onLeaveChannelResult(int errCode) {
        }

        @Override
        public void onPublishResult(int errCode, String trackId) {
            LogUtils.e(errCode+"））"+trackId);
        }

        @Override
        public void onUnpublishResult(int errCode) {
        }

        @Override
        public void onOccurError(int errCode) {
            // The error code decides whether the call ends; see processOccurError.
            processOccurError(errCode);
        }

        @Override
        public void onOccurWarning(int warnCode) {
        }

        @Override
        public void onSubscribeResult(String trackId, int errCode, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack) {
            // Only a successful subscribe updates the display. The trackId value is passed on as
            // the uid.
            if (errCode == 0) {
                updateRemoteDisplay(trackId, aliRtcAudioTrack, aliRtcVideoTrack);
            }
            LogUtils.e(errCode);

        }

        @Override
        public void onUnsubscribeResult(int errCode, String uid) {
            // After an unsubscribe the user's tile keeps its name but loses both surfaces.
            updateRemoteDisplay(uid, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo,
                    AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
        }

        @Override
        public void onNetworkQualityChanged(AliRtcEngine.AliRtcNetworkQuality quality) {
        }
    };

    /**
     * Requests the listed permissions. The engine is only created once the grant callback runs.
     */
    private void initRTCEngineAndStartPreview() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                mGrantPermission = true;

                // The null check keeps a repeated grant from creating a second engine or starting
                // a second join.
                if (mAliRtcEngine == null) {
                    // Set before getInstance, and read back only for logging.
                    AliRtcEngine.setH5CompatibleMode(1);
                    mAliRtcEngine = AliRtcEngine.getInstance(getApplicationContext());
                    LogUtils.e(AliRtcEngine.getH5CompatibleMode());
                    mAliRtcEngine.setRtcEngineEventListener(mEventListener);
                    mAliRtcEngine.setRtcEngineNotify(mEngineNotify);

                    // Matches mSpeaker's initial value of true.
                    mAliRtcEngine.enableSpeakerphone(true);

                    // The local canvas is bound before startPreview so the preview renders into
                    // mSfLocalView. Audio is set up before any join.
                    initLocalView();

                    startPreview();
                    openJoinChannelBeforeNeedParams();

                    // A callee ("1") already has auth info from the extras and joins at once. A
                    // caller joins once the auth request in initView has returned (handler case
                    // 1000), here if it returned before the permissions were granted.
                    if (mCallStatus.equals("1") || mAuthReceived) {
                        joinChannel();
                    }
                }
            }

            @Override
            public void permissionDenied(String[] permissions) {
                // Without the permissions the screen closes through myFinish.
                ToastUtils.show("未开启权限，无法使用此功能");
                mGrantPermission = false;
                myFinish();
            }
        },permissions);

    }

    /**
     * The translucent format and the top z-order let the local surface draw over the remote
     * surfaces. Binding is skipped if the engine is missing.
     */
    private void initLocalView() {
        mSfLocalView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mSfLocalView.setZOrderOnTop(true);
        mSfLocalView.setZOrderMediaOverlay(true);

        AliRtcEngine.AliVideoCanvas aliVideoCanvas;
        aliVideoCanvas = new AliRtcEngine.AliVideoCanvas();
        aliVideoCanvas.view = mSfLocalView;
        aliVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        if (mAliRtcEngine != null) {
            mAliRtcEngine.setLocalViewConfig(aliVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }
    }

    /**
     * Applies the two audio flags to the engine before joining.
     */
    private void openJoinChannelBeforeNeedParams() {
        if (mIsAudioCapture) {
            mAliRtcEngine.startAudioCapture();
        } else {
            mAliRtcEngine.stopAudioCapture();
        }

        if (mIsAudioPlay) {
            mAliRtcEngine.startAudioPlayer();
        } else {
            mAliRtcEngine.stopAudioPlayer();
        }
    }

    /**
     * A failure to start the preview is printed and swallowed. The caller still goes on to start
     * audio and join.
     */
    private void startPreview() {
        if (mAliRtcEngine == null) {
            return;
        }
        try {
            mAliRtcEngine.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Builds the engine's auth object from mRtcAuthInfo.data, with mChannel as the conference id.
     * Auto-publish is enabled for both flags before joining, and mUserName is passed as the
     * display name.
     */
    private void joinChannel() {
        // The engine is null until the permissions are granted. In that case the grant callback
        // performs the join later.
        if(mAliRtcEngine==null){
            LogUtils.e(" 被返回了");
            return;

        }
        AliRtcAuthInfo aliRtcAuthInfo = new AliRtcAuthInfo();
        aliRtcAuthInfo.setAppid(mRtcAuthInfo.data.appid);
        aliRtcAuthInfo.setNonce(mRtcAuthInfo.data.nonce);
        aliRtcAuthInfo.setTimestamp(mRtcAuthInfo.data.timestamp);
        aliRtcAuthInfo.setUserId(mRtcAuthInfo.data.userid);
        aliRtcAuthInfo.setGslb(mRtcAuthInfo.data.gslb);
        aliRtcAuthInfo.setToken(mRtcAuthInfo.data.token);
        aliRtcAuthInfo.setConferenceId(mChannel);
        mAliRtcEngine.setAutoPublish(true,true);
        mAliRtcEngine.joinChannel(aliRtcAuthInfo, mUserName);
    }

    /**
     * Reads the extras, prepares the user map, the listeners, the engine and the adapter, and
     * then, for a caller only, requests auth info.
     */
    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        mBundle = getIntent().getExtras();
        mCallStatus = mBundle.getString("callstatus");
        mUserName = mBundle.getString("username");
        mChannel = mBundle.getString("channel");
        mGroupId = mBundle.getString("groupid");
        mTouId = mBundle.getString("touid");
        mTouName=mBundle.getString("touname");
        mServicegroupid = mBundle.getString("servicegroupid");
        // A callee's auth info comes with the extras; it is read before the engine starts, which
        // joins at once when the permissions are already granted.
        mRtcAuthInfo = (RTCAuthInfo) mBundle.getSerializable("rtcAuthInfo");


        // Created before initRTCEngineAndStartPreview, whose notify callbacks read and write it.
        aliRtcRemoteUserArray = new HashMap<>();

        clickListener();

        initRTCEngineAndStartPreview();

        initAdapter();

        // Only the calling side ("0") asks the server for auth info; a callee already has it from
        // the extras.
        if (mCallStatus.equals("0")) {
            Map<String, String> params = new HashMap<>();

            params.put("touid", mTouId);
            params.put("groupid", mGroupId);
            params.put("servicegroupid", mServicegroupid);
            params.put("name", MyInfo.get().getName());
            params.put("channel_id", mChannel);

            params.put("head_img_url", MyInfo.get().getAvatar());

            // The HTTP callbacks only build a Message for mHandler, so the join and any toasts run
            // on the main thread.
            HttpUtils.Post(params, "https://api.example/aliyun-rtc/auth", new IHttpState() {
                @Override
                public void success(String response) {
                    LogUtils.e(response);
                    Result result = GsonUtils.toObj(response, Result.class);
                    Message message = new Message();
                    // Here getError() == 1 is the success case. The body is parsed a second time
                    // as RTCAuthInfo and sent with code 1000; any other value sends the plain
                    // Result with code 1001.
                    if (result.getError() == 1) {
                        RTCAuthInfo rtcAuthInfo = GsonUtils.toObj(response, RTCAuthInfo.class);
                        // The channel ID in the reply replaces mChannel before joinChannel uses it
                        // as the conference id.
                        mChannel = rtcAuthInfo.getData().getChannelID();
                        message.obj = rtcAuthInfo;
                        message.what = 1000;

                    } else {
                        message.obj = result;
                        message.what = 1001;
                    }
                    mHandler.sendMessage(message);

                }

                @Override
                public void error(Throwable throwable) {
                    // A transport failure only shows a toast (case 1002); the screen stays open.
                    mHandler.sendEmptyMessage(1002);
                }

                @Override
                public void progress(float progress, long total) {
                }
            });
        }

    }

    private void initAdapter() {
        mUserListAdapter = new ChartUserAdapter();

        // Remote tiles are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mChartContentUserlist.setLayoutManager(gridLayoutManager);
        mChartContentUserlist.setAdapter(mUserListAdapter);

        mUserListAdapter.setOnSubConfigChangeListener(mOnSubConfigChangeListener);
        // Only logs child attach and detach events.
        mChartContentUserlist.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                LogUtils.e("onChildViewAttachedToWindow : " + view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                LogUtils.e("onChildViewDetachedFromWindow : " + view);
            }
        });
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_alirtc_chat;
    }



    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    private void clickListener() {

        mRtcClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The hang-up report is posted before teardown and is not awaited. myFinish does
                // not reset time, so the report carries the elapsed seconds.
                toCallClose();
                myFinish();

            }
        });

        mRtcMianti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSpeaker = !mSpeaker;

                mAliRtcEngine.enableSpeakerphone(mSpeaker);

            }
        });

        mRtcVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on mRtcVolume flips mFrontCamera and switches the engine's camera.
                mFrontCamera = !mFrontCamera;
                mAliRtcEngine.switchCamera();
            }
        });

        mSfLocalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Acts only in the enlarged state. It hides mChartOneOfList, makes the local view
                // full-screen again at index 0 so it draws beneath the rest, and clears the
                // big-user mark with "".
                if(thisViewStatus!=0){
                    mChartOneOfList.setVisibility(View.GONE);
                    thisViewStatus=0;
                    final RelativeLayout.LayoutParams localParams = (RelativeLayout.LayoutParams) mSfLocalView.getLayoutParams();
                    localParams.width = CxApplication.screenWidth;
                    localParams.height = CxApplication.screenHeight;
                    localParams.setMargins(0,0,0,0);

                    mSfLocalView.setLayoutParams(localParams);
                    mUserListAdapter.updateUserShowBig("");

                    mChartParent.removeView(mChartContentUserlist);
                    mChartParent.addView(mChartContentUserlist);

                    mChartParent.removeView(mSfLocalView);
                    mChartParent.addView(mSfLocalView, 0);

                    mChartParent.removeView(mRtcMinView);
                    mChartParent.addView(mRtcMinView,4);

                }

            }
        });
        // Opens CardSelectSendActivity with inlet 1; the chosen friend comes back through
        // onActivityResult.
        mRtcMinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("inlet", 1);
                ActivityUtils.launchActivityForResult(AliRtcChatActivity.this, CardSelectSendActivity.class, bundle, mCallOther);
            }
        });
    }



    /**
     * The two listed codes end the call. Any other code only shows a toast with the number, and
     * the call stays open.
     */
    private void processOccurError(int errCode) {
        // these two error codes are treated as a connection timeout
        if (errCode == 16908812 || errCode == 33620229) {

            ToastUtils.show("连接超时");

            myFinish();
        } else {

            ToastUtils.show("连接错误，错误码" + ":" + errCode);
        }
    }

    private void playHangUp() {
        // Creates a player for the raw hang-up sound and starts it immediately, while the activity
        // finishes.
        MediaPlayer hangup = MediaPlayer.create(this, R.raw.hangup);
        hangup.start();
    }



    @Override
    public void onBackPressed() {

        // The call ends only when the user confirms; cancelling leaves it running.
        new AlertDialog(ActivityUtils.getCurrentActivity(), "提示", "退出视频面诊吗", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    myFinish();
                }
            }
        }).show();
    }

    @Override
    public void myFinish() {
        // The notify and event listeners are detached before stopPreview and leaveChannel, so no
        // callbacks are delivered into a screen that is finishing. The field is then nulled, and
        // pending runnables return early on that check.
        if (mAliRtcEngine != null) {

            mAliRtcEngine.setRtcEngineNotify(null);
            mAliRtcEngine.setRtcEngineEventListener(null);
            mAliRtcEngine.stopPreview();
            mAliRtcEngine.leaveChannel();
            mAliRtcEngine = null;
        }

        // Resets the shared call status so the app treats the user as no longer in a call.
        MyInfo.get().setCall_status("0");

        playHangUp();

        // Stops the call's clock and drops pending timer ticks and HTTP results, so freshTime,
        // joinChannel or toasts do not run after finishing.
        stopTime();
        mHandler.removeCallbacksAndMessages(null);
        super.myFinish();
    }

    /**
     * Checked on every timer tick before message 1 is posted.
     */
    boolean isRecording = true;
    //定时器
    Timer timer;
    TimerTask timerTask;

    /**
     * Creates a new Timer that first fires after 1000 ms and then every 1000 ms. Each tick runs on
     * the timer's own thread and posts message 1 to mHandler, which updates the display on the
     * main thread.
     */
    private void statTime() {
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (isRecording) {
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }
        };
        if (timer != null) {
            timer.scheduleAtFixedRate(timerTask, 1000l, 1000l);
        }
    }
    /**
     * Cancels the current timer, and does nothing when no timer was started.
     */
    private void stopTime() {

        if(timer!=null){
            timer.cancel();
        }
    }

    /**
     * Counts call seconds; freshTime increments it once per tick. toCallClose treats 0 as no talk
     * time.
     */
    int time = 0;

    /**
     * Adds one second and shows the count formatted by TimeUtils. For example, after 65 ticks the
     * label is built from 65.
     */
    private void freshTime() {
        time = time + 1;

        if (mRtcCallTime != null) {
            mRtcCallTime.setText(TimeUtils.formatTime(decimalFormat, time));
        }
    }


    /**
     * Main-thread message codes: 1 is a timer tick; 1000, 1001 and 1002 are auth success, server
     * refusal and network failure; 2, 3 and 4 are invite replies.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    freshTime();
                    break;
                case 1000:

                    // The auth info is stored and flagged before joining. If the engine does not
                    // exist yet, joinChannel returns early and the permission callback joins later
                    // using this flag.
                    mRtcAuthInfo = (RTCAuthInfo) msg.obj;
                    mAuthReceived = true;

                    joinChannel();

                    break;
                case 1001:


                    Result result = (Result) msg.obj;

                    // A non-empty server message is shown and the call continues; an empty one
                    // shows a generic toast and ends the screen.
                    if(!result.getErrorMsg().equals("")){
                        ToastUtils.show(result.getErrorMsg());
                    }else{
                        ToastUtils.show("进入错误，请稍后重试！");
                        myFinish();

                    }

                    break;

                case 1002:
                    ToastUtils.show("网络错误，请稍后重试！");

                    break;

                // Both invite outcomes, 2 and 3, just show the server's message.
                case 2:
                    Result result2 = (Result) msg.obj;
                    ToastUtils.show(result2.getErrorMsg());
                    break;

                case 3:
                    Result result3 = (Result) msg.obj;
                    ToastUtils.show(result3.getErrorMsg());
                    break;

                case 4:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;


            }


        }


    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for the mCallOther request. The chosen FriendsData comes under
        // the "data" extra, and its fid is invited.
        if (resultCode == RESULT_OK && requestCode == mCallOther ) {
           LogUtils.e(data.getSerializableExtra("data"));
           FriendsBean.FriendsData friendData=(FriendsBean.FriendsData)data.getSerializableExtra("data");

            toCallOther(friendData.getFid());

        }
    }

    /**
     * Invites another user into the current channel through the auth endpoint. Its replies go to
     * mHandler as 2, 3 or 4.
     */
    private void toCallOther(String touid) {



        Map<String, String> params = new HashMap<>();


        params.put("channel_id", mChannel);
        params.put("touid", touid);
        params.put("groupid",  mGroupId);
        params.put("name", MyInfo.get().getName());

        params.put("head_img_url", MyInfo.get().getAvatar());

        HttpUtils.Post(params, "https://api.example/aliyun-rtc/auth", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                Result result = GsonUtils.toObj(response, Result.class);
                Message message = new Message();
                if (result.getError() == 1) {
                    message.obj = result;
                    message.what = 2;

                } else {
                    message.obj = result;
                    message.what = 3;
                }
                mHandler.sendMessage(message);

            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });




    }


    /**
     * Delivered on the main thread; a chosen search result is invited through toH5CallOther.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchUserResult(SearchUserBean.DataBean.ListBean listBean) {
       toH5CallOther(listBean.getUid(),listBean.getUsername());
    }

    /**
     * Posts an invite to a different endpoint than toCallOther. It also carries the invitee's name
     * and mTouName, and its replies map to the same handler codes 2, 3 and 4.
     */
    private void toH5CallOther(String touid,String toname) {
        Map<String, String> params = new HashMap<>();

        params.put("channel_id", mChannel);
        params.put("touid", touid);
        params.put("toname", toname);
        params.put("jion_name", mTouName);

        params.put("groupid",  mGroupId);
        params.put("name", MyInfo.get().getName());

        params.put("head_img_url", MyInfo.get().getAvatar());

        HttpUtils.Post(params, "https://api.example/aliyun-rtc/send-webrtc", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                Result result = GsonUtils.toObj(response, Result.class);
                Message message = new Message();
                if (result.getError() == 1) {
                    message.obj = result;
                    message.what = 2;

                } else {
                    message.obj = result;
                    message.what = 3;
                }
                mHandler.sendMessage(message);

            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-adds the local view at index 2 when returning in the enlarged state, so the corner
        // view again draws above the enlarged surface.
        if(thisViewStatus==1){
            //把本地的view，放到最前面。
            mChartParent.removeView(mSfLocalView);
            mChartParent.addView(mSfLocalView, 2);
        }
    }
    /**
     * Reports the hang-up. phone_status is "4" when time is 0 and "1" otherwise; for example, time
     * 0 gives "4" with phone_time "0", and time 42 gives "1" with "42".
     */
    private void toCallClose() {
        String status="1";
        if(time==0){
            status="4";
        }else{
            status="1";
        }
        Map<String, String> params = new HashMap<>();

        // The caller reports its own user id as uid; the callee reports mTouId.
        if(mCallStatus.equals("0")){
            params.put("uid", MyInfo.get().getUserId());

        }else{
            params.put("uid", mTouId);
        }
        params.put("touid", mTouId);
        params.put("group_id", mGroupId);
        params.put("mServicegroupid", mServicegroupid);
        params.put("name", MyInfo.get().getName());

        params.put("head_img_url", MyInfo.get().getAvatar());

        params.put("phone_status", status);
        params.put("phone_time", time+"");
        params.put("channel_id", mChannel);



        LogUtils.e(params);

        HttpUtils.Post(params, "https://api.example/aliyun-rtc/hang-phone", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
            }

            @Override
            public void error(Throwable throwable) {
            }

            @Override
            public void progress(float progress, long total) {
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocketResult(SocketResult socketResult) {
        handlerSocketMsg(socketResult.getJson());

    }
    /**
     * Only "rtc_msg" messages are acted on. Msgtype "2" shows a toast, and both "2" and "1" end
     * the screen if no remote user is online; any other type is only logged. A JSONException is
     * printed and ignored.
     */
    private void handlerSocketMsg(String josn) {



        try {
            JSONObject jsonObject = new JSONObject(josn);

           String type= jsonObject.getString("type");

            LogUtils.e(josn);


            if(type.equals("rtc_msg")){

                SocketALiRtcStatusBean socketALiRtcStatusBean= GsonUtils.toObj(josn,SocketALiRtcStatusBean.class);

                if(socketALiRtcStatusBean.getMsgtype().equals("2")){
                    ToastUtils.show(socketALiRtcStatusBean.getName()+"拒绝了您的邀请");
                    if(aliRtcRemoteUserArray.isEmpty()){
                        myFinish();
                    }

                   }else if(socketALiRtcStatusBean.getMsgtype().equals("1")){
                    if(aliRtcRemoteUserArray.isEmpty()){
                        myFinish();
                    }

                }



            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
