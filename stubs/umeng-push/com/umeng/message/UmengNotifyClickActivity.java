/* Stand-in for Umeng push (a company service), written from the app's calls. */
package com.umeng.message;

import android.app.Activity;

/**
 * Stand-in for Umeng push's base of the screen that vendor-channel notification clicks open; the
 * click itself is read by UmengNotifyClick.
 */
public class UmengNotifyClickActivity extends Activity {
}
