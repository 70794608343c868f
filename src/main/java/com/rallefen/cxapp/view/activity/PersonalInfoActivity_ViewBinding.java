/*
 * Binds the views of PersonalInfoActivity by id and attaches click handling to the two sex-choice
 * views, then undoes both in unbind. Each clickable view is also kept in its own field,
 * view2131299466 or view2131299467, so that unbind can detach its listener. Both listeners call
 * target.onViewClicked with the clicked view, so that method must tell the two views apart by id.
 * unbind may run once and throws on a second call.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Holds the xingbie_select_nan view so its listener can be removed in unbind.
   */
  private View view2131299466;

  /**
   * Holds the xingbie_select_nv view for the same reason.
   */
  private View view2131299467;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // A reused local that carries each clickable view through lookup, cast and listener setup.
    View view;
    target.editPersonalTitel = Utils.findRequiredViewAsType(source, R.id.edit_personal_titel, "field 'editPersonalTitel'", MyTitle.class);
    // The line fields use findRequiredView without a type, so they are bound as plain View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nichengTitle = Utils.findRequiredViewAsType(source, R.id.nicheng_title, "field 'nichengTitle'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.xingbieTitle = Utils.findRequiredViewAsType(source, R.id.xingbie_title, "field 'xingbieTitle'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // The view is first found as a plain View so the same object can be cast into the field and
    // also kept for its listener. The message names both the field and the method for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.xingbie_select_nan, "field 'xingbieSelectNan' and method 'onViewClicked'");
    target.xingbieSelectNan = Utils.castView(view, R.id.xingbie_select_nan, "field 'xingbieSelectNan'", TextView.class);
    view2131299466 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, and this applies across both listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so onViewClicked can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    view = Utils.findRequiredView(source, R.id.xingbie_select_nv, "field 'xingbieSelectNv' and method 'onViewClicked'");
    target.xingbieSelectNv = Utils.castView(view, R.id.xingbie_select_nv, "field 'xingbieSelectNv'", TextView.class);
    view2131299467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.shengri = Utils.findRequiredViewAsType(source, R.id.shengri, "field 'shengri'", TextView.class);
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.gexingqianmingTitle = Utils.findRequiredViewAsType(source, R.id.gexingqianming_title, "field 'gexingqianmingTitle'", TextView.class);
    target.gexingqianming = Utils.findRequiredViewAsType(source, R.id.gexingqianming, "field 'gexingqianming'", EditText.class);
    target.editSex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'editSex'", TextView.class);
    // The field name differs from its id here (birthdayTime for birthday), as it does for nickName
    // and nickname.
    target.birthdayTime = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthdayTime'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickName'", EditText.class);
    target.headImgPen = Utils.findRequiredViewAsType(source, R.id.head_img_pen, "field 'headImgPen'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPersonalTitel = null;
    target.line1 = null;
    target.headImg = null;
    target.nichengTitle = null;
    target.line2 = null;
    target.xingbieTitle = null;
    target.line3 = null;
    target.xingbieSelectNan = null;
    target.line4 = null;
    target.xingbieSelectNv = null;
    target.line5 = null;
    target.shengri = null;
    target.line6 = null;
    target.gexingqianmingTitle = null;
    target.gexingqianming = null;
    target.editSex = null;
    target.birthdayTime = null;
    target.nickName = null;
    target.headImgPen = null;

    // The view is still held in view2131299466 after the target's fields are nulled, which lets
    // its listener be detached. Otherwise the view would keep a reference to the target through
    // the listener.
    view2131299466.setOnClickListener(null);
    view2131299466 = null;
    view2131299467.setOnClickListener(null);
    view2131299467 = null;
  }
}
