/*
 * Binds the template screen's tab layout, title bar and pager into the activity's fields from a
 * source view, which defaults to the window's decor view, and clears them in unbind. No click
 * listeners are attached here; the activity wires its own in initView.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SuifangMbActivity_ViewBinding implements Unbinder {
  private SuifangMbActivity target;

  public SuifangMbActivity_ViewBinding(SuifangMbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuifangMbActivity_ViewBinding(SuifangMbActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabLayout'", TabLayout.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SuifangMbActivity target = this.target;
    // A cleared target means unbind has already run, so a second call fails here before touching
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.myTitle = null;
    target.viewPager = null;
  }
}
