/* Stand-in for the Douyin OpenSDK (a company service), written from the app's calls. */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.douyin.ShareToContact;

/**
 * Stand-in for the Douyin OpenSDK's API. There is no Douyin SDK here: sharing hands the card's
 * title and link to the Douyin app as a plain ACTION_SEND text.
 */
public class DouYinOpenApi {
    private static final String PACKAGE = "com.ss.android.ugc.aweme";
    private final Activity mActivity;

    public DouYinOpenApi(Activity activity) {
        mActivity = activity;
    }

    /** True when the Douyin app is installed. */
    public boolean isAppSupportShareToContacts() {
        try {
            mActivity.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only the title and link reach Douyin here; thumbUrl and discription are dropped, whereas the
     * real SDK sends them as a card.
     */
    public boolean shareToContacts(ShareToContact.Request request) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, request.htmlObject.title + " " + request.htmlObject.html);
        try {
            mActivity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
