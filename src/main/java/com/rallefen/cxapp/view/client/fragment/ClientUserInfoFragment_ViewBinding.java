/*
 * Puts the views of a client profile layout into fields of ClientUserInfoFragment, and later
 * clears those fields again. The constructor looks up each view by resource id under the given
 * root view and stores it, cast to its type, in the matching field. unbind sets the same fields to
 * null and drops the target reference. The constructor has to run after the layout is inflated.
 * unbind works only once per binding, because a second call throws.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class ClientUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ClientUserInfoFragment target;

  /**
   * Utils.findRequiredViewAsType throws if the id is not found under source or the view is not of
   * the requested class, and the quoted field name goes into that error message. So a layout
   * change that removes or retypes any of these ids fails here at bind time, not later as a null
   * access in the fragment.
   */
  public ClientUserInfoFragment_ViewBinding(ClientUserInfoFragment target, View source) {
    this.target = target;

    target.mUserInfoRefresh = Utils.findRequiredViewAsType(source, R.id.user_info_refresh, "field 'mUserInfoRefresh'", SmartRefreshLayout.class);
    target.mUserHeadImgView = Utils.findRequiredViewAsType(source, R.id.user_head_img_view, "field 'mUserHeadImgView'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'mUserAge'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", TextView.class);
    target.mUserPho = Utils.findRequiredViewAsType(source, R.id.user_pho, "field 'mUserPho'", TextView.class);
    target.mShowPho = Utils.findRequiredViewAsType(source, R.id.user_show_pho, "field 'mShowPho'", ImageView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'mSexIv'", ImageView.class);
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", TextView.class);
    target.mUserLaiyuan = Utils.findRequiredViewAsType(source, R.id.user_laiyuan, "field 'mUserLaiyuan'", TextView.class);
    target.mUserCommDate = Utils.findRequiredViewAsType(source, R.id.user_comm_date, "field 'mUserCommDate'", TextView.class);
    // The label area binds both a RecyclerView and a LinearLayout plus a TextView, so the fragment
    // can switch between them through these fields.
    target.mUserLabelRv = Utils.findRequiredViewAsType(source, R.id.user_label_rv, "field 'mUserLabelRv'", RecyclerView.class);
    target.mUserLabelLayout = Utils.findRequiredViewAsType(source, R.id.user_label_layout, "field 'mUserLabelLayout'", LinearLayout.class);
    target.mUserLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'mUserLabel'", TextView.class);
    target.mUserUpdateLayout = Utils.findRequiredViewAsType(source, R.id.user_update_layout, "field 'mUserUpdateLayout'", LinearLayout.class);
    target.mUserRemark = Utils.findRequiredViewAsType(source, R.id.user_remark, "field 'mUserRemark'", TextView.class);
    // The huifang, photo and zhenliao sections each bind a no-data TextView and a RecyclerView.
    // The photo and zhenliao sections also bind an ImageView (detailPhotoAdd, detailZhenliaoAdd).
    target.detailHuifangNoData = Utils.findRequiredViewAsType(source, R.id.detail_huifang_no_data, "field 'detailHuifangNoData'", TextView.class);
    target.detailHuifangRv = Utils.findRequiredViewAsType(source, R.id.detail_huifang_rv, "field 'detailHuifangRv'", RecyclerView.class);
    target.detailPhotoAdd = Utils.findRequiredViewAsType(source, R.id.detail_photo_add, "field 'detailPhotoAdd'", ImageView.class);
    target.detailPhotoNoData = Utils.findRequiredViewAsType(source, R.id.detail_photo_no_data, "field 'detailPhotoNoData'", TextView.class);
    target.detailPhotoRv = Utils.findRequiredViewAsType(source, R.id.detail_photo_rv, "field 'detailPhotoRv'", RecyclerView.class);
    target.detailZhenliaoAdd = Utils.findRequiredViewAsType(source, R.id.detail_zhenliao_add, "field 'detailZhenliaoAdd'", ImageView.class);
    target.detailZhenliaoNoData = Utils.findRequiredViewAsType(source, R.id.detail_zhenliao_no_data, "field 'detailZhenliaoNoData'", TextView.class);
    target.detailZhenliaoRv = Utils.findRequiredViewAsType(source, R.id.detail_zhenliao_rv, "field 'detailZhenliaoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be nulled once this.target is null.
    ClientUserInfoFragment target = this.target;
    // A second unbind on the same binding ends here with an exception, not with a silent second
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset, so the fragment holds no reference to the old
    // view tree. Any later read of these fields in the fragment gets null.
    target.mUserInfoRefresh = null;
    target.mUserHeadImgView = null;
    target.mUserName = null;
    target.mUserAge = null;
    target.mUserSex = null;
    target.mUserPho = null;
    target.mShowPho = null;
    target.mSexIv = null;
    target.mUserAddress = null;
    target.mUserLaiyuan = null;
    target.mUserCommDate = null;
    target.mUserLabelRv = null;
    target.mUserLabelLayout = null;
    target.mUserLabel = null;
    target.mUserUpdateLayout = null;
    target.mUserRemark = null;
    target.detailHuifangNoData = null;
    target.detailHuifangRv = null;
    target.detailPhotoAdd = null;
    target.detailPhotoNoData = null;
    target.detailPhotoRv = null;
    target.detailZhenliaoAdd = null;
    target.detailZhenliaoNoData = null;
    target.detailZhenliaoRv = null;
  }
}
