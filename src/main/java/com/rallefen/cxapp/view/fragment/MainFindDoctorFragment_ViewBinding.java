/*
 * Connects MainFindDoctorFragment to an inflated layout. The constructor looks up fourteen views
 * in source by resource id and stores each one in a field of the fragment, and unbind nulls the
 * same fields. Unbind must follow construction and may run only once. Each lookup passes a string
 * naming its field, which Butter Knife puts in the IllegalStateException it throws when a view is
 * missing or has another type.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.rallefen.cxapp.R;

public class MainFindDoctorFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind, which sets this to null; that null is how a second
     * unbind call is detected.
     */
    private MainFindDoctorFragment target;

    /**
     * Every lookup is required, so a layout without any of these ids fails here instead of leaving
     * a null field for later code. Fields assigned before the failing lookup stay assigned.
     */
    public MainFindDoctorFragment_ViewBinding(MainFindDoctorFragment target, View source) {
        this.target = target;

        target.mDoctorSearchTl = Utils.findRequiredViewAsType(source, R.id.doctor_search_tl, "field 'mDoctorSearchTl'", CommonTabLayout.class);
        target.mDoctorSearchTv = Utils.findRequiredViewAsType(source, R.id.doctor_search_tv, "field 'mDoctorSearchTv'", TextView.class);
        target.mDoctorSearchLayout = Utils.findRequiredViewAsType(source, R.id.doctor_search_layout, "field 'mDoctorSearchLayout'", LinearLayout.class);
        target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", LinearLayout.class);
        // The two indicator ids expect different classes, the design-library TabLayout and
        // CommonTabLayout, so the view type declared in the layout for each id must match its
        // class argument here.
        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", TabLayout.class);
        target.mIdStickynavlayoutIndicator1 = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator1, "field 'mIdStickynavlayoutIndicator1'", CommonTabLayout.class);
        target.mDoctorSearchIcon = Utils.findRequiredViewAsType(source, R.id.doctor_search_icon, "field 'mDoctorSearchIcon'", ImageView.class);
        target.mDoctorTabLayout = Utils.findRequiredViewAsType(source, R.id.doctor_tab_layout, "field 'mDoctorTabLayout'", RelativeLayout.class);
        target.mIdStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'", ViewPager.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ScrollableLayout.class);
        target.mDoctorHotSearchRv = Utils.findRequiredViewAsType(source, R.id.doctor_hot_search_rv, "field 'mDoctorHotSearchRv'", RecyclerView.class);
        target.mMainLogo = Utils.findRequiredViewAsType(source, R.id.main_logo, "field 'mMainLogo'", ImageView.class);
        target.ivModelRecruit = Utils.findRequiredViewAsType(source, R.id.iv_model_recruit, "field 'ivModelRecruit'", ImageView.class);
        target.mIvServiceChat = Utils.findRequiredViewAsType(source, R.id.iv_service_chat, "field 'mIvServiceChat'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below can
        // still reach the fragment while this binding already counts as released.
        MainFindDoctorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each view reference the constructor set, so the fragment keeps no views once it is
        // unbound. Any field added to the constructor needs a matching line here.
        target.mDoctorSearchTl = null;
        target.mDoctorSearchTv = null;
        target.mDoctorSearchLayout = null;
        target.mRlHeader = null;
        target.mIdStickynavlayoutIndicator = null;
        target.mIdStickynavlayoutIndicator1 = null;
        target.mDoctorSearchIcon = null;
        target.mDoctorTabLayout = null;
        target.mIdStickynavlayoutViewpager = null;
        target.mLayout = null;
        target.mDoctorHotSearchRv = null;
        target.mMainLogo = null;
        target.ivModelRecruit = null;
        target.mIvServiceChat = null;
    }
}
