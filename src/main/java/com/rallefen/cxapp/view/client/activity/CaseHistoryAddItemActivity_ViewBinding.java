/*
 * Binds each annotated view field of CaseHistoryAddItemActivity to its view in the layout, and
 * clears them all on unbind. Every lookup is required, so binding must happen after the activity's
 * content view is set. Unbind may run only once, because a second call throws.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.client.widget.RichEditText;
import com.rallefen.cxapp.widget.MyTitle;

public class CaseHistoryAddItemActivity_ViewBinding implements Unbinder {
  private CaseHistoryAddItemActivity target;

  /**
   * Looks the views up under the window's decor view, which holds the activity's whole content.
   */
  public CaseHistoryAddItemActivity_ViewBinding(CaseHistoryAddItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field in its message, when the id is missing or the view has a
   * different class. A layout change that drops one of these ids therefore fails here at bind time
   * rather than later.
   */
  public CaseHistoryAddItemActivity_ViewBinding(CaseHistoryAddItemActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.mAddCaseMbTitle = Utils.findRequiredViewAsType(source, R.id.add_case_mb_title, "field 'mAddCaseMbTitle'", EditText.class);
    target.mAddCaseSelect = Utils.findRequiredViewAsType(source, R.id.add_case_select, "field 'mAddCaseSelect'", TextView.class);
    target.mComplexTextEv = Utils.findRequiredViewAsType(source, R.id.complex_text_ev, "field 'mComplexTextEv'", RichEditText.class);
    target.mInsertTextType = Utils.findRequiredViewAsType(source, R.id.insert_text_type, "field 'mInsertTextType'", TextView.class);
    target.mEditSelectOne = Utils.findRequiredViewAsType(source, R.id.edit_select_one, "field 'mEditSelectOne'", TextView.class);
    target.mEditSelectMore = Utils.findRequiredViewAsType(source, R.id.edit_select_more, "field 'mEditSelectMore'", TextView.class);
    target.mSelectOneRv = Utils.findRequiredViewAsType(source, R.id.select_one_rv, "field 'mSelectOneRv'", RecyclerView.class);
    target.mSelectMoreRv = Utils.findRequiredViewAsType(source, R.id.select_more_rv, "field 'mSelectMoreRv'", RecyclerView.class);
    target.mSelectOneLayout = Utils.findRequiredViewAsType(source, R.id.select_one_layout, "field 'mSelectOneLayout'", LinearLayout.class);
    target.mSelectMoreLayout = Utils.findRequiredViewAsType(source, R.id.select_more_layout, "field 'mSelectMoreLayout'", LinearLayout.class);
    target.mTypeComplexLayout = Utils.findRequiredViewAsType(source, R.id.type_complex_layout, "field 'mTypeComplexLayout'", LinearLayout.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.select_zhenliao_item, "field 'mSelectLayout'", LinearLayout.class);
  }

  /**
   * Nulls the target reference first, so a repeated call hits the null check and throws instead of
   * clearing twice. It then releases every view field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    CaseHistoryAddItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.mAddCaseMbTitle = null;
    target.mAddCaseSelect = null;
    target.mComplexTextEv = null;
    target.mInsertTextType = null;
    target.mEditSelectOne = null;
    target.mEditSelectMore = null;
    target.mSelectOneRv = null;
    target.mSelectMoreRv = null;
    target.mSelectOneLayout = null;
    target.mSelectMoreLayout = null;
    target.mTypeComplexLayout = null;
    target.mSelectLayout = null;
  }
}
