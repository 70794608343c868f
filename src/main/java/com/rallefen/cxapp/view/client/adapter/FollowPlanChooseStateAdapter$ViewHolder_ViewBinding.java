/*
 * Links a FollowPlanChooseStateAdapter.ViewHolder to the four views of one option row. The
 * constructor fetches each view by id from source and assigns it, and unbind sets them to null. A
 * binding can be unbound once; a second unbind throws because target was already cleared.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FollowPlanChooseStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowPlanChooseStateAdapter.ViewHolder target;

  @UiThread
  public FollowPlanChooseStateAdapter$ViewHolder_ViewBinding(
      FollowPlanChooseStateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Only mSearchKeyBottom stays a plain View. The rest are cast to their image or text types.
    target.mSearchKeyBottom = Utils.findRequiredView(source, R.id.search_key_bottom, "field 'mSearchKeyBottom'");
    target.mSearchKeyTv = Utils.findRequiredViewAsType(source, R.id.search_key_tv, "field 'mSearchKeyTv'", TextView.class);
    target.mSearchKeyIv = Utils.findRequiredViewAsType(source, R.id.search_key_iv, "field 'mSearchKeyIv'", ImageView.class);
    target.mSearchCheckIv = Utils.findRequiredViewAsType(source, R.id.search_check_iv, "field 'mSearchCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPlanChooseStateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchKeyBottom = null;
    target.mSearchKeyTv = null;
    target.mSearchKeyIv = null;
    target.mSearchCheckIv = null;
  }
}
