/*
 * Binds the views of a ProjectAddActivity layout to the activity's fields and wires two row
 * layouts to the activity's onViewClicked handler. The constructor looks up each view by id under
 * a root view, casts it to the field's type, and keeps the two clickable views in its own fields.
 * unbind later nulls every field it set on the activity and detaches both listeners. The object is
 * single use: unbind must come after construction and may run only once.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectAddActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and a null value here is what marks the bindings as
     * cleared.
     */
    private ProjectAddActivity target;

    /**
     * Kept apart from the activity's own field so that unbind can still detach the listener after
     * that field has been nulled.
     */
    private View projectSelectRlView;
    private View projectSelectStatusRlView;

    /**
     * Uses the window's decor view as the search root, so it must be called after setContentView,
     * once the layout's ids exist in the window.
     */
    public ProjectAddActivity_ViewBinding(ProjectAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectAddActivity_ViewBinding(final ProjectAddActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view is not the stated class. A layout change therefore fails here rather than as a
        // later null pointer.
        target.mProjectAddTitle = Utils.findRequiredViewAsType(source, R.id.project_add_title, "field 'mProjectAddTitle'", MyTitle.class);
        target.projectSelectTv = Utils.findRequiredViewAsType(source, R.id.project_select_tv, "field 'projectSelectTv'", TextView.class);
        target.projectSelectRightAdd = Utils.findRequiredViewAsType(source, R.id.project_select_right_add, "field 'projectSelectRightAdd'", ImageView.class);
        View view;
        // Fetched as a plain View first because the same instance serves both the typed field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.project_select_rl, "field 'projectSelectRl' and method 'onViewClicked'");
        target.projectSelectRl = Utils.castView(view, R.id.project_select_rl, "field 'projectSelectRl'", RelativeLayout.class);
        projectSelectRlView = view;
        // The debouncing listener drops a second click that arrives before the first has finished
        // dispatching. It then forwards the tapped view, so the shared handler receives which row
        // was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.projectStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'projectStatus'", TextView.class);
        target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", TextView.class);
        target.projectStatusAdd = Utils.findRequiredViewAsType(source, R.id.project_status_add, "field 'projectStatusAdd'", ImageView.class);
        // Follows the same steps as the first row, and both rows call the one handler. Adding
        // another clickable row needs a kept reference here and a matching detach in unbind.
        view = Utils.findRequiredView(source, R.id.project_select_status_rl, "field 'projectSelectStatusRl' and method 'onViewClicked'");
        target.projectSelectStatusRl = Utils.castView(view, R.id.project_select_status_rl, "field 'projectSelectStatusRl'", RelativeLayout.class);
        projectSelectStatusRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.projectPriceName = Utils.findRequiredViewAsType(source, R.id.project_price_name, "field 'projectPriceName'", TextView.class);
        target.addProjectStatus = Utils.findRequiredViewAsType(source, R.id.add_project_status, "field 'addProjectStatus'", TextView.class);
        target.projectPrice = Utils.findRequiredViewAsType(source, R.id.project_price, "field 'projectPrice'", EditText.class);
        target.projectPriceBili = Utils.findRequiredViewAsType(source, R.id.project_bili, "field 'projectPriceBili'", EditText.class);
        target.projectBiliMoney = Utils.findRequiredViewAsType(source, R.id.project_bili_money, "field 'projectBiliMoney'", TextView.class);
        target.projectMinPriceName = Utils.findRequiredViewAsType(source, R.id.project_min_price_name, "field 'projectMinPriceName'", TextView.class);
        target.projectMinPrice = Utils.findRequiredViewAsType(source, R.id.project_min_price, "field 'projectMinPrice'", EditText.class);
        target.projectNameName = Utils.findRequiredViewAsType(source, R.id.project_name_name, "field 'projectNameName'", TextView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", EditText.class);
        target.projectSellName = Utils.findRequiredViewAsType(source, R.id.project_sell_name, "field 'projectSellName'", TextView.class);
        target.projectSell = Utils.findRequiredViewAsType(source, R.id.project_sell, "field 'projectSell'", EditText.class);
        target.projectSub = Utils.findRequiredViewAsType(source, R.id.project_sub, "field 'projectSub'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectAddActivity target = this.target;
        // A second unbind fails here instead of clearing again. The target is nulled before the
        // fields, so the guard holds even if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view references lets the view hierarchy be collected even if the
        // activity object outlives its layout.
        target.mProjectAddTitle = null;
        target.projectSelectTv = null;
        target.projectSelectRightAdd = null;
        target.projectSelectRl = null;
        target.projectStatus = null;
        target.addProjectName = null;
        target.projectStatusAdd = null;
        target.projectSelectStatusRl = null;
        target.projectPriceName = null;
        target.addProjectStatus = null;
        target.projectPrice = null;
        target.projectPriceBili = null;
        target.projectBiliMoney = null;
        target.projectMinPriceName = null;
        target.projectMinPrice = null;
        target.projectNameName = null;
        target.projectName = null;
        target.projectSellName = null;
        target.projectSell = null;
        target.projectSub = null;

        // Listeners are removed from the views themselves. Each anonymous listener captures the
        // activity and would otherwise keep it reachable from its view.
        projectSelectRlView.setOnClickListener(null);
        projectSelectRlView = null;
        projectSelectStatusRlView.setOnClickListener(null);
        projectSelectStatusRlView = null;
    }
}
