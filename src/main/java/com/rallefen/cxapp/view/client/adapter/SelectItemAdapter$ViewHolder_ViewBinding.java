/*
 * Binds the radio button and the check box of an option row into a SelectItemAdapter.ViewHolder.
 * The constructor finds and casts both views by id, and unbind nulls them.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SelectItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectItemAdapter.ViewHolder target;

  @UiThread
  public SelectItemAdapter$ViewHolder_ViewBinding(SelectItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mOneRadio = Utils.findRequiredViewAsType(source, R.id.one_radio, "field 'mOneRadio'", RadioButton.class);
    target.mMoreCheck = Utils.findRequiredViewAsType(source, R.id.more_check, "field 'mMoreCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemAdapter.ViewHolder target = this.target;
    // A binding can be released only once, because target is nulled below and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneRadio = null;
    target.mMoreCheck = null;
  }
}
