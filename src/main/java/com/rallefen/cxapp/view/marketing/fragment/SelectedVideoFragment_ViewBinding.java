/*
 * Generated Butter Knife binding that assigns the video grid and the "more" text view to
 * SelectedVideoFragment, throwing if either id is missing from the layout. It attaches no click
 * listener, because the fragment sets its own. unbind nulls both fields and throws if called
 * twice.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SelectedVideoFragment_ViewBinding implements Unbinder {
  private SelectedVideoFragment target;

  @UiThread
  public SelectedVideoFragment_ViewBinding(SelectedVideoFragment target, View source) {
    this.target = target;

    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", RecyclerView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.search_more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoList = null;
    target.moreTv = null;
  }
}
