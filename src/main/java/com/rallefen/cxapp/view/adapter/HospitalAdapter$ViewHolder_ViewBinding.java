/*
 * Connects the six views of one hospital row (photo, name, address, selection mark, phone and map
 * areas) to HospitalAdapter.ViewHolder, and clears them again on unbind. Each lookup is required,
 * so a row layout lacking any of these ids fails at binding time rather than later.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class HospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalAdapter.ViewHolder target;

  @UiThread
  public HospitalAdapter$ViewHolder_ViewBinding(HospitalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hospitalPhoto = Utils.findRequiredViewAsType(source, R.id.hospital_photo, "field 'hospitalPhoto'", ImageView.class);
    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'hospitalName'", TextView.class);
    target.hospitalAddress = Utils.findRequiredViewAsType(source, R.id.hospital_address, "field 'hospitalAddress'", TextView.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_status, "field 'selectStatus'", ImageView.class);
    // Phone and map are bound as LinearLayout containers, not as text or image views.
    target.hospitalPhone = Utils.findRequiredViewAsType(source, R.id.hospital_phone, "field 'hospitalPhone'", LinearLayout.class);
    target.hospitalMap = Utils.findRequiredViewAsType(source, R.id.hospital_map, "field 'hospitalMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HospitalAdapter.ViewHolder target = this.target;
    // unbind works once: the target reference is cleared first, so a repeated call throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalPhoto = null;
    target.hospitalName = null;
    target.hospitalAddress = null;
    target.selectStatus = null;
    target.hospitalPhone = null;
    target.hospitalMap = null;
  }
}
