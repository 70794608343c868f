package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Binds the title and poster image view of TodayImageDetailActivity. Each lookup fails if the id
 * is missing or the view has another type.
 */
public class TodayImageDetailActivity_ViewBinding implements Unbinder {
  private TodayImageDetailActivity target;

  @UiThread
  public TodayImageDetailActivity_ViewBinding(TodayImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayImageDetailActivity_ViewBinding(TodayImageDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.today_img_title, "field 'mTitle'", MyTitle.class);
    target.mTodayImgView = Utils.findRequiredViewAsType(source, R.id.today_img_view, "field 'mTodayImgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayImageDetailActivity target = this.target;
    // A second unbind throws. target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTodayImgView = null;
  }
}
