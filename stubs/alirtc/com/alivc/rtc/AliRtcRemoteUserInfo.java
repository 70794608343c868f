/* Stand-in for the Aliyun RTC SDK (a company service), written from the app's calls. */
package com.alivc.rtc;

/**
 * Stand-in for Aliyun RTC's description of a remote user in the channel.
 */
public class AliRtcRemoteUserInfo {
    private String userID;
    private String displayName;
    private AliRtcEngine.AliVideoCanvas cameraCanvas;
    private AliRtcEngine.AliVideoCanvas screenCanvas;

    AliRtcRemoteUserInfo(String userID, String displayName) {
        this.userID = userID;
        this.displayName = displayName;
    }

    public String getUserID() {
        return userID;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Always null in this stub; the SDK gives the canvas set by setRemoteViewConfig.
     */
    public AliRtcEngine.AliVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }

    public AliRtcEngine.AliVideoCanvas getScreenCanvas() {
        return screenCanvas;
    }
}
