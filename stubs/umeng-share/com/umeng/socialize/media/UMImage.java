/* Stand-in for Umeng share (a company service), written from the app's calls. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's image (a file path or URL).
 */
public class UMImage {
    public final String source;

    public UMImage(Context context, String source) {
        this.source = source;
    }
}
