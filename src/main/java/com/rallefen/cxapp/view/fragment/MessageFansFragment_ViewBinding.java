/*
 * Binds MessageFansFragment's RecyclerView and refresh layout fields to the views with the
 * matching ids, and clears them on unbind. A missing or mistyped view fails the lookup, naming the
 * field in the message. After unbind both fields are null, which the fragment's handler checks
 * before touching them.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MessageFansFragment_ViewBinding implements Unbinder {
    private MessageFansFragment target;

    @UiThread
    public MessageFansFragment_ViewBinding(MessageFansFragment target, View source) {
        this.target = target;

        target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'mMsgRv'", RecyclerView.class);
        target.mMsgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_refresh_layout, "field 'mMsgRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFansFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgRv = null;
        target.mMsgRefreshLayout = null;
    }
}
