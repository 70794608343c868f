/*
 * Connects a MyCardActivity to its layout through Butter Knife. The constructor looks up the title
 * bar, empty-data layout, recycler view and refresh layout by id and stores them in the activity's
 * fields. unbind() releases them by nulling those fields, and it may be called only once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // The decor view is the search root, so this constructor finds the views only after the
    // content layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    target.mMyCardTitle = Utils.findRequiredViewAsType(source, R.id.my_card_title, "field 'mMyCardTitle'", MyTitle.class);
    // The empty-data id must resolve to a LinearLayout here; another view type makes the lookup
    // throw.
    target.mMyCardNoData = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mMyCardNoData'", LinearLayout.class);
    target.mMyCardRv = Utils.findRequiredViewAsType(source, R.id.my_card_rv, "field 'mMyCardRv'", RecyclerView.class);
    target.mMyCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_card_refresh_layout, "field 'mMyCardRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    // The target is nulled below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCardTitle = null;
    target.mMyCardNoData = null;
    target.mMyCardRv = null;
    target.mMyCardRefreshLayout = null;
  }
}
