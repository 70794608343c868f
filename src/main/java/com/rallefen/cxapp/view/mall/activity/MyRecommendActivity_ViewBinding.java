/*
 * Copies the recommend screen's title bar, tab strip and pager into the activity's fields by id,
 * and unbind clears them. The one-argument constructor looks under the window decor view. A
 * missing id or a view of another class makes a lookup fail.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until the first unbind.
   */
  private MyRecommendActivity target;

  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendActivity_ViewBinding(MyRecommendActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.commend_list_title, "field 'mTitle'", MyTitle.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyRecommendActivity target = this.target;
    // Unbinding twice throws instead of succeeding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSrTl = null;
    target.mSrResult = null;
  }
}
