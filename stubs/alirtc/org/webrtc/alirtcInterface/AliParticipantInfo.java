package org.webrtc.alirtcInterface;

/**
 * Stand-in for Aliyun RTC's participant record (only passed through here).
 */
public class AliParticipantInfo {
}
