/*
 * Fills a doctor cell's name TextView and head ImageView by looking each up by id in the source
 * view and casting it. unbind() nulls both, and it may run only once, since a second call finds
 * target cleared and throws.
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

public class FindProjectContentDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindProjectContentDoctorAdapter.ViewHolder target;

  @UiThread
  public FindProjectContentDoctorAdapter$ViewHolder_ViewBinding(
      FindProjectContentDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the error.
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.project_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorImg = Utils.findRequiredViewAsType(source, R.id.project_doctor_img, "field 'mDoctorImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindProjectContentDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() throw here.
    this.target = null;

    target.mDoctorName = null;
    target.mDoctorImg = null;
  }
}
