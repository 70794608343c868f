/*
 * Connects the image, name and price views of a recommended-project card to a
 * TuijianProjectAdapter.ViewHolder as a ButterKnife Unbinder. The constructor resolves each id
 * inside the card view and stores it in the holder. unbind nulls those fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class TuijianProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TuijianProjectAdapter.ViewHolder target;

  @UiThread
  public TuijianProjectAdapter$ViewHolder_ViewBinding(TuijianProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or has another
    // view type.
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'projectImg'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectPrice = Utils.findRequiredViewAsType(source, R.id.project_price, "field 'projectPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TuijianProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectImg = null;
    target.projectName = null;
    target.projectPrice = null;
  }
}
