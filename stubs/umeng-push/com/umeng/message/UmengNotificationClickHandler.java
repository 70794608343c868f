/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push's handler of a tapped notification: the push SDK hands it the message
 * of a notification whose action the app handles itself.
 */
public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
