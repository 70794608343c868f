/*
 * Binds the two identity choice TextViews of IdentityChoiceActivity to its mIsDoctor and
 * mNormalUser fields and clears them again in unbind. Lookup throws when either view is missing or
 * is not a TextView.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class IdentityChoiceActivity_ViewBinding implements Unbinder {
  private IdentityChoiceActivity target;

  @UiThread
  public IdentityChoiceActivity_ViewBinding(IdentityChoiceActivity target) {
    // Searches the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityChoiceActivity_ViewBinding(IdentityChoiceActivity target, View source) {
    this.target = target;

    target.mIsDoctor = Utils.findRequiredViewAsType(source, R.id.my_is_doctor, "field 'mIsDoctor'", TextView.class);
    target.mNormalUser = Utils.findRequiredViewAsType(source, R.id.my_normal_user, "field 'mNormalUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityChoiceActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsDoctor = null;
    target.mNormalUser = null;
  }
}
