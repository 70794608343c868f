/*
 * Assigns the name, card number and main-account marker views of an account row holder by id, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor runs it, and unbind works
 * only once.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SettleAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SettleAccountAdapter.ViewHolder target;

    @UiThread
    public SettleAccountAdapter$ViewHolder_ViewBinding(SettleAccountAdapter.ViewHolder target, View source) {
        this.target = target;

        // The ids carry address names because SettleAccountAdapter inflates the address item
        // layout; a missing id throws here.
        target.mName = Utils.findRequiredViewAsType(source, R.id.item_address_name, "field 'mName'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_address_content, "field 'mAddress'", TextView.class);
        target.mItemDef = Utils.findRequiredViewAsType(source, R.id.item_def, "field 'mItemDef'", TextView.class);

    }

    @Override
    public void unbind() {
        SettleAccountAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mAddress = null;
        target.mItemDef = null;

    }
}
