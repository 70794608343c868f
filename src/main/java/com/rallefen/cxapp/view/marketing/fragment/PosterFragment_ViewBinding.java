/*
 * Generated Butter Knife binding for PosterFragment. The constructor looks up the grid and the
 * "more" text view in the inflated layout and routes clicks on that text view to onViewClicked;
 * unbind reverses all of it.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  private View searchMoreView;

  @UiThread
  public PosterFragment_ViewBinding(final PosterFragment target, View source) {
    this.target = target;

    View view;
    target.posterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'posterList'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.search_more_tv, "field 'morePoster' and method 'onViewClicked'");
    target.morePoster = Utils.castView(view, R.id.search_more_tv, "field 'morePoster'", TextView.class);
    searchMoreView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has already
    // handled.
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
    PosterFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterList = null;
    target.morePoster = null;

    // Detaching the listener drops the view's reference back to the fragment.
    searchMoreView.setOnClickListener(null);
    searchMoreView = null;
  }
}
