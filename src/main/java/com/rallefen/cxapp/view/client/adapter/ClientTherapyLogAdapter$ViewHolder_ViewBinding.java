/*
 * Connects a ClientTherapyLogAdapter.ViewHolder to the views of one inflated row, and later
 * releases them. The constructor looks up each view by resource id inside source and assigns it to
 * the matching holder field. unbind sets those fields back to null. A binding can be unbound only
 * once, because a second call finds target already null and throws.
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

public class ClientTherapyLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private ClientTherapyLogAdapter.ViewHolder target;

  @UiThread
  public ClientTherapyLogAdapter$ViewHolder_ViewBinding(ClientTherapyLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mTopOneLine is looked up as a plain View, while the others are also cast to their declared
    // widget type. The quoted text names the field in the error ButterKnife raises when the id is
    // missing from the row layout.
    target.mTopOneLine = Utils.findRequiredView(source, R.id.top_one_line, "field 'mTopOneLine'");
    target.mImg = Utils.findRequiredViewAsType(source, R.id.log_scope_img, "field 'mImg'", ImageView.class);
    target.mIsShowImg = Utils.findRequiredViewAsType(source, R.id.is_show_iv, "field 'mIsShowImg'", ImageView.class);
    target.logDate = Utils.findRequiredViewAsType(source, R.id.log_date, "field 'logDate'", TextView.class);
    target.org = Utils.findRequiredViewAsType(source, R.id.org, "field 'org'", TextView.class);
    target.userXuqiu = Utils.findRequiredViewAsType(source, R.id.user_xuqiu, "field 'userXuqiu'", TextView.class);
    target.bingshi = Utils.findRequiredViewAsType(source, R.id.bingshi, "field 'bingshi'", TextView.class);
    target.res = Utils.findRequiredViewAsType(source, R.id.res, "field 'res'", TextView.class);
    target.doctorComment = Utils.findRequiredViewAsType(source, R.id.doctor_comment, "field 'doctorComment'", TextView.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.user_pho_rv, "field 'mPhotoRv'", RecyclerView.class);
    target.mTherapyContextLayout = Utils.findRequiredViewAsType(source, R.id.therapy_context_layout, "field 'mTherapyContextLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientTherapyLogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any later unbind reaches the check above and
    // throws instead of touching the holder again.
    this.target = null;

    target.mTopOneLine = null;
    target.mImg = null;
    target.mIsShowImg = null;
    target.logDate = null;
    target.org = null;
    target.userXuqiu = null;
    target.bingshi = null;
    target.res = null;
    target.doctorComment = null;
    target.mPhotoRv = null;
    target.mTherapyContextLayout = null;
  }
}
