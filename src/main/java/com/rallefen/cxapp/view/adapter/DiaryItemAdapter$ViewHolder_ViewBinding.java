/*
 * Binds the five child views of a diary row, image, intro, label, a text view and the add-diary
 * area, to the matching fields of a DiaryItemAdapter.ViewHolder by resource id. unbind later sets
 * every one of those fields back to null. Lookups throw if a view is missing or has an unexpected
 * type, and unbind may run only once.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class DiaryItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private DiaryItemAdapter.ViewHolder target;

  @UiThread
  public DiaryItemAdapter$ViewHolder_ViewBinding(DiaryItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.addDiaryImg = Utils.findRequiredViewAsType(source, R.id.add_diary_img, "field 'addDiaryImg'", ImageView.class);
    target.addDiaryText = Utils.findRequiredViewAsType(source, R.id.add_diary_text, "field 'addDiaryText'", TextView.class);
    target.addDiaryLabel = Utils.findRequiredViewAsType(source, R.id.add_diary_label, "field 'addDiaryLabel'", TextView.class);
    target.hdWenyisheng = Utils.findRequiredViewAsType(source, R.id.hd_wenyisheng, "field 'hdWenyisheng'", TextView.class);
    target.goAddDiaryLl = Utils.findRequiredViewAsType(source, R.id.go_add_diary_ll, "field 'goAddDiaryLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiaryItemAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDiaryImg = null;
    target.addDiaryText = null;
    target.addDiaryLabel = null;
    target.hdWenyisheng = null;
    target.goAddDiaryLl = null;
  }
}
