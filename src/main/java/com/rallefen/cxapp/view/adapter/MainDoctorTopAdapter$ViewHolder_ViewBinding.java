/*
 * Finds the avatar image and the name, job and jigou text views inside one doctor row and assigns
 * them to the holder's fields; unbind sets all four back to null. Each lookup is required, so a
 * row layout missing any of these ids fails here in the constructor rather than later during bind.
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

public class MainDoctorTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainDoctorTopAdapter.ViewHolder target;

  @UiThread
  public MainDoctorTopAdapter$ViewHolder_ViewBinding(MainDoctorTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDAvatar = Utils.findRequiredViewAsType(source, R.id.d_top_avatar, "field 'mDAvatar'", ImageView.class);
    target.mDName = Utils.findRequiredViewAsType(source, R.id.d_top_name, "field 'mDName'", TextView.class);
    target.mDJob = Utils.findRequiredViewAsType(source, R.id.d_top_job, "field 'mDJob'", TextView.class);
    target.mDJigou = Utils.findRequiredViewAsType(source, R.id.d_top_jigou, "field 'mDJigou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDoctorTopAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw at the check above instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDAvatar = null;
    target.mDName = null;
    target.mDJob = null;
    target.mDJigou = null;
  }
}
