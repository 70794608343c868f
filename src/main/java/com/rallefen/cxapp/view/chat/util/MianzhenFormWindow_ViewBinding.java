/*
 * Connects MianzhenFormWindow's views to its fields and click handler through ButterKnife, and
 * undoes that on unbind. The constructor looks up eight clickable views (four ImageViews and four
 * LinearLayouts) plus the mWinMzShade view, and writes each into the matching target field. Every
 * click on the eight goes through a debouncing listener to target.onViewClicked. The binding also
 * keeps its own references to the eight clickable views, because unbind clears the target's fields
 * first and still needs those views to detach the listeners.
 */
package com.rallefen.cxapp.view.chat.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MianzhenFormWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  private MianzhenFormWindow target;

  /**
   * This field and the seven below hold the clickable views only so that unbind can remove their
   * listeners; each is set once in the constructor.
   */
  private View fromImgZhengmianView;

  private View fromImgCemianView;

  private View fromImgCemianHalfView;

  private View fromImgVideoView;

  private View fromImgZhengmianLayoutView;

  private View fromImgCemianLayoutView;

  private View fromImgCemianHalfLayoutView;

  private View fromImgVideoLayoutView;

  public MianzhenFormWindow_ViewBinding(MianzhenFormWindow target) {
    // Uses the window's decor view as the search root, so every id must lie within the window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if any of the nine ids is missing from source or belongs to a view of the wrong class;
   * the quoted strings only name the field and method for that error message.
   */
  public MianzhenFormWindow_ViewBinding(final MianzhenFormWindow target, View source) {
    this.target = target;

    // Reused for each lookup; the per-view fields keep each result.
    View view;
    view = Utils.findRequiredView(source, R.id.from_img_zhengmian, "field 'mFromImgZhengmian' and method 'onViewClicked'");
    target.mFromImgZhengmian = Utils.castView(view, R.id.from_img_zhengmian, "field 'mFromImgZhengmian'", ImageView.class);
    fromImgZhengmianView = view;
    // All eight listeners call the same target.onViewClicked, so any difference in handling
    // between the views has to come from the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian, "field 'mFromImgCemian' and method 'onViewClicked'");
    target.mFromImgCemian = Utils.castView(view, R.id.from_img_cemian, "field 'mFromImgCemian'", ImageView.class);
    fromImgCemianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian_half, "field 'mFromImgCemianHalf' and method 'onViewClicked'");
    target.mFromImgCemianHalf = Utils.castView(view, R.id.from_img_cemian_half, "field 'mFromImgCemianHalf'", ImageView.class);
    fromImgCemianHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_video, "field 'mFromImgVideo' and method 'onViewClicked'");
    target.mFromImgVideo = Utils.castView(view, R.id.from_img_video, "field 'mFromImgVideo'", ImageView.class);
    fromImgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four layout containers are bound as LinearLayout and share the click handler used for
    // the four images above.
    view = Utils.findRequiredView(source, R.id.from_img_zhengmian_layout, "field 'mFromImgZhengmianLayout' and method 'onViewClicked'");
    target.mFromImgZhengmianLayout = Utils.castView(view, R.id.from_img_zhengmian_layout, "field 'mFromImgZhengmianLayout'", LinearLayout.class);
    fromImgZhengmianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian_layout, "field 'mFromImgCemianLayout' and method 'onViewClicked'");
    target.mFromImgCemianLayout = Utils.castView(view, R.id.from_img_cemian_layout, "field 'mFromImgCemianLayout'", LinearLayout.class);
    fromImgCemianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_cemian_half_layout, "field 'mFromImgCemianHalfLayout' and method 'onViewClicked'");
    target.mFromImgCemianHalfLayout = Utils.castView(view, R.id.from_img_cemian_half_layout, "field 'mFromImgCemianHalfLayout'", LinearLayout.class);
    fromImgCemianHalfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img_video_layout, "field 'mFromImgVideoLayout' and method 'onViewClicked'");
    target.mFromImgVideoLayout = Utils.castView(view, R.id.from_img_video_layout, "field 'mFromImgVideoLayout'", LinearLayout.class);
    fromImgVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The shade view is only stored; it gets no click listener, so it has no field of its own here
    // for unbind to clear.
    target.mWinMzShade = Utils.findRequiredView(source, R.id.win_mz_shade, "field 'mWinMzShade'");
  }

  @Override
  public void unbind() {
    MianzhenFormWindow target = this.target;
    // A second unbind fails here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's fields so the target no longer refers to the views after unbind.
    target.mFromImgZhengmian = null;
    target.mFromImgCemian = null;
    target.mFromImgCemianHalf = null;
    target.mFromImgVideo = null;
    target.mFromImgZhengmianLayout = null;
    target.mFromImgCemianLayout = null;
    target.mFromImgCemianHalfLayout = null;
    target.mFromImgVideoLayout = null;
    target.mWinMzShade = null;

    // Removing each listener drops that listener's reference to target, which would otherwise keep
    // the window reachable from its views.
    fromImgZhengmianView.setOnClickListener(null);
    fromImgZhengmianView = null;
    fromImgCemianView.setOnClickListener(null);
    fromImgCemianView = null;
    fromImgCemianHalfView.setOnClickListener(null);
    fromImgCemianHalfView = null;
    fromImgVideoView.setOnClickListener(null);
    fromImgVideoView = null;
    fromImgZhengmianLayoutView.setOnClickListener(null);
    fromImgZhengmianLayoutView = null;
    fromImgCemianLayoutView.setOnClickListener(null);
    fromImgCemianLayoutView = null;
    fromImgCemianHalfLayoutView.setOnClickListener(null);
    fromImgCemianHalfLayoutView = null;
    fromImgVideoLayoutView.setOnClickListener(null);
    fromImgVideoLayoutView = null;
  }
}
