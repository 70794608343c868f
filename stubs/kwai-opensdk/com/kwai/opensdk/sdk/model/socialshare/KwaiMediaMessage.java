/* Stand-in for the Kwai OpenSDK (a company service), written from the app's calls. */
package com.kwai.opensdk.sdk.model.socialshare;

/**
 * Stand-in for the Kwai OpenSDK's shared message.
 */
public class KwaiMediaMessage {
    public Object mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;
}
