/*
 * Wires BindPhoneActivity's views from its layout into the activity's fields, sends clicks on
 * three of them to the activity's onViewClicked, and undoes all of this in unbind. The constructor
 * looks up each view under source and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field, so unbind can detach that view's listener later. unbind
 * may run only once, after construction: it nulls the activity's six view fields before releasing
 * the three listeners.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131755191;

  private View view2131755611;

  private View view2131755193;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginPhoneEt'", EditText.class);
    // The quoted text only labels the view in the exception raised when the id is missing or when
    // castView finds the wrong widget type.
    view = Utils.findRequiredView(source, R.id.login_check_code, "field 'mLoginCheckCode' and method 'onViewClicked'");
    target.mLoginCheckCode = Utils.castView(view, R.id.login_check_code, "field 'mLoginCheckCode'", TextView.class);
    view2131755191 = view;
    // Each anonymous listener holds the final target, so the activity stays reachable from the
    // view until unbind removes the listener.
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
    target.mHint = Utils.findRequiredViewAsType(source, R.id.welcome_ChengXian, "field 'mHint'", TextView.class);
    target.mWxLoginLayout = Utils.findRequiredViewAsType(source, R.id.wx_login_layout, "field 'mWxLoginLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_login, "method 'onViewClicked'");
    view2131755193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhoneEt = null;
    target.mLoginCheckCode = null;
    target.mLoginCodeEt = null;
    target.mLogin = null;
    target.mHint = null;
    target.mWxLoginLayout = null;

    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755193.setOnClickListener(null);
    view2131755193 = null;
  }
}
