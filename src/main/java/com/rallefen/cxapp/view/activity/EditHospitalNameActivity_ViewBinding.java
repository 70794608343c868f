/*
 * Binds the five view fields of EditHospitalNameActivity by looking each up by id in a root view
 * and casting it to the field's type. The one-argument constructor uses the activity window's
 * decor view as that root. unbind sets those fields and the stored target to null, so any later
 * use of the views must not follow it.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class EditHospitalNameActivity_ViewBinding implements Unbinder {
  private EditHospitalNameActivity target;

  @UiThread
  public EditHospitalNameActivity_ViewBinding(EditHospitalNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHospitalNameActivity_ViewBinding(EditHospitalNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.mEditHospitalNameTitle = Utils.findRequiredViewAsType(source, R.id.edit_hospital_name_title, "field 'mEditHospitalNameTitle'", MyTitle.class);
    target.mEditHospitalNameEt = Utils.findRequiredViewAsType(source, R.id.edit_hospital_name_et, "field 'mEditHospitalNameEt'", EditText.class);
    target.mIvHospitalNameClear = Utils.findRequiredViewAsType(source, R.id.iv_hospital_name_clear, "field 'mIvHospitalNameClear'", ImageView.class);
    target.mHospitalNameSearch = Utils.findRequiredViewAsType(source, R.id.hospital_name_search, "field 'mHospitalNameSearch'", TextView.class);
    target.mHospitalNameRv = Utils.findRequiredViewAsType(source, R.id.hospital_name_rv, "field 'mHospitalNameRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHospitalNameActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditHospitalNameTitle = null;
    target.mEditHospitalNameEt = null;
    target.mIvHospitalNameClear = null;
    target.mHospitalNameSearch = null;
    target.mHospitalNameRv = null;
  }
}
