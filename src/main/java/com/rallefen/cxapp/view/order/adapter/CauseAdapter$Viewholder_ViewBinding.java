/*
 * Connects a CauseAdapter.Viewholder to the views of its item layout. The constructor looks up the
 * cause text view and the radio image by id and stores them in the holder's fields. unbind clears
 * those fields again and works only once per binding.
 */
package com.rallefen.cxapp.view.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class CauseAdapter$Viewholder_ViewBinding implements Unbinder {
  private CauseAdapter.Viewholder target;

  @UiThread
  public CauseAdapter$Viewholder_ViewBinding(CauseAdapter.Viewholder target, View source) {
    this.target = target;

    // The quoted field name appears in ButterKnife's error if the id is missing from the row
    // layout or the view has another type.
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton, "field 'radioButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CauseAdapter.Viewholder target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCause = null;
    target.radioButton = null;
  }
}
