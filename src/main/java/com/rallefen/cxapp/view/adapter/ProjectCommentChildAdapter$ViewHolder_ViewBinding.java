/*
 * Wires the five views of a reply-comment row into the holder's fields, and clears them again on
 * unbind. The constructor looks up each view by id in the row view and casts it to the expected
 * type. unbind drops the stored holder before it clears the fields, so calling it a second time
 * throws.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectCommentChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectCommentChildAdapter.ViewHolder target;

  public ProjectCommentChildAdapter$ViewHolder_ViewBinding(ProjectCommentChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails here with the quoted
    // field name in the message instead of leaving a null field behind.
    target.mPccAvatar = Utils.findRequiredViewAsType(source, R.id.pcc_avatar, "field 'mPccAvatar'", ImageView.class);
    target.mPccName = Utils.findRequiredViewAsType(source, R.id.pcc_name, "field 'mPccName'", TextView.class);
    target.mPccContent = Utils.findRequiredViewAsType(source, R.id.pcc_content, "field 'mPccContent'", TextView.class);
    target.mPccTime = Utils.findRequiredViewAsType(source, R.id.pcc_time, "field 'mPccTime'", TextView.class);
    target.mPccPraise = Utils.findRequiredViewAsType(source, R.id.pcc_praise, "field 'mPccPraise'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectCommentChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPccAvatar = null;
    target.mPccName = null;
    target.mPccContent = null;
    target.mPccTime = null;
    target.mPccPraise = null;
  }
}
