/*
 * Connects MainFindDoctorNewFragment to an inflated layout. The constructor looks up sixteen views
 * in source by resource id and stores each in a field of the fragment, and unbind nulls the same
 * fields. The set matches the older find-doctor binding plus an ad Banner and a second
 * RelativeLayout tab container. Unbind must follow construction and may run only once, and every
 * lookup is required.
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
import com.youth.banner.Banner;
import com.rallefen.cxapp.R;

public class MainFindDoctorNewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment between construction and unbind; null afterwards, which makes a
     * repeated unbind throw.
     */
    private MainFindDoctorNewFragment target;

    /**
     * Any id missing from source, or bound to a view of another class, stops binding with an
     * IllegalStateException naming the field in its description string. Fields set before that
     * lookup remain set.
     */
    public MainFindDoctorNewFragment_ViewBinding(MainFindDoctorNewFragment target, View source) {
        this.target = target;

        target.mDoctorSearchTl = Utils.findRequiredViewAsType(source, R.id.doctor_search_tl, "field 'mDoctorSearchTl'", CommonTabLayout.class);
        target.mDoctorSearchTv = Utils.findRequiredViewAsType(source, R.id.doctor_search_tv, "field 'mDoctorSearchTv'", TextView.class);
        target.mDoctorSearchLayout = Utils.findRequiredViewAsType(source, R.id.doctor_search_layout, "field 'mDoctorSearchLayout'", LinearLayout.class);
        // The Banner comes from a third-party library, so the layout must declare that same class
        // for doctor_ads_banner or the typed lookup fails.
        target.mDoctorAdsBanner = Utils.findRequiredViewAsType(source, R.id.doctor_ads_banner, "field 'mDoctorAdsBanner'", Banner.class);
        target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", LinearLayout.class);
        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", TabLayout.class);
        target.mIdStickynavlayoutIndicator1 = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator1, "field 'mIdStickynavlayoutIndicator1'", CommonTabLayout.class);
        target.mDoctorSearchIcon = Utils.findRequiredViewAsType(source, R.id.doctor_search_icon, "field 'mDoctorSearchIcon'", ImageView.class);
        target.mDoctorTabLayout = Utils.findRequiredViewAsType(source, R.id.doctor_tab_layout, "field 'mDoctorTabLayout'", RelativeLayout.class);
        target.mIdStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'", ViewPager.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ScrollableLayout.class);
        target.mDoctorHotSearchRv = Utils.findRequiredViewAsType(source, R.id.doctor_hot_search_rv, "field 'mDoctorHotSearchRv'", RecyclerView.class);
        target.mMainLogo = Utils.findRequiredViewAsType(source, R.id.main_logo, "field 'mMainLogo'", ImageView.class);
        // doctor_tab_layout1 is a separate id from doctor_tab_layout, so the layout must contain
        // both RelativeLayouts for binding to succeed.
        target.mDoctorTabLayout1 = Utils.findRequiredViewAsType(source, R.id.doctor_tab_layout1, "field 'mDoctorTabLayout1'", RelativeLayout.class);
        target.ivModelRecruit = Utils.findRequiredViewAsType(source, R.id.iv_model_recruit, "field 'ivModelRecruit'", ImageView.class);
        target.mIvServiceChat = Utils.findRequiredViewAsType(source, R.id.iv_service_chat, "field 'mIvServiceChat'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the binding mark itself released before the fields are
        // cleared.
        MainFindDoctorNewFragment target = this.target;
        // Unbinding twice is treated as a lifecycle error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor field for field, so the fragment holds no view references after
        // unbind. A new binding needs a line both there and here.
        target.mDoctorSearchTl = null;
        target.mDoctorSearchTv = null;
        target.mDoctorSearchLayout = null;
        target.mDoctorAdsBanner = null;
        target.mRlHeader = null;
        target.mIdStickynavlayoutIndicator = null;
        target.mIdStickynavlayoutIndicator1 = null;
        target.mDoctorSearchIcon = null;
        target.mDoctorTabLayout = null;
        target.mIdStickynavlayoutViewpager = null;
        target.mLayout = null;
        target.mDoctorHotSearchRv = null;
        target.mMainLogo = null;
        target.mDoctorTabLayout1 = null;
        target.ivModelRecruit = null;
        target.mIvServiceChat = null;
    }
}
