/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

/**
 * Stand-in for Umeng push's registration callback: the device token push messages are sent to.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
