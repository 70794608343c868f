/*
 * Binds the institution edit screen's views to fields on MyParactingInstitutionsEditActivity and
 * wires two click targets to its onViewClicked method. The constructor finds each view by id under
 * the root, casts it to its widget type and assigns it. It gives the right_add image and the
 * right_text_add text the same debounced listener, which forwards the clicked view to the
 * activity. unbind() nulls every field and removes both listeners, and it can run only once.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyParactingInstitutionsEditActivity_ViewBinding implements Unbinder {
  private MyParactingInstitutionsEditActivity target;

  /**
   * These two views are kept only so that unbind() can remove the click listeners attached to
   * them.
   */
  private View rightAddListenerView;

  private View rightTextAddListenerView;

  public MyParactingInstitutionsEditActivity_ViewBinding(MyParactingInstitutionsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Each click therefore reaches this
   * activity directly, not through the field that unbind() clears.
   */
  public MyParactingInstitutionsEditActivity_ViewBinding(final MyParactingInstitutionsEditActivity target,
      View source) {
    this.target = target;

    target.hdTitle = Utils.findRequiredViewAsType(source, R.id.hd_title, "field 'hdTitle'", MyTitle.class);
    View view;
    // The view is found once, and then both cast into the field and given a listener. The
    // description names the field and the method so that a missing id reports both.
    view = Utils.findRequiredView(source, R.id.right_add, "field 'rightAdd' and method 'onViewClicked'");
    target.rightAdd = Utils.castView(view, R.id.right_add, "field 'rightAdd'", ImageView.class);
    rightAddListenerView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's handling has been posted back, which avoids double submission. Both views call the
    // same onViewClicked(v), so the activity has to tell them apart using v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This follows the same pattern as right_add. The id is cast to a TextView, and its clicks
    // also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.right_text_add, "field 'rightTextAdd' and method 'onViewClicked'");
    target.rightTextAdd = Utils.castView(view, R.id.right_text_add, "field 'rightTextAdd'", TextView.class);
    rightTextAddListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no listeners here and are only looked up and cast. A missing id or
    // a mismatched type throws while the binding is being built.
    target.jigouAddRl = Utils.findRequiredViewAsType(source, R.id.jigou_add_rl, "field 'jigouAddRl'", RelativeLayout.class);
    target.jigouEditRl = Utils.findRequiredViewAsType(source, R.id.jigou_edit_rl, "field 'jigouEditRl'", RelativeLayout.class);
    target.isYuyue = Utils.findRequiredViewAsType(source, R.id.is_yuyue, "field 'isYuyue'", SwitchButton.class);
    target.extraCharge = Utils.findRequiredViewAsType(source, R.id.extra_charge, "field 'extraCharge'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.chuzhenfei = Utils.findRequiredViewAsType(source, R.id.chuzhenfei, "field 'chuzhenfei'", EditText.class);
    target.chuzhenshijian = Utils.findRequiredViewAsType(source, R.id.chuzhenshijian, "field 'chuzhenshijian'", TextView.class);
    target.jigouSub = Utils.findRequiredViewAsType(source, R.id.jigou_sub, "field 'jigouSub'", TextView.class);
    target.jigouDelete = Utils.findRequiredViewAsType(source, R.id.jigou_delete, "field 'jigouDelete'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.jigouEditImg = Utils.findRequiredViewAsType(source, R.id.jigou_edit_img, "field 'jigouEditImg'", ImageView.class);
    target.editJigouAdrr = Utils.findRequiredViewAsType(source, R.id.edit_jigou_adrr, "field 'editJigouAdrr'", TextView.class);
    target.editJigouName = Utils.findRequiredViewAsType(source, R.id.edit_jigou_name, "field 'editJigouName'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyParactingInstitutionsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hdTitle = null;
    target.rightAdd = null;
    target.rightTextAdd = null;
    target.jigouAddRl = null;
    target.jigouEditRl = null;
    target.isYuyue = null;
    target.extraCharge = null;
    target.orderTime = null;
    target.chuzhenfei = null;
    target.chuzhenshijian = null;
    target.jigouSub = null;
    target.jigouDelete = null;
    target.layout = null;
    target.jigouEditImg = null;
    target.editJigouAdrr = null;
    target.editJigouName = null;
    target.callPhone = null;
    target.phoneLl = null;

    // Removing the listeners releases the captured activity reference held by each anonymous
    // listener. Clicks after unbinding then do nothing.
    rightAddListenerView.setOnClickListener(null);
    rightAddListenerView = null;
    rightTextAddListenerView.setOnClickListener(null);
    rightTextAddListenerView = null;
  }
}
