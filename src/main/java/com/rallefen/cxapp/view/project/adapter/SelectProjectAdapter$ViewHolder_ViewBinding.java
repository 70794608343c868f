/*
 * Looks up the project name `TextView` of a `SelectProjectAdapter.ViewHolder` by id when the item
 * view is bound, and clears it on unbind.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SelectProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectProjectAdapter.ViewHolder target;

  @UiThread
  public SelectProjectAdapter$ViewHolder_ViewBinding(SelectProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the view is missing or is not a `TextView`.
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_child_name, "field 'mProjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectAdapter.ViewHolder target = this.target;
    // A repeated `unbind` throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
  }
}
