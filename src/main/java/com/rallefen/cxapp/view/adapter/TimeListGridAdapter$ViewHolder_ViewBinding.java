/*
 * Attaches the three views of a time-grid row to a TimeListGridAdapter.ViewHolder and detaches
 * them again as a ButterKnife Unbinder. The constructor looks up each id in the row view and
 * writes it into the holder's package-private fields. unbind clears those fields and may run only
 * once.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class TimeListGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private TimeListGridAdapter.ViewHolder target;

  @UiThread
  public TimeListGridAdapter$ViewHolder_ViewBinding(TimeListGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.linearBody = Utils.findRequiredViewAsType(source, R.id.linear_body, "field 'linearBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeListGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMoney = null;
    target.linearBody = null;
  }
}
