/*
 * Connects the single jineng text view of a JiNengAdapter row to JinnegHolder.mJineng and clears
 * it on unbind; calling unbind twice throws, because target is nulled after the first call.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class JiNengAdapter$JinnegHolder_ViewBinding implements Unbinder {
  private JiNengAdapter.JinnegHolder target;

  @UiThread
  public JiNengAdapter$JinnegHolder_ViewBinding(JiNengAdapter.JinnegHolder target, View source) {
    this.target = target;

    // A row layout without the jineng id fails here.
    target.mJineng = Utils.findRequiredViewAsType(source, R.id.jineng, "field 'mJineng'", TextView.class);
  }

  @Override
  public void unbind() {
    JiNengAdapter.JinnegHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJineng = null;
  }
}
