/*
 * Butter Knife binding that fills the four annotated view fields of TopicSelectActivity from its
 * layout and clears them on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup requires a view with the matching id and type and fails with a message naming the
 * field otherwise.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class TopicSelectActivity_ViewBinding implements Unbinder {
  private TopicSelectActivity target;

  @UiThread
  public TopicSelectActivity_ViewBinding(TopicSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSelectActivity_ViewBinding(TopicSelectActivity target, View source) {
    this.target = target;

    target.mCardSend = Utils.findRequiredViewAsType(source, R.id.card_send, "field 'mCardSend'", MyTitle.class);
    target.mCardItemRv = Utils.findRequiredViewAsType(source, R.id.card_item_rv, "field 'mCardItemRv'", RecyclerView.class);
    target.mCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.card_refresh_layout, "field 'mCardRefreshLayout'", SmartRefreshLayout.class);
    target.mCardNoData = Utils.findRequiredViewAsType(source, R.id.card_no_data, "field 'mCardNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSelectActivity target = this.target;
    // A second unbind fails instead of passing silently, because the target reference is cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the bound views after unbinding.
    target.mCardSend = null;
    target.mCardItemRv = null;
    target.mCardRefreshLayout = null;
    target.mCardNoData = null;
  }
}
