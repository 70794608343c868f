/*
 * Connects the title bar, refresh layout, poster grid and search box fields of PosterListActivity
 * to their views, and nulls them on unbind. Each lookup is required and typed, so a missing id or
 * a different view class throws while binding.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class PosterListActivity_ViewBinding implements Unbinder {
  private PosterListActivity target;

  public PosterListActivity_ViewBinding(PosterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterListActivity_ViewBinding(PosterListActivity target, View source) {
    this.target = target;

    // These ids differ from the field names; the lookup uses the id alone, so renaming a field
    // here needs no layout change.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.posterList = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'posterList'", RecyclerView.class);
    target.posterSearch = Utils.findRequiredViewAsType(source, R.id.poster_search_ev, "field 'posterSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    PosterListActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.posterList = null;
    target.posterSearch = null;
  }
}
