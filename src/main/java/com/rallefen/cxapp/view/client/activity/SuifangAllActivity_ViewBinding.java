/*
 * Connects SuifangAllActivity's annotated fields to views looked up by id under a root view, and
 * sends clicks on the three filter headers to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and the three click listeners, and
 * may run only once.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SuifangAllActivity_ViewBinding implements Unbinder {
  private SuifangAllActivity target;

  private View tvTypeClickView;
  private View tvStateClickView;
  private View tvDateStateClickView;

  public SuifangAllActivity_ViewBinding(SuifangAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
   * contain all seven views.
   */
  public SuifangAllActivity_ViewBinding(final SuifangAllActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.coverBack = Utils.findRequiredView(source, R.id.cover_back, "field 'coverBack'");
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'chooseLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    // The header views are kept so unbind can detach their listeners later.
    tvTypeClickView = view;
    // Clicks go through a debouncing listener, which ignores rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_state, "field 'tvDateState' and method 'onViewClicked'");
    target.tvDateState = Utils.castView(view, R.id.tv_date_state, "field 'tvDateState'", TextView.class);
    tvDateStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuifangAllActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myTitle = null;
    target.coverBack = null;
    target.chooseLayout = null;
    target.tvType = null;
    target.tvState = null;
    target.tvDateState = null;

    // Removing the listeners stops the header views from keeping a reference to the activity.
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    tvStateClickView.setOnClickListener(null);
    tvStateClickView = null;
    tvDateStateClickView.setOnClickListener(null);
    tvDateStateClickView = null;
  }
}
