/*
 * Binds the views of the per-user message search screen into the activity's fields and clears them
 * again. Construction looks each view up by resource id in a root view and assigns it to the
 * matching field. `unbind` nulls those fields and may be called only once per binding.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class UserMsgSearchActivity_ViewBinding implements Unbinder {
  private UserMsgSearchActivity target;

  /**
   * Uses the window's decor view as the root, so every id below is searched for across the
   * activity's whole window.
   */
  public UserMsgSearchActivity_ViewBinding(UserMsgSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under `source` and casts it to the given class. A missing id or wrong
   * type throws, and the quoted field name appears in that error.
   */
  public UserMsgSearchActivity_ViewBinding(UserMsgSearchActivity target, View source) {
    this.target = target;

    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.enterImg = Utils.findRequiredViewAsType(source, R.id.enter_img, "field 'enterImg'", ImageView.class);
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'chatListView'", RecyclerView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserMsgSearchActivity target = this.target;
    // A second `unbind` call finds `target` already null and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity once `unbind` returns.
    this.target = null;

    target.searchCancel = null;
    target.searchEt = null;
    target.doctorName = null;
    target.userAvatar = null;
    target.userName = null;
    target.enterImg = null;
    target.chatTitle = null;
    target.chatListView = null;
    target.userInfoLayout = null;
  }
}
