/*
 * Fills and clears HospitalsHomeActivity's @BindView fields. The constructor looks up each id
 * under the given root and casts it to the field's type; Butterknife's findRequiredViewAsType
 * throws if a view is missing or of the wrong type, so every id must exist in the layout. unbind
 * later nulls the target reference and every field, and a second call throws.
 */
package com.rallefen.cxapp.view.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class HospitalsHomeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is how a repeated unbind is detected.
     */
    private HospitalsHomeActivity target;

    @UiThread
    public HospitalsHomeActivity_ViewBinding(HospitalsHomeActivity target) {
        // With no explicit root, the window's decor view is used, so ids are searched across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalsHomeActivity_ViewBinding(HospitalsHomeActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message when the lookup fails.
        target.dhTitleLayout = Utils.findRequiredViewAsType(source, R.id.doc_title_layout, "field 'dhTitleLayout'", LinearLayout.class);
        target.dhTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.hospitals_title_left_image, "field 'dhTitleLeftImage'", ImageView.class);
        target.dhTitleHeadImg = Utils.findRequiredViewAsType(source, R.id.title_doc_head_img, "field 'dhTitleHeadImg'", ImageView.class);
        target.dhTitleDocName = Utils.findRequiredViewAsType(source, R.id.title_doc_name, "field 'dhTitleDocName'", TextView.class);
        target.dhOrgSanjia = Utils.findRequiredViewAsType(source, R.id.org_sanjia, "field 'dhOrgSanjia'", TextView.class);
        target.dhTitleDocZc = Utils.findRequiredViewAsType(source, R.id.title_doc_zc, "field 'dhTitleDocZc'", TextView.class);
        target.dhTitleDocHis = Utils.findRequiredViewAsType(source, R.id.title_doc_his, "field 'dhTitleDocHis'", TextView.class);
        target.dhTitleRightShare = Utils.findRequiredViewAsType(source, R.id.title_right_share, "field 'dhTitleRightShare'", ImageView.class);
        target.dhBgLeftIv = Utils.findRequiredViewAsType(source, R.id.bg_left_image, "field 'dhBgLeftIv'", ImageView.class);
        target.dhServiceNumber = Utils.findRequiredViewAsType(source, R.id.dh_service_number, "field 'dhServiceNumber'", TextView.class);
        target.hdYishengshuoSum = Utils.findRequiredViewAsType(source, R.id.hd_yishengshuo_sum, "field 'hdYishengshuoSum'", TextView.class);
        target.hdFans = Utils.findRequiredViewAsType(source, R.id.dh_fans, "field 'hdFans'", TextView.class);
        target.dhPho = Utils.findRequiredViewAsType(source, R.id.dh_pho, "field 'dhPho'", ImageView.class);
        target.dhName = Utils.findRequiredViewAsType(source, R.id.dh_name, "field 'dhName'", TextView.class);
        target.dhZhuanjia = Utils.findRequiredViewAsType(source, R.id.dh_zhuanjia, "field 'dhZhuanjia'", TextView.class);
        target.dhLocation = Utils.findRequiredViewAsType(source, R.id.dh_location, "field 'dhLocation'", TextView.class);
        target.dhGoodat = Utils.findRequiredViewAsType(source, R.id.dh_goodat, "field 'dhGoodat'", TextView.class);
        target.hdYuyueSum = Utils.findRequiredViewAsType(source, R.id.hd_yuyue_sum, "field 'hdYuyueSum'", TextView.class);
        target.sumInfo = Utils.findRequiredViewAsType(source, R.id.sum_info, "field 'sumInfo'", LinearLayout.class);
        target.hdTb = Utils.findRequiredViewAsType(source, R.id.hd_tb, "field 'hdTb'", CommonTabLayout.class);
        target.hpTopSum = Utils.findRequiredViewAsType(source, R.id.hp_top_sum, "field 'hpTopSum'", RelativeLayout.class);
        target.idStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'", ViewPager.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.mHdScrollLayout = Utils.findRequiredViewAsType(source, R.id.hd_scroll_layout, "field 'mHdScrollLayout'", ScrollableLayout.class);
        target.mHdYiShengShuoLayout = Utils.findRequiredViewAsType(source, R.id.hd_yishengshuo_layout, "field 'mHdYiShengShuoLayout'", LinearLayout.class);
        target.commentSum = Utils.findRequiredViewAsType(source, R.id.comment_sum, "field 'commentSum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalsHomeActivity target = this.target;
        // Guards against clearing the same bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so even if clearing a field failed this binding could
        // not be reused.
        this.target = null;

        // After these assignments the activity holds no views, so code that runs later must
        // null-check them.
        target.dhTitleLayout = null;
        target.dhTitleLeftImage = null;
        target.dhTitleHeadImg = null;
        target.dhTitleDocName = null;
        target.dhOrgSanjia = null;
        target.dhTitleDocZc = null;
        target.dhTitleDocHis = null;
        target.dhTitleRightShare = null;
        target.dhBgLeftIv = null;
        target.dhServiceNumber = null;
        target.hdYishengshuoSum = null;
        target.hdFans = null;
        target.dhPho = null;
        target.dhName = null;
        target.dhZhuanjia = null;
        target.dhLocation = null;
        target.dhGoodat = null;
        target.hdYuyueSum = null;
        target.sumInfo = null;
        target.hdTb = null;
        target.hpTopSum = null;
        target.idStickynavlayoutViewpager = null;
        target.layout = null;
        target.mHdScrollLayout = null;
        // handleMessage checks this field for null to skip updates once unbinding has happened.
        target.mHdYiShengShuoLayout = null;
        target.commentSum = null;
    }
}
