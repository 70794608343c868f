/*
 * Binds each view field of MyOrderDetailsActivity to the view with the same layout id under a root
 * view, and later clears them. The constructor does every lookup at once, and unbind sets every
 * field to null. The target reference doubles as the bound flag: it is non-null from construction
 * until the first unbind.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private MyOrderDetailsActivity target;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception whose
    // message includes the field description given here.
    target.mModTitle = Utils.findRequiredViewAsType(source, R.id.mod_title, "field 'mModTitle'", MyTitle.class);
    target.mModProjectAvatar = Utils.findRequiredViewAsType(source, R.id.mod_project_avatar, "field 'mModProjectAvatar'", ImageView.class);
    target.mModProjectTitle = Utils.findRequiredViewAsType(source, R.id.mod_project_title, "field 'mModProjectTitle'", TextView.class);
    target.mModProjectNameAndJob = Utils.findRequiredViewAsType(source, R.id.mod_project_name_and_job, "field 'mModProjectNameAndJob'", TextView.class);
    target.mModProjectPrice = Utils.findRequiredViewAsType(source, R.id.mod_project_price, "field 'mModProjectPrice'", TextView.class);
    target.mModDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.mod_doctor_avatar, "field 'mModDoctorAvatar'", ImageView.class);
    target.mModDoctorPosition = Utils.findRequiredViewAsType(source, R.id.mod_doctor_position, "field 'mModDoctorPosition'", ImageView.class);
    target.mModDoctorDetail = Utils.findRequiredViewAsType(source, R.id.mod_doctor_detail, "field 'mModDoctorDetail'", TextView.class);
    target.mModDoctorName = Utils.findRequiredViewAsType(source, R.id.mod_doctor_name, "field 'mModDoctorName'", TextView.class);
    target.mModDoctorJob = Utils.findRequiredViewAsType(source, R.id.mod_doctor_job, "field 'mModDoctorJob'", TextView.class);
    target.mModDoctorTime = Utils.findRequiredViewAsType(source, R.id.mod_doctor_time, "field 'mModDoctorTime'", TextView.class);
    target.mModDoctorStar = Utils.findRequiredViewAsType(source, R.id.mod_doctor_star, "field 'mModDoctorStar'", RatingBar.class);
    target.mModDoctorScore = Utils.findRequiredViewAsType(source, R.id.mod_doctor_score, "field 'mModDoctorScore'", TextView.class);
    target.mModDoctorInfo = Utils.findRequiredViewAsType(source, R.id.mod_doctor_info, "field 'mModDoctorInfo'", LinearLayout.class);
    target.mModDoctorAddress = Utils.findRequiredViewAsType(source, R.id.mod_doctor_address, "field 'mModDoctorAddress'", TextView.class);
    target.mModShopName = Utils.findRequiredViewAsType(source, R.id.mod_shop_name, "field 'mModShopName'", TextView.class);
    target.mModShopAddress = Utils.findRequiredViewAsType(source, R.id.mod_shop_address, "field 'mModShopAddress'", TextView.class);
    target.mModShopMap = Utils.findRequiredViewAsType(source, R.id.mod_shop_map, "field 'mModShopMap'", TextView.class);
    target.mModShopPhone = Utils.findRequiredViewAsType(source, R.id.mod_shop_phone, "field 'mModShopPhone'", TextView.class);
    target.mModOrderNum = Utils.findRequiredViewAsType(source, R.id.mod_order_num, "field 'mModOrderNum'", TextView.class);
    target.mModOrderStatus = Utils.findRequiredViewAsType(source, R.id.mod_order_status, "field 'mModOrderStatus'", TextView.class);
    target.mModOrderYuyueTime = Utils.findRequiredViewAsType(source, R.id.mod_order_yuyue_time, "field 'mModOrderYuyueTime'", TextView.class);
    target.mModOrderPayTime = Utils.findRequiredViewAsType(source, R.id.mod_order_pay_time, "field 'mModOrderPayTime'", TextView.class);
    target.mModPriceCount = Utils.findRequiredViewAsType(source, R.id.mod_price_count, "field 'mModPriceCount'", TextView.class);
    target.mModPriceYuyue = Utils.findRequiredViewAsType(source, R.id.mod_price_yuyue, "field 'mModPriceYuyue'", TextView.class);
    target.mModProjectLayout = Utils.findRequiredViewAsType(source, R.id.mod_project_layout, "field 'mModProjectLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    MyOrderDetailsActivity target = this.target;
    // A second unbind fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding the view tree; activity code
    // that reads these fields afterwards gets null.
    target.mModTitle = null;
    target.mModProjectAvatar = null;
    target.mModProjectTitle = null;
    target.mModProjectNameAndJob = null;
    target.mModProjectPrice = null;
    target.mModDoctorAvatar = null;
    target.mModDoctorPosition = null;
    target.mModDoctorDetail = null;
    target.mModDoctorName = null;
    target.mModDoctorJob = null;
    target.mModDoctorTime = null;
    target.mModDoctorStar = null;
    target.mModDoctorScore = null;
    target.mModDoctorInfo = null;
    target.mModDoctorAddress = null;
    target.mModShopName = null;
    target.mModShopAddress = null;
    target.mModShopMap = null;
    target.mModShopPhone = null;
    target.mModOrderNum = null;
    target.mModOrderStatus = null;
    target.mModOrderYuyueTime = null;
    target.mModOrderPayTime = null;
    target.mModPriceCount = null;
    target.mModPriceYuyue = null;
    target.mModProjectLayout = null;
  }
}
