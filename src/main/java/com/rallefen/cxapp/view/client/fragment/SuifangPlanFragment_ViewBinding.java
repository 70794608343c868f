/*
 * Connects SuifangPlanFragment's fields to views in its inflated layout, routes two views' clicks
 * to the fragment, and undoes all of it on unbind. The constructor looks up five views by id and
 * type and stores them in the fragment's package-visible fields; it fails if the layout lacks an
 * id or the view has another type. The add button and the state label get debouncing click
 * listeners that both call onViewClicked. Those two views are also kept here so unbind can detach
 * their listeners. Build once per inflated view and call unbind once, since a second call throws.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class SuifangPlanFragment_ViewBinding implements Unbinder {

  private SuifangPlanFragment target;

  /**
   * These are kept only so unbind can remove the click listeners, even after the fragment's own
   * fields have been nulled.
   */
  private View addSuifangPlanView;
  private View followStateView;

  @UiThread
  public SuifangPlanFragment_ViewBinding(final SuifangPlanFragment target, View source) {
    this.target = target;
    target.suifangLayout = Utils.findRequiredViewAsType(source, R.id.suifang_recycler, "field 'suifangLayout'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.add_suifang_plan, "field 'addSuifangPlan' and method 'onViewClicked'");
    target.addSuifangPlan = Utils.castView(view, R.id.add_suifang_plan, "field 'addSuifangPlan'", TextView.class);
    addSuifangPlanView = view;
    // Both listeners forward to the same onViewClicked, so that method has to tell the add button
    // from the state label by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followHint = Utils.findRequiredViewAsType(source, R.id.tv_follow_hint, "field 'followHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_state, "field 'followState' and method 'onViewClicked'");
    target.followState = Utils.castView(view, R.id.tv_follow_state, "field 'followState'", TextView.class);
    followStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuifangPlanFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suifangLayout = null;
    target.addSuifangPlan = null;
    target.followHint = null;
    target.followState = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the detached views from
    // holding it.
    addSuifangPlanView.setOnClickListener(null);
    addSuifangPlanView = null;
    followStateView.setOnClickListener(null);
    followStateView = null;
  }
}
