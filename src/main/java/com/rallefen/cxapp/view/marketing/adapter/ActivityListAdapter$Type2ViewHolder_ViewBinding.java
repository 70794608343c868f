/*
 * Connects an ActivityListAdapter.Type2ViewHolder to its item view. The constructor finds seven
 * views by id, including a CountdownLayoutView and a nested RecyclerView, and stores them in the
 * holder's fields. unbind nulls the same seven fields and clears the stored holder. It throws
 * IllegalStateException if it is called again.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.CountdownLayoutView;

public class ActivityListAdapter$Type2ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.Type2ViewHolder target;

  /**
   * Each lookup requires the id to exist under source with the given class.
   */
  @UiThread
  public ActivityListAdapter$Type2ViewHolder_ViewBinding(ActivityListAdapter.Type2ViewHolder target, View source) {
    this.target = target;

    // The root container is found through item_activity_layout, and bind later swaps its
    // background.
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.item_activity_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'mShareTitle'", TextView.class);
    target.mShareEndStatus = Utils.findRequiredViewAsType(source, R.id.share_end_status, "field 'mShareEndStatus'", TextView.class);
    target.mShareEndTime = Utils.findRequiredViewAsType(source, R.id.share_end_time, "field 'mShareEndTime'", CountdownLayoutView.class);
    target.mShareMore = Utils.findRequiredViewAsType(source, R.id.share_more, "field 'mShareMore'", TextView.class);
    target.mShareDesc = Utils.findRequiredViewAsType(source, R.id.share_desc, "field 'mShareDesc'", TextView.class);
    target.mShareRv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'mShareRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.Type2ViewHolder target = this.target;
    // Clearing target right after this check is what makes repeated unbind calls detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareLayout = null;
    target.mShareTitle = null;
    target.mShareEndStatus = null;
    target.mShareEndTime = null;
    target.mShareMore = null;
    target.mShareDesc = null;
    target.mShareRv = null;
  }
}
