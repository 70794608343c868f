/*
 * Assigns the wiki activity's four views, found by id under its decor view or a given root, to its
 * fields, and nulls them on unbind. A second unbind throws because target is already cleared.
 */
package com.rallefen.cxapp.view.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;

public class NewProjectWikiActivity_ViewBinding implements Unbinder {
  private NewProjectWikiActivity target;

  @UiThread
  public NewProjectWikiActivity_ViewBinding(NewProjectWikiActivity target) {
    // Delegates with the decor view as the search root, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectWikiActivity_ViewBinding(NewProjectWikiActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitle'", ImageView.class);
    target.mProjectSearchEdit = Utils.findRequiredViewAsType(source, R.id.wiki_project_edit, "field 'mProjectSearchEdit'", EditText.class);
    target.mProjectListRv = Utils.findRequiredViewAsType(source, R.id.wiki_project_list, "field 'mProjectListRv'", RecyclerView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.wiki_project_layout, "field 'mProjectLayout'", ProjectClassifyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectWikiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProjectSearchEdit = null;
    target.mProjectListRv = null;
    target.mProjectLayout = null;
  }
}
