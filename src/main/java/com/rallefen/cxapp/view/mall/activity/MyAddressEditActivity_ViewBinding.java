/*
 * Connects MyAddressEditActivity's six form fields to their layout views and clears them again.
 * The one-argument constructor searches the window's decor view, so it needs the content view to
 * be set first; each lookup fails if an id is missing or has another view type. unbind nulls
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyAddressEditActivity_ViewBinding implements Unbinder {
  private MyAddressEditActivity target;

  public MyAddressEditActivity_ViewBinding(MyAddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressEditActivity_ViewBinding(MyAddressEditActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.address_edit_title, "field 'mTitle'", MyTitle.class);
    target.mAddressUser = Utils.findRequiredViewAsType(source, R.id.address_user, "field 'mAddressUser'", EditText.class);
    target.mAddressMobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'mAddressMobile'", EditText.class);
    target.mAddressArea = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'mAddressArea'", TextView.class);
    target.mAddressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'mAddressInfo'", EditText.class);
    target.mAddressCode = Utils.findRequiredViewAsType(source, R.id.address_code, "field 'mAddressCode'", EditText.class);
  }

  @Override
  public void unbind() {
    MyAddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAddressUser = null;
    target.mAddressMobile = null;
    target.mAddressArea = null;
    target.mAddressInfo = null;
    target.mAddressCode = null;
  }
}
