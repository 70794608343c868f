/*
 * Connects SuifangChangeActivity to its layout. The constructor looks up six views, stores them in
 * the activity's fields and routes clicks on four of them to onViewClicked through debounced
 * listeners. unbind undoes this by clearing the fields and listeners, and it may run only once.
 */
package com.rallefen.cxapp.view.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SuifangChangeActivity_ViewBinding implements Unbinder {
  private SuifangChangeActivity target;

  private View delFollowPlanView;

  private View layout2View;

  private View layout1View;

  private View submitPlanView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * each required lookup fails if its id is missing.
   */
  public SuifangChangeActivity_ViewBinding(SuifangChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuifangChangeActivity_ViewBinding(final SuifangChangeActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and given a click handler, so it is looked up once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.tv_del_follow_plan, "field 'delFollowPlan' and method 'onViewClicked'");
    target.delFollowPlan = Utils.castView(view, R.id.tv_del_follow_plan, "field 'delFollowPlan'", TextView.class);
    delFollowPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.followType = Utils.findRequiredViewAsType(source, R.id.tv_follow_type, "field 'followType'", TextView.class);
    target.followContent = Utils.findRequiredViewAsType(source, R.id.et_follow_content, "field 'followContent'", EditText.class);
    // layout1, layout2 and submit_plan only take clicks; their views are kept so unbind can detach
    // the listeners.
    view = Utils.findRequiredView(source, R.id.layout2, "method 'onViewClicked'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "method 'onViewClicked'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_plan, "method 'onViewClicked'");
    submitPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuifangChangeActivity target = this.target;
    // target also serves as the bound flag: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners releases the views and stops further clicks from reaching
    // the activity.
    target.delFollowPlan = null;
    target.myTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.followType = null;
    target.followContent = null;

    delFollowPlanView.setOnClickListener(null);
    delFollowPlanView = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    submitPlanView.setOnClickListener(null);
    submitPlanView = null;
  }
}
