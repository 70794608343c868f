/*
 * Looks up the title and content text views of one list dialog row and stores them in the holder's
 * fields, then clears them again in unbind. The constructor does every lookup at once, and unbind
 * may run only once per binding and only after construction.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ListDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListDialogAdapter.ViewHolder target;

  @UiThread
  public ListDialogAdapter$ViewHolder_ViewBinding(ListDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mListDialogTitle = Utils.findRequiredViewAsType(source, R.id.list_dialog_title, "field 'mListDialogTitle'", TextView.class);
    target.mListDialogContent = Utils.findRequiredViewAsType(source, R.id.list_dialog_content, "field 'mListDialogContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialogAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListDialogTitle = null;
    target.mListDialogContent = null;
  }
}
