/* Stand-in for the Douyin OpenSDK (a company service), written from the app's calls. */
package com.bytedance.sdk.open.douyin.model;

/**
 * Stand-in for the Douyin OpenSDK's web link card.
 */
public class ContactHtmlObject {
    public String title;
    public String thumbUrl;
    public String html;
    public String discription;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }
}
