/*
 * Finds the search box, cancel text and result list of ChatSearchUserActivity by ID and assigns
 * them to its fields. unbind sets those fields back to null. The one-argument constructor searches
 * the window decor view.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ChatSearchUserActivity_ViewBinding implements Unbinder {
  private ChatSearchUserActivity target;

  @UiThread
  public ChatSearchUserActivity_ViewBinding(ChatSearchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchUserActivity_ViewBinding(ChatSearchUserActivity target, View source) {
    this.target = target;

    target.mSearchUserEv = Utils.findRequiredViewAsType(source, R.id.chat_search_user_ev, "field 'mSearchUserEv'", EditText.class);
    target.mSearchQx = Utils.findRequiredViewAsType(source, R.id.search_quxiao, "field 'mSearchQx'", TextView.class);
    target.mSearchUserRv = Utils.findRequiredViewAsType(source, R.id.chat_search_user_rv, "field 'mSearchUserRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchUserActivity target = this.target;
    // Only one unbind is allowed; the target is set to null first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchUserEv = null;
    target.mSearchQx = null;
    target.mSearchUserRv = null;
  }
}
