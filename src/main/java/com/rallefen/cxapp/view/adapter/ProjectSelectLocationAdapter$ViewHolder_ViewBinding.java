/*
 * Attaches the four views of a search-key row to the holder's fields, and releases them on unbind.
 * The bottom divider is looked up as a plain View. The text view and the two image views are
 * fetched with a type check, and a missing or mistyped view fails in the constructor with the
 * field name in the message.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectSelectLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectSelectLocationAdapter.ViewHolder target;

  public ProjectSelectLocationAdapter$ViewHolder_ViewBinding(ProjectSelectLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSearchKeyBottom = Utils.findRequiredView(source, R.id.search_key_bottom, "field 'mSearchKeyBottom'");
    target.mSearchKeyTv = Utils.findRequiredViewAsType(source, R.id.search_key_tv, "field 'mSearchKeyTv'", TextView.class);
    target.mSearchKeyIv = Utils.findRequiredViewAsType(source, R.id.search_key_iv, "field 'mSearchKeyIv'", ImageView.class);
    target.mSearchCheckIv = Utils.findRequiredViewAsType(source, R.id.search_check_iv, "field 'mSearchCheckIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectSelectLocationAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the holder reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchKeyBottom = null;
    target.mSearchKeyTv = null;
    target.mSearchKeyIv = null;
    target.mSearchCheckIv = null;
  }
}
