/* Stand-in for Umeng share (a company service), written from the app's calls. */
package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's platforms, each with the package of its app.
 */
public enum SHARE_MEDIA {
    SINA("com.sina.weibo");

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
