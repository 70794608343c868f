/*
 * Connects MyOrderSearchActivity's fields to its layout and sends taps on the title's search
 * button and back image to onViewClicked. It keeps those two views so unbind can remove their
 * listeners. unbind then nulls the activity's fields, and it throws if called again.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MyOrderSearchActivity_ViewBinding implements Unbinder {
    private MyOrderSearchActivity target;

    /**
     * Held only for detaching listeners in unbind. It is the same view as the activity's
     * rightSearch field.
     */
    private View viewTitleRightSearch;
    private View viewTitleLeftImage;

    public MyOrderSearchActivity_ViewBinding(MyOrderSearchActivity target) {
        // Looks views up under the decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required; a missing id or wrong view class throws IllegalStateException and
     * stops binding at that point.
     */
    public MyOrderSearchActivity_ViewBinding(final MyOrderSearchActivity target, View source) {
        this.target = target;

        target.searchOrder = Utils.findRequiredViewAsType(source, R.id.search_order, "field 'searchOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        // Found untyped so the listener attaches to the raw view, and castView then checks that it
        // is a TextView before assigning rightSearch.
        viewTitleRightSearch = Utils.findRequiredView(source, R.id.title_right_search, "field 'rightSearch' and method 'onViewClicked'");
        target.rightSearch = Utils.castView(viewTitleRightSearch, R.id.title_right_search, "field 'rightSearch'", TextView.class);
        // The debouncing listener drops a rapid repeat tap, which keeps one click from starting
        // two searches with the same offset.
        viewTitleRightSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'searchNoData'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        // The back image is a click target only, with no activity field. onViewClicked matches its
        // id to finish the screen.
        viewTitleLeftImage = Utils.findRequiredView(source, R.id.title_left_image, "method 'onViewClicked'");
        viewTitleLeftImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchOrder = null;
        target.refreshLayout = null;
        target.searchEdit = null;
        target.rightSearch = null;
        target.searchNoData = null;
        target.noDataLayout = null;

        // Listeners are removed because they hold the activity. Nulling its fields alone would
        // leave the two views referencing it.
        viewTitleRightSearch.setOnClickListener(null);
        viewTitleRightSearch = null;
        viewTitleLeftImage.setOnClickListener(null);
        viewTitleLeftImage = null;
    }
}
