/*
 * Connects eleven view fields of `CaseHistoryAddActivity` to views in a given root view by id.
 * These are a title, four date and time text views, four list-item rows, an image and a recycler
 * view. `unbind` releases the same fields again. Binding happens entirely in the constructor, so
 * the fields are set as soon as this object exists, and `unbind` may be called only once.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class CaseHistoryAddActivity_ViewBinding implements Unbinder {
    private CaseHistoryAddActivity target;

    public CaseHistoryAddActivity_ViewBinding(CaseHistoryAddActivity target) {
        // With no root given, the lookup searches the activity window's decor view, which contains
        // the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public CaseHistoryAddActivity_ViewBinding(CaseHistoryAddActivity target, View source) {
        // Kept so that `unbind` knows which activity's fields to clear. It becomes null once they
        // are cleared.
        this.target = target;

        // Each lookup is required, so an id absent from the layout, or bound to a view of another
        // class, stops binding with an error naming the field.
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
        target.startDateTv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'startDateTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        // These four rows share the custom `MineListItemLinearLayout` type and are resolved
        // exactly like the plain views.
        target.orgLayout = Utils.findRequiredViewAsType(source, R.id.org_layout, "field 'orgLayout'", MineListItemLinearLayout.class);
        target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", MineListItemLinearLayout.class);
        target.zhenliaoLayout = Utils.findRequiredViewAsType(source, R.id.zhenliao_layout, "field 'zhenliaoLayout'", MineListItemLinearLayout.class);
        target.bingliLayout = Utils.findRequiredViewAsType(source, R.id.bingli_layout, "field 'bingliLayout'", MineListItemLinearLayout.class);
        target.mAddCaseIv = Utils.findRequiredViewAsType(source, R.id.add_case_iv, "field 'mAddCaseIv'", ImageView.class);
        target.mCaseMbRv = Utils.findRequiredViewAsType(source, R.id.case_mb_rv, "field 'mCaseMbRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CaseHistoryAddActivity target = this.target;
        // A second call finds `target` already null and throws, so bindings are released at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, in the same order, so the activity
        // keeps no view references after unbinding.
        target.myTitle = null;
        target.startDateTv = null;
        target.startTimeTv = null;
        target.endDateTv = null;
        target.endTimeTv = null;
        target.orgLayout = null;
        target.projectLayout = null;
        target.zhenliaoLayout = null;
        target.bingliLayout = null;
        target.mAddCaseIv = null;
        target.mCaseMbRv = null;
    }
}
