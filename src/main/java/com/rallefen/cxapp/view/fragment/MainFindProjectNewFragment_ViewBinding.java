/*
 * Finds each bound view of MainFindProjectNewFragment in source by id and assigns it to the
 * matching field, and unbind sets those fields back to null. Each lookup passes the field name so
 * a missing view can be named in the error.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rallefen.cxapp.R;

public class MainFindProjectNewFragment_ViewBinding implements Unbinder {
    private MainFindProjectNewFragment target;

    /**
     * All six fields are assigned here, so the fragment's code may use them only after this
     * constructor has run.
     */
    public MainFindProjectNewFragment_ViewBinding(MainFindProjectNewFragment target, View source) {
        this.target = target;

        target.mFindProjectTopLayout = Utils.findRequiredViewAsType(source, R.id.project_tab_layout, "field 'mFindProjectTopLayout'", RelativeLayout.class);
        target.mFindProjectDivision = Utils.findRequiredViewAsType(source, R.id.project_division, "field 'mFindProjectDivision'", TextView.class);
        target.projectSearchT1 = Utils.findRequiredViewAsType(source, R.id.project_search_t1, "field 'projectSearchT1'", CommonTabLayout.class);
        target.mFindProjectSearchIcon = Utils.findRequiredViewAsType(source, R.id.project_search_icon, "field 'mFindProjectSearchIcon'", ImageView.class);
        target.mFindProjectViewPage = Utils.findRequiredViewAsType(source, R.id.project_find_page, "field 'mFindProjectViewPage'", ViewPager.class);
        target.mWindowBg = Utils.findRequiredView(source, R.id.pcd_bg, "field 'mWindowBg'");
    }

    @Override
    public void unbind() {
        MainFindProjectNewFragment target = this.target;
        // A second unbind throws, because the line below clears target on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after unbinding.
        target.mFindProjectTopLayout = null;
        target.mFindProjectDivision = null;
        target.projectSearchT1 = null;
        target.mFindProjectSearchIcon = null;
        target.mFindProjectViewPage = null;
        target.mWindowBg = null;
    }
}
