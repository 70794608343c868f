/*
 * Each field is looked up in the given root view and cast, failing at once if an id is missing or
 * of the wrong type. unbind may run once: it clears target first, so a second call throws.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;

/**
 * Fills the result tab bar and pager fields when created, and nulls them on unbind.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    // The pager uses the sr_result id, the same id MyQrCodeActivity's binding reads, so each
    // layout used must give that id to a ViewPager.
    target.mSrResultVp = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResultVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrTl = null;
    target.mSrResultVp = null;
  }
}
