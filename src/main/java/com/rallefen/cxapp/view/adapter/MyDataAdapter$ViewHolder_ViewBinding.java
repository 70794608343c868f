/*
 * Binds the icon image, the new-hint point image and the add-number and name text views of one
 * data row to the holder's fields, and nulls them in unbind. Both image fields must be ImageView
 * and both text fields TextView. A layout that gives any of these ids another type fails the type
 * check in the constructor.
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

public class MyDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDataAdapter.ViewHolder target;

  @UiThread
  public MyDataAdapter$ViewHolder_ViewBinding(MyDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDataIcon = Utils.findRequiredViewAsType(source, R.id.data_icon, "field 'mDataIcon'", ImageView.class);
    target.mDataPoint = Utils.findRequiredViewAsType(source, R.id.data_point, "field 'mDataPoint'", ImageView.class);
    target.mDataAddNum = Utils.findRequiredViewAsType(source, R.id.data_add_num, "field 'mDataAddNum'", TextView.class);
    target.mDataName = Utils.findRequiredViewAsType(source, R.id.data_name, "field 'mDataName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataAdapter.ViewHolder target = this.target;
    // Throws on a second call, so the owner must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataIcon = null;
    target.mDataPoint = null;
    target.mDataAddNum = null;
    target.mDataName = null;
  }
}
