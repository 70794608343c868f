/*
 * Attaches the logistics row holder's image and three text fields to their views in the row
 * layout, and detaches them again in unbind. Each lookup throws if its id is missing or the view
 * has another type.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsLogisticsAdapter.ViewHolder target;

  public GoodsLogisticsAdapter$ViewHolder_ViewBinding(GoodsLogisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.log_scope_img, "field 'mImg'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.log_status, "field 'mStatus'", TextView.class);
    target.mStatusName = Utils.findRequiredViewAsType(source, R.id.log_status_name, "field 'mStatusName'", TextView.class);
    target.mStatusDate = Utils.findRequiredViewAsType(source, R.id.log_status_date, "field 'mStatusDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsLogisticsAdapter.ViewHolder target = this.target;
    // Because the target is cleared first, a second unbind fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mStatus = null;
    target.mStatusName = null;
    target.mStatusDate = null;
  }
}
