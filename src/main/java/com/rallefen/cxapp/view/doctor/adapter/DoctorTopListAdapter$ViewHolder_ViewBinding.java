/*
 * Wires each view field of a DoctorTopListAdapter.ViewHolder to its view in a row layout, finding
 * each one by id under the given root view. unbind later clears those fields again. The
 * constructor fills every field at once. unbind may run only once: it drops its target first and
 * throws if the target is already gone.
 */
package com.rallefen.cxapp.view.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class DoctorTopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private DoctorTopListAdapter.ViewHolder target;

  @UiThread
  public DoctorTopListAdapter$ViewHolder_ViewBinding(DoctorTopListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. ButterKnife
    // throws if the view is absent or of another type, and puts the quoted field name in the error
    // message. A row layout missing any of these ten ids therefore fails when the holder is
    // created, not later in bind.
    target.mDAvatar = Utils.findRequiredViewAsType(source, R.id.d_top_avatar, "field 'mDAvatar'", ImageView.class);
    target.mDPosition = Utils.findRequiredViewAsType(source, R.id.d_top_position, "field 'mDPosition'", ImageView.class);
    target.mDName = Utils.findRequiredViewAsType(source, R.id.d_top_name, "field 'mDName'", TextView.class);
    target.mDJob = Utils.findRequiredViewAsType(source, R.id.d_top_job, "field 'mDJob'", TextView.class);
    target.mDTime = Utils.findRequiredViewAsType(source, R.id.d_top_time, "field 'mDTime'", TextView.class);
    target.mDJigou = Utils.findRequiredViewAsType(source, R.id.d_top_jigou, "field 'mDJigou'", TextView.class);
    target.mDProjectTitle = Utils.findRequiredViewAsType(source, R.id.d_project_title, "field 'mDProjectTitle'", TextView.class);
    target.mDProject = Utils.findRequiredViewAsType(source, R.id.d_top_project, "field 'mDProject'", TextView.class);
    target.mDocInfoTv = Utils.findRequiredViewAsType(source, R.id.doctor_info_tv, "field 'mDocInfoTv'", TextView.class);
    target.mDocZixunTv = Utils.findRequiredViewAsType(source, R.id.doctor_zixun_tv, "field 'mDocZixunTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorTopListAdapter.ViewHolder target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call then sees null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping its views reachable.
    target.mDAvatar = null;
    target.mDPosition = null;
    target.mDName = null;
    target.mDJob = null;
    target.mDTime = null;
    target.mDJigou = null;
    target.mDProjectTitle = null;
    target.mDProject = null;
    target.mDocInfoTv = null;
    target.mDocZixunTv = null;
  }
}
