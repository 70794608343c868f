/*
 * Binds DoctorAppointmentTwoActivity's view fields and sends clicks on six views to its single
 * onViewClicked method, which gets the clicked view so it can tell them apart. Four of those views
 * are also stored in fields. The money-details and submit views are click targets only. All six
 * clickable views are kept in this class so that unbind can detach their listeners. Each listener
 * is a ButterKnife DebouncingOnClickListener, which filters rapid repeated clicks. unbind clears
 * the fields and listeners and can succeed only once.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyListview;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorAppointmentTwoActivity_ViewBinding implements Unbinder {
  /**
   * Released by unbind; null means the bindings are already cleared.
   */
  private DoctorAppointmentTwoActivity target;

  /**
   * These six references exist only so that unbind can remove the listeners. The target's own
   * fields are nulled before that happens, and two of these views never had a target field.
   */
  private View huaYanView;
  private View mazuiTypeView;
  private View projectView;
  private View haocaiView;
  private View moneyDetailsView;
  private View submitView;

  public DoctorAppointmentTwoActivity_ViewBinding(DoctorAppointmentTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public DoctorAppointmentTwoActivity_ViewBinding(final DoctorAppointmentTwoActivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound lookup, because the same view must both be cast into a field and
    // receive a listener.
    View view;
    target.mDoctorApp2Title = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_title, "field 'mDoctorApp2Title'", MyTitle.class);
    target.mDoctorApp2Name = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_name, "field 'mDoctorApp2Name'", EditText.class);
    target.mDoctorApp2Phone = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_phone, "field 'mDoctorApp2Phone'", EditText.class);
    target.mDoctorApp2HaocaiRv = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_haocai_rv, "field 'mDoctorApp2HaocaiRv'", MyListview.class);
    target.mDoctorApp2TotalPrice = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_total_price, "field 'mDoctorApp2TotalPrice'", TextView.class);
    target.mDoctorApp2Jichu = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_jichu, "field 'mDoctorApp2Jichu'", TextView.class);
    target.mDoctorApp2Jishi = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_jishi, "field 'mDoctorApp2Jishi'", TextView.class);
    target.mDoctorApp2Mazui = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_mazui, "field 'mDoctorApp2Mazui'", TextView.class);
    target.mDoctorApp2Fuwu = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_fuwu, "field 'mDoctorApp2Fuwu'", TextView.class);
    target.mDoctorApp2Kaitai = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_kaitai, "field 'mDoctorApp2Kaitai'", TextView.class);
    target.mDoctorApp2Beizhu = Utils.findRequiredViewAsType(source, R.id.doctor_app_2_beizhu, "field 'mDoctorApp2Beizhu'", EditText.class);
    // The lookup and the cast are split so that the uncast view can be saved and given a listener.
    // The description string names both the field and the method for the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.doctor_app_2_huayan, "field 'mDoctorApp2HuaYan' and method 'onViewClicked'");
    target.mDoctorApp2HuaYan = Utils.castView(view, R.id.doctor_app_2_huayan, "field 'mDoctorApp2HuaYan'", TextView.class);
    huaYanView = view;
    // doClick forwards the clicked view, so onViewClicked sees which of the six ids fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_app_2_mazui_type, "field 'mDoctorApp2MazuiType' and method 'onViewClicked'");
    target.mDoctorApp2MazuiType = Utils.castView(view, R.id.doctor_app_2_mazui_type, "field 'mDoctorApp2MazuiType'", TextView.class);
    mazuiTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_app_2_project, "field 'mDoctorApp2Project' and method 'onViewClicked'");
    target.mDoctorApp2Project = Utils.castView(view, R.id.doctor_app_2_project, "field 'mDoctorApp2Project'", TextView.class);
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_app_2_haocai, "field 'mDoctorApp2Haocai' and method 'onViewClicked'");
    target.mDoctorApp2Haocai = Utils.castView(view, R.id.doctor_app_2_haocai, "field 'mDoctorApp2Haocai'", TextView.class);
    haocaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rootView is bound as a plain field with no click handling.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // Only the method is named here, since this view fills no field and is kept solely in
    // moneyDetailsView.
    view = Utils.findRequiredView(source, R.id.doctor_app_2_money_details, "method 'onViewClicked'");
    moneyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is bound the same way, with no field on the target.
    view = Utils.findRequiredView(source, R.id.doctor_app_2_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorAppointmentTwoActivity target = this.target;
    // A second unbind fails here; this also guarantees the saved views below are still non-null
    // when their listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorApp2Title = null;
    target.mDoctorApp2Name = null;
    target.mDoctorApp2Phone = null;
    target.mDoctorApp2HaocaiRv = null;
    target.mDoctorApp2TotalPrice = null;
    target.mDoctorApp2Jichu = null;
    target.mDoctorApp2Jishi = null;
    target.mDoctorApp2Mazui = null;
    target.mDoctorApp2Fuwu = null;
    target.mDoctorApp2Kaitai = null;
    target.mDoctorApp2Beizhu = null;
    target.mDoctorApp2HuaYan = null;
    target.mDoctorApp2MazuiType = null;
    target.mDoctorApp2Project = null;
    target.mDoctorApp2Haocai = null;
    target.rootView = null;

    // Listeners are detached through this class's own saved references, because the target's
    // fields were already nulled above.
    huaYanView.setOnClickListener(null);
    huaYanView = null;
    mazuiTypeView.setOnClickListener(null);
    mazuiTypeView = null;
    projectView.setOnClickListener(null);
    projectView = null;
    haocaiView.setOnClickListener(null);
    haocaiView = null;
    moneyDetailsView.setOnClickListener(null);
    moneyDetailsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
