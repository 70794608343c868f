/*
 * Connects ClientUserDetailEditActivity's view fields to the widgets in its layout and later
 * releases them, through ButterKnife's Unbinder contract. The two-argument constructor looks up
 * each resource id inside a source view, checks the widget against the field's declared type, and
 * assigns it straight into the activity's package-visible field. The one-argument form uses the
 * window's decor view as that source, which covers the whole content hierarchy. unbind() clears
 * the same fields, so each instance supports one bind and one unbind.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientUserDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private ClientUserDetailEditActivity target;

  public ClientUserDetailEditActivity_ViewBinding(ClientUserDetailEditActivity target) {
    // Searching from the decor view means every id must exist somewhere in the activity's window,
    // so this must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ClientUserDetailEditActivity_ViewBinding(ClientUserDetailEditActivity target, View source) {
    this.target = target;

    // If an id is missing or its widget has a different type, the lookup fails with an exception
    // whose message uses the quoted field description. The layout must therefore contain all 22
    // ids listed here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.client_user_edit_title, "field 'mTitle'", MyTitle.class);
    target.mUserHeadImgView = Utils.findRequiredViewAsType(source, R.id.user_head_img_view, "field 'mUserHeadImgView'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", TextView.class);
    target.mUserSexIv = Utils.findRequiredViewAsType(source, R.id.user_sex_iv, "field 'mUserSexIv'", ImageView.class);
    target.mUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'mUserAge'", TextView.class);
    target.mUserPho = Utils.findRequiredViewAsType(source, R.id.user_pho, "field 'mUserPho'", TextView.class);
    target.mShowPho = Utils.findRequiredViewAsType(source, R.id.user_show_pho, "field 'mShowPho'", ImageView.class);
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", TextView.class);
    target.mUserLabelRv = Utils.findRequiredViewAsType(source, R.id.user_label_rv, "field 'mUserLabelRv'", RecyclerView.class);
    // Several field names differ from their ids: mClientSexMLayout is taken from user_sex_edit and
    // mClientMobileMLayout from user_mobile. Renaming a layout id has to be matched in this
    // lookup, not only in the field.
    target.mClientNameMLayout = Utils.findRequiredViewAsType(source, R.id.client_name_mlayout, "field 'mClientNameMLayout'", MineListItemLinearLayout.class);
    target.mClientSexMLayout = Utils.findRequiredViewAsType(source, R.id.user_sex_edit, "field 'mClientSexMLayout'", MineListItemLinearLayout.class);
    target.mClientNationalityMLayout = Utils.findRequiredViewAsType(source, R.id.nationality, "field 'mClientNationalityMLayout'", MineListItemLinearLayout.class);
    target.mClientMarriageStatusMLayout = Utils.findRequiredViewAsType(source, R.id.marriage_status, "field 'mClientMarriageStatusMLayout'", MineListItemLinearLayout.class);
    target.mClientLocationCityMLayout = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'mClientLocationCityMLayout'", MineListItemLinearLayout.class);
    target.mClientBirthdayMLayout = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mClientBirthdayMLayout'", MineListItemLinearLayout.class);
    target.mClientIdCardMLayout = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'mClientIdCardMLayout'", MineListItemLinearLayout.class);
    target.mClientMobileMLayout = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mClientMobileMLayout'", MineListItemLinearLayout.class);
    target.mUserRemark = Utils.findRequiredViewAsType(source, R.id.user_remark_et, "field 'mUserRemark'", EditText.class);
    target.mSaveSub = Utils.findRequiredViewAsType(source, R.id.save_sub, "field 'mSaveSub'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    target.userFlag = Utils.findRequiredViewAsType(source, R.id.user_flag, "field 'userFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientUserDetailEditActivity target = this.target;
    // The first unbind leaves the target reference null, so a second call stops here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's widgets be released. Any later read of these fields
    // sees null rather than a detached view.
    target.mTitle = null;
    target.mUserHeadImgView = null;
    target.mUserName = null;
    target.mUserSex = null;
    target.mUserSexIv = null;
    target.mUserAge = null;
    target.mUserPho = null;
    target.mShowPho = null;
    target.mUserAddress = null;
    target.mUserLabelRv = null;
    target.mClientNameMLayout = null;
    target.mClientSexMLayout = null;
    target.mClientNationalityMLayout = null;
    target.mClientMarriageStatusMLayout = null;
    target.mClientLocationCityMLayout = null;
    target.mClientBirthdayMLayout = null;
    target.mClientIdCardMLayout = null;
    target.mClientMobileMLayout = null;
    target.mUserRemark = null;
    target.mSaveSub = null;
    target.userInfoLayout = null;
    target.userFlag = null;
  }
}
