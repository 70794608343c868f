/*
 * Binds the two views of a MainContentImgAdapter.FindImgHolder row. The constructor looks up the
 * thumbnail and the count label by id in the row view and stores them in the holder, and unbind
 * drops them again.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MainContentImgAdapter$FindImgHolder_ViewBinding implements Unbinder {
  private MainContentImgAdapter.FindImgHolder target;

  @UiThread
  public MainContentImgAdapter$FindImgHolder_ViewBinding(MainContentImgAdapter.FindImgHolder target,
      View source) {
    this.target = target;

    target.mMcMoreImgIv = Utils.findRequiredViewAsType(source, R.id.mc_more_img_iv, "field 'mMcMoreImgIv'", ImageView.class);
    target.mMcMoreTv = Utils.findRequiredViewAsType(source, R.id.mc_more_tv, "field 'mMcMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentImgAdapter.FindImgHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMcMoreImgIv = null;
    target.mMcMoreTv = null;
  }
}
