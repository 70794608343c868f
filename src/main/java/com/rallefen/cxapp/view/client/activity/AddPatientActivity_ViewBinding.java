/*
 * Connects the three view fields of `AddPatientActivity` to the views with matching ids in a given
 * root view, and clears them again in `unbind`.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class AddPatientActivity_ViewBinding implements Unbinder {
    private AddPatientActivity target;

    public AddPatientActivity_ViewBinding(AddPatientActivity target) {
        // With no root given, the activity's window decor view is searched, which holds the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddPatientActivity_ViewBinding(AddPatientActivity target, View source) {
        this.target = target;

        // Required lookups, so a layout missing one of these ids, or holding a view of another
        // type, fails at bind time instead of leaving the field null.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", MyTitle.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mCommonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mCommonRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddPatientActivity target = this.target;
        // `target` doubles as the bound flag, so a second `unbind` throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRefreshLayout = null;
        target.mCommonRv = null;
    }
}
