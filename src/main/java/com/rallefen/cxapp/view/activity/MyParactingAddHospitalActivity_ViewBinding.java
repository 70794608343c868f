/*
 * Connects the add-hospital screen's layout views to fields on MyParactingAddHospitalActivity and
 * lets them go again. The constructor looks up thirteen views by resource id inside the given root
 * view and assigns each one, cast to its declared widget type, straight onto the activity's
 * fields. unbind() undoes this by nulling the same fields, and it can run only once per binding.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class MyParactingAddHospitalActivity_ViewBinding implements Unbinder {
  private MyParactingAddHospitalActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must appear somewhere in
   * the activity's whole view tree.
   */
  public MyParactingAddHospitalActivity_ViewBinding(MyParactingAddHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyParactingAddHospitalActivity_ViewBinding(MyParactingAddHospitalActivity target,
      View source) {
    // Keeps the activity so that unbind() can later null its fields and detect a second call.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is not found or the view is not of the
    // given class. The quoted field text only appears in that error message.
    target.hospitalAddTitle = Utils.findRequiredViewAsType(source, R.id.my_hospital_add_title, "field 'hospitalAddTitle'", MyTitle.class);
    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'hospitalName'", MineListItemLinearLayout.class);
    target.hospitalType = Utils.findRequiredViewAsType(source, R.id.hospital_type, "field 'hospitalType'", MineListItemLinearLayout.class);
    target.hospitalMazui = Utils.findRequiredViewAsType(source, R.id.hospital_mazui, "field 'hospitalMazui'", MineListItemLinearLayout.class);
    target.hospitalAptitudes = Utils.findRequiredViewAsType(source, R.id.hospital_aptitudes, "field 'hospitalAptitudes'", MineListItemLinearLayout.class);
    target.hospitalAddress = Utils.findRequiredViewAsType(source, R.id.hospital_address, "field 'hospitalAddress'", MineListItemLinearLayout.class);
    target.hospitalAddressDetail = Utils.findRequiredViewAsType(source, R.id.hospital_address_detail, "field 'hospitalAddressDetail'", EditText.class);
    target.hospitalUserName = Utils.findRequiredViewAsType(source, R.id.hospital_user_name, "field 'hospitalUserName'", EditText.class);
    target.hospitalPhone = Utils.findRequiredViewAsType(source, R.id.hospital_phone, "field 'hospitalPhone'", EditText.class);
    target.hospitalRemark = Utils.findRequiredViewAsType(source, R.id.hospital_remark, "field 'hospitalRemark'", EditText.class);
    target.yiliaozheng = Utils.findRequiredViewAsType(source, R.id.yiliaozheng, "field 'yiliaozheng'", ImageView.class);
    target.gongshangzheng = Utils.findRequiredViewAsType(source, R.id.gongshangzheng, "field 'gongshangzheng'", ImageView.class);
    target.hospitalAddSubmit = Utils.findRequiredViewAsType(source, R.id.hospital_add_submit, "field 'hospitalAddSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyParactingAddHospitalActivity target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a call that fails partway through still counts as
    // unbound.
    this.target = null;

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
