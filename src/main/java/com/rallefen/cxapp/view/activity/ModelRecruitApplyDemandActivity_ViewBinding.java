/*
 * Binds the title and RecyclerView of the requirements screen from a root view, failing if either
 * id is missing, and clears both on unbind. No click handlers are wired here.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ModelRecruitApplyDemandActivity_ViewBinding implements Unbinder {
  private ModelRecruitApplyDemandActivity target;

  public ModelRecruitApplyDemandActivity_ViewBinding(ModelRecruitApplyDemandActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModelRecruitApplyDemandActivity_ViewBinding(ModelRecruitApplyDemandActivity target,
      View source) {
    this.target = target;

    target.mtBack = Utils.findRequiredViewAsType(source, R.id.mt_back, "field 'mtBack'", MyTitle.class);
    target.rvApplyAsk = Utils.findRequiredViewAsType(source, R.id.rv_apply_ask, "field 'rvApplyAsk'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModelRecruitApplyDemandActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtBack = null;
    target.rvApplyAsk = null;
  }
}
