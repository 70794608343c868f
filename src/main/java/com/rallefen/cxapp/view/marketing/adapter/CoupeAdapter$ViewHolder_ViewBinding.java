/*
 * Binds the four views of a CoupeAdapter row to the ViewHolder's fields by id, and clears them
 * again on unbind. The constructor looks up each id under the row's root view. unbind nulls the
 * same fields and may run only once per binding.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class CoupeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoupeAdapter.ViewHolder target;

  @UiThread
  public CoupeAdapter$ViewHolder_ViewBinding(CoupeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row or the view has another class.
    // The quoted field name is used in that error message.
    target.mTopicImg = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'mTopicImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.coupe_name, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.coupe_desc, "field 'mDesc'", TextView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.coupe_share_layout, "field 'mShareLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoupeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicImg = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mShareLayout = null;
  }
}
