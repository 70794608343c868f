/*
 * Assigns MyQrCodeFragment's single image field from the layout on construction and nulls it in
 * unbind(), which throws if called a second time.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyQrCodeFragment_ViewBinding implements Unbinder {
  private MyQrCodeFragment target;

  @UiThread
  public MyQrCodeFragment_ViewBinding(MyQrCodeFragment target, View source) {
    this.target = target;

    // Throws if my_qr_code is absent or is not an ImageView.
    target.mMyQrCode = Utils.findRequiredViewAsType(source, R.id.my_qr_code, "field 'mMyQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyQrCode = null;
  }
}
