/*
 * Binds the four call-screen views of AliRtcLyncActivity to its fields by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any root it is given.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class AliRtcLyncActivity_ViewBinding implements Unbinder {
  private AliRtcLyncActivity target;

  @UiThread
  public AliRtcLyncActivity_ViewBinding(AliRtcLyncActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliRtcLyncActivity_ViewBinding(AliRtcLyncActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class. The layout ids and the field types must therefore stay in
    // step.
    target.mLyncCallHandImg = Utils.findRequiredViewAsType(source, R.id.lync_call_hand_img, "field 'mLyncCallHandImg'", ImageView.class);
    target.mLyncCallName = Utils.findRequiredViewAsType(source, R.id.lync_call_name, "field 'mLyncCallName'", TextView.class);
    target.mLyncCallClose = Utils.findRequiredViewAsType(source, R.id.lync_call_close, "field 'mLyncCallClose'", ImageView.class);
    target.mLyncCallOpen = Utils.findRequiredViewAsType(source, R.id.lync_call_open, "field 'mLyncCallOpen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. The target is cleared before the fields, so a second call throws
    // instead of clearing an already released activity again.
    AliRtcLyncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyncCallHandImg = null;
    target.mLyncCallName = null;
    target.mLyncCallClose = null;
    target.mLyncCallOpen = null;
  }
}
