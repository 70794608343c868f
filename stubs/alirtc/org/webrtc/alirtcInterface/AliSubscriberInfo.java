package org.webrtc.alirtcInterface;

/**
 * Stand-in for Aliyun RTC's subscriber record (only passed through here).
 */
public class AliSubscriberInfo {
}
