/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push's agent. There is no push service here: the agent only records whether
 * push is switched on.
 */
public class PushAgent {
    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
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
