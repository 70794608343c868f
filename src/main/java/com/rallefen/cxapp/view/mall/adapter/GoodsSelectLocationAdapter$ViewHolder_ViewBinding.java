/*
 * Connects the four views of a search option row to GoodsSelectLocationAdapter.ViewHolder, then
 * clears them on unbind. The bottom divider is fetched as a plain View, and the text and both
 * images are fetched by type. A missing id or a wrong type makes construction throw with the
 * field's name.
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

public class GoodsSelectLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private GoodsSelectLocationAdapter.ViewHolder target;

  @UiThread
  public GoodsSelectLocationAdapter$ViewHolder_ViewBinding(GoodsSelectLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSearchKeyBottom = Utils.findRequiredView(source, R.id.search_key_bottom, "field 'mSearchKeyBottom'");
    target.mSearchKeyTv = Utils.findRequiredViewAsType(source, R.id.search_key_tv, "field 'mSearchKeyTv'", TextView.class);
    target.mSearchKeyIv = Utils.findRequiredViewAsType(source, R.id.search_key_iv, "field 'mSearchKeyIv'", ImageView.class);
    target.mSearchCheckIv = Utils.findRequiredViewAsType(source, R.id.search_check_iv, "field 'mSearchCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSelectLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above rather than nulling the fields
    // twice.
    this.target = null;

    target.mSearchKeyBottom = null;
    target.mSearchKeyTv = null;
    target.mSearchKeyIv = null;
    target.mSearchCheckIv = null;
  }
}
