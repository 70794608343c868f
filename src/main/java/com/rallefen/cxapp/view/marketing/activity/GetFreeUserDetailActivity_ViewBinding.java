/*
 * Connects the fields of GetFreeUserDetailActivity to the views in its layout, and later
 * disconnects them. The constructor looks up each view by resource id under a root view and stores
 * it in the matching activity field. unbind reverses this by nulling every field, and it may run
 * only once. The binder keeps a reference to the activity only between these two calls.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.UiThread;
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
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GetFreeUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private GetFreeUserDetailActivity target;

  @UiThread
  public GetFreeUserDetailActivity_ViewBinding(GetFreeUserDetailActivity target) {
    // When no root is given, the window's decor view is searched, so every id must exist somewhere
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetFreeUserDetailActivity_ViewBinding(GetFreeUserDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with the id exists under source, or if the view is not of the
    // named class; the quoted text names the field in that error. Lookups run in order, so a
    // failure leaves the earlier fields set and the later ones untouched.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.get_free_user_title, "field 'mTitle'", MyTitle.class);
    target.mUserHeadImgView = Utils.findRequiredViewAsType(source, R.id.user_head_img_view, "field 'mUserHeadImgView'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", TextView.class);
    target.mUserPho = Utils.findRequiredViewAsType(source, R.id.user_pho, "field 'mUserPho'", TextView.class);
    target.mShowPho = Utils.findRequiredViewAsType(source, R.id.user_show_pho, "field 'mShowPho'", ImageView.class);
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", TextView.class);
    target.mUserLaiyuan = Utils.findRequiredViewAsType(source, R.id.user_laiyuan, "field 'mUserLaiyuan'", TextView.class);
    target.mTelPhoLayout = Utils.findRequiredViewAsType(source, R.id.tel_pho_layout, "field 'mTelPhoLayout'", LinearLayout.class);
    target.mSendMsgLayout = Utils.findRequiredViewAsType(source, R.id.send_msg_layout, "field 'mSendMsgLayout'", LinearLayout.class);
    target.mYuyueLayout = Utils.findRequiredViewAsType(source, R.id.yuyue_layout, "field 'mYuyueLayout'", RelativeLayout.class);
    target.mYuyueRv = Utils.findRequiredViewAsType(source, R.id.yuyue_rv, "field 'mYuyueRv'", RecyclerView.class);
    target.mLookMore = Utils.findRequiredViewAsType(source, R.id.look_more, "field 'mLookMore'", TextView.class);
    target.mUserLabelLayout = Utils.findRequiredViewAsType(source, R.id.user_label_layout, "field 'mUserLabelLayout'", LinearLayout.class);
    target.mUserLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'mUserLabel'", TextView.class);
    target.mUserRemarkLayout = Utils.findRequiredViewAsType(source, R.id.user_remark_layout, "field 'mUserRemarkLayout'", LinearLayout.class);
    target.mUserRemark = Utils.findRequiredViewAsType(source, R.id.user_remark, "field 'mUserRemark'", TextView.class);
    target.mUserOrderTab = Utils.findRequiredViewAsType(source, R.id.user_detail_tab, "field 'mUserOrderTab'", TabLayout.class);
    target.mUserOrderVp = Utils.findRequiredViewAsType(source, R.id.user_detail_vp, "field 'mUserOrderVp'", ViewPager.class);
    target.mUserDetailSl = Utils.findRequiredViewAsType(source, R.id.user_detail_sl, "field 'mUserDetailSl'", ScrollableLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and the field nulled before any view is cleared, so a second unbind
    // hits the null check and throws instead of passing silently.
    GetFreeUserDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still reachable.
    // Any code that reads these fields afterwards sees null.
    target.mTitle = null;
    target.mUserHeadImgView = null;
    target.mUserName = null;
    target.mUserSex = null;
    target.mUserPho = null;
    target.mShowPho = null;
    target.mUserAddress = null;
    target.mUserLaiyuan = null;
    target.mTelPhoLayout = null;
    target.mSendMsgLayout = null;
    target.mYuyueLayout = null;
    target.mYuyueRv = null;
    target.mLookMore = null;
    target.mUserLabelLayout = null;
    target.mUserLabel = null;
    target.mUserRemarkLayout = null;
    target.mUserRemark = null;
    target.mUserOrderTab = null;
    target.mUserOrderVp = null;
    target.mUserDetailSl = null;
  }
}
