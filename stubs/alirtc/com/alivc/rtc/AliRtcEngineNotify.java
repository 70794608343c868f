/* Stand-in for the Aliyun RTC SDK (a company service), written from the app's calls. */
package com.alivc.rtc;

import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

/**
 * Stand-in for Aliyun RTC's notices about the other users of a channel.
 */
public interface AliRtcEngineNotify {
    void onBye(int code);

    void onParticipantSubscribeNotify(AliSubscriberInfo[] subscribers, int count);

    void onParticipantUnsubscribeNotify(AliParticipantInfo[] participants, int count);

    void onFirstFramereceived(String userId, String streamId, String mediaType, int track);

    void onFirstPacketSent(String userId, String streamId, String mediaType, int track);

    void onRemoteUserUnPublish(AliRtcEngine engine, String uid);

    void onRemoteUserOnLineNotify(String uid);

    void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack);

    void onRemoteUserOffLineNotify(String uid);

    void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack);
}
