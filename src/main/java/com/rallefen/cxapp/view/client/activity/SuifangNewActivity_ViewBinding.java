/*
 * Connects SuifangNewActivity to its layout. The constructor finds four required views by id and
 * stores them in the activity's fields. It also routes clicks on the add, submit and
 * choose-template views to onViewClicked through debouncing listeners. unbind undoes all of this
 * and may run only once.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SuifangNewActivity_ViewBinding implements Unbinder {
    private SuifangNewActivity target;

    private View viewAddFollowPlan;
    private View viewSubmitFollowPlan;
    private View viewChooseTemplate;

    /**
     * Binds against the window's decor view when no source view is given.
     */
    public SuifangNewActivity_ViewBinding(SuifangNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuifangNewActivity_ViewBinding(final SuifangNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
        // The clicked view is passed on so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.tv_add_follow_plan, "method 'onViewClicked'");
        viewAddFollowPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_follow_plan, "method 'onViewClicked'");
        viewSubmitFollowPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_template, "method 'onViewClicked'");
        viewChooseTemplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SuifangNewActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.myTitle = null;
        target.rootView = null;
        target.tvTemplateName = null;

        // Listeners are removed so these views no longer call into the activity.
        viewAddFollowPlan.setOnClickListener(null);
        viewAddFollowPlan = null;
        viewSubmitFollowPlan.setOnClickListener(null);
        viewSubmitFollowPlan = null;
        viewChooseTemplate.setOnClickListener(null);
        viewChooseTemplate = null;
    }
}
