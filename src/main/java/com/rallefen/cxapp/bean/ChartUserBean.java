/*
 * Groups a user's name and id with two public SophonSurfaceView fields, camera and screen, each
 * paired with its own flip flag.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

import org.webrtc.sdk.SophonSurfaceView;

public class ChartUserBean implements Serializable {
    public String mUserName;
    public String mUserId;

    public SophonSurfaceView mCameraSurface;
    public SophonSurfaceView mScreenSurface;

    public boolean mIsCameraFlip;
    public boolean mIsScreenFlip;
}
