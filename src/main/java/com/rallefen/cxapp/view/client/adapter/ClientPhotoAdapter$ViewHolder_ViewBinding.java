/*
 * Wires the seven views of a ClientPhotoAdapter.ViewHolder by id from an item view and releases
 * them on unbind. They are the top line view, the collapsible content layout, the title and
 * description texts, the arrow icon, the mImg ImageView and the photo grid RecyclerView. Each
 * lookup throws if its id is absent. unbind nulls every field and can run once; a second call
 * throws IllegalStateException.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientPhotoAdapter.ViewHolder target;

  @UiThread
  public ClientPhotoAdapter$ViewHolder_ViewBinding(ClientPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check, matching the field's declared View
    // type. The other six lookups also check the view's class.
    target.mTopOneLine = Utils.findRequiredView(source, R.id.top_one_line, "field 'mTopOneLine'");
    target.mTherapyContextLayout = Utils.findRequiredViewAsType(source, R.id.therapy_context_layout, "field 'mTherapyContextLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.photo_item_title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.photo_desc, "field 'mDesc'", TextView.class);
    target.mIsDhowImg = Utils.findRequiredViewAsType(source, R.id.is_show_iv, "field 'mIsDhowImg'", ImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.log_scope_img, "field 'mImg'", ImageView.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.user_pho_rv, "field 'mPhotoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind fail at the check above instead of touching a
    // released holder.
    this.target = null;

    target.mTopOneLine = null;
    target.mTherapyContextLayout = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mIsDhowImg = null;
    target.mImg = null;
    target.mPhotoRv = null;
  }
}
