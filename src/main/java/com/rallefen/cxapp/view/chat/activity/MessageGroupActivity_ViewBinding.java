/*
 * Fills the group list screen's title bar and RecyclerView fields from the layout; unbind clears
 * them and throws if it is called twice.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MessageGroupActivity_ViewBinding implements Unbinder {
  private MessageGroupActivity target;

  public MessageGroupActivity_ViewBinding(MessageGroupActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MessageGroupActivity_ViewBinding(MessageGroupActivity target, View source) {
    this.target = target;

    // Throws when an id is absent or its view is not the expected type.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.messageGroupList = Utils.findRequiredViewAsType(source, R.id.message_group_rv, "field 'messageGroupList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    target.myTitle = null;
    target.messageGroupList = null;
  }
}
