/*
 * Looks up the fragment's view pager and indicator view in the inflated layout when the binding is
 * constructed, and writes them into the fragment's fields. unbind sets both fields back to null
 * and may run only once.
 */
package com.rallefen.cxapp.view.chat;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.chat.IndicatorView;
import com.rallefen.cxapp.R;

public class ChatEmotionFragment_ViewBinding implements Unbinder {
  private ChatEmotionFragment target;

  public ChatEmotionFragment_ViewBinding(ChatEmotionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and puts the
    // quoted field name in that error.
    target.fragmentChatVp = Utils.findRequiredViewAsType(source, R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    target.fragmentChatGroup = Utils.findRequiredViewAsType(source, R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    ChatEmotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentChatVp = null;
    target.fragmentChatGroup = null;
  }
}
