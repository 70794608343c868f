/*
 * Binds the single name TextView of a DoctorTopTypeAdapter.ViewHolder by id from the row view, and
 * nulls it on unbind. A second unbind throws because the target reference is cleared first.
 */
package com.rallefen.cxapp.view.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class DoctorTopTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorTopTypeAdapter.ViewHolder target;

  @UiThread
  public DoctorTopTypeAdapter$ViewHolder_ViewBinding(DoctorTopTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the holder is created if the row has no d_classify_name TextView.
    target.mCName = Utils.findRequiredViewAsType(source, R.id.d_classify_name, "field 'mCName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorTopTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCName = null;
  }
}
