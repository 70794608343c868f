/*
 * Binds six views of a SuifangNewAdapter.ViewHolder by id from its item view and releases them in
 * unbind. Every lookup is required, so an item layout that lacks one of these ids makes the
 * constructor throw. unbind nulls all six fields and the stored target, so a second call throws
 * IllegalStateException.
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

public class SuifangNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SuifangNewAdapter.ViewHolder target;

    @UiThread
    public SuifangNewAdapter$ViewHolder_ViewBinding(SuifangNewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.followIndex = Utils.findRequiredViewAsType(source, R.id.follow_index, "field 'followIndex'", TextView.class);
        target.ivDelFollow = Utils.findRequiredViewAsType(source, R.id.iv_del_follow, "field 'ivDelFollow'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.followState = Utils.findRequiredViewAsType(source, R.id.tv_follow_state, "field 'followState'", TextView.class);
        target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuifangNewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the null check above.
        this.target = null;

        target.followIndex = null;
        target.ivDelFollow = null;
        target.tvDate = null;
        target.tvTime = null;
        target.followState = null;
        target.hintContent = null;
    }
}
