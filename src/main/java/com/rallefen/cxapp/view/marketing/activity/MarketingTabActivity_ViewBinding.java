/*
 * Connects the back icon, tab strip and pager fields of MarketingTabActivity to their views, and
 * nulls them on unbind. A missing id or wrong view class throws during binding.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;

public class MarketingTabActivity_ViewBinding implements Unbinder {
  private MarketingTabActivity target;

  public MarketingTabActivity_ViewBinding(MarketingTabActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketingTabActivity_ViewBinding(MarketingTabActivity target, View source) {
    this.target = target;

    target.mMarketingBack = Utils.findRequiredViewAsType(source, R.id.marketing_tab_back, "field 'mMarketingBack'", ImageView.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.marking_tab, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.marking_view_page, "field 'mSrResult'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MarketingTabActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketingBack = null;
    target.mSrTl = null;
    target.mSrResult = null;
  }
}
