/*
 * Binds the twelve views of the assistant-team screen to AssistantTeamActivity's fields by id, and
 * sets every one of them back to null on unbind. The one-argument constructor looks them up under
 * the activity's window decor view, while the two-argument one uses any given root, which must
 * contain every id.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class AssistantTeamActivity_ViewBinding implements Unbinder {
  private AssistantTeamActivity target;

  @UiThread
  public AssistantTeamActivity_ViewBinding(AssistantTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantTeamActivity_ViewBinding(AssistantTeamActivity target, View source) {
    this.target = target;

    target.mAtTitle = Utils.findRequiredViewAsType(source, R.id.at_title, "field 'mAtTitle'", MyTitle.class);
    // The header views use da_ ids. Each lookup throws, naming the field, if its id is missing or
    // the view's class differs from the field type.
    target.mAtPho = Utils.findRequiredViewAsType(source, R.id.da_pho, "field 'mAtPho'", ImageView.class);
    target.mAtName = Utils.findRequiredViewAsType(source, R.id.da_name, "field 'mAtName'", TextView.class);
    target.mAtZc = Utils.findRequiredViewAsType(source, R.id.da_zc, "field 'mAtZc'", TextView.class);
    target.mAtLocation = Utils.findRequiredViewAsType(source, R.id.da_location, "field 'mAtLocation'", TextView.class);
    target.mAtTeamNum = Utils.findRequiredViewAsType(source, R.id.da_team_num, "field 'mAtTeamNum'", TextView.class);
    target.mAtInfluenceTv = Utils.findRequiredViewAsType(source, R.id.da_influence_tv, "field 'mAtInfluenceTv'", TextView.class);
    target.mAtSignature = Utils.findRequiredViewAsType(source, R.id.da_signature, "field 'mAtSignature'", TextView.class);
    target.mAtAssistantRv = Utils.findRequiredViewAsType(source, R.id.at_assistant_rv, "field 'mAtAssistantRv'", RecyclerView.class);
    // This is the refresh layout that the activity drives for pull-to-refresh and load-more.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.at_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mAtScrollLayout = Utils.findRequiredViewAsType(source, R.id.at_scroll_layout, "field 'mAtScrollLayout'", ScrollableLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. The target is cleared first, so a second call throws. Afterwards
    // all twelve fields are null, and any code that touches them later sees null.
    AssistantTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAtTitle = null;
    target.mAtPho = null;
    target.mAtName = null;
    target.mAtZc = null;
    target.mAtLocation = null;
    target.mAtTeamNum = null;
    target.mAtInfluenceTv = null;
    target.mAtSignature = null;
    target.mAtAssistantRv = null;
    target.mSmartRefreshLayout = null;
    target.mAtScrollLayout = null;
    target.noDataLayout = null;
  }
}
