/* Stand-in for Umeng analytics (a company service), written from the app's calls: the served
 * com.umeng.umsdk:common jar does not load under Robolectric (its obfuscated classes fail the
 * JVM's bytecode verifier). There is no analytics service here to hand data to. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** Called before the app ends its process; the real SDK saves its pending events then. */
    public static void onKillProcess(Context context) {
    }
}
