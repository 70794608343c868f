/*
 * Binds the settings screen: a title bar plus a column of list rows and a logout text, found by id
 * and stored in the activity's fields. Every clickable row, and one extra view with no field, gets
 * a debounced listener that forwards to the activity's single onViewClicked. The binding keeps its
 * own reference to each clicked view, because unbind first nulls the activity's fields and then
 * uses those references to remove the listeners. Bindings are single-use: a second unbind throws.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * This field and the fourteen after it each hold one clickable view, kept apart from the
   * activity's own fields so listener removal in unbind does not depend on them.
   */
  private View personalClickView;

  private View privacyClickView;

  private View serviceManClickView;

  private View attestationClickView;

  private View helpCenterClickView;

  private View clearDataClickView;

  private View checkNewClickView;

  private View aboutCxClickView;

  private View updatePhoneClickView;

  private View loginOutBtnClickView;

  private View userAgreementClickView;

  private View privacyPolicyClickView;

  private View userCancelClickView;

  private View doctorAgreementClickView;

  private View msgInformClickView;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // The window's decor view serves as the root, which requires the content view to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up and typed but gets no click listener.
    target.settingTitle = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'settingTitle'", MyTitle.class);
    // findRequiredView throws IllegalStateException with this description if the id is missing;
    // castView then throws if the row is not a MineListItemLinearLayout.
    view = Utils.findRequiredView(source, R.id.personal, "field 'personal' and method 'onViewClicked'");
    target.personal = Utils.castView(view, R.id.personal, "field 'personal'", MineListItemLinearLayout.class);
    personalClickView = view;
    // The debouncing listener swallows a repeat click that lands before click handling is
    // re-enabled on a later main-thread pass, which keeps a double tap from starting one action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards here with the clicked view, so onViewClicked must branch on v.getId()
        // for each of the fifteen ids bound in this constructor.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onViewClicked'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", MineListItemLinearLayout.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_man, "field 'serviceMan' and method 'onViewClicked'");
    target.serviceMan = Utils.castView(view, R.id.service_man, "field 'serviceMan'", MineListItemLinearLayout.class);
    serviceManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attestation, "field 'attestation' and method 'onViewClicked'");
    target.attestation = Utils.castView(view, R.id.attestation, "field 'attestation'", MineListItemLinearLayout.class);
    attestationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onViewClicked'");
    target.helpCenter = Utils.castView(view, R.id.help_center, "field 'helpCenter'", MineListItemLinearLayout.class);
    helpCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_data, "field 'clearData' and method 'onViewClicked'");
    target.clearData = Utils.castView(view, R.id.clear_data, "field 'clearData'", MineListItemLinearLayout.class);
    clearDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_new, "field 'checkNew' and method 'onViewClicked'");
    target.checkNew = Utils.castView(view, R.id.check_new, "field 'checkNew'", MineListItemLinearLayout.class);
    checkNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_cx, "field 'aboutCx' and method 'onViewClicked'");
    target.aboutCx = Utils.castView(view, R.id.about_cx, "field 'aboutCx'", MineListItemLinearLayout.class);
    aboutCxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'mUpdatePhone' and method 'onViewClicked'");
    target.mUpdatePhone = Utils.castView(view, R.id.update_phone, "field 'mUpdatePhone'", MineListItemLinearLayout.class);
    updatePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    // The logout control is cast to TextView, not the list-row type, so the layout must keep a
    // TextView under this id.
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", TextView.class);
    loginOutBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement' and method 'onViewClicked'");
    target.mUserAgreement = Utils.castView(view, R.id.user_agreement, "field 'mUserAgreement'", MineListItemLinearLayout.class);
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'mPrivacyPolicy' and method 'onViewClicked'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'mPrivacyPolicy'", MineListItemLinearLayout.class);
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_cancel, "field 'mUserCancel' and method 'onViewClicked'");
    target.mUserCancel = Utils.castView(view, R.id.user_cancel, "field 'mUserCancel'", MineListItemLinearLayout.class);
    userCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_agreement, "field 'mDoctorAgreement' and method 'onViewClicked'");
    target.mDoctorAgreement = Utils.castView(view, R.id.doctor_agreement, "field 'mDoctorAgreement'", MineListItemLinearLayout.class);
    doctorAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for clicks: the activity gets no field for it, so its only reference
    // in the binding is msgInformClickView.
    view = Utils.findRequiredView(source, R.id.msg_inform, "method 'onViewClicked'");
    msgInformClickView = view;
    // Same forwarding target as the rows above, so the activity's handler needs a branch for this
    // id as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // Throws if bindings were already cleared, which guards against a second teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fifteen view fields first; the listener removal below still works through the
    // binding's own references.
    target.settingTitle = null;
    target.personal = null;
    target.privacy = null;
    target.serviceMan = null;
    target.attestation = null;
    target.helpCenter = null;
    target.clearData = null;
    target.checkNew = null;
    target.aboutCx = null;
    target.mUpdatePhone = null;
    target.loginOutBtn = null;
    target.mUserAgreement = null;
    target.mPrivacyPolicy = null;
    target.mUserCancel = null;
    target.mDoctorAgreement = null;

    // Removing each listener matters because each one captures the activity; leaving them attached
    // would keep it reachable through the views.
    personalClickView.setOnClickListener(null);
    personalClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    serviceManClickView.setOnClickListener(null);
    serviceManClickView = null;
    attestationClickView.setOnClickListener(null);
    attestationClickView = null;
    helpCenterClickView.setOnClickListener(null);
    helpCenterClickView = null;
    clearDataClickView.setOnClickListener(null);
    clearDataClickView = null;
    checkNewClickView.setOnClickListener(null);
    checkNewClickView = null;
    aboutCxClickView.setOnClickListener(null);
    aboutCxClickView = null;
    updatePhoneClickView.setOnClickListener(null);
    updatePhoneClickView = null;
    loginOutBtnClickView.setOnClickListener(null);
    loginOutBtnClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
    userCancelClickView.setOnClickListener(null);
    userCancelClickView = null;
    doctorAgreementClickView.setOnClickListener(null);
    doctorAgreementClickView = null;
    // The field-less view is detached too; skipping it would leave the one listener no activity
    // field points at.
    msgInformClickView.setOnClickListener(null);
    msgInformClickView = null;
  }
}
