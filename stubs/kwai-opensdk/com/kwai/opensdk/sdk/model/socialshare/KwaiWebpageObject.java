/* Stand-in for the Kwai OpenSDK (a company service), written from the app's calls. */
package com.kwai.opensdk.sdk.model.socialshare;

/**
 * Stand-in for the Kwai OpenSDK's web page content.
 */
public class KwaiWebpageObject {
    public String webpageUrl;
}
