/* Stand-in for the Aliyun RTC SDK (a company service), written from the app's calls. */
package com.alivc.rtc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.sdk.SophonSurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Aliyun RTC's engine. There is no RTC service and no media here: a channel is the
 * engines of this process that joined it (the auth info's conference id). joinChannel succeeds
 * (0); the engines already in the channel and the new one learn of each other
 * (onRemoteUserOnLineNotify), and leaveChannel tells the others that the user went offline.
 * getUserInfo knows the users of the engine's channel by the id and name they joined with. Results
 * and notices arrive on the main thread after the call returns.
 */
public class AliRtcEngine {
    private static int sH5CompatibleMode;
    private static final Map<String, List<AliRtcEngine>> sChannels = new HashMap<>();
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private AliRtcEngineEventListener mEventListener;
    private AliRtcEngineNotify mNotify;
    private String mChannel;
    private String mUserId;
    private String mUserName;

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
        mNotify = notify;
    }

    public void enableSpeakerphone(boolean enable) {
        ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(enable);
    }

    /**
     * The audio capture, audio playback, preview, camera switch and view-config calls below do
     * nothing in this stub, unlike the SDK, which drives the microphone, speaker, camera and
     * renderers with them.
     */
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

    /**
     * Ignored in this stub: no track is ever published or subscribed, so onPublishResult,
     * onSubscribeResult and onRemoteTrackAvailableNotify never fire, unlike the SDK, which
     * publishes after joining when auto publish is on.
     */
    public void setAutoPublish(boolean autoPublish, boolean autoSubscribe) {
    }

    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        leaveChannel();
        mChannel = authInfo.getConferenceId();
        mUserId = authInfo.getUserId();
        mUserName = userName;
        if (!sChannels.containsKey(mChannel)) {
            sChannels.put(mChannel, new ArrayList<AliRtcEngine>());
        }
        final List<AliRtcEngine> others = new ArrayList<>(sChannels.get(mChannel));
        sChannels.get(mChannel).add(this);
        mMain.post(() -> {
            if (mEventListener != null) mEventListener.onJoinChannelResult(0);
            for (AliRtcEngine other : others) {
                if (other.mNotify != null) other.mNotify.onRemoteUserOnLineNotify(mUserId);
                if (mNotify != null) mNotify.onRemoteUserOnLineNotify(other.mUserId);
            }
        });
    }

    public void leaveChannel() {
        List<AliRtcEngine> channel = sChannels.get(mChannel);
        if (channel == null || !channel.remove(this)) {
            return;
        }
        if (channel.isEmpty()) {
            sChannels.remove(mChannel);
        }
        mChannel = null;
        final String uid = mUserId;
        final List<AliRtcEngine> others = new ArrayList<>(channel);
        mMain.post(() -> {
            for (AliRtcEngine other : others) {
                if (other.mNotify != null) other.mNotify.onRemoteUserOffLineNotify(uid);
            }
            if (mEventListener != null) mEventListener.onLeaveChannelResult(0);
        });
    }

    /** The user of that id in this engine's channel, or null. */
    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        List<AliRtcEngine> channel = sChannels.get(mChannel);
        for (AliRtcEngine other : channel == null ? new ArrayList<AliRtcEngine>() : channel) {
            if (other != this && other.mUserId.equals(uid)) {
                return new AliRtcRemoteUserInfo(other.mUserId, other.mUserName);
            }
        }
        return null;
    }

    /**
     * Always empty in this stub; the SDK returns the requested media figures for that user's
     * track.
     */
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
