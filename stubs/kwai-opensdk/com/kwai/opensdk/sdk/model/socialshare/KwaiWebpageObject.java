package com.kwai.opensdk.sdk.model.socialshare;

/**
 * Stand-in for the Kwai OpenSDK's web page content.
 */
public class KwaiWebpageObject {
    public String webpageUrl;
}
