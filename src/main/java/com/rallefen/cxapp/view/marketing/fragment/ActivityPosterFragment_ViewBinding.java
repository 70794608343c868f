/*
 * Injects ActivityPosterFragment's poster grid and "more" label from the inflated layout and
 * forwards label clicks to onViewClicked through a debounced listener. The lookups throw if either
 * id is missing or has the wrong view type. unbind reverses every assignment so the cleared
 * fragment holds no views.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ActivityPosterFragment_ViewBinding implements Unbinder {
  private ActivityPosterFragment target;

  /**
   * Kept so unbind can detach the click listener from the label it was set on.
   */
  private View view2131298727;

  public ActivityPosterFragment_ViewBinding(final ActivityPosterFragment target, View source) {
    this.target = target;

    View view;
    target.posterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'posterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_more_tv, "field 'morePoster' and method 'onViewClicked'");
    target.morePoster = Utils.castView(view, R.id.search_more_tv, "field 'morePoster'", TextView.class);
    view2131298727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPosterFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterList = null;
    target.morePoster = null;

    view2131298727.setOnClickListener(null);
    view2131298727 = null;
  }
}
