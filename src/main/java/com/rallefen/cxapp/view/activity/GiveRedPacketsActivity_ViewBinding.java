/*
 * Binds GiveRedPacketsActivity's five view fields to their layout ids and clears them again on
 * unbind. Each lookup is required and type-checked, so a missing id or a wrong view type fails at
 * bind time, naming the quoted field. The one-argument constructor searches the window's decor
 * view.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GiveRedPacketsActivity_ViewBinding implements Unbinder {
  private GiveRedPacketsActivity target;

  public GiveRedPacketsActivity_ViewBinding(GiveRedPacketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveRedPacketsActivity_ViewBinding(GiveRedPacketsActivity target, View source) {
    this.target = target;

    target.mGiveRedPacketsTitle = Utils.findRequiredViewAsType(source, R.id.give_red_packets_title, "field 'mGiveRedPacketsTitle'", MyTitle.class);
    target.mRedPacketsMoneyEt = Utils.findRequiredViewAsType(source, R.id.red_packets_money_et, "field 'mRedPacketsMoneyEt'", EditText.class);
    target.mRedPacketsContext = Utils.findRequiredViewAsType(source, R.id.red_packets_context, "field 'mRedPacketsContext'", EditText.class);
    target.mRedPacketsMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_packets_money_tv, "field 'mRedPacketsMoneyTv'", TextView.class);
    target.mRedPacketsSend = Utils.findRequiredViewAsType(source, R.id.red_packets_send, "field 'mRedPacketsSend'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveRedPacketsActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiveRedPacketsTitle = null;
    target.mRedPacketsMoneyEt = null;
    target.mRedPacketsContext = null;
    target.mRedPacketsMoneyTv = null;
    target.mRedPacketsSend = null;
  }
}
