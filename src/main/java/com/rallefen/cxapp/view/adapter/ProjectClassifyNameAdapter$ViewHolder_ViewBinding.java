/*
 * Binds and unbinds the one view a classify-name row holder uses. The constructor looks up the
 * required TextView in the row and stores it on the holder, and unbind clears it again.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectClassifyNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectClassifyNameAdapter.ViewHolder target;

  public ProjectClassifyNameAdapter$ViewHolder_ViewBinding(ProjectClassifyNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classifyName = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'classifyName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectClassifyNameAdapter.ViewHolder target = this.target;
    // unbind can run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyName = null;
  }
}
