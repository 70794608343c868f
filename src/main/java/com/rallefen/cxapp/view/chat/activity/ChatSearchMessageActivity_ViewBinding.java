/*
 * Finds five views of ChatSearchMessageActivity by ID and assigns them to its fields, then sets
 * those fields back to null on unbind. The one-argument constructor searches the activity's window
 * decor view. findRequiredViewAsType requires the view to exist and have the given class, and the
 * field-name string is used in its error message.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class ChatSearchMessageActivity_ViewBinding implements Unbinder {
  private ChatSearchMessageActivity target;

  @UiThread
  public ChatSearchMessageActivity_ViewBinding(ChatSearchMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchMessageActivity_ViewBinding(ChatSearchMessageActivity target, View source) {
    this.target = target;

    target.mSearchUserEv = Utils.findRequiredViewAsType(source, R.id.chat_search_user_ev, "field 'mSearchUserEv'", EditText.class);
    target.mSearchQx = Utils.findRequiredViewAsType(source, R.id.search_quxiao, "field 'mSearchQx'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.msg_send_title, "field 'mTitle'", TextView.class);
    target.mSearchUserRv = Utils.findRequiredViewAsType(source, R.id.chat_search_user_rv, "field 'mSearchUserRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchMessageActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchUserEv = null;
    target.mSearchQx = null;
    target.mTitle = null;
    target.mSearchUserRv = null;
    // With refreshLayout null, the activity's handler sees the views are gone and returns early.
    target.refreshLayout = null;
  }
}
