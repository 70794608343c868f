/*
 * Binds ClientUserInfoEditActivity's eight view fields to the widgets with matching ids, and
 * clears them again on unbind, following ButterKnife's Unbinder contract. The one-argument
 * constructor searches the window's decor view; the two-argument form accepts any root that
 * contains all eight ids. A missing id, or a widget of the wrong type, fails with an exception
 * naming the quoted field.
 */
package com.rallefen.cxapp.view.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientUserInfoEditActivity_ViewBinding implements Unbinder {
  private ClientUserInfoEditActivity target;

  public ClientUserInfoEditActivity_ViewBinding(ClientUserInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientUserInfoEditActivity_ViewBinding(ClientUserInfoEditActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.client_user_info_edit_title, "field 'mTitle'", MyTitle.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    target.mUserAgeEt = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'mUserAgeEt'", EditText.class);
    target.mUserSuqiuEt = Utils.findRequiredViewAsType(source, R.id.suqiu_et, "field 'mUserSuqiuEt'", EditText.class);
    target.mUserRemark = Utils.findRequiredViewAsType(source, R.id.user_remark_et, "field 'mUserRemark'", EditText.class);
    target.mUserSexMam = Utils.findRequiredViewAsType(source, R.id.sex_mam, "field 'mUserSexMam'", ImageView.class);
    target.mUserSexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'mUserSexMan'", ImageView.class);
    target.mUserSaveSub = Utils.findRequiredViewAsType(source, R.id.save_sub, "field 'mUserSaveSub'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientUserInfoEditActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the widgets; any code that reads them after this sees null.
    target.mTitle = null;
    target.mUserNameEt = null;
    target.mUserAgeEt = null;
    target.mUserSuqiuEt = null;
    target.mUserRemark = null;
    target.mUserSexMam = null;
    target.mUserSexMan = null;
    target.mUserSaveSub = null;
  }
}
