/*
 * Binds EditInfoActivity's title widget and text field from the layout and clears both in unbind,
 * which throws if it is called a second time.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set first; if either
   * view is missing, an exception naming that field is raised.
   */
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    target.mEditInfoTitle = Utils.findRequiredViewAsType(source, R.id.edit_info_title, "field 'mEditInfoTitle'", MyTitle.class);
    target.mEditInfoEt = Utils.findRequiredViewAsType(source, R.id.edit_info_et, "field 'mEditInfoEt'", EditText.class);
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditInfoTitle = null;
    target.mEditInfoEt = null;
  }
}
