/*
 * Connects the title and the tag flow layout of one filter group row to
 * GoodsShaixuan2Adapter.ViewHolder, and clears them on unbind. Each view is looked up by id and
 * type in the row view. The lookup throws with the field name if a view is absent or of the wrong
 * type.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class GoodsShaixuan2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsShaixuan2Adapter.ViewHolder target;

  @UiThread
  public GoodsShaixuan2Adapter$ViewHolder_ViewBinding(GoodsShaixuan2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mShaixuanName = Utils.findRequiredViewAsType(source, R.id.shaixuan_name, "field 'mShaixuanName'", TextView.class);
    target.mShaixuanRfl = Utils.findRequiredViewAsType(source, R.id.shaixuan_rfl, "field 'mShaixuanRfl'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShaixuan2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mShaixuanName = null;
    target.mShaixuanRfl = null;
  }
}
