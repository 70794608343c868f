/*
 * Binds the three views of a LocationSelectAdapter row to its holder's fields by view ID and
 * clears them again on unbind. The constructor fills the fields at once, and unbind releases them
 * once.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class LocationSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationSelectAdapter.ViewHolder target;

  @UiThread
  public LocationSelectAdapter$ViewHolder_ViewBinding(LocationSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source, with the quoted field name
    // in the message.
    target.mSelectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'mSelectIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.location_des, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectIcon = null;
    target.mTitle = null;
    target.mContent = null;
  }
}
