/* Stand-in for the Kwai OpenSDK (a company service), written from the app's calls. */
package com.kwai.opensdk.sdk.model.socialshare;

/**
 * Stand-in for the Kwai OpenSDK's share request holder.
 */
public class ShareMessage {
    public static class Req {
        public String sessionId;
        public String transaction;
        public KwaiMediaMessage message;
        public String[] platforms = {};

        /** "kwai_app" and/or "nebula_app", tried in order. */
        public void setPlatformArray(String[] platforms) {
            this.platforms = platforms;
        }
    }
}
