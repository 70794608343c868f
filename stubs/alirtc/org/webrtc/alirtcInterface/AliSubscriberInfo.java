/* Stand-in for the Aliyun RTC SDK (a company service), written from the app's calls. */
package org.webrtc.alirtcInterface;

/**
 * Stand-in for Aliyun RTC's subscriber record (only passed through here).
 */
public class AliSubscriberInfo {
}
