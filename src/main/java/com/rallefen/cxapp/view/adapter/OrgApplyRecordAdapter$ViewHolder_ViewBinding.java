/*
 * Binds the four text views of OrgApplyRecordAdapter.ViewHolder to their ids in the row layout and
 * releases them again. The constructor finds each required child of source by id as a TextView.
 * unbind drops the holder reference before nulling the fields, and a second call throws
 * IllegalStateException.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class OrgApplyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgApplyRecordAdapter.ViewHolder target;

  @UiThread
  public OrgApplyRecordAdapter$ViewHolder_ViewBinding(OrgApplyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvWhetherIdentify = Utils.findRequiredViewAsType(source, R.id.tv_whether_identify, "field 'tvWhetherIdentify'", TextView.class);
    target.tvIdentifyTime = Utils.findRequiredViewAsType(source, R.id.tv_identify_time, "field 'tvIdentifyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgApplyRecordAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.tvWhetherIdentify = null;
    target.tvIdentifyTime = null;
  }
}
