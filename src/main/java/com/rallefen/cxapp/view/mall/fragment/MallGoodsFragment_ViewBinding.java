/*
 * Attaches the refresh layout, the goods grid and the no-result text of MallGoodsFragment by
 * layout id, and clears them on unbind; the fragment's handler checks the cleared refresh layout
 * to ignore late messages.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MallGoodsFragment_ViewBinding implements Unbinder {
  private MallGoodsFragment target;

  @UiThread
  public MallGoodsFragment_ViewBinding(MallGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has a different type, naming the field
    // in the message.
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MallGoodsFragment target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
  }
}
