/*
 * Binds the avatar, time, title, price and deposit views of a UserBespeakAdapter.ViewHolder by id
 * and clears them in unbind. The constructor throws if any of the five ids is missing from the
 * item view. After unbind, both the fields and the stored target are null. Calling unbind again
 * therefore throws IllegalStateException instead of clearing twice.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class UserBespeakAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserBespeakAdapter.ViewHolder target;

    @UiThread
    public UserBespeakAdapter$ViewHolder_ViewBinding(UserBespeakAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.order_avatar, "field 'mAvatar'", ImageView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.yuyue_time, "field 'mTime'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mTitle'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mPrice'", TextView.class);
        target.mYufuMoney = Utils.findRequiredViewAsType(source, R.id.order_yufu_money, "field 'mYufuMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBespeakAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes the check above detect a repeated unbind.
        this.target = null;

        target.mAvatar = null;
        target.mTime = null;
        target.mTitle = null;
        target.mPrice = null;
        target.mYufuMoney = null;
    }
}
