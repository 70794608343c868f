/* Stand-in for the Aliyun RTC SDK (a company service), written from the app's calls. */
package org.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for Aliyun RTC's video surface: a plain SurfaceView (nothing renders into it here).
 */
public class SophonSurfaceView extends SurfaceView {
    public SophonSurfaceView(Context context) {
        super(context);
    }

    public SophonSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
