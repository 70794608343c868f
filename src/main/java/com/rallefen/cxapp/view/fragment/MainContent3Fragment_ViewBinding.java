/*
 * Fills MainContent3Fragment's view fields from a root view when constructed and clears them on
 * unbind, which may run once. downMoreView keeps the one clickable view so unbind can detach its
 * listener after the fragment's fields have been nulled.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

/**
 * Binds MainContent3Fragment's tabs, pager and header views and sends clicks on the "more
 * channels" button to onViewClicked.
 */
public class MainContent3Fragment_ViewBinding implements Unbinder {
  private MainContent3Fragment target;

  /**
   * Held by the binding itself so unbind can remove the click listener without reading the
   * fragment's mDownMore, which it nulls first.
   */
  private View downMoreView;

  @UiThread
  public MainContent3Fragment_ViewBinding(final MainContent3Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, naming
    // the field in the message, so a layout change fails here rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.rela_tab_layout, "field 'mTabLayout'", RelativeLayout.class);
    target.mallBg = Utils.findRequiredView(source, R.id.mall_bg, "field 'mallBg'");
    view = Utils.findRequiredView(source, R.id.rela_down_more, "field 'mDownMore' and method 'onViewClicked'");
    target.mDownMore = Utils.castView(view, R.id.rela_down_more, "field 'mDownMore'", RelativeLayout.class);
    downMoreView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContent3Fragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.topView = null;
    target.mTabLayout = null;
    target.mallBg = null;
    target.mDownMore = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the fragment.
    downMoreView.setOnClickListener(null);
    downMoreView = null;
  }
}
