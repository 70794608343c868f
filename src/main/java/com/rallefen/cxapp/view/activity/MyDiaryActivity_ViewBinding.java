/*
 * Connects MyDiaryActivity's title bar, grid, refresh layout and empty-data layout to views found
 * by id under a root view, and nulls those fields on unbind so the activity holds none of them
 * afterwards.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyDiaryActivity_ViewBinding implements Unbinder {
  private MyDiaryActivity target;

  @UiThread
  public MyDiaryActivity_ViewBinding(MyDiaryActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiaryActivity_ViewBinding(MyDiaryActivity target, View source) {
    this.target = target;

    // Fails, naming the quoted field, when the view is absent or cannot be cast to the given
    // class.
    target.diaryListTitle = Utils.findRequiredViewAsType(source, R.id.diary_list_title, "field 'diaryListTitle'", MyTitle.class);
    target.diaryList = Utils.findRequiredViewAsType(source, R.id.diary_list, "field 'diaryList'", RecyclerView.class);
    target.myDiaryListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_diary_List_refreshLayout, "field 'myDiaryListRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiaryActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after the target reference is cleared, leaving neither side holding
    // the other.
    target.diaryListTitle = null;
    target.diaryList = null;
    target.myDiaryListRefreshLayout = null;
    target.noDataLayout = null;
  }
}
