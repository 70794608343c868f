/*
 * Binds the name TextView of a SuifangMbAdapter.ViewHolder from its item view and releases it
 * again. The constructor fills the field. unbind may then run only once, because it nulls the
 * stored target that its own check relies on.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SuifangMbAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SuifangMbAdapter.ViewHolder target;

    @UiThread
    public SuifangMbAdapter$ViewHolder_ViewBinding(SuifangMbAdapter.ViewHolder target, View source) {
        this.target = target;

        target.suifangName = Utils.findRequiredViewAsType(source, R.id.suifang_name, "field 'suifangName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuifangMbAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails at once instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.suifangName = null;
    }
}
