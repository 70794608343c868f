/*
 * Holds the view lookups for one row holder of the case-template adapter. The constructor finds
 * each child view of the row by id, checks its type, and stores it in the holder's matching field.
 * unbind() clears those fields again.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class CaseHistoryMbAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseHistoryMbAddAdapter.ViewHolder target;

  @UiThread
  public CaseHistoryMbAddAdapter$ViewHolder_ViewBinding(CaseHistoryMbAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class fails at once with an
    // exception, and the quoted field name is put into its message.
    target.mRemaoveIv = Utils.findRequiredViewAsType(source, R.id.item_case_remove_iv, "field 'mRemaoveIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_case_title, "field 'mTitle'", TextView.class);
    target.mCaseSelect = Utils.findRequiredViewAsType(source, R.id.item_case_select, "field 'mCaseSelect'", TextView.class);
    target.mCaseDate = Utils.findRequiredViewAsType(source, R.id.item_case_date, "field 'mCaseDate'", TextView.class);
    target.mCaseTime = Utils.findRequiredViewAsType(source, R.id.item_case_time, "field 'mCaseTime'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.case_history_content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mCaseMoreEt = Utils.findRequiredViewAsType(source, R.id.item_case_more_et, "field 'mCaseMoreEt'", EditText.class);
    target.mCaseOneEt = Utils.findRequiredViewAsType(source, R.id.item_case_one_et, "field 'mCaseOneEt'", EditText.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.item_case_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local first, because the field is cleared before the views are
    // released.
    CaseHistoryMbAddAdapter.ViewHolder target = this.target;
    // A second unbind call on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemaoveIv = null;
    target.mTitle = null;
    target.mCaseSelect = null;
    target.mCaseDate = null;
    target.mCaseTime = null;
    target.mContentLayout = null;
    target.mCaseMoreEt = null;
    target.mCaseOneEt = null;
    target.mDesc = null;
  }
}
