/*
 * Connects GoodsLogisticsActivity's five view fields to their views in the window and clears them
 * on unbind. Each lookup throws if its id is missing or the view has another class, so the layout
 * must be inflated before the binding is built.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GoodsLogisticsActivity_ViewBinding implements Unbinder {

    private GoodsLogisticsActivity target;

    /**
     * Searches the window's decor view, so setContentView must already have run.
     */
    public GoodsLogisticsActivity_ViewBinding(GoodsLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsLogisticsActivity_ViewBinding(GoodsLogisticsActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.goods_logistics_title, "field 'mTitle'", MyTitle.class);
        target.mLogisticsName = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'mLogisticsName'", TextView.class);
        target.mLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumber'", TextView.class);
        target.mLogisticsNumberCopy = Utils.findRequiredViewAsType(source, R.id.logistics_number_copy, "field 'mLogisticsNumberCopy'", TextView.class);
        target.mModGoodsRv = Utils.findRequiredViewAsType(source, R.id.logistics_rv, "field 'mModGoodsRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsLogisticsActivity target = this.target;
        // A second unbind throws here, so it must be called exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLogisticsName = null;
        target.mLogisticsNumber = null;
        target.mLogisticsNumberCopy = null;
        target.mModGoodsRv = null;
    }
}
