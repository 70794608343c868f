/*
 * Binds the type-name text and the selection icon of a refund-type row to its holder, and nulls
 * both on unbind. Either lookup throws if its id is missing or has the wrong view class. A second
 * unbind throws because the target was already cleared.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class RefundTypeAdapter$Viewholder_ViewBinding implements Unbinder {
  private RefundTypeAdapter.Viewholder target;

  @UiThread
  public RefundTypeAdapter$Viewholder_ViewBinding(RefundTypeAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.typeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'typeName'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton, "field 'radioButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundTypeAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.radioButton = null;
  }
}
