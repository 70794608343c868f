/*
 * Binds ChatSearchActivity's eight view fields to views found by id: the cancel text, both result
 * sections, both see-all links, the search box and both lists. unbind releases them again. The
 * one-argument constructor searches the activity window's decor view and hands off to the
 * two-argument one, where each lookup fails if an id is missing or the view has another type. The
 * constructors are marked to run on the UI thread, and any subclass that overrides unbind must
 * call the superclass version.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ChatSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ChatSearchActivity target;

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target, View source) {
    this.target = target;

    target.mSearchQuxiao = Utils.findRequiredViewAsType(source, R.id.chat_search_quxiao, "field 'mSearchQuxiao'", TextView.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.chat_search_user_layout, "field 'mUserLayout'", LinearLayout.class);
    target.mMsgLayout = Utils.findRequiredViewAsType(source, R.id.chat_search_msg_layout, "field 'mMsgLayout'", LinearLayout.class);
    target.mSearchUserAll = Utils.findRequiredViewAsType(source, R.id.search_user_all, "field 'mSearchUserAll'", TextView.class);
    target.mSearchMsgAll = Utils.findRequiredViewAsType(source, R.id.search_msg_all, "field 'mSearchMsgAll'", TextView.class);
    target.mSearchEv = Utils.findRequiredViewAsType(source, R.id.chat_search_ev, "field 'mSearchEv'", EditText.class);
    target.mUserRv = Utils.findRequiredViewAsType(source, R.id.chat_search_all_user_rv, "field 'mUserRv'", RecyclerView.class);
    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.chat_search_all_msg_rv, "field 'mMsgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views after unbind.
    target.mSearchQuxiao = null;
    target.mUserLayout = null;
    target.mMsgLayout = null;
    target.mSearchUserAll = null;
    target.mSearchMsgAll = null;
    target.mSearchEv = null;
    target.mUserRv = null;
    target.mMsgRv = null;
  }
}
