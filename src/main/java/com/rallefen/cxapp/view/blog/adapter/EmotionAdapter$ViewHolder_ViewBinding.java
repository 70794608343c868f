/*
 * Binds the single GridView of an EmotionAdapter row to the holder's gv field and fails if the row
 * lacks it. unbind clears the field, and a second unbind throws because target is already null.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class EmotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmotionAdapter.ViewHolder target;

  public EmotionAdapter$ViewHolder_ViewBinding(EmotionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.emotion_gv, "field 'gv'", GridView.class);
  }

  @Override
  public void unbind() {
    EmotionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
  }
}
