/*
 * Assigns each of ModelRecruitActivity's eight bound view fields from the layout by resource id,
 * and sets them back to null on unbind. The one-argument constructor uses the activity's decor
 * view as the root to search.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ModelRecruitActivity_ViewBinding implements Unbinder {
  private ModelRecruitActivity target;

  public ModelRecruitActivity_ViewBinding(ModelRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelRecruitActivity_ViewBinding(ModelRecruitActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if no view has that id or if the view is not of the
    // named class; the field text is used in that message.
    target.modelRecruitTitle = Utils.findRequiredViewAsType(source, R.id.model_recruit, "field 'modelRecruitTitle'", MyTitle.class);
    target.etInputSelect = Utils.findRequiredViewAsType(source, R.id.et_input_select, "field 'etInputSelect'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvExpertNumber = Utils.findRequiredViewAsType(source, R.id.tv_expert_number, "field 'tvExpertNumber'", TextView.class);
    target.srlModelRecruit = Utils.findRequiredViewAsType(source, R.id.srl_model_recruit, "field 'srlModelRecruit'", SmartRefreshLayout.class);
    target.tfl = Utils.findRequiredViewAsType(source, R.id.tfl_recommend_project, "field 'tfl'", TagFlowLayout.class);
    target.rvPersonageInfo = Utils.findRequiredViewAsType(source, R.id.rv_personage_info, "field 'rvPersonageInfo'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModelRecruitActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the activity's fields.
    this.target = null;

    target.modelRecruitTitle = null;
    target.etInputSelect = null;
    target.tvSearch = null;
    target.tvExpertNumber = null;
    target.srlModelRecruit = null;
    target.tfl = null;
    target.rvPersonageInfo = null;
    target.noDataLayout = null;
  }
}
