/*
 * Looks up the views of an HrefActivity layout, stores them in the activity's fields and sends
 * clicks on the send and save views to its onViewClicked. The constructor throws when a required
 * view is missing or has the wrong type. unbind later clears the same fields and both listeners,
 * and can run only once per binding.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class HrefActivity_ViewBinding implements Unbinder {
  private HrefActivity target;

  /**
   * Held only so unbind can detach the click listener from the send view; view2131298687 plays the
   * same role for the save view.
   */
  private View view2131298781;

  private View view2131298687;

  @UiThread
  public HrefActivity_ViewBinding(HrefActivity target) {
    // With no root given, lookups search the activity's whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrefActivity_ViewBinding(final HrefActivity target, View source) {
    this.target = target;

    target.mHrefTitle = Utils.findRequiredViewAsType(source, R.id.href_title, "field 'mHrefTitle'", MyTitle.class);
    target.mHrefWb = Utils.findRequiredViewAsType(source, R.id.href_wb, "field 'mHrefWb'", WebView.class);
    target.mHrefPb = Utils.findRequiredViewAsType(source, R.id.href_pb, "field 'mHrefPb'", ProgressBar.class);
    target.mLoadErrLayout = Utils.findRequiredViewAsType(source, R.id.load_err_layout, "field 'mLoadErrLayout'", LinearLayout.class);
    target.imageBottomLayout = Utils.findRequiredViewAsType(source, R.id.image_bottom_layout, "field 'imageBottomLayout'", LinearLayout.class);
    view2131298781 = Utils.findRequiredView(source, R.id.send_weixin_tv, "method 'onViewClicked'");
    // Both views forward to the same onViewClicked and pass the clicked view as its argument.
    view2131298781.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298687 = Utils.findRequiredView(source, R.id.save_pic_tv, "method 'onViewClicked'");
    view2131298687.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HrefActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHrefTitle = null;
    target.mHrefWb = null;
    target.mHrefPb = null;
    target.mLoadErrLayout = null;
    target.imageBottomLayout = null;

    view2131298781.setOnClickListener(null);
    view2131298781 = null;
    view2131298687.setOnClickListener(null);
    view2131298687 = null;
  }
}
