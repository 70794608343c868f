/*
 * Connects MainContent2Fragment's four view fields to views found by id in the inflated layout,
 * and sets them to null again on unbind.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MainContent2Fragment_ViewBinding implements Unbinder {
    private MainContent2Fragment target;

    public MainContent2Fragment_ViewBinding(MainContent2Fragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails if a view is missing or has another type, so
        // the layout must contain all four ids.
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mContentRv'", RecyclerView.class);
        target.mMcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mc_refresh_layout, "field 'mMcRefreshLayout'", SmartRefreshLayout.class);
        target.mRefreshNumTv = Utils.findRequiredViewAsType(source, R.id.refresh_num_tv, "field 'mRefreshNumTv'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    }

    /**
     * A second call throws. Setting mMcRefreshLayout to null is what the fragment's handler checks
     * before touching views.
     */
    @Override
    public void unbind() {
        MainContent2Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentRv = null;
        target.mMcRefreshLayout = null;
        target.mRefreshNumTv = null;
        target.noDataLayout = null;
    }
}
