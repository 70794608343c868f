/*
 * Binds DateSelectWindow's paTimeLayout to the LinearLayout with id pa_time_layout inside the
 * source view, and fails if that view is missing or has another type. unbind clears the reference.
 */
package com.rallefen.cxapp.view.client.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class DateSelectWindow_ViewBinding implements Unbinder {
    private DateSelectWindow target;

    public DateSelectWindow_ViewBinding(DateSelectWindow target, View source) {
        this.target = target;

        target.paTimeLayout = Utils.findRequiredViewAsType(source, R.id.pa_time_layout, "field 'paTimeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DateSelectWindow target = this.target;
        // A second unbind throws because the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paTimeLayout = null;
    }
}
