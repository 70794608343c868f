/*
 * Attaches a ClientLabelAdapter.ViewHolder's label TextView by id from the item view and releases
 * it on unbind. The id project_child_name must exist in the item layout as a TextView, or the
 * lookup throws.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientLabelAdapter.ViewHolder target;

  @UiThread
  public ClientLabelAdapter$ViewHolder_ViewBinding(ClientLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_child_name, "field 'mProjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientLabelAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
  }
}
