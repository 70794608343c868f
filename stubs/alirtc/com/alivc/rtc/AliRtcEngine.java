/* Stand-in for the Aliyun RTC SDK (a company service), written from the app's calls. */
package com.alivc.rtc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.sdk.SophonSurfaceView;

/**
 * Stand-in for Aliyun RTC's engine. There is no RTC service here: the engine keeps its settings and
 * routes audio to the speaker, joinChannel reports failure (-1) to the event listener, and no
 * remote user ever appears.
 */
public class AliRtcEngine {
    private static int sH5CompatibleMode;
    private final Context mContext;
    private AliRtcEngineEventListener mEventListener;

    private AliRtcEngine(Context context) {
        mContext = context;
    }

    public static AliRtcEngine getInstance(Context context) {
        return new AliRtcEngine(context);
    }

    public static void setH5CompatibleMode(int mode) {
        sH5CompatibleMode = mode;
    }

    public static int getH5CompatibleMode() {
        return sH5CompatibleMode;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        mEventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
    }

    public void enableSpeakerphone(boolean enable) {
        ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(enable);
    }

    public void startAudioCapture() {
    }

    public void stopAudioCapture() {
    }

    public void startAudioPlayer() {
    }

    public void stopAudioPlayer() {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void switchCamera() {
    }

    public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
    }

    public void setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
    }

    public void setAutoPublish(boolean autoPublish, boolean autoSubscribe) {
    }

    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mEventListener != null) mEventListener.onJoinChannelResult(-1);
        });
    }

    public void leaveChannel() {
    }

    /** No remote user is ever in the channel here. */
    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return null;
    }

    public String getMediaInfoWithUserId(String uid, AliRtcVideoTrack track, String[] keys) {
        return "";
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo, AliRtcAudioTrackMic
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth
    }

    public enum AliRtcRenderMode {
        AliRtcRenderModeAuto
    }

    public enum AliRtcRenderMirrorMode {
        AliRtcRenderMirrorModeAllDisable, AliRtcRenderMirrorModeAllEnabled
    }

    public enum AliRtcNetworkQuality {
    }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
        public AliRtcRenderMirrorMode mirrorMode;
    }
}
