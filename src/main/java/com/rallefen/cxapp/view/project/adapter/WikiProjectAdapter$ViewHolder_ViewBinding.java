/*
 * Binds the icon `ImageView`, the name `TextView` and the nested `RecyclerView` of a
 * `WikiProjectAdapter.ViewHolder` by id, and nulls all three on unbind.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class WikiProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WikiProjectAdapter.ViewHolder target;

  @UiThread
  public WikiProjectAdapter$ViewHolder_ViewBinding(WikiProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the view is missing or not of
    // the given type.
    target.mProjectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'mProjectImg'", ImageView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mProjectRv = Utils.findRequiredViewAsType(source, R.id.project_rv, "field 'mProjectRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiProjectAdapter.ViewHolder target = this.target;
    // Calling `unbind` twice throws, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectImg = null;
    target.mProjectName = null;
    target.mProjectRv = null;
  }
}
