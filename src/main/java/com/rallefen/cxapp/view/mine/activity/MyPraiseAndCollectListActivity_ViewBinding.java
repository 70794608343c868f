/*
 * Connects MyPraiseAndCollectListActivity's tab bar, pager and back-arrow image fields to views in
 * its layout through Butter Knife, and clears them again on unbind.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyPraiseAndCollectListActivity_ViewBinding implements Unbinder {
  private MyPraiseAndCollectListActivity target;

  @UiThread
  public MyPraiseAndCollectListActivity_ViewBinding(MyPraiseAndCollectListActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPraiseAndCollectListActivity_ViewBinding(MyPraiseAndCollectListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mLeftImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPraiseAndCollectListActivity target = this.target;
    // Calling unbind twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLeftImg = null;
  }
}
