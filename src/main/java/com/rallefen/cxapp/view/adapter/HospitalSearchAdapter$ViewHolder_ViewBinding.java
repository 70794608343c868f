/*
 * Connects the org_name, org_address and org_main_name text views of one search-result row to
 * HospitalSearchAdapter.ViewHolder, and releases them on unbind. Each view is required by id, so a
 * missing one fails when the row is bound.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class HospitalSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalSearchAdapter.ViewHolder target;

  @UiThread
  public HospitalSearchAdapter$ViewHolder_ViewBinding(HospitalSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mOrgName'", TextView.class);
    target.mOrgAddress = Utils.findRequiredViewAsType(source, R.id.org_address, "field 'mOrgAddress'", TextView.class);
    target.mOrgMainName = Utils.findRequiredViewAsType(source, R.id.org_main_name, "field 'mOrgMainName'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalSearchAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrgName = null;
    target.mOrgAddress = null;
    target.mOrgMainName = null;
  }
}
