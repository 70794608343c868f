/*
 * Links an InputOptionsTypeAdapter.ViewHolder to the label, text field and delete icon of one
 * option row. The constructor looks each up by id in source, and unbind sets them back to null. A
 * second unbind throws because target is cleared on the first.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class InputOptionsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputOptionsTypeAdapter.ViewHolder target;

  @UiThread
  public InputOptionsTypeAdapter$ViewHolder_ViewBinding(InputOptionsTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mOptionsPosition = Utils.findRequiredViewAsType(source, R.id.input_options_position, "field 'mOptionsPosition'", TextView.class);
    target.mOptionsEv = Utils.findRequiredViewAsType(source, R.id.inout_potions_ev, "field 'mOptionsEv'", EditText.class);
    target.mInputCheckIv = Utils.findRequiredViewAsType(source, R.id.input_check_iv, "field 'mInputCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputOptionsTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on any later unbind call.
    this.target = null;

    target.mOptionsPosition = null;
    target.mOptionsEv = null;
    target.mInputCheckIv = null;
  }
}
