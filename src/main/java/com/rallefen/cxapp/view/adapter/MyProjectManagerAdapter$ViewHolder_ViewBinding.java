/*
 * Binds the row views of MyProjectManagerAdapter.ViewHolder to their layout ids and later releases
 * them. The constructor finds each required child of source by id, casts it to the expected widget
 * class and stores it on the holder. unbind first clears the holder reference and then nulls every
 * view field, so it can run only once.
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

public class MyProjectManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private MyProjectManagerAdapter.ViewHolder target;

  @UiThread
  public MyProjectManagerAdapter$ViewHolder_ViewBinding(MyProjectManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the given description, if the id is missing from
    // source or the view has another class, so the layout and holder must agree.
    target.mPmName = Utils.findRequiredViewAsType(source, R.id.pm_name, "field 'mPmName'", TextView.class);
    target.mPmCover = Utils.findRequiredViewAsType(source, R.id.pm_cover, "field 'mPmCover'", ImageView.class);
    target.mPmPrice = Utils.findRequiredViewAsType(source, R.id.pm_price, "field 'mPmPrice'", TextView.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", TextView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
    target.xiugai = Utils.findRequiredViewAsType(source, R.id.xiugai, "field 'xiugai'", TextView.class);
    target.zhiding = Utils.findRequiredViewAsType(source, R.id.zhiding, "field 'zhiding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPmName = null;
    target.mPmCover = null;
    target.mPmPrice = null;
    target.isOpen = null;
    target.shanchu = null;
    target.xiugai = null;
    target.zhiding = null;
  }
}
