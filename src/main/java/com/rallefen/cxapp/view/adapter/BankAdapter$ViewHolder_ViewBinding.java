/*
 * Fills a bank row holder's select icon and name fields from the row layout by resource id,
 * failing at once if either view is absent or mistyped. unbind nulls both fields and can run only
 * once, since it clears the target first and a second call throws IllegalStateException.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class BankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankAdapter.ViewHolder target;

  @UiThread
  public BankAdapter$ViewHolder_ViewBinding(BankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBankSelectIcon = Utils.findRequiredViewAsType(source, R.id.bank_select_icon, "field 'mBankSelectIcon'", ImageView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankSelectIcon = null;
    target.mBankName = null;
  }
}
