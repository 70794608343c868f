/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

/**
 * Stand-in for Umeng push's switch callback.
 */
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
