/*
 * Binds LoginActivity's phone and code inputs, its code and login buttons, a checkbox, a hint text
 * and a LinearLayout, and sends clicks from four views to the activity's onViewClicked. Two of
 * those clickable views, close_login and weixin_login, have no activity field, so the private view
 * fields are their only references and exist only for unbind. unbind first clears the seven
 * activity fields and then removes the four listeners; it throws if the binding was already
 * cleared.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131755191;

  private View view2131755611;

  private View view2131755193;

  private View view2131755612;

  /**
   * Binds against the whole window, so the layout must be set before this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginPhoneEt'", EditText.class);
    // The message names both the field and the method, so a failed lookup says which binding needs
    // this id.
    view = Utils.findRequiredView(source, R.id.login_check_code, "field 'mLoginCheckCode' and method 'onViewClicked'");
    target.mLoginCheckCode = Utils.castView(view, R.id.login_check_code, "field 'mLoginCheckCode'", TextView.class);
    view2131755191 = view;
    // All four listeners call the same onViewClicked and pass it the clicked view, so that method
    // is the one place all four clicks arrive; DebouncingOnClickListener suppresses rapid repeat
    // clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'mLoginCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCb = Utils.findRequiredViewAsType(source, R.id.edit_cb, "field 'mEditCb'", CheckBox.class);
    target.mEditHint = Utils.findRequiredViewAsType(source, R.id.edit_hint, "field 'mEditHint'", TextView.class);
    target.mLoginXy = Utils.findRequiredViewAsType(source, R.id.login_xy, "field 'mLoginXy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_login, "method 'onViewClicked'");
    view2131755193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_login, "method 'onViewClicked'");
    view2131755612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling this.target before clearing anything means a second unbind throws instead of running
    // again on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhoneEt = null;
    target.mLoginCheckCode = null;
    target.mLoginCodeEt = null;
    target.mLogin = null;
    target.mEditCb = null;
    target.mEditHint = null;
    target.mLoginXy = null;

    // The listeners capture the activity, so detaching them lets the activity be collected even if
    // the views outlive it.
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755193.setOnClickListener(null);
    view2131755193 = null;
    view2131755612.setOnClickListener(null);
    view2131755612 = null;
  }
}
