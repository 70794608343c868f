/*
 * Binds the like-list activity's four view fields by resource id, searching either the given root
 * view or the activity's window decor view. unbind clears those fields and may run only once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyLikeActivity_ViewBinding implements Unbinder {
  private MyLikeActivity target;

  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.mMyCardTitle = Utils.findRequiredViewAsType(source, R.id.my_card_title, "field 'mMyCardTitle'", MyTitle.class);
    target.mMyCardNoData = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mMyCardNoData'", LinearLayout.class);
    target.mMyCardRv = Utils.findRequiredViewAsType(source, R.id.my_card_rv, "field 'mMyCardRv'", RecyclerView.class);
    target.mMyCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_card_refresh_layout, "field 'mMyCardRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyLikeActivity target = this.target;
    // A second unbind call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCardTitle = null;
    target.mMyCardNoData = null;
    target.mMyCardRv = null;
    target.mMyCardRefreshLayout = null;
  }
}
