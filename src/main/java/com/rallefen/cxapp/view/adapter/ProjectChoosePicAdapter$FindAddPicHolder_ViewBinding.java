/*
 * Fills a ProjectChoosePicAdapter.FindAddPicHolder with the image and delete icon of a
 * find_upload_item row. These are the same two ids the upload holder uses, and unbind nulls them
 * again.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectChoosePicAdapter$FindAddPicHolder_ViewBinding implements Unbinder {
  private ProjectChoosePicAdapter.FindAddPicHolder target;

  public ProjectChoosePicAdapter$FindAddPicHolder_ViewBinding(
      ProjectChoosePicAdapter.FindAddPicHolder target, View source) {
    this.target = target;

    target.mUploadIv = Utils.findRequiredViewAsType(source, R.id.upload_iv, "field 'mUploadIv'", ImageView.class);
    target.mUploadDel = Utils.findRequiredViewAsType(source, R.id.upload_del, "field 'mUploadDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectChoosePicAdapter.FindAddPicHolder target = this.target;
    // target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadIv = null;
    target.mUploadDel = null;
  }
}
