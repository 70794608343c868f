/*
 * Connects each annotated view field of CaseDetailInfoActivity to its view in the layout, and
 * disconnects them again. The constructor looks up every id in a source view, which is the
 * window's decor view by default, and assigns the result to the matching field. unbind sets the
 * same fields back to null and works only once for each binding object.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class CaseDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CaseDetailInfoActivity target;

  public CaseDetailInfoActivity_ViewBinding(CaseDetailInfoActivity target) {
    // Searches the whole window, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CaseDetailInfoActivity_ViewBinding(CaseDetailInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted field text names the field in that error; a failed lookup stops the binding part way
    // through.
    target.mCaseInfoTitle = Utils.findRequiredViewAsType(source, R.id.case_info_title, "field 'mCaseInfoTitle'", MyTitle.class);
    target.mDbdAvatar = Utils.findRequiredViewAsType(source, R.id.dbd_avatar, "field 'mDbdAvatar'", ImageView.class);
    target.mDbdName = Utils.findRequiredViewAsType(source, R.id.dbd_name, "field 'mDbdName'", TextView.class);
    target.mDbdIcon = Utils.findRequiredViewAsType(source, R.id.dbd_icon, "field 'mDbdIcon'", ImageView.class);
    target.mDbdJob = Utils.findRequiredViewAsType(source, R.id.dbd_job, "field 'mDbdJob'", TextView.class);
    target.mDbdTime = Utils.findRequiredViewAsType(source, R.id.dbd_time, "field 'mDbdTime'", TextView.class);
    target.mDbdFollow = Utils.findRequiredViewAsType(source, R.id.dbd_follow, "field 'mDbdFollow'", TextView.class);
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
    target.mCaseDoctorNameAndJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_name_and_job, "field 'mCaseDoctorNameAndJob'", TextView.class);
    target.mCaseDoctorPrice = Utils.findRequiredViewAsType(source, R.id.case_doctor_price, "field 'mCaseDoctorPrice'", TextView.class);
    target.mCaseInfoBeforeTitle = Utils.findRequiredViewAsType(source, R.id.case_info_before_title, "field 'mCaseInfoBeforeTitle'", TextView.class);
    target.mCaseInfoBeforePicRv = Utils.findRequiredViewAsType(source, R.id.case_info_before_pic_rv, "field 'mCaseInfoBeforePicRv'", RecyclerView.class);
    target.mCaseInfoBeforeLayout = Utils.findRequiredViewAsType(source, R.id.case_info_before_layout, "field 'mCaseInfoBeforeLayout'", LinearLayout.class);
    target.mCaseInfoAfterTitle = Utils.findRequiredViewAsType(source, R.id.case_info_after_title, "field 'mCaseInfoAfterTitle'", TextView.class);
    target.mCaseInfoAfterRv = Utils.findRequiredViewAsType(source, R.id.case_info_after_rv, "field 'mCaseInfoAfterRv'", RecyclerView.class);
    target.mCaseInfoMoreRv = Utils.findRequiredViewAsType(source, R.id.case_info_more_rv, "field 'mCaseInfoMoreRv'", RecyclerView.class);
    target.mCaseInfoMoreLayout = Utils.findRequiredViewAsType(source, R.id.case_info_more_layout, "field 'mCaseInfoMoreLayout'", LinearLayout.class);
    target.mCaseInfoAfterSort = Utils.findRequiredViewAsType(source, R.id.case_info_after_sort, "field 'mCaseInfoAfterSort'", TextView.class);
    target.mCaseInfoAfterLayout = Utils.findRequiredViewAsType(source, R.id.case_info_after_layout, "field 'mCaseInfoAfterLayout'", LinearLayout.class);
    target.mCaseDoctorLayout = Utils.findRequiredViewAsType(source, R.id.case_doctor_layout, "field 'mCaseDoctorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaseDetailInfoActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the state check above catches any
    // later call.
    this.target = null;

    // Nulling the fields lets the views be released with the activity. Any code that reads these
    // fields after unbind will find null.
    target.mCaseInfoTitle = null;
    target.mDbdAvatar = null;
    target.mDbdName = null;
    target.mDbdIcon = null;
    target.mDbdJob = null;
    target.mDbdTime = null;
    target.mDbdFollow = null;
    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorTitle = null;
    target.mCaseDoctorNameAndJob = null;
    target.mCaseDoctorPrice = null;
    target.mCaseInfoBeforeTitle = null;
    target.mCaseInfoBeforePicRv = null;
    target.mCaseInfoBeforeLayout = null;
    target.mCaseInfoAfterTitle = null;
    target.mCaseInfoAfterRv = null;
    target.mCaseInfoMoreRv = null;
    target.mCaseInfoMoreLayout = null;
    target.mCaseInfoAfterSort = null;
    target.mCaseInfoAfterLayout = null;
    target.mCaseDoctorLayout = null;
  }
}
