/*
 * Besides the activity's own fields, this binding keeps a private reference to each of the eight
 * clickable views, so that unbind() can detach their listeners later. The listeners capture the
 * activity, so skipping that step would leave the views holding it. All eight call the same
 * onViewClicked, so any per-view behavior depends on the View passed in.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Binds InquiryOrderFromActivity's photo and video slots, title, text box and submit button. Each
 * slot's row and its image both send clicks to onViewClicked.
 */
public class InquiryOrderFromActivity_ViewBinding implements Unbinder {
  private InquiryOrderFromActivity target;

  /**
   * These copies exist only for unbind(), because the activity's own fields are nulled before the
   * listeners are removed.
   */
  private View fromImgZhengmianLayoutView;

  private View fromImgZhengmianView;

  private View fromImgCemianLayoutView;

  private View fromImgCemianView;

  private View fromImgCemianHalfLayoutView;

  private View fromImgCemianHalfView;

  private View fromImgVideoLayoutView;

  private View fromImgVideoView;

  @UiThread
  public InquiryOrderFromActivity_ViewBinding(InquiryOrderFromActivity target) {
    // Roots the lookups at the window's decor view, which holds these ids only once the layout is
    // set. Any missing id makes the constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryOrderFromActivity_ViewBinding(final InquiryOrderFromActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: find it, cast it into the activity field,
    // remember it, then attach the listener.
    View view;
    // The quoted text appears in the exception if the id is missing, naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.from_img_zhengmian_layout, "field 'mFromImgZhengmianLayout' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a change of view type in the
    // layout needs a matching field type.
    target.mFromImgZhengmianLayout = Utils.castView(view, R.id.from_img_zhengmian_layout, "field 'mFromImgZhengmianLayout'", LinearLayout.class);
    fromImgZhengmianLayoutView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one is
    // released on the main thread, so a fast double tap reaches onViewClicked once. The check is
    // shared across all debounced views, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the handler can tell the row apart from its image.
        target.onViewClicked(p0);
      }
    });
    // The ImageView gets its own listener, so onViewClicked may receive either this image or the
    // row above.
    view = Utils.findRequiredView(source, R.id.from_img_zhengmian, "field 'mFromImgZhengmian' and method 'onViewClicked'");
    target.mFromImgZhengmian = Utils.castView(view, R.id.from_img_zhengmian, "field 'mFromImgZhengmian'", ImageView.class);
    fromImgZhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian_layout, "field 'mFromImgCemianLayout' and method 'onViewClicked'");
    target.mFromImgCemianLayout = Utils.castView(view, R.id.from_img_cemian_layout, "field 'mFromImgCemianLayout'", LinearLayout.class);
    fromImgCemianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian, "field 'mFromImgCemian' and method 'onViewClicked'");
    target.mFromImgCemian = Utils.castView(view, R.id.from_img_cemian, "field 'mFromImgCemian'", ImageView.class);
    fromImgCemianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian_half_layout, "field 'mFromImgCemianHalfLayout' and method 'onViewClicked'");
    target.mFromImgCemianHalfLayout = Utils.castView(view, R.id.from_img_cemian_half_layout, "field 'mFromImgCemianHalfLayout'", LinearLayout.class);
    fromImgCemianHalfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian_half, "field 'mFromImgCemianHalf' and method 'onViewClicked'");
    target.mFromImgCemianHalf = Utils.castView(view, R.id.from_img_cemian_half, "field 'mFromImgCemianHalf'", ImageView.class);
    fromImgCemianHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_video_layout, "field 'mFromImgVideoLayout' and method 'onViewClicked'");
    target.mFromImgVideoLayout = Utils.castView(view, R.id.from_img_video_layout, "field 'mFromImgVideoLayout'", LinearLayout.class);
    fromImgVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_video, "field 'mFromImgVideo' and method 'onViewClicked'");
    target.mFromImgVideo = Utils.castView(view, R.id.from_img_video, "field 'mFromImgVideo'", ImageView.class);
    fromImgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSubmit is found but gets no listener here, so taps on it never reach onViewClicked through
    // this class.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MyTitle.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryOrderFromActivity target = this.target;
    // A second unbind() throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; after this, any activity code that reads them sees null.
    target.mFromImgZhengmianLayout = null;
    target.mFromImgZhengmian = null;
    target.mFromImgCemianLayout = null;
    target.mFromImgCemian = null;
    target.mFromImgCemianHalfLayout = null;
    target.mFromImgCemianHalf = null;
    target.mFromImgVideoLayout = null;
    target.mFromImgVideo = null;
    target.mSubmit = null;
    target.mTitle = null;
    target.mContent = null;

    // Each stored view loses its listener and is then dropped, which releases the activity
    // captured by the anonymous listeners. Any new clickable view added above needs a matching
    // pair of lines here.
    fromImgZhengmianLayoutView.setOnClickListener(null);
    fromImgZhengmianLayoutView = null;
    fromImgZhengmianView.setOnClickListener(null);
    fromImgZhengmianView = null;
    fromImgCemianLayoutView.setOnClickListener(null);
    fromImgCemianLayoutView = null;
    fromImgCemianView.setOnClickListener(null);
    fromImgCemianView = null;
    fromImgCemianHalfLayoutView.setOnClickListener(null);
    fromImgCemianHalfLayoutView = null;
    fromImgCemianHalfView.setOnClickListener(null);
    fromImgCemianHalfView = null;
    fromImgVideoLayoutView.setOnClickListener(null);
    fromImgVideoLayoutView = null;
    fromImgVideoView.setOnClickListener(null);
    fromImgVideoView = null;
  }
}
