/*
 * Links ActivityPosterListActivity's four annotated view fields to views in its layout, and clears
 * them again on unbind. Each lookup by id requires the view to exist and to have the stated type,
 * and it quotes the field name for error messages.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ActivityPosterListActivity_ViewBinding implements Unbinder {
    private ActivityPosterListActivity target;

    public ActivityPosterListActivity_ViewBinding(ActivityPosterListActivity target) {
        // With no root given, the search starts at the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityPosterListActivity_ViewBinding(ActivityPosterListActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.posterList = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'posterList'", RecyclerView.class);
        target.posterSearch = Utils.findRequiredViewAsType(source, R.id.poster_search_ev, "field 'posterSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityPosterListActivity target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field references are cleared; the views themselves are left untouched.
        target.mTitle = null;
        target.mRefreshLayout = null;
        target.posterList = null;
        target.posterSearch = null;
    }
}
