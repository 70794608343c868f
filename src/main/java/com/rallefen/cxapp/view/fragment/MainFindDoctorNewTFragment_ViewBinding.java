/*
 * Connects MainFindDoctorNewTFragment to its layout. The constructor finds fifteen views by id,
 * covering tabs, pager, drawer, navigation, search area, background and a service-message area,
 * and writes them into the fragment's fields. Unbind clears them. Each lookup is required, and
 * unbind may run once.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;

public class MainFindDoctorNewTFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; cleared by unbind, so a second unbind throws.
     */
    private MainFindDoctorNewTFragment target;

    public MainFindDoctorNewTFragment_ViewBinding(MainFindDoctorNewTFragment target, View source) {
        this.target = target;

        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", TabLayout.class);
        target.mDoctorSearchIcon = Utils.findRequiredViewAsType(source, R.id.doctor_search_icon, "field 'mDoctorSearchIcon'", ImageView.class);
        target.mIdStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'", ViewPager.class);
        target.mBlogPublish = Utils.findRequiredViewAsType(source, R.id.main_blog_publish, "field 'mBlogPublish'", ImageView.class);

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // The field is named navigationView but the id is navigation. The description string
        // carries the field name, so a failure message points at the field rather than the id.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
        target.mOpenDrawer = Utils.findRequiredViewAsType(source, R.id.iv_open_drawer, "field 'mOpenDrawer'", ImageView.class);
        target.mDownMore = Utils.findRequiredViewAsType(source, R.id.rela_down_more, "field 'mDownMore'", RelativeLayout.class);
        // findRequiredView returns a plain View with no cast, so only the presence of top_view is
        // checked, not its class.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        //search
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);

        // Also untyped, so mall_bg may be any view class in the layout.
        target.mallBg = Utils.findRequiredView(source, R.id.mall_bg, "field 'mallBg'");

        //消息提示
        target.mServiceMsgLayout = Utils.findRequiredViewAsType(source, R.id.service_msg_layout, "field 'mServiceMsgLayout'", StatusBarHeightView.class);
        // These three typed lookups fail if their ids resolve to views other than ImageView and
        // TextView.
        target.mServiceMsgImg = Utils.findRequiredViewAsType(source, R.id.service_msg_img, "field 'mServiceMsgImg'", ImageView.class);
        target.mServiceMsgTitle = Utils.findRequiredViewAsType(source, R.id.service_msg_title, "field 'mServiceMsgTitle'", TextView.class);
        target.mServiceMsgDesc = Utils.findRequiredViewAsType(source, R.id.service_msg_desc, "field 'mServiceMsgDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is moved to a local and the field cleared before nulling, so the binding
        // counts as released even while fields are being dropped.
        MainFindDoctorNewTFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned so the fragment keeps no view references
        // after unbind. Each constructor lookup needs a matching line in this list.
        target.mIdStickynavlayoutIndicator = null;
        target.mDoctorSearchIcon = null;
        target.mIdStickynavlayoutViewpager = null;
        target.mBlogPublish = null;

        target.drawerLayout = null;
        target.navigationView = null;
        target.mOpenDrawer = null;
        target.mDownMore = null;
        target.topView = null;

        target.mSearchLayout = null;
        target.mallBg=null;

        target.mServiceMsgLayout=null;
        target.mServiceMsgImg=null;
        target.mServiceMsgTitle=null;
        target.mServiceMsgDesc=null;
    }
}
