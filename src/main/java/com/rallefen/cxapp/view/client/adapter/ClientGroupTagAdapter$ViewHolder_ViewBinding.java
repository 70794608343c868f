/*
 * Attaches a ClientGroupTagAdapter.ViewHolder's tag-name TextView by looking it up by id in the
 * item view, and detaches it on unbind. The constructor does the lookup, and unbind then nulls the
 * field.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientGroupTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientGroupTagAdapter.ViewHolder target;

  @UiThread
  public ClientGroupTagAdapter$ViewHolder_ViewBinding(ClientGroupTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTagName = Utils.findRequiredViewAsType(source, R.id.group_tag_name, "field 'mTagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientGroupTagAdapter.ViewHolder target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagName = null;
  }
}
