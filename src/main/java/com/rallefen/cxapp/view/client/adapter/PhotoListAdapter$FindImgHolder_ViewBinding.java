/*
 * Binds the two views of a photo grid cell into a PhotoListAdapter.FindImgHolder and releases them
 * again. The constructor looks up each view by id in the inflated source and casts it to the
 * field's type, and unbind sets both fields back to null.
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

public class PhotoListAdapter$FindImgHolder_ViewBinding implements Unbinder {
  private PhotoListAdapter.FindImgHolder target;

  @UiThread
  public PhotoListAdapter$FindImgHolder_ViewBinding(PhotoListAdapter.FindImgHolder target,
      View source) {
    this.target = target;

    target.mMcMoreImgIv = Utils.findRequiredViewAsType(source, R.id.mc_more_img_iv, "field 'mMcMoreImgIv'", ImageView.class);
    target.mMcMoreTv = Utils.findRequiredViewAsType(source, R.id.mc_more_tv, "field 'mMcMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListAdapter.FindImgHolder target = this.target;
    // Because target is cleared just below, a second call to unbind throws, so a binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMcMoreImgIv = null;
    target.mMcMoreTv = null;
  }
}
