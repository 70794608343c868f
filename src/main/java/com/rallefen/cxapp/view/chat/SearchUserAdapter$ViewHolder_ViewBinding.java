/*
 * Wires the eight views of one search-result row into the fields of SearchUserAdapter.ViewHolder
 * and nulls them on unbind. The holder's constructor triggers this through ButterKnife.bind with
 * the inflated row as the source. Every field is therefore set before bind(position) first reads
 * it.
 */
package com.rallefen.cxapp.view.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SearchUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchUserAdapter.ViewHolder target;

  @UiThread
  public SearchUserAdapter$ViewHolder_ViewBinding(SearchUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row layout with the matching view type; otherwise the lookup
    // throws, naming the field, and the holder is never built.
    target.searchUserHead = Utils.findRequiredViewAsType(source, R.id.search_user_head, "field 'searchUserHead'", ImageView.class);
    target.caseDoctorName = Utils.findRequiredViewAsType(source, R.id.case_doctor_name, "field 'caseDoctorName'", TextView.class);
    target.userRank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'userRank'", ImageView.class);
    target.caseDoctorJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_job, "field 'caseDoctorJob'", TextView.class);
    target.userSay = Utils.findRequiredViewAsType(source, R.id.user_say, "field 'userSay'", TextView.class);
    target.userRecord = Utils.findRequiredViewAsType(source, R.id.user_record, "field 'userRecord'", TextView.class);
    target.caseDoctorFollow = Utils.findRequiredViewAsType(source, R.id.case_doctor_follow, "field 'caseDoctorFollow'", TextView.class);
    target.caseDoctorSend = Utils.findRequiredViewAsType(source, R.id.case_doctor_send, "field 'caseDoctorSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserAdapter.ViewHolder target = this.target;
    // The saved target is nulled before the fields are cleared, so a repeated unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchUserHead = null;
    target.caseDoctorName = null;
    target.userRank = null;
    target.caseDoctorJob = null;
    target.userSay = null;
    target.userRecord = null;
    target.caseDoctorFollow = null;
    target.caseDoctorSend = null;
  }
}
