/*
 * Binds the order details screen into MyOrderDetailsActivity fields and routes five clickable
 * views to its onViewClicked method. The constructor looks up each view by resource id under a
 * root view. It keeps its own references to the clickable views so that unbind can detach their
 * listeners. unbind then nulls every field it filled. Binding and unbinding pair one to one,
 * because unbind clears target and a second call throws.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set by the constructor and nulled by unbind, which
     * uses the null to detect a repeated unbind.
     */
    private MyOrderDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener. The field set on the activity can be
     * nulled separately.
     */
    private View viewPhoneIv;
    private View viewAfterSale;
    private View viewOrderQrCode;
    private View viewOnlineLayout;
    private View viewCallPhoneDoctor;


    /**
     * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
     * inflated layout.
     */
    public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
        // Call only after the content view is set; otherwise the lookups below find nothing and
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding stops at the first failed lookup, so views bound earlier stay assigned and the
     * listeners after that point are never attached.
     */
    public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not the given class. The quoted description only names the member in that error message.
        target.mModTitle = Utils.findRequiredViewAsType(source, R.id.mod_title, "field 'mModTitle'", MyTitle.class);
        target.mModProjectAvatar = Utils.findRequiredViewAsType(source, R.id.mod_project_avatar, "field 'mModProjectAvatar'", ImageView.class);
        target.mModProjectTitle = Utils.findRequiredViewAsType(source, R.id.mod_project_title, "field 'mModProjectTitle'", TextView.class);
        target.mModProjectNameAndJob = Utils.findRequiredViewAsType(source, R.id.mod_project_name_and_job, "field 'mModProjectNameAndJob'", TextView.class);
        target.mModProjectPrice = Utils.findRequiredViewAsType(source, R.id.mod_project_price, "field 'mModProjectPrice'", TextView.class);
        target.mModDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.mod_doctor_avatar, "field 'mModDoctorAvatar'", ImageView.class);
        target.mModDoctorPosition = Utils.findRequiredViewAsType(source, R.id.mod_doctor_position, "field 'mModDoctorPosition'", ImageView.class);
        target.mModDoctorDetail = Utils.findRequiredViewAsType(source, R.id.mod_doctor_detail, "field 'mModDoctorDetail'", TextView.class);
        target.mModDoctorName = Utils.findRequiredViewAsType(source, R.id.mod_doctor_name, "field 'mModDoctorName'", TextView.class);
        target.mModDoctorJob = Utils.findRequiredViewAsType(source, R.id.mod_doctor_job, "field 'mModDoctorJob'", TextView.class);
        target.mModDoctorTime = Utils.findRequiredViewAsType(source, R.id.mod_doctor_time, "field 'mModDoctorTime'", TextView.class);
        target.mModDoctorStar = Utils.findRequiredViewAsType(source, R.id.mod_doctor_star, "field 'mModDoctorStar'", RatingBar.class);
        target.mModDoctorScore = Utils.findRequiredViewAsType(source, R.id.mod_doctor_score, "field 'mModDoctorScore'", TextView.class);
        target.mModDoctorInfo = Utils.findRequiredViewAsType(source, R.id.mod_doctor_info, "field 'mModDoctorInfo'", LinearLayout.class);
        target.mModDoctorAddress = Utils.findRequiredViewAsType(source, R.id.mod_doctor_address, "field 'mModDoctorAddress'", TextView.class);
        target.mModShopName = Utils.findRequiredViewAsType(source, R.id.mod_shop_name, "field 'mModShopName'", TextView.class);
        target.mModShopAddress = Utils.findRequiredViewAsType(source, R.id.mod_shop_address, "field 'mModShopAddress'", TextView.class);
        target.mModShopMap = Utils.findRequiredViewAsType(source, R.id.mod_shop_map, "field 'mModShopMap'", TextView.class);
        target.mModOrderNum = Utils.findRequiredViewAsType(source, R.id.mod_order_num, "field 'mModOrderNum'", TextView.class);
        target.mModOrderStatus = Utils.findRequiredViewAsType(source, R.id.mod_order_status, "field 'mModOrderStatus'", TextView.class);
        target.mModOrderYuyueTime = Utils.findRequiredViewAsType(source, R.id.mod_order_yuyue_time, "field 'mModOrderYuyueTime'", TextView.class);
        target.mModOrderPayTime = Utils.findRequiredViewAsType(source, R.id.mod_order_pay_time, "field 'mModOrderPayTime'", TextView.class);
        target.mModPriceCount = Utils.findRequiredViewAsType(source, R.id.mod_price_count, "field 'mModPriceCount'", TextView.class);
        target.mModPriceYuyue = Utils.findRequiredViewAsType(source, R.id.mod_price_yuyue, "field 'mModPriceYuyue'", TextView.class);
        target.mModProjectLayout = Utils.findRequiredViewAsType(source, R.id.mod_project_layout, "field 'mModProjectLayout'", RelativeLayout.class);
        target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", ImageView.class);
        // Views that are both fields and click targets are found untyped first. The listener can
        // then be attached to the raw View, and castView checks the type separately.
        viewPhoneIv = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onViewClicked'");
        target.phoneIv = Utils.castView(viewPhoneIv, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
        // DebouncingOnClickListener ignores a second tap that lands too soon after the first, so a
        // double tap does not run onViewClicked twice. All five listeners forward the clicked
        // view, and onViewClicked must tell the clicks apart by its id.
        viewPhoneIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.yuyue_project, "field 'mProject'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.yuyue_date, "field 'mDate'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.yuyue_address, "field 'mAddress'", TextView.class);
        target.mShuqiu = Utils.findRequiredViewAsType(source, R.id.shuqiu_tv, "field 'mShuqiu'", TextView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", LinearLayout.class);
        // Same pattern as the phone icon: one lookup serves both the mAfterSale field and the
        // click handler.
        viewAfterSale = Utils.findRequiredView(source, R.id.after_sale, "field 'mAfterSale' and method 'onViewClicked'");
        target.mAfterSale = Utils.castView(viewAfterSale, R.id.after_sale, "field 'mAfterSale'", TextView.class);
        viewAfterSale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewOrderQrCode = Utils.findRequiredView(source, R.id.order_qr_code, "field 'mOrderQrCode' and method 'onViewClicked'");
        target.mOrderQrCode = Utils.castView(viewOrderQrCode, R.id.order_qr_code, "field 'mOrderQrCode'", TextView.class);
        viewOrderQrCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mUserPhoRv = Utils.findRequiredViewAsType(source, R.id.user_pho_rv, "field 'mUserPhoRv'", RecyclerView.class);
        // This view and the next are click targets only, with no activity field. Their description
        // mentions just the method, and unbind clears them through the local references alone.
        viewOnlineLayout = Utils.findRequiredView(source, R.id.online_layout, "method 'onViewClicked'");
        viewOnlineLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewCallPhoneDoctor = Utils.findRequiredView(source, R.id.call_phone_doctor, "method 'onViewClicked'");
        viewCallPhoneDoctor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the references so the activity no longer holds its views after teardown. Calling it
     * twice throws IllegalStateException rather than failing silently.
     */
    @Override
    public void unbind() {
        // Copies target into a local before nulling the field, so the fields can still be cleared
        // after the state marks the binding as released.
        MyOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mModTitle = null;
        target.mModProjectAvatar = null;
        target.mModProjectTitle = null;
        target.mModProjectNameAndJob = null;
        target.mModProjectPrice = null;
        target.mModDoctorAvatar = null;
        target.mModDoctorPosition = null;
        target.mModDoctorDetail = null;
        target.mModDoctorName = null;
        target.mModDoctorJob = null;
        target.mModDoctorTime = null;
        target.mModDoctorStar = null;
        target.mModDoctorScore = null;
        target.mModDoctorInfo = null;
        target.mModDoctorAddress = null;
        target.mModShopName = null;
        target.mModShopAddress = null;
        target.mModShopMap = null;
        target.mModOrderNum = null;
        target.mModOrderStatus = null;
        target.mModOrderYuyueTime = null;
        target.mModOrderPayTime = null;
        target.mModPriceCount = null;
        target.mModPriceYuyue = null;
        target.mModProjectLayout = null;
        target.onlineImg = null;
        target.phoneIv = null;
        target.mUserName = null;
        target.mProject = null;
        target.mDate = null;
        target.mAddress = null;
        target.mShuqiu = null;
        target.mOrderStatus = null;
        target.mAfterSale = null;
        target.mOrderQrCode = null;
        target.scrollView = null;
        target.mUserPhoRv = null;

        // Listeners are removed explicitly because the anonymous listeners hold the activity.
        // Nulling the activity's fields alone would leave the views pointing at it.
        viewPhoneIv.setOnClickListener(null);
        viewPhoneIv = null;
        viewAfterSale.setOnClickListener(null);
        viewAfterSale = null;
        viewOrderQrCode.setOnClickListener(null);
        viewOrderQrCode = null;
        viewOnlineLayout.setOnClickListener(null);
        viewOnlineLayout = null;
        viewCallPhoneDoctor.setOnClickListener(null);
        viewCallPhoneDoctor = null;
    }
}
