/*
 * Connects the nine views of a ClientYuyueAdapter.ViewHolder to its item layout and clears them
 * again on unbind. The constructor fills every field from the given root view, and unbind undoes
 * this once.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientYuyueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientYuyueAdapter.ViewHolder target;

  @UiThread
  public ClientYuyueAdapter$ViewHolder_ViewBinding(ClientYuyueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type. The quoted text names the field in that message.
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'mAddTime'", TextView.class);
    target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'mClientName'", TextView.class);
    target.mClientSex = Utils.findRequiredViewAsType(source, R.id.client_sex, "field 'mClientSex'", TextView.class);
    target.mClientAge = Utils.findRequiredViewAsType(source, R.id.client_age, "field 'mClientAge'", TextView.class);
    target.mClientProject = Utils.findRequiredViewAsType(source, R.id.client_project, "field 'mClientProject'", TextView.class);
    target.mClientTime = Utils.findRequiredViewAsType(source, R.id.client_time, "field 'mClientTime'", TextView.class);
    target.mClientAddress = Utils.findRequiredViewAsType(source, R.id.client_address, "field 'mClientAddress'", TextView.class);
    // The image grid is bound as a RecyclerView. The holder's constructor adds its item decoration
    // straight after this binding has run.
    target.mClientPicRv = Utils.findRequiredViewAsType(source, R.id.client_pic, "field 'mClientPicRv'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.client_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the nulling. A second unbind
    // therefore fails the check rather than clearing again.
    ClientYuyueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the holder no longer points at its views, and any later use of these fields
    // sees null.
    target.mAddTime = null;
    target.mClientName = null;
    target.mClientSex = null;
    target.mClientAge = null;
    target.mClientProject = null;
    target.mClientTime = null;
    target.mClientAddress = null;
    target.mClientPicRv = null;
    target.mDesc = null;
  }
}
