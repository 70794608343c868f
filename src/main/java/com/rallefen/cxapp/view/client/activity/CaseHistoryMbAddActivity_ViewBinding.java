/*
 * Binds the title bar, template-name field, add-item area and sub-item list of
 * CaseHistoryMbAddActivity to its fields by looking up each id under a root view. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls all four fields so
 * that stale views are not kept, and it may be called only once.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class CaseHistoryMbAddActivity_ViewBinding implements Unbinder {
  private CaseHistoryMbAddActivity target;

  @UiThread
  public CaseHistoryMbAddActivity_ViewBinding(CaseHistoryMbAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseHistoryMbAddActivity_ViewBinding(CaseHistoryMbAddActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another class, so the layout must
    // provide all four ids with these exact types.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.mAddCaseMbName = Utils.findRequiredViewAsType(source, R.id.add_case_mb_name, "field 'mAddCaseMbName'", EditText.class);
    target.mAddCaseLayout = Utils.findRequiredViewAsType(source, R.id.add_case_layout, "field 'mAddCaseLayout'", LinearLayout.class);
    target.mCaseMbRv = Utils.findRequiredViewAsType(source, R.id.case_mb_rv, "field 'mCaseMbRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryMbAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // rather than touching the activity again.
    this.target = null;

    target.myTitle = null;
    target.mAddCaseMbName = null;
    target.mAddCaseLayout = null;
    target.mCaseMbRv = null;
  }
}
