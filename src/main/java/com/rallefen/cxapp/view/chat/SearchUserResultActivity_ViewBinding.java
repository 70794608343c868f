/*
 * Looks up SearchUserResultActivity's five views by id, assigns them to its package-visible
 * fields, and nulls them on unbind. The one-argument constructor searches the activity's whole
 * decor view, so all ids must exist in the inflated layout.
 */
package com.rallefen.cxapp.view.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SearchUserResultActivity_ViewBinding implements Unbinder {
  private SearchUserResultActivity target;

  @UiThread
  public SearchUserResultActivity_ViewBinding(SearchUserResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserResultActivity_ViewBinding(SearchUserResultActivity target, View source) {
    this.target = target;

    // The id search_et here must resolve to an EditText, because the activity reads the typed
    // keyword and watches its changes.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    target.searchSearch = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'searchSearch'", TextView.class);
    target.searchLikeNoData = Utils.findRequiredViewAsType(source, R.id.search_like_no_data, "field 'searchLikeNoData'", TextView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserResultActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchCancel = null;
    target.searchSearch = null;
    target.searchLikeNoData = null;
    target.rvLayout = null;
  }
}
