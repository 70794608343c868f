/*
 * Binds the customer detail activity's title, tab strip and pager to its fields by view id, and
 * clears those fields again on unbind.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientUserDetailActivity_ViewBinding implements Unbinder {
  private ClientUserDetailActivity target;

  @UiThread
  public ClientUserDetailActivity_ViewBinding(ClientUserDetailActivity target) {
    // With no root view given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientUserDetailActivity_ViewBinding(ClientUserDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id fails during binding rather than leaving a field
    // null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.get_free_user_title, "field 'mTitle'", MyTitle.class);
    target.mUserOrderTab = Utils.findRequiredViewAsType(source, R.id.user_detail_tab, "field 'mUserOrderTab'", TabLayout.class);
    target.mUserOrderVp = Utils.findRequiredViewAsType(source, R.id.user_detail_vp, "field 'mUserOrderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientUserDetailActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUserOrderTab = null;
    target.mUserOrderVp = null;
  }
}
