/*
 * Binds the five views of a RewardRulesAdapter row to the ViewHolder's fields by id: the rule
 * container, title, number and two line views. unbind nulls them all and throws if it is called
 * again.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class RewardRulesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardRulesAdapter.ViewHolder target;

  @UiThread
  public RewardRulesAdapter$ViewHolder_ViewBinding(RewardRulesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups throw when the id is missing or the view is not of the named class.
    target.mRulesLayout = Utils.findRequiredViewAsType(source, R.id.rules_layout, "field 'mRulesLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rules_title, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.rules_num, "field 'mNumber'", TextView.class);
    // The two line views are looked up as plain View without a cast, so any view type with these
    // ids is accepted.
    target.mLineLeft = Utils.findRequiredView(source, R.id.reward_line_left, "field 'mLineLeft'");
    target.mLineRight = Utils.findRequiredView(source, R.id.reward_line_right, "field 'mLineRight'");
  }

  @Override
  public void unbind() {
    RewardRulesAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRulesLayout = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mLineLeft = null;
    target.mLineRight = null;
  }
}
