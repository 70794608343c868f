/*
 * Connects EnteringHospitalActivity's fields to its layout: the constructor finds each required
 * view by id under the root view and assigns it with the expected type, and unbind releases them
 * all. The binding holds the activity until unbind, which drops it first so that a repeated call
 * throws IllegalStateException instead of clearing the fields twice.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class EnteringHospitalActivity_ViewBinding implements Unbinder {
  private EnteringHospitalActivity target;

  @UiThread
  public EnteringHospitalActivity_ViewBinding(EnteringHospitalActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnteringHospitalActivity_ViewBinding(EnteringHospitalActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes
    // findRequiredViewAsType throw, with the quoted field name in its message.
    target.hospitalAddTitle = Utils.findRequiredViewAsType(source, R.id.hospital_add_title, "field 'hospitalAddTitle'", MyTitle.class);
    // These five rows share the MineListItemLinearLayout type.
    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'hospitalName'", MineListItemLinearLayout.class);
    target.hospitalType = Utils.findRequiredViewAsType(source, R.id.hospital_type, "field 'hospitalType'", MineListItemLinearLayout.class);
    target.hospitalMazui = Utils.findRequiredViewAsType(source, R.id.hospital_mazui, "field 'hospitalMazui'", MineListItemLinearLayout.class);
    target.hospitalAptitudes = Utils.findRequiredViewAsType(source, R.id.hospital_aptitudes, "field 'hospitalAptitudes'", MineListItemLinearLayout.class);
    target.hospitalAddress = Utils.findRequiredViewAsType(source, R.id.hospital_address, "field 'hospitalAddress'", MineListItemLinearLayout.class);
    // These four fields are EditText views the user types into.
    target.hospitalAddressDetail = Utils.findRequiredViewAsType(source, R.id.hospital_address_detail, "field 'hospitalAddressDetail'", EditText.class);
    target.hospitalUserName = Utils.findRequiredViewAsType(source, R.id.hospital_user_name, "field 'hospitalUserName'", EditText.class);
    target.hospitalPhone = Utils.findRequiredViewAsType(source, R.id.hospital_phone, "field 'hospitalPhone'", EditText.class);
    target.hospitalRemark = Utils.findRequiredViewAsType(source, R.id.hospital_remark, "field 'hospitalRemark'", EditText.class);
    // yiliaozheng and gongshangzheng are bound as ImageView, not as list rows.
    target.yiliaozheng = Utils.findRequiredViewAsType(source, R.id.yiliaozheng, "field 'yiliaozheng'", ImageView.class);
    target.gongshangzheng = Utils.findRequiredViewAsType(source, R.id.gongshangzheng, "field 'gongshangzheng'", ImageView.class);
    target.hospitalAddSubmit = Utils.findRequiredViewAsType(source, R.id.hospital_add_submit, "field 'hospitalAddSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnteringHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the views can be released
    // along with the layout.
    target.hospitalAddTitle = null;
    target.hospitalName = null;
    target.hospitalType = null;
    target.hospitalMazui = null;
    target.hospitalAptitudes = null;
    target.hospitalAddress = null;
    target.hospitalAddressDetail = null;
    target.hospitalUserName = null;
    target.hospitalPhone = null;
    target.hospitalRemark = null;
    target.yiliaozheng = null;
    target.gongshangzheng = null;
    target.hospitalAddSubmit = null;
  }
}
