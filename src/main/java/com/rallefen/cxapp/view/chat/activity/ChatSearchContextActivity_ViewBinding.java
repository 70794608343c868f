/*
 * Binds the two @BindView fields of ChatSearchContextActivity to their views by id, failing at
 * bind time if either view is missing, and clears them on unbind.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ChatSearchContextActivity_ViewBinding implements Unbinder {
  private ChatSearchContextActivity target;

  public ChatSearchContextActivity_ViewBinding(ChatSearchContextActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatSearchContextActivity_ViewBinding(ChatSearchContextActivity target, View source) {
    this.target = target;

    target.mSearchMsgAll = Utils.findRequiredViewAsType(source, R.id.search_msg_all, "field 'mSearchMsgAll'", EasyRecyclerView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
  }

  @Override
  public void unbind() {
    ChatSearchContextActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchMsgAll = null;
    target.myTitle = null;
  }
}
