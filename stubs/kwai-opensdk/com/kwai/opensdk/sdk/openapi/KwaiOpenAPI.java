/* Stand-in for the Kwai OpenSDK (a company service), written from the app's calls. */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.socialshare.KwaiWebpageObject;
import com.kwai.opensdk.sdk.model.socialshare.ShareMessage;

import java.util.UUID;

/**
 * Stand-in for the Kwai OpenSDK's API. There is no Kwai SDK here: sendReq hands the title and the
 * page link to the first installed Kwai app as a plain ACTION_SEND text, or opens the app store
 * page when none is installed and the config asks for it.
 */
public class KwaiOpenAPI implements IKwaiOpenAPI {
    private final Context mContext;
    private final String mSessionId = UUID.randomUUID().toString();
    private OpenSdkConfig mConfig = new OpenSdkConfig();

    public KwaiOpenAPI(Context context) {
        mContext = context;
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
        mConfig = config;
    }

    @Override
    public String getOpenAPISessionId() {
        return mSessionId;
    }

    @Override
    public boolean sendReq(ShareMessage.Req req, Activity activity) {
        int flags = (mConfig.newTaskFlag ? Intent.FLAG_ACTIVITY_NEW_TASK : 0) | (mConfig.clearTaskFlag ? Intent.FLAG_ACTIVITY_CLEAR_TASK : 0);
        String url = req.message.mediaObject instanceof KwaiWebpageObject ? ((KwaiWebpageObject) req.message.mediaObject).webpageUrl : "";
        for (String platform : req.platforms) {
            String pkg = "nebula_app".equals(platform) ? "com.kuaishou.nebula" : "com.smile.gifmaker";
            try {
                mContext.getPackageManager().getPackageInfo(pkg, 0);
                activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(pkg).setType("text/plain").addFlags(flags)
                        .putExtra(Intent.EXTRA_TEXT, req.message.title + " " + url));
                return true;
            } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                // try the next platform
            }
        }
        if (mConfig.goToMarketAppNotInstall) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.smile.gifmaker")).addFlags(flags));
            } catch (ActivityNotFoundException e) {
                // no app store either
            }
        }
        return false;
    }
}
