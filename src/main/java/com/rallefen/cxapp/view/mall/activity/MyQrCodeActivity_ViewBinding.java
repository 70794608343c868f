/*
 * Sets four view fields of MyQrCodeActivity when constructed and clears them once on unbind;
 * lookups fail at once, naming the field, if the layout lacks an id or gives the wrong view type.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Binds MyQrCodeActivity's title, status bar spacer, tab strip and pager from fragment_order_list.
 * No click handlers are bound.
 */
public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // The decor view covers the whole window, so this form must run after setContentView, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    target.mMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mMyOrderTitle'", MyTitle.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
    // statusBar is resolved as a StatusBarHeightView; a plain view with that id would fail the
    // cast here.
    target.statusBarHeightView = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBarHeightView'", StatusBarHeightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderTitle = null;
    target.mSrTl = null;
    target.mSrResult = null;
    target.statusBarHeightView = null;
  }
}
