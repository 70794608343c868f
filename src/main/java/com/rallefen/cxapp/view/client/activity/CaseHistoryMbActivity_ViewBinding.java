/*
 * Binds the title bar, tab strip and pager of CaseHistoryMbActivity to its fields by looking up
 * each id under a root view, and clears those fields again on unbind. The one-argument constructor
 * uses the activity window's decor view as that root. unbind works only once: it nulls the stored
 * target first, so a second call throws.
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

public class CaseHistoryMbActivity_ViewBinding implements Unbinder {
  private CaseHistoryMbActivity target;

  @UiThread
  public CaseHistoryMbActivity_ViewBinding(CaseHistoryMbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseHistoryMbActivity_ViewBinding(CaseHistoryMbActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has a different class, so
    // the layout must contain all three ids with these types.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryMbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
