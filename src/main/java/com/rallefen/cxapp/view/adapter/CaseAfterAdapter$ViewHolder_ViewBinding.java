/*
 * Binds the seven child views of a case row to the matching fields of a
 * CaseAfterAdapter.ViewHolder, looking each up by resource id inside the row view. unbind later
 * sets every one of those fields back to null. The constructor must run before the holder touches
 * its views, and unbind may run only once per binding. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws if the id is absent or the view has another type, naming
 * the field from the quoted description.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;

public class CaseAfterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; a null value marks that unbind has already run.
   */
  private CaseAfterAdapter.ViewHolder target;

  @UiThread
  public CaseAfterAdapter$ViewHolder_ViewBinding(CaseAfterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCaseDays = Utils.findRequiredViewAsType(source, R.id.case_days, "field 'mCaseDays'", TextView.class);
    target.mCasePicRv = Utils.findRequiredViewAsType(source, R.id.case_pic_rv, "field 'mCasePicRv'", RecyclerView.class);
    target.mCaseVideoPlayer = Utils.findRequiredViewAsType(source, R.id.case_video_player, "field 'mCaseVideoPlayer'", NiceVideoPlayer.class);
    target.mCaseContent = Utils.findRequiredViewAsType(source, R.id.case_content, "field 'mCaseContent'", TextView.class);
    target.mCaseViews = Utils.findRequiredViewAsType(source, R.id.case_views, "field 'mCaseViews'", TextView.class);
    target.mCaseLikes = Utils.findRequiredViewAsType(source, R.id.case_likes, "field 'mCaseLikes'", TextView.class);
    target.mCaseComments = Utils.findRequiredViewAsType(source, R.id.case_comments, "field 'mCaseComments'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseAfterAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeated call.
    this.target = null;

    target.mCaseDays = null;
    target.mCasePicRv = null;
    target.mCaseVideoPlayer = null;
    target.mCaseContent = null;
    target.mCaseViews = null;
    target.mCaseLikes = null;
    target.mCaseComments = null;
  }
}
