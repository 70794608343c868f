/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Umeng push's agent. There is no push service here: the agent only records whether
 * push is switched on and when the app was last started.
 */
public class PushAgent {
    private final SharedPreferences mPrefs;

    private PushAgent(Context context) {
        mPrefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void onAppStart() {
        mPrefs.edit().putLong("app_start", System.currentTimeMillis()).apply();
    }

    public void enable(IUmengCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(IUmengCallback callback) {
        setEnabled(false, callback);
    }

    private void setEnabled(boolean enabled, IUmengCallback callback) {
        mPrefs.edit().putBoolean("enabled", enabled).apply();
        if (callback != null) callback.onSuccess();
    }
}
