/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for Umeng push's notification-click reader: takes the message JSON from the opening
 * intent's "body" extra and hands it, with its "extra" map, to onMessage.
 */
public abstract class UmengNotifyClick {
    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) return;
        UMessage message = new UMessage();
        try {
            JSONObject extra = new JSONObject(body).optJSONObject("extra");
            if (extra != null) {
                message.extra = new HashMap<>();
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    message.extra.put(key, extra.getString(key));
                }
            }
        } catch (JSONException e) {
            return;
        }
        onMessage(message);
    }

    protected abstract void onMessage(UMessage message);
}
