/*
 * Binds DoctorAppointmentActivity's title, five list-item rows, two calendar images, a calendar
 * title, a CalendarView and two RecyclerViews to its fields. Clicks on the five rows, and on a
 * sixth view that has no field, all go to the activity's single onViewClicked. The constructor
 * stores every clickable view in its own private field, because unbind needs those views to remove
 * their listeners after the activity's fields have been nulled. A missing id or a wrong widget
 * type stops construction with an exception naming the field. unbind works only once: a second
 * call throws.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.othershe.calendarview.weiget.CalendarView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorAppointmentActivity_ViewBinding implements Unbinder {
  private DoctorAppointmentActivity target;

  private View view2131755547;

  private View view2131755548;

  private View view2131755549;

  private View view2131755550;

  private View view2131755551;

  private View view2131755552;

  /**
   * Convenience entry that searches the whole window, so the layout must be inflated first.
   */
  public DoctorAppointmentActivity_ViewBinding(DoctorAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; passing a sub-view limits the lookups to its
   * descendants.
   */
  public DoctorAppointmentActivity_ViewBinding(final DoctorAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDoctorAppTitle = Utils.findRequiredViewAsType(source, R.id.doctor_app_title, "field 'mDoctorAppTitle'", MyTitle.class);
    // Using findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
    // untyped View in hand, so the same object can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.doctor_app_shop, "field 'mDoctorAppShop' and method 'onViewClicked'");
    target.mDoctorAppShop = Utils.castView(view, R.id.doctor_app_shop, "field 'mDoctorAppShop'", MineListItemLinearLayout.class);
    view2131755547 = view;
    // DebouncingOnClickListener forwards to doClick only the clicks it does not suppress as rapid
    // repeats. Every row ends up in the same onViewClicked, with the tapped view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_app_day, "field 'mDoctorAppDay' and method 'onViewClicked'");
    target.mDoctorAppDay = Utils.castView(view, R.id.doctor_app_day, "field 'mDoctorAppDay'", MineListItemLinearLayout.class);
    view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_app_class, "field 'mDoctorAppClass' and method 'onViewClicked'");
    target.mDoctorAppClass = Utils.castView(view, R.id.doctor_app_class, "field 'mDoctorAppClass'", MineListItemLinearLayout.class);
    view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_app_start_time, "field 'mDoctorAppStartTime' and method 'onViewClicked'");
    target.mDoctorAppStartTime = Utils.castView(view, R.id.doctor_app_start_time, "field 'mDoctorAppStartTime'", MineListItemLinearLayout.class);
    view2131755550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_app_end_time, "field 'mDoctorAppEndTime' and method 'onViewClicked'");
    target.mDoctorAppEndTime = Utils.castView(view, R.id.doctor_app_end_time, "field 'mDoctorAppEndTime'", MineListItemLinearLayout.class);
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar widgets and the lists are bound without listeners, so any behaviour on them has
    // to be attached by the activity itself.
    target.calendarLeft = Utils.findRequiredViewAsType(source, R.id.calendar_left, "field 'calendarLeft'", ImageView.class);
    target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'calendarTitle'", TextView.class);
    target.calendarRight = Utils.findRequiredViewAsType(source, R.id.calendar_right, "field 'calendarRight'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", RecyclerView.class);
    target.recyclerWeek = Utils.findRequiredViewAsType(source, R.id.recycler_week, "field 'recyclerWeek'", RecyclerView.class);
    // This view has no field in the activity, so view2131755552 is its only reference here, kept
    // solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.doctor_app_next, "method 'onViewClicked'");
    view2131755552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorAppointmentActivity target = this.target;
    // Checking and nulling this.target first makes a repeated unbind fail fast instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorAppTitle = null;
    target.mDoctorAppShop = null;
    target.mDoctorAppDay = null;
    target.mDoctorAppClass = null;
    target.mDoctorAppStartTime = null;
    target.mDoctorAppEndTime = null;
    target.calendarLeft = null;
    target.calendarTitle = null;
    target.calendarRight = null;
    target.calendarView = null;
    target.recyclerTime = null;
    target.recyclerWeek = null;

    // Removing each listener drops the view's reference to the activity captured inside it; only
    // then is the view field itself cleared.
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
    view2131755548.setOnClickListener(null);
    view2131755548 = null;
    view2131755549.setOnClickListener(null);
    view2131755549 = null;
    view2131755550.setOnClickListener(null);
    view2131755550 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;
    view2131755552.setOnClickListener(null);
    view2131755552 = null;
  }
}
