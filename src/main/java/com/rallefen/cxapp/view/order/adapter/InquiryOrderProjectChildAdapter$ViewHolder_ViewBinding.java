/*
 * Looks up the holder's one TextView by id in the item view and stores it in the holder's field;
 * unbind nulls that field again. The constructor must run before unbind.
 */
package com.rallefen.cxapp.view.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class InquiryOrderProjectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryOrderProjectChildAdapter.ViewHolder target;

  @UiThread
  public InquiryOrderProjectChildAdapter$ViewHolder_ViewBinding(
      InquiryOrderProjectChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_child_name, "field 'mProjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryOrderProjectChildAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
  }
}
