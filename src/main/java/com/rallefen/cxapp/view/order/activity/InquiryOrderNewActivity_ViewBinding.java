/*
 * Fills the five @BindView fields of InquiryOrderNewActivity by looking up each id inside a root
 * view, and sets them back to null in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Utils.findRequiredViewAsType fails when an id is missing or
 * its view has another type, and the quoted field name appears in the error.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class InquiryOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which marks this binding as cleared.
   */
  private InquiryOrderNewActivity target;

  @UiThread
  public InquiryOrderNewActivity_ViewBinding(InquiryOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryOrderNewActivity_ViewBinding(InquiryOrderNewActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.inquiry_order_title, "field 'mTitle'", MyTitle.class);
    target.mProjectSearchEdit = Utils.findRequiredViewAsType(source, R.id.inquiry_order_edit, "field 'mProjectSearchEdit'", EditText.class);
    target.mProjectListRv = Utils.findRequiredViewAsType(source, R.id.order_project_list, "field 'mProjectListRv'", RecyclerView.class);
    target.mOrderNextTv = Utils.findRequiredViewAsType(source, R.id.order_next_tv, "field 'mOrderNextTv'", TextView.class);
    target.mOrderProjectLayout = Utils.findRequiredViewAsType(source, R.id.order_project_layout, "field 'mOrderProjectLayout'", ProjectClassifyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryOrderNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partly finished unbind
    // counts as cleared.
    this.target = null;

    target.mTitle = null;
    target.mProjectSearchEdit = null;
    target.mProjectListRv = null;
    target.mOrderNextTv = null;
    target.mOrderProjectLayout = null;
  }
}
