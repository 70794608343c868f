/*
 * Connects a SuifangAllAdapter.ViewHolder to its item view. The constructor finds four views by id
 * in source and stores them, cast, in the holder's fields. unbind sets those fields to null and
 * drops the holder. A second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SuifangAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuifangAllAdapter.ViewHolder target;

  public SuifangAllAdapter$ViewHolder_ViewBinding(SuifangAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or has a view of
    // another class there.
    target.followList = Utils.findRequiredViewAsType(source, R.id.follow_list, "field 'followList'", RecyclerView.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", ImageView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TextView.class);
    target.followTime = Utils.findRequiredViewAsType(source, R.id.follow_time, "field 'followTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SuifangAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followList = null;
    target.closeLayout = null;
    target.topView = null;
    target.followTime = null;
  }
}
