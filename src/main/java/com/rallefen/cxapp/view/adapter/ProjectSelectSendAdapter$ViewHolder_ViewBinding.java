/*
 * Links the five views of a project card to the holder's fields, and clears them on unbind. The
 * constructor finds each id in the row view and checks its type: a RelativeLayout, an ImageView
 * and three TextViews. unbind first takes and nulls the stored holder, then empties the fields, so
 * the same binding cannot be released twice.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectSelectSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectSelectSendAdapter.ViewHolder target;

  public ProjectSelectSendAdapter$ViewHolder_ViewBinding(ProjectSelectSendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemProject = Utils.findRequiredViewAsType(source, R.id.item_project, "field 'mItemProject'", RelativeLayout.class);
    target.mItemProjectImg = Utils.findRequiredViewAsType(source, R.id.item_project_img, "field 'mItemProjectImg'", ImageView.class);
    target.mItemProjectTitle = Utils.findRequiredViewAsType(source, R.id.item_project_title, "field 'mItemProjectTitle'", TextView.class);
    target.mItemProjectMoney = Utils.findRequiredViewAsType(source, R.id.item_project_money, "field 'mItemProjectMoney'", TextView.class);
    target.mItemSend = Utils.findRequiredViewAsType(source, R.id.item_send, "field 'mItemSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectSelectSendAdapter.ViewHolder target = this.target;
    // A null reference here means the bindings were already released, and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemProject = null;
    target.mItemProjectImg = null;
    target.mItemProjectTitle = null;
    target.mItemProjectMoney = null;
    target.mItemSend = null;
  }
}
