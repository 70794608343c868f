/*
 * Attaches the title, name and container views of a category tab holder by id and type. `unbind`
 * releases the holder and nulls the three fields, and it may be called only once.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MallGoodsTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is set to null once `unbind` has run.
   */
  private MallGoodsTabAdapter.ViewHolder target;

  @UiThread
  public MallGoodsTabAdapter$ViewHolder_ViewBinding(MallGoodsTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the tab row has no view with this id or the view has another
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_tab_layout, "field 'mTabLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mCName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mCName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsTabAdapter.ViewHolder target = this.target;
    // Calling `unbind` again after the bindings are cleared fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mTitle = null;
    target.mCName = null;
  }
}
