/*
 * Attaches the three text views of an aftercare row to a WikiCareAdapter.ViewHolder and detaches
 * them in unbind. Each lookup fails with an exception when its id is missing. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class WikiCareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WikiCareAdapter.ViewHolder target;

  @UiThread
  public WikiCareAdapter$ViewHolder_ViewBinding(WikiCareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.huifutishi = Utils.findRequiredViewAsType(source, R.id.huifutishi, "field 'huifutishi'", TextView.class);
    target.hulifangfa = Utils.findRequiredViewAsType(source, R.id.hulifangfa, "field 'hulifangfa'", TextView.class);
  }

  @Override
  public void unbind() {
    WikiCareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tishi = null;
    target.huifutishi = null;
    target.hulifangfa = null;
  }
}
