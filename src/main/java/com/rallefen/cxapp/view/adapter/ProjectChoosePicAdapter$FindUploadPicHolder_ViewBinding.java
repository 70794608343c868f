/*
 * Fills a ProjectChoosePicAdapter.FindUploadPicHolder with the picture view and its delete button
 * from one row; unbind drops the target and nulls both fields.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectChoosePicAdapter$FindUploadPicHolder_ViewBinding implements Unbinder {
  private ProjectChoosePicAdapter.FindUploadPicHolder target;

  public ProjectChoosePicAdapter$FindUploadPicHolder_ViewBinding(
      ProjectChoosePicAdapter.FindUploadPicHolder target, View source) {
    this.target = target;

    // Utils raises an error naming the quoted field if upload_iv is absent from the row.
    target.mUploadIv = Utils.findRequiredViewAsType(source, R.id.upload_iv, "field 'mUploadIv'", ImageView.class);
    target.mUploadDel = Utils.findRequiredViewAsType(source, R.id.upload_del, "field 'mUploadDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectChoosePicAdapter.FindUploadPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadIv = null;
    target.mUploadDel = null;
  }
}
