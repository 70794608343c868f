/*
 * Declares one method through which an implementer receives an
 * Application.ActivityLifecycleCallbacks instance.
 */
package com.talbevio.android.slide;

import android.app.Application;

public interface ActivityInterface {

    public void setActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks mBack);
}
