/*
 * Connects the layout views of ClientGroupListActivity to its fields and clears them again,
 * following ButterKnife's Unbinder contract. The two-argument constructor looks up each view by id
 * inside the given root view and casts it to the field's type. The one-argument form uses the
 * activity window's decor view as that root. unbind releases the activity and nulls every field
 * the constructor set, and it may be called only once.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientGroupListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its null value is how a second unbind knows the bindings are already
   * cleared.
   */
  private ClientGroupListActivity target;

  public ClientGroupListActivity_ViewBinding(ClientGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from source
   * or the view has another type, and names the quoted field in the message, so a layout change
   * fails here at bind time rather than later.
   */
  public ClientGroupListActivity_ViewBinding(ClientGroupListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mGroupTopLayout = Utils.findRequiredViewAsType(source, R.id.group_top_layout, "field 'mGroupTopLayout'", LinearLayout.class);
    target.mZixunLayout = Utils.findRequiredViewAsType(source, R.id.client_zixun_layout, "field 'mZixunLayout'", LinearLayout.class);
    target.mYuyueLayout = Utils.findRequiredViewAsType(source, R.id.client_yuyue_layout, "field 'mYuyueLayout'", LinearLayout.class);
    target.mShoushuLayout = Utils.findRequiredViewAsType(source, R.id.client_shoushu_layout, "field 'mShoushuLayout'", LinearLayout.class);
    target.mYanfenLayout = Utils.findRequiredViewAsType(source, R.id.client_yanfen_layout, "field 'mYanfenLayout'", LinearLayout.class);
    target.mZixunSelect = Utils.findRequiredViewAsType(source, R.id.group_zixun_select, "field 'mZixunSelect'", ImageView.class);
    target.mYuyueSelect = Utils.findRequiredViewAsType(source, R.id.group_yuyue_select, "field 'mYuyueSelect'", ImageView.class);
    target.mShoushuSelect = Utils.findRequiredViewAsType(source, R.id.group_shoushu_select, "field 'mShoushuSelect'", ImageView.class);
    target.mYanfenSelect = Utils.findRequiredViewAsType(source, R.id.group_yanfen_select, "field 'mYanfenSelect'", ImageView.class);
    target.mCheckSelectLabel = Utils.findRequiredViewAsType(source, R.id.check_select_label, "field 'mCheckSelectLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing lets a repeated call fail fast with
    // IllegalStateException instead of touching the activity again.
    ClientGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor assigned, so the activity no longer holds the
    // views after unbinding.
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
    target.mGroupTopLayout = null;
    target.mZixunLayout = null;
    target.mYuyueLayout = null;
    target.mShoushuLayout = null;
    target.mYanfenLayout = null;
    target.mZixunSelect = null;
    target.mYuyueSelect = null;
    target.mShoushuSelect = null;
    target.mYanfenSelect = null;
    target.mCheckSelectLabel = null;
  }
}
