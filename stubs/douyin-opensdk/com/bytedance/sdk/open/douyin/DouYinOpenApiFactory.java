/* Stand-in for the Douyin OpenSDK (a company service), written from the app's calls. */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Stand-in for the Douyin OpenSDK's API factory.
 */
public class DouYinOpenApiFactory {
    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(activity);
    }
}
