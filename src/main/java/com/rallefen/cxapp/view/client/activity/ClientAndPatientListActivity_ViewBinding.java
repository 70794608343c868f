/*
 * Finds the activity's five bound views by id and assigns them to its fields, and nulls them again
 * on unbind.
 */
package com.rallefen.cxapp.view.client.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

import me.yokeyword.indexablerv.IndexableLayout;

public class ClientAndPatientListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ClientAndPatientListActivity target;

  public ClientAndPatientListActivity_ViewBinding(ClientAndPatientListActivity target) {
    // Searching the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ClientAndPatientListActivity_ViewBinding(ClientAndPatientListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.client_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitleTagLayout = Utils.findRequiredViewAsType(source, R.id.common_tag, "field 'mTitleTagLayout'", TagFlowLayout.class);
    target.mSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mSearchKey'", EditText.class);
    target.mClientLayout = Utils.findRequiredViewAsType(source, R.id.client_layout, "field 'mClientLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    ClientAndPatientListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why mHandler checks mRefreshLayout for null before using the views.
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mTitleTagLayout = null;
    target.mSearchKey = null;
    target.mClientLayout = null;
  }
}
