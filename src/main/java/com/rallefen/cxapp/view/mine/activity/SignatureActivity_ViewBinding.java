/*
 * Binds SignatureActivity's drawing pad, hint and three action buttons from its layout into the
 * activity's fields, each by id and checked type, and clears them in unbind. The one-argument
 * constructor searches the activity's decor view, so it must run after the content view is set. A
 * missing id or wrong view class fails during binding, and calling unbind twice throws because
 * target is nulled on the first call.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.PaintView;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.mSignaturePaint = Utils.findRequiredViewAsType(source, R.id.signature_paint, "field 'mSignaturePaint'", PaintView.class);
    target.mSignatureHint = Utils.findRequiredViewAsType(source, R.id.signature_hint, "field 'mSignatureHint'", TextView.class);
    target.mSignatureFinish = Utils.findRequiredViewAsType(source, R.id.signature_finish, "field 'mSignatureFinish'", TextView.class);
    target.mSignatureAgain = Utils.findRequiredViewAsType(source, R.id.signature_again, "field 'mSignatureAgain'", TextView.class);
    target.mSignatureCheck = Utils.findRequiredViewAsType(source, R.id.signature_check, "field 'mSignatureCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignaturePaint = null;
    target.mSignatureHint = null;
    target.mSignatureFinish = null;
    target.mSignatureAgain = null;
    target.mSignatureCheck = null;
  }
}
