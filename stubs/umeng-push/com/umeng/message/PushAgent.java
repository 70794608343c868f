/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Umeng push's agent. There is no push service here: the agent records whether push
 * is switched on, gives this install a device token of its own and keeps the handler that the
 * notifications a user taps are handed to.
 */
public class PushAgent {
    private static UmengNotificationClickHandler sClickHandler = new UmengNotificationClickHandler();

    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /** Reports this install's device token, made once and kept. */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        if (!prefs.contains("device_token")) {
            prefs.edit().putString("device_token", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        callback.onSuccess(prefs.getString("device_token", ""));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        sClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return sClickHandler;
    }

    /** There is no push service to tell about the start. */
    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(IUmengCallback callback) {
        setEnabled(false, callback);
    }

    private void setEnabled(boolean enabled, IUmengCallback callback) {
        mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
        if (callback != null) callback.onSuccess();
    }
}
