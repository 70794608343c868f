/*
 * Connects an InquiryOrderProjectAdapter.ViewHolder to its row layout. The constructor finds the
 * project icon, the name text and the nested RecyclerView by id and writes them into the holder.
 * unbind sets those fields back to null and can run only once per binding.
 */
package com.rallefen.cxapp.view.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class InquiryOrderProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryOrderProjectAdapter.ViewHolder target;

  @UiThread
  public InquiryOrderProjectAdapter$ViewHolder_ViewBinding(InquiryOrderProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or an unexpected view type makes the lookup fail with an error that names the
    // quoted field.
    target.mProjectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'mProjectImg'", ImageView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mProjectRv = Utils.findRequiredViewAsType(source, R.id.project_rv, "field 'mProjectRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryOrderProjectAdapter.ViewHolder target = this.target;
    // target is cleared by the first unbind, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectImg = null;
    target.mProjectName = null;
    target.mProjectRv = null;
  }
}
