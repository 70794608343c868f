/*
 * Looks up the icon, name, address and map views of a ProjectShopAdapter row and assigns them to
 * its ViewHolder, then nulls those four fields on unbind. Each lookup is required, so a row layout
 * that lacks one of these ids makes the constructor fail instead of leaving a field null.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectShopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProjectShopAdapter.ViewHolder target;

    @UiThread
    public ProjectShopAdapter$ViewHolder_ViewBinding(ProjectShopAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mProjectShopIcon = Utils.findRequiredViewAsType(source, R.id.project_shop_icon, "field 'mProjectShopIcon'", ImageView.class);
        target.mProjectShopName = Utils.findRequiredViewAsType(source, R.id.project_shop_name, "field 'mProjectShopName'", TextView.class);
        target.mProjectShopAddress = Utils.findRequiredViewAsType(source, R.id.project_shop_address, "field 'mProjectShopAddress'", TextView.class);
        target.mProjectShopMap = Utils.findRequiredViewAsType(source, R.id.project_shop_map, "field 'mProjectShopMap'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectShopAdapter.ViewHolder target = this.target;
        // Because target is cleared before the fields, a repeated unbind throws here rather than
        // touching the holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProjectShopIcon = null;
        target.mProjectShopName = null;
        target.mProjectShopAddress = null;
        target.mProjectShopMap = null;
    }
}
