/*
 * Fills the three view fields of ProjectWikiActivity with views looked up by id, and sets them
 * back to null on unbind.
 */
package com.rallefen.cxapp.view.project.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectWikiActivity_ViewBinding implements Unbinder {
    private ProjectWikiActivity target;

    /**
     * The window's decor view is used as the search root, so the activity's content view must
     * already be set.
     */
    public ProjectWikiActivity_ViewBinding(ProjectWikiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectWikiActivity_ViewBinding(ProjectWikiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type; the
        // quoted field name appears in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitle'", ImageView.class);
        target.mProjectSearchEdit = Utils.findRequiredViewAsType(source, R.id.wiki_project_edit, "field 'mProjectSearchEdit'",
                EditText.class);
        target.mProjectListRv = Utils.findRequiredViewAsType(source, R.id.wiki_project_list,
                "field 'mProjectListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectWikiActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binding as spent before the fields are released.
        this.target = null;

        target.mTitle = null;
        target.mProjectSearchEdit = null;
        target.mProjectListRv = null;
    }
}
