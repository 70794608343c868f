/*
 * Wires MyPosterFragment's view fields to its layout: the constructor finds four views by id in
 * source and assigns them, and unbind() nulls them again. The target reference doubles as the
 * bound flag, so unbind() works only once.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.rallefen.cxapp.R;

public class MyPosterFragment_ViewBinding implements Unbinder {
  private MyPosterFragment target;

  @UiThread
  public MyPosterFragment_ViewBinding(MyPosterFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field named in the
    // message.
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'myLayout'", RelativeLayout.class);
    target.myPosterBanner = Utils.findRequiredViewAsType(source, R.id.my_poster_banner, "field 'myPosterBanner'", Banner.class);
    target.againClickTv = Utils.findRequiredViewAsType(source, R.id.again_click_tv, "field 'againClickTv'", TextView.class);
    target.lookTuiguangTv = Utils.findRequiredViewAsType(source, R.id.look_tuiguang_tv, "field 'lookTuiguangTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind() hits the check above and throws.
    this.target = null;

    target.myLayout = null;
    target.myPosterBanner = null;
    target.againClickTv = null;
    target.lookTuiguangTv = null;
  }
}
