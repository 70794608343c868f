/*
 * Assigns each view field of `AfterSaleActivity` from the layout by id. It also wires the confirm
 * button to `onViewClicked` through a debouncing listener, and `unbind` reverses both. Each
 * `findRequired` call fails with the quoted field or method name in its message when the id is not
 * in the layout, so a layout change shows up as soon as the screen binds.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    private AfterSaleActivity target;

    /**
     * Holds the confirm button so that `unbind` can detach its click listener. The field's name is
     * used as it stands.
     */
    private View view2131296377;

    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // With no root view given, the activity's decor view is searched, which covers the whole
        // content set from `setLayoutId`.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        target.causeRecycler = Utils.findRequiredViewAsType(source, R.id.cause_recycler, "field 'causeRecycler'", RecyclerView.class);
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
        target.projectImg = Utils.findRequiredViewAsType(source, R.id.mod_project_avatar, "field 'projectImg'", ImageView.class);
        target.projectTitle = Utils.findRequiredViewAsType(source, R.id.mod_project_title, "field 'projectTitle'", TextView.class);
        target.projectAddTime = Utils.findRequiredViewAsType(source, R.id.project_addtime, "field 'projectAddTime'", TextView.class);
        target.projectPrice = Utils.findRequiredViewAsType(source, R.id.mod_project_price, "field 'projectPrice'", TextView.class);
        target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.after_sale_confirm, "method 'onViewClicked'");
        view2131296377 = view;
        // Butter Knife's debouncing listener ignores clicks that come too soon after one it has
        // already handled, which limits quick repeat taps on confirm that would send the refund
        // request more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleActivity target = this.target;
        // A second `unbind` call throws, because `target` is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.causeRecycler = null;
        target.myTitle = null;
        target.projectImg = null;
        target.projectTitle = null;
        target.projectAddTime = null;
        target.projectPrice = null;
        target.refundMoney = null;
        target.editContent = null;
        target.contentNum = null;

        // Removing the listener breaks the button's link back to the activity through `target`.
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
