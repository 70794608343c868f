/* Stand-in for the Aliyun RTC SDK (a company service), written from the app's calls. */
package com.alivc.rtc;

/**
 * Stand-in for Aliyun RTC's results of the app's own engine calls.
 */
public interface AliRtcEngineEventListener {
    void onJoinChannelResult(int errCode);

    void onLeaveChannelResult(int errCode);

    void onPublishResult(int errCode, String trackId);

    void onUnpublishResult(int errCode);

    void onOccurError(int errCode);

    void onOccurWarning(int warnCode);

    void onSubscribeResult(String uid, int errCode, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack);

    void onUnsubscribeResult(int errCode, String uid);

    void onNetworkQualityChanged(AliRtcEngine.AliRtcNetworkQuality quality);
}
