/*
 * Connects the six view fields of MyCombineOrderActivity to views found by resource id under a
 * root view, and clears them in unbind. The two constructors differ only in which root is
 * searched. unbind may be called only once per instance.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyCombineOrderActivity_ViewBinding implements Unbinder {
  private MyCombineOrderActivity target;

  @UiThread
  public MyCombineOrderActivity_ViewBinding(MyCombineOrderActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCombineOrderActivity_ViewBinding(MyCombineOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type; the quoted text names
    // the field in that error.
    target.mMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mMyOrderTitle'", MyTitle.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImg'", ImageView.class);
    target.titleLeftImg = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImg'", ImageView.class);
    target.orderSearch = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'orderSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCombineOrderActivity target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderTitle = null;
    target.mSrTl = null;
    target.mSrResult = null;
    target.titleRightImg = null;
    target.titleLeftImg = null;
    target.orderSearch = null;
  }
}
