/*
 * Connects the red-packet screen's six views to the activity's fields, then releases them. The
 * constructor looks up each view by id under the given root and fails if a view is absent or has
 * another type. unbind nulls every field and may run only once.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ReceiveRedPacketsActivity_ViewBinding implements Unbinder {
  private ReceiveRedPacketsActivity target;

  public ReceiveRedPacketsActivity_ViewBinding(ReceiveRedPacketsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveRedPacketsActivity_ViewBinding(ReceiveRedPacketsActivity target, View source) {
    this.target = target;

    target.redPacketsBack = Utils.findRequiredViewAsType(source, R.id.give_red_packets_back, "field 'redPacketsBack'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.bagName = Utils.findRequiredViewAsType(source, R.id.bag_name, "field 'bagName'", TextView.class);
    target.bagBeizhu = Utils.findRequiredViewAsType(source, R.id.bag_beizhu, "field 'bagBeizhu'", TextView.class);
    target.bagStatus = Utils.findRequiredViewAsType(source, R.id.bag_status, "field 'bagStatus'", TextView.class);
    target.bagPrice = Utils.findRequiredViewAsType(source, R.id.bag_price, "field 'bagPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveRedPacketsActivity target = this.target;
    // target is cleared before the fields, so a second unbind always lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketsBack = null;
    target.headImg = null;
    target.bagName = null;
    target.bagBeizhu = null;
    target.bagStatus = null;
    target.bagPrice = null;
  }
}
