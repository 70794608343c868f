/*
 * Connects ProjectPayActivity's fields to views in its layout and routes clicks on the WeChat,
 * Alipay and pay views to onViewClicked. Each lookup fails at bind time if its id is missing or
 * the view has another type, so binding must follow setting the content view. unbind reverses the
 * work: it clears the target link, nulls every bound field and removes the three click listeners.
 * A second call to unbind throws.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ProjectPayActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View viewProjectPayWx;

  private View viewProjectPayAli;

  private View viewProjectPayPay;

  public ProjectPayActivity_ViewBinding(ProjectPayActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by the three listeners below.
   */
  public ProjectPayActivity_ViewBinding(final ProjectPayActivity target, View source) {
    this.target = target;

    View view;
    target.mProjectPayTitle = Utils.findRequiredViewAsType(source, R.id.project_pay_title, "field 'mProjectPayTitle'", MyTitle.class);
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
    target.mCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.case_doctor_name, "field 'mCaseDoctorName'", TextView.class);
    target.mProjectPayPrice = Utils.findRequiredViewAsType(source, R.id.project_pay_price, "field 'mProjectPayPrice'", TextView.class);
    target.mProjectPayWeikuanPrice = Utils.findRequiredViewAsType(source, R.id.project_pay_weikuan_price, "field 'mProjectPayWeikuanPrice'", TextView.class);
    target.mProjectTag1 = Utils.findRequiredViewAsType(source, R.id.project_tag1, "field 'mProjectTag1'", TextView.class);
    target.mProjectTag2 = Utils.findRequiredViewAsType(source, R.id.project_tag2, "field 'mProjectTag2'", TextView.class);
    target.mProjectTag3 = Utils.findRequiredViewAsType(source, R.id.project_tag3, "field 'mProjectTag3'", TextView.class);
    target.mProjectPayShop = Utils.findRequiredViewAsType(source, R.id.project_pay_shop, "field 'mProjectPayShop'", MineListItemLinearLayout.class);
    target.mProjectPayTime = Utils.findRequiredViewAsType(source, R.id.project_pay_time, "field 'mProjectPayTime'", MineListItemLinearLayout.class);
    target.mProjectPayWxIcon = Utils.findRequiredViewAsType(source, R.id.project_pay_wx_icon, "field 'mProjectPayWxIcon'", ImageView.class);
    target.mProjectPayAliIcon = Utils.findRequiredViewAsType(source, R.id.project_pay_ali_icon, "field 'mProjectPayAliIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.project_pay_wx, "method 'onViewClicked'");
    viewProjectPayWx = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // handled it, which keeps a double tap on pay from calling getPayInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_pay_ali, "method 'onViewClicked'");
    viewProjectPayAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_pay_pay, "method 'onViewClicked'");
    viewProjectPayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectPayActivity target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectPayTitle = null;
    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorTitle = null;
    target.mCaseDoctorName = null;
    target.mProjectPayPrice = null;
    target.mProjectPayWeikuanPrice = null;
    target.mProjectTag1 = null;
    target.mProjectTag2 = null;
    target.mProjectTag3 = null;
    target.mProjectPayShop = null;
    target.mProjectPayTime = null;
    target.mProjectPayWxIcon = null;
    target.mProjectPayAliIcon = null;

    // Removing the listeners drops the references they hold to the activity.
    viewProjectPayWx.setOnClickListener(null);
    viewProjectPayWx = null;
    viewProjectPayAli.setOnClickListener(null);
    viewProjectPayAli = null;
    viewProjectPayPay.setOnClickListener(null);
    viewProjectPayPay = null;
  }
}
