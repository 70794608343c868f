/*
 * Implements ButterKnife's Unbinder for one screen. A constructor looks up the views by id and
 * writes them into the activity's fields, and unbind() undoes this once. The click listener
 * captures the activity, so unbind() must also clear it from the stored view.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Binds LogoutNoticeActivity's title and logout button and sends the button's clicks to
 * onViewClicked.
 */
public class LogoutNoticeActivity_ViewBinding implements Unbinder {
  private LogoutNoticeActivity target;

  /**
   * Kept only so that unbind() can remove the listener from the same view.
   */
  private View tvLogoutView;

  @UiThread
  public LogoutNoticeActivity_ViewBinding(LogoutNoticeActivity target) {
    // Uses the window's decor view as the root, so it must run after the layout is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutNoticeActivity_ViewBinding(final LogoutNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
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
    LogoutNoticeActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.tvLogout = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
