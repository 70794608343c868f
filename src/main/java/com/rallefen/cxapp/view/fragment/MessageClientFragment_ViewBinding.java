/*
 * Binds MessageClientFragment's view fields to the views with the matching ids in the inflated
 * layout and clears them on unbind. The constructor has to run before the fragment touches those
 * fields; findRequiredViewAsType fails when an id is missing or has another view type, naming the
 * field in its message. After unbind the fragment's view fields are null.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MessageClientFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as already cleared.
     */
    private MessageClientFragment target;

    @UiThread
    public MessageClientFragment_ViewBinding(MessageClientFragment target, View source) {
        this.target = target;

        target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'mMsgRv'", RecyclerView.class);
        target.mMsgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_refresh_layout, "field 'mMsgRefreshLayout'", SmartRefreshLayout.class);
        target.mZixunLayout = Utils.findRequiredViewAsType(source, R.id.client_zixun_layout, "field 'mZixunLayout'", LinearLayout.class);
        target.mYuyueLayout = Utils.findRequiredViewAsType(source, R.id.client_yuyue_layout, "field 'mYuyueLayout'", LinearLayout.class);
        target.mShoushuLayout = Utils.findRequiredViewAsType(source, R.id.client_shoushu_layout, "field 'mShoushuLayout'", LinearLayout.class);
        target.mZhidingyiLayout = Utils.findRequiredViewAsType(source, R.id.client_zidingyi_layout, "field 'mZhidingyiLayout'", LinearLayout.class);
        target.mActivityLayout = Utils.findRequiredViewAsType(source, R.id.client_activity_layout, "field 'mActivityLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageClientFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment's handler null check on mMsgRefreshLayout makes
        // it ignore late network responses.
        target.mMsgRv = null;
        target.mMsgRefreshLayout = null;
        target.mZixunLayout = null;
        target.mYuyueLayout = null;
        target.mShoushuLayout = null;
        target.mZhidingyiLayout = null;
        target.mActivityLayout = null;
    }
}
