/*
 * Binds the five view fields of GetFreeUserListActivity from its layout by resource id, and nulls
 * them again in unbind. unbind may run only once per binder.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GetFreeUserListActivity_ViewBinding implements Unbinder {
  private GetFreeUserListActivity target;

  @UiThread
  public GetFreeUserListActivity_ViewBinding(GetFreeUserListActivity target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetFreeUserListActivity_ViewBinding(GetFreeUserListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class; the
    // quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.get_free_user_title, "field 'mTitle'", MyTitle.class);
    target.mFreeUserDesc = Utils.findRequiredViewAsType(source, R.id.get_free_user_desc, "field 'mFreeUserDesc'", TextView.class);
    target.mTabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'mTabAll'", TextView.class);
    target.mTabSuccess = Utils.findRequiredViewAsType(source, R.id.tab_success, "field 'mTabSuccess'", TextView.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.get_free_user_vp, "field 'mSrResult'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GetFreeUserListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFreeUserDesc = null;
    target.mTabAll = null;
    target.mTabSuccess = null;
    target.mSrResult = null;
  }
}
