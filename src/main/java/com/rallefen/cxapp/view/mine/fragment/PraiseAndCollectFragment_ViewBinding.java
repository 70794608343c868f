/*
 * Connects the fragment's two view fields to views in the inflated layout by id, and clears them
 * again in `unbind`. The fragment's handler stops touching views once these fields are null.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class PraiseAndCollectFragment_ViewBinding implements Unbinder {
    private PraiseAndCollectFragment target;

    public PraiseAndCollectFragment_ViewBinding(PraiseAndCollectFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PraiseAndCollectFragment target = this.target;
        // A second unbind call throws, because `target` was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
