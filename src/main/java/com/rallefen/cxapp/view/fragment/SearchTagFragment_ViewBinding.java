/*
 * Assigns the fragment's tag flow layout from the inflated view and nulls it on unbind. A second
 * unbind throws, because the target is cleared on the first call.
 */
package com.rallefen.cxapp.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class SearchTagFragment_ViewBinding implements Unbinder {
  private SearchTagFragment target;

  public SearchTagFragment_ViewBinding(SearchTagFragment target, View source) {
    this.target = target;

    target.mTagFl = Utils.findRequiredViewAsType(source, R.id.tag_fl, "field 'mTagFl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SearchTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFl = null;
  }
}
