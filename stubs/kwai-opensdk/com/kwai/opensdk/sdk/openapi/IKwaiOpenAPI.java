/* Stand-in for the Kwai OpenSDK (a company service), written from the app's calls. */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;

import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.socialshare.ShareMessage;

/**
 * Stand-in for the Kwai OpenSDK's API interface.
 */
public interface IKwaiOpenAPI {
    void setOpenSdkConfig(OpenSdkConfig config);

    String getOpenAPISessionId();

    boolean sendReq(ShareMessage.Req req, Activity activity);
}
