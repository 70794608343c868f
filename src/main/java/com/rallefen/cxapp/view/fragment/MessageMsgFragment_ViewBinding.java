/*
 * Connects MessageMsgFragment to its inflated layout. The constructor looks up the list and
 * refresh views by id and assigns them to that fragment's fields. A missing view or a wrong type
 * fails at once. unbind nulls the fields and works only once.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MessageMsgFragment_ViewBinding implements Unbinder {
  private MessageMsgFragment target;

  @UiThread
  public MessageMsgFragment_ViewBinding(MessageMsgFragment target, View source) {
    this.target = target;

    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'mMsgRv'", RecyclerView.class);
    target.mMsgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_refresh_layout, "field 'mMsgRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mMsgRv = null;
    target.mMsgRefreshLayout = null;
  }
}
