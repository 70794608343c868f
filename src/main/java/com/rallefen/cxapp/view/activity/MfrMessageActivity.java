/*
 * Opens from a tapped vendor push notification through the Umeng click helper. The helper gets the
 * launch intent in onCreate and any later intent in onNewIntent, and passes the parsed message to
 * onMessage. onMessage moves to the UI thread, turns the message's extra fields into a ClassBean,
 * opens the screen that bean picks and closes this one.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;

import java.util.Map;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    private final UmengNotifyClick umengNotifyClick = new UmengNotifyClick() {
        @Override protected void onMessage(final UMessage message) {
            final Map extra = message.extra;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The push's extra map is converted to a ClassBean (through JSON: the map's
                    // own toString is not JSON), and that bean decides where the user lands.
                    ClassBean bean = GsonUtils.toObj(GsonUtils.toJson(extra), ClassBean.class);
                    ActivityUtils.launchOtherActivity(MfrMessageActivity.this, bean);
                    // Finishing once the target screen has started keeps this pass-through screen
                    // off the back stack behind it.
                    finish();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_message);
        umengNotifyClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        umengNotifyClick.onNewIntent(intent);
    }
}
