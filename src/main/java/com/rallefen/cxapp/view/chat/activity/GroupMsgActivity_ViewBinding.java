/*
 * Finds the four views the group message screen needs (title bar, search box, list and refresh
 * layout) and stores them in the activity's fields; unbind sets those fields back to null.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GroupMsgActivity_ViewBinding implements Unbinder {
  private GroupMsgActivity target;

  public GroupMsgActivity_ViewBinding(GroupMsgActivity target) {
    // With only the activity given, the search starts from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMsgActivity_ViewBinding(GroupMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'mMyTitle'", MyTitle.class);
    target.mSearchEV = Utils.findRequiredViewAsType(source, R.id.group_msg_search, "field 'mSearchEV'", EditText.class);
    target.mCitySearchRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mCitySearchRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mSearchEV = null;
    target.mCitySearchRv = null;
    target.refreshLayout = null;
  }
}
