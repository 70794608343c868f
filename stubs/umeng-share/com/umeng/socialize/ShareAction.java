/* Stand-in for Umeng share (a company service), written from the app's calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng share's share request. There is no share service here: share() hands the
 * text, the link and image URLs to the platform's app as a plain ACTION_SEND text, reports
 * onResult once the app took it and onError when it is missing. Local image files are not passed.
 */
public class ShareAction {
    private final Activity mActivity;
    private final StringBuilder mText = new StringBuilder();
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        return withMedias(image);
    }

    public ShareAction withMedia(UMWeb web) {
        mText.append(' ').append(web.title).append(' ').append(web.url);
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        for (UMImage image : images) {
            if (image.source != null && image.source.startsWith("http")) mText.append(' ').append(image.source);
        }
        return this;
    }

    public ShareAction withText(String text) {
        mText.insert(0, text == null ? "" : text);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        mListener.onStart(mPlatform);
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(mPlatform.packageName).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mText.toString().trim());
        try {
            mActivity.startActivity(intent);
            mListener.onResult(mPlatform);
        } catch (ActivityNotFoundException e) {
            mListener.onError(mPlatform, e);
        }
    }
}
