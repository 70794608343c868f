/*
 * Connects ClientGroupEditActivity's title and EditText fields to views looked up by id. The
 * single-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or has the wrong type. unbind nulls both fields.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientGroupEditActivity_ViewBinding implements Unbinder {
  private ClientGroupEditActivity target;

  @UiThread
  public ClientGroupEditActivity_ViewBinding(ClientGroupEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientGroupEditActivity_ViewBinding(ClientGroupEditActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.client_edit_title, "field 'mTitle'", MyTitle.class);
    target.mEditEv = Utils.findRequiredViewAsType(source, R.id.client_edit_et, "field 'mEditEv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientGroupEditActivity target = this.target;
    // A second unbind fails here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditEv = null;
  }
}
