/*
 * Binds four views from an InquiryOrderActivity's layout to that activity's fields by id, and sets
 * those fields back to null on unbind. The one-argument constructor searches the whole window, and
 * unbind may run only once.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class InquiryOrderActivity_ViewBinding implements Unbinder {
    private InquiryOrderActivity target;

    public InquiryOrderActivity_ViewBinding(InquiryOrderActivity target) {
        // The decor view is the window's root, so views are found only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public InquiryOrderActivity_ViewBinding(InquiryOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.inquiry_order_title, "field 'mTitle'", MyTitle.class);
        target.mProjectSearchEdit = Utils.findRequiredViewAsType(source, R.id.inquiry_order_edit, "field 'mProjectSearchEdit'", EditText.class);
        target.mProjectListRv = Utils.findRequiredViewAsType(source, R.id.order_project_list, "field 'mProjectListRv'", RecyclerView.class);
        target.mOrderNextTv = Utils.findRequiredViewAsType(source, R.id.order_next_tv, "field 'mOrderNextTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InquiryOrderActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.mTitle = null;
        target.mProjectSearchEdit = null;
        target.mProjectListRv = null;
        target.mOrderNextTv = null;
    }
}
