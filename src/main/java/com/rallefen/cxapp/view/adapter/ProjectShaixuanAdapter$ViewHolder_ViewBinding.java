/*
 * Fills the two view fields of a ProjectShaixuanAdapter row holder from its item view, then nulls
 * them again on unbind. The constructor runs once per holder, and unbind may run only once after
 * it.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class ProjectShaixuanAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProjectShaixuanAdapter.ViewHolder target;

    @UiThread
    public ProjectShaixuanAdapter$ViewHolder_ViewBinding(ProjectShaixuanAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mShaixuanName = Utils.findRequiredViewAsType(source, R.id.shaixuan_name, "field 'mShaixuanName'", TextView.class);
        target.mShaixuanRfl = Utils.findRequiredViewAsType(source, R.id.shaixuan_rfl, "field 'mShaixuanRfl'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        ProjectShaixuanAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShaixuanName = null;
        target.mShaixuanRfl = null;
    }
}
