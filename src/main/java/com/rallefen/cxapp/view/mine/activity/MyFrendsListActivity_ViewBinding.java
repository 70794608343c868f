/*
 * Fills MyFrendsListActivity's title, tab and pager fields from a root view and nulls them again
 * in unbind(). No listeners are attached, so there is nothing else to release.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Binds MyFrendsListActivity's title, tabs and pager.
 */
public class MyFrendsListActivity_ViewBinding implements Unbinder {
  private MyFrendsListActivity target;

  @UiThread
  public MyFrendsListActivity_ViewBinding(MyFrendsListActivity target) {
    // This one-argument form roots the lookups at the decor view. The other constructor accepts
    // any root that contains the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFrendsListActivity_ViewBinding(MyFrendsListActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing this.target lets the lines below null its fields.
    // A second unbind() throws.
    MyFrendsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
