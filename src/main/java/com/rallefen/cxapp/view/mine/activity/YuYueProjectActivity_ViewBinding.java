/*
 * Looks up each view of the project page by id and assigns it to the matching field of the
 * activity, then clears those fields on unbind. The one-argument constructor binds against the
 * activity's decor view, so the content view must already be set when it runs.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class YuYueProjectActivity_ViewBinding implements Unbinder {
    private YuYueProjectActivity target;

    @UiThread
    public YuYueProjectActivity_ViewBinding(YuYueProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuYueProjectActivity_ViewBinding(YuYueProjectActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the field name if the id is missing from the layout or
        // the view has another type, so a layout mismatch shows at bind time.
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
        target.projectRecycler = Utils.findRequiredViewAsType(source, R.id.project_class_rv, "field 'projectRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRecycler'", RecyclerView.class);
        target.mTvResultData = Utils.findRequiredViewAsType(source, R.id.result_no_data, "field 'mTvResultData'", TextView.class);
        target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");

        target.mSelectMianzhenLayout = Utils.findRequiredViewAsType(source, R.id.select_mianzhen_layout, "field 'mSelectMianzhenLayout'", RelativeLayout.class);
        target.mMianzhenYuyue = Utils.findRequiredViewAsType(source, R.id.mianzhen_yuyue, "field 'mMianzhenYuyue'", TextView.class);

    }

    @Override
    public void unbind() {
        YuYueProjectActivity target = this.target;
        // Clearing target below makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling refreshLayout is what makes the handler's null check ignore replies that arrive
        // after unbind.
        target.myTitle = null;
        target.projectRecycler = null;
        target.refreshLayout = null;
        target.resultRecycler = null;
        target.mTvResultData = null;
        target.noDataLayout = null;

        target.mSelectMianzhenLayout = null;
        target.mMianzhenYuyue = null;

    }
}
