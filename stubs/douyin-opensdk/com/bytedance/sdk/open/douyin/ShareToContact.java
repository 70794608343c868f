/* Stand-in for the Douyin OpenSDK (a company service), written from the app's calls. */
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

/**
 * Stand-in for the Douyin OpenSDK's share-to-contact request holder.
 */
public class ShareToContact {
    public static class Request {
        public ContactHtmlObject htmlObject;
    }
}
