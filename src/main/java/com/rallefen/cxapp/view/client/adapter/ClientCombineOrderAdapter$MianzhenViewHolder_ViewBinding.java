/*
 * Wires a MianzhenViewHolder to the eight text views and the image RecyclerView of one
 * consultation row, then releases them in unbind(). Every lookup is required, so the root passed
 * to the constructor must contain every listed id. unbind() runs once; after it, all nine holder
 * fields are null.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientCombineOrderAdapter$MianzhenViewHolder_ViewBinding implements Unbinder {
  private ClientCombineOrderAdapter.MianzhenViewHolder target;

  public ClientCombineOrderAdapter$MianzhenViewHolder_ViewBinding(
      ClientCombineOrderAdapter.MianzhenViewHolder target, View source) {
    this.target = target;

    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'mAddTime'", TextView.class);
    target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'mClientName'", TextView.class);
    target.mClientSex = Utils.findRequiredViewAsType(source, R.id.client_sex, "field 'mClientSex'", TextView.class);
    target.mClientAge = Utils.findRequiredViewAsType(source, R.id.client_age, "field 'mClientAge'", TextView.class);
    target.mClientProject = Utils.findRequiredViewAsType(source, R.id.client_project, "field 'mClientProject'", TextView.class);
    target.mClientTime = Utils.findRequiredViewAsType(source, R.id.client_time, "field 'mClientTime'", TextView.class);
    target.mClientAddress = Utils.findRequiredViewAsType(source, R.id.client_address, "field 'mClientAddress'", TextView.class);
    // client_pic is looked up as a RecyclerView because the holder's bind() gives it a grid layout
    // manager and an image adapter.
    target.mClientPicRv = Utils.findRequiredViewAsType(source, R.id.client_pic, "field 'mClientPicRv'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.client_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientCombineOrderAdapter.MianzhenViewHolder target = this.target;
    // target also serves as the "already unbound" flag: null means an earlier unbind() ran, and a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
