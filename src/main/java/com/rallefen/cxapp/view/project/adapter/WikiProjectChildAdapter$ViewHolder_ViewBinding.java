/*
 * Binds the TextView field of a WikiProjectChildAdapter.ViewHolder to its item view, and clears
 * that field again on unbind.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class WikiProjectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WikiProjectChildAdapter.ViewHolder target;

  @UiThread
  public WikiProjectChildAdapter$ViewHolder_ViewBinding(WikiProjectChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_child_name, "field 'mProjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiProjectChildAdapter.ViewHolder target = this.target;
    // Nulling target first means unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
  }
}
