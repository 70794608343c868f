/*
 * Connects one case-history row view to its holder: the constructor finds the name text view in
 * the row and stores it on the holder, and unbind clears that field and the held target.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class CaseHistoryMbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryMbAdapter.ViewHolder target;

  @UiThread
  public CaseHistoryMbAdapter$ViewHolder_ViewBinding(CaseHistoryMbAdapter.ViewHolder target, View source) {
    this.target = target;

    target.suifangName = Utils.findRequiredViewAsType(source, R.id.suifang_name, "field 'suifangName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryMbAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suifangName = null;
  }
}
