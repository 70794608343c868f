/*
 * Binds the title bar, search box, refresh layout and result list of CaseHistorySearchActivity to
 * its fields by looking up each id under a root view. The one-argument constructor uses the
 * activity window's decor view as that root. unbind nulls the four fields, and the activity's
 * handler checks refreshLayout for null, so replies that arrive after unbind are ignored.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class CaseHistorySearchActivity_ViewBinding implements Unbinder {
  private CaseHistorySearchActivity target;

  @UiThread
  public CaseHistorySearchActivity_ViewBinding(CaseHistorySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseHistorySearchActivity_ViewBinding(CaseHistorySearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has a different class, so the
    // layout must hold all four ids with these types.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search_attention, "field 'searchEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistorySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the check above instead of nulling
    // fields again.
    this.target = null;

    target.myTitle = null;
    target.searchEt = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
