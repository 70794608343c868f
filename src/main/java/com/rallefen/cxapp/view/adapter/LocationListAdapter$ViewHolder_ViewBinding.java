/*
 * Connects the location_list_name text view of one location row to LocationListAdapter.ViewHolder
 * as mTitle, and clears it on unbind.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class LocationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationListAdapter.ViewHolder target;

  @UiThread
  public LocationListAdapter$ViewHolder_ViewBinding(LocationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.location_list_name, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationListAdapter.ViewHolder target = this.target;
    // The target is nulled before the field, so a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
