/*
 * ButterKnife binding that fills the @BindView fields of TopicListActivity by looking up their ids
 * in a view tree. A lookup throws if a view is missing or has the wrong type. unbind nulls every
 * field and throws if called again.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // Searches the decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mTopicSearchEt = Utils.findRequiredViewAsType(source, R.id.topic_search_et, "field 'mTopicSearchEt'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mTopicNoDataLayout = Utils.findRequiredViewAsType(source, R.id.topic_no_data_layout, "field 'mTopicNoDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicListActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTopicSearchEt = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
    target.mTopicNoDataLayout = null;
  }
}
