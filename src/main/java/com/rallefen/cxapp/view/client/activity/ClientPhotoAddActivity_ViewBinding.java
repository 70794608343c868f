/*
 * Links ClientPhotoAddActivity's annotated view fields and its submit click handler to the views
 * in its layout, and clears those links again on unbind.
 */
package com.rallefen.cxapp.view.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.BlogEditText;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientPhotoAddActivity_ViewBinding implements Unbinder {
  private ClientPhotoAddActivity target;

  private View doctorPublishSubmitView;

  public ClientPhotoAddActivity_ViewBinding(ClientPhotoAddActivity target) {
    // The activity form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClientPhotoAddActivity_ViewBinding(final ClientPhotoAddActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.client_photo_title, "field 'mTitle'", MyTitle.class);
    target.mSnplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.doctor_publish_pic_rv, "field 'mSnplMomentAddPhotos'", CCRSortableNinePhotoLayout.class);
    target.mDoctorPublishContent = Utils.findRequiredViewAsType(source, R.id.doctor_publish_content, "field 'mDoctorPublishContent'", BlogEditText.class);
    target.projectSlelctLayout = Utils.findRequiredViewAsType(source, R.id.project_select_layout, "field 'projectSlelctLayout'", LinearLayout.class);
    target.addProjectStatus = Utils.findRequiredViewAsType(source, R.id.add_project_status, "field 'addProjectStatus'", TextView.class);
    target.mSaveCaogao = Utils.findRequiredViewAsType(source, R.id.doctor_publish_caogao, "field 'mSaveCaogao'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.doctor_publish_submit, "method 'onViewClicked'");
    doctorPublishSubmitView = view;
    // The debouncing listener drops rapid repeated taps, so one tap starts one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClientPhotoAddActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSnplMomentAddPhotos = null;
    target.mDoctorPublishContent = null;
    target.projectSlelctLayout = null;
    target.addProjectStatus = null;
    target.mSaveCaogao = null;

    // Removing the listener drops the button's reference back to the activity.
    doctorPublishSubmitView.setOnClickListener(null);
    doctorPublishSubmitView = null;
  }
}
