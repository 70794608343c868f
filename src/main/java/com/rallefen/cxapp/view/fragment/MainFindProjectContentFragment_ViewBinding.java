/*
 * Binds MainFindProjectContentFragment's three RecyclerViews by id in the constructor and nulls
 * them in unbind. A missing id or a non-RecyclerView at any id fails binding with an error naming
 * the field.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MainFindProjectContentFragment_ViewBinding implements Unbinder {
    private MainFindProjectContentFragment target;

    public MainFindProjectContentFragment_ViewBinding(MainFindProjectContentFragment target, View source) {
        this.target = target;

        target.mProjectParentRv = Utils.findRequiredViewAsType(source, R.id.project_parent_rv, "field 'mProjectParentRv'", RecyclerView.class);
        target.mProjectChildRv = Utils.findRequiredViewAsType(source, R.id.project_child_rv, "field 'mProjectChildRv'", RecyclerView.class);
        target.mFindProjectContentRv = Utils.findRequiredViewAsType(source, R.id.find_project_content, "field 'mFindProjectContentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so a repeated unbind finds null and
        // throws instead of running twice.
        MainFindProjectContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProjectParentRv = null;
        target.mProjectChildRv = null;
        target.mFindProjectContentRv = null;
    }
}
