/*
 * Binds the twelve views of a follow-up card into a SuifangAdapter.ViewHolder. Each view is found
 * by id in the inflated item and cast to its field's type, and a missing or mistyped view fails at
 * once. unbind nulls every field so the holder no longer keeps the views.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SuifangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuifangAdapter.ViewHolder target;

  @UiThread
  public SuifangAdapter$ViewHolder_ViewBinding(SuifangAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view with id close_layout is bound as an ImageView, because the adapter swaps its arrow
    // icon.
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.suifangPlan = Utils.findRequiredViewAsType(source, R.id.suifang_plan, "field 'suifangPlan'", TextView.class);
    target.suifangInfo = Utils.findRequiredViewAsType(source, R.id.suifang_info, "field 'suifangInfo'", TextView.class);
    target.followTime = Utils.findRequiredViewAsType(source, R.id.follow_time, "field 'followTime'", TextView.class);
    target.followState = Utils.findRequiredViewAsType(source, R.id.follow_state, "field 'followState'", TextView.class);
    // The suifang_img view is a RecyclerView that hosts the nested photo grid of the card.
    target.followImgView = Utils.findRequiredViewAsType(source, R.id.suifang_img, "field 'followImgView'", RecyclerView.class);
    target.followInfo = Utils.findRequiredViewAsType(source, R.id.follow_info, "field 'followInfo'", TextView.class);
    target.followChange = Utils.findRequiredViewAsType(source, R.id.follow_change, "field 'followChange'", TextView.class);
    target.callUser = Utils.findRequiredViewAsType(source, R.id.call_user_layout, "field 'callUser'", LinearLayout.class);
    target.sendMSG = Utils.findRequiredViewAsType(source, R.id.send_msg_layout, "field 'sendMSG'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuifangAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeLayout = null;
    target.contentLayout = null;
    target.suifangPlan = null;
    target.suifangInfo = null;
    target.followTime = null;
    target.followState = null;
    target.followImgView = null;
    target.followInfo = null;
    target.followChange = null;
    target.callUser = null;
    target.sendMSG = null;
    target.bottomLayout = null;
  }
}
