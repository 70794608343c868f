/*
 * Looks up the detail screen's views in a source view and stores them in the activity's fields. It
 * routes clicks on four of those views to the activity's single onViewClicked handler. The
 * one-argument constructor uses the window's decor view as the source, so it must run after the
 * activity's content view is set. The four clicked views are kept in fields so that unbind can
 * detach their listeners. unbind then clears every stored reference and may be called only once.
 */
package com.rallefen.cxapp.view.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SuifangDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private SuifangDetailActivity target;

  /**
   * This and the next three fields hold the clicked views (tv_content_type, submit_plan,
   * choose_follow_type and choose_date, in that order), kept only so unbind can remove their
   * listeners.
   */
  private View view7f090b28;

  private View view7f090a63;

  private View view7f0901fe;

  private View view7f0901fd;

  public SuifangDetailActivity_ViewBinding(SuifangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuifangDetailActivity_ViewBinding(final SuifangDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the source or the view has the wrong type, so a layout change shows up at bind time rather
    // than as a later null.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.followPic = Utils.findRequiredViewAsType(source, R.id.follow_publish_pic_rv, "field 'followPic'", CCRSortableNinePhotoLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_type, "field 'tvFollowType'", TextView.class);
    target.tvPlanContent = Utils.findRequiredViewAsType(source, R.id.tv_plan_content, "field 'tvPlanContent'", TextView.class);
    // tv_content_type is both stored in a field and clicked, so it is found once, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_content_type, "field 'tvContentType' and method 'onViewClicked'");
    target.tvContentType = Utils.castView(view, R.id.tv_content_type, "field 'tvContentType'", TextView.class);
    view7f090b28 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes on the clicked view, so onViewClicked must branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPlanContent = Utils.findRequiredViewAsType(source, R.id.et_plan_content, "field 'etPlanContent'", EditText.class);
    target.tvNextDate = Utils.findRequiredViewAsType(source, R.id.tv_next_date, "field 'tvNextDate'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.tvNextFollowType = Utils.findRequiredViewAsType(source, R.id.tv_next_follow_type, "field 'tvNextFollowType'", TextView.class);
    target.nextContent = Utils.findRequiredViewAsType(source, R.id.et_next_content, "field 'nextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_plan, "field 'submitPlan' and method 'onViewClicked'");
    target.submitPlan = Utils.castView(view, R.id.submit_plan, "field 'submitPlan'", TextView.class);
    view7f090a63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nextFollowLayout = Utils.findRequiredViewAsType(source, R.id.next_follow_layout, "field 'nextFollowLayout'", LinearLayout.class);
    // choose_follow_type and choose_date have no field on the activity, so the fields in this
    // class are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.choose_follow_type, "method 'onViewClicked'");
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_date, "method 'onViewClicked'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuifangDetailActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.rootView = null;
    target.followPic = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvFollowType = null;
    target.tvPlanContent = null;
    target.tvContentType = null;
    target.etPlanContent = null;
    target.tvNextDate = null;
    target.tvNextTime = null;
    target.tvNextFollowType = null;
    target.nextContent = null;
    target.submitPlan = null;
    target.nextFollowLayout = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the activity and would otherwise keep it reachable from the views.
    view7f090b28.setOnClickListener(null);
    view7f090b28 = null;
    view7f090a63.setOnClickListener(null);
    view7f090a63 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
