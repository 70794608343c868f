/*
 * Uses ButterKnife to look up each view of MyPictureActivity by its id in the layout, assign it to
 * the matching field, and null those fields on unbind.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyPictureActivity_ViewBinding implements Unbinder {
    private MyPictureActivity target;

    @UiThread
    public MyPictureActivity_ViewBinding(MyPictureActivity target) {
        // With no root given, the lookup uses the activity window's decor view, so all views in
        // the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPictureActivity_ViewBinding(MyPictureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted field name identifies the binding in that error.
        target.mMyCardTitle = Utils.findRequiredViewAsType(source, R.id.my_card_title, "field 'mMyCardTitle'", MyTitle.class);
        target.mMyCardNoData = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mMyCardNoData'", LinearLayout.class);
        target.mMyCardRv = Utils.findRequiredViewAsType(source, R.id.my_card_rv, "field 'mMyCardRv'", RecyclerView.class);
        target.mMyCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_card_refresh_layout, "field 'mMyCardRefreshLayout'", SmartRefreshLayout.class);
        target.mMyCardLayout = Utils.findRequiredViewAsType(source, R.id.my_card_layout, "field 'mMyCardLayout'", RelativeLayout.class);
        target.mMyPictureNum = Utils.findRequiredViewAsType(source, R.id.my_picture_num, "field 'mMyPictureNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyPictureActivity target = this.target;
        // A second unbind throws, because `target` was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling mMyCardRefreshLayout is what lets the activity's handler detect that the views
        // are gone.
        target.mMyCardTitle = null;
        target.mMyCardNoData = null;
        target.mMyCardRv = null;
        target.mMyCardRefreshLayout = null;
        target.mMyCardLayout = null;
        target.mMyPictureNum = null;
    }
}
