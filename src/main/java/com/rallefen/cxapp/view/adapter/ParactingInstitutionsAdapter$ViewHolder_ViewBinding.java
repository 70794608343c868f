/*
 * Binds the eleven views of ParactingInstitutionsAdapter.ViewHolder to their ids in the item
 * layout: the institution image, name and address, the settings icon, five status icons, and the
 * call and map rows. The constructor requires each id to be present in source with the stated
 * class: ImageView, TextView or LinearLayout. unbind may be called once; it clears the target
 * before nulling every field, so the holder keeps no view references.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ParactingInstitutionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the holder as already unbound.
   */
  private ParactingInstitutionsAdapter.ViewHolder target;

  @UiThread
  public ParactingInstitutionsAdapter$ViewHolder_ViewBinding(
      ParactingInstitutionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hospitalImg = Utils.findRequiredViewAsType(source, R.id.hospital_img, "field 'hospitalImg'", ImageView.class);
    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'hospitalName'", TextView.class);
    target.hospitalAddress = Utils.findRequiredViewAsType(source, R.id.hospital_address, "field 'hospitalAddress'", TextView.class);
    target.settingHospital = Utils.findRequiredViewAsType(source, R.id.setting_hospital, "field 'settingHospital'", ImageView.class);
    target.isYuyueImg = Utils.findRequiredViewAsType(source, R.id.is_yuyue_img, "field 'isYuyueImg'", ImageView.class);
    target.isJigouImg = Utils.findRequiredViewAsType(source, R.id.is_jigou_img, "field 'isJigouImg'", ImageView.class);
    target.isYunzhensuoImg = Utils.findRequiredViewAsType(source, R.id.is_yunzhensuo_img, "field 'isYunzhensuoImg'", ImageView.class);
    target.isZhiyezhuceImg = Utils.findRequiredViewAsType(source, R.id.is_zhiyezhuce_img, "field 'isZhiyezhuceImg'", ImageView.class);
    target.isYishengzhuanyuanImg = Utils.findRequiredViewAsType(source, R.id.is_yishengzhuanyuan_img, "field 'isYishengzhuanyuanImg'", ImageView.class);
    // callPhone and seeMap are looked up as LinearLayout, so the layout must use that class or a
    // subclass for these two ids.
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", LinearLayout.class);
    target.seeMap = Utils.findRequiredViewAsType(source, R.id.see_map, "field 'seeMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParactingInstitutionsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalImg = null;
    target.hospitalName = null;
    target.hospitalAddress = null;
    target.settingHospital = null;
    target.isYuyueImg = null;
    target.isJigouImg = null;
    target.isYunzhensuoImg = null;
    target.isZhiyezhuceImg = null;
    target.isYishengzhuanyuanImg = null;
    target.callPhone = null;
    target.seeMap = null;
  }
}
