/*
 * Binds the apply activity's seven view fields from a root view and routes clicks on the demand
 * row, name row and project row to onViewClicked. Each lookup is required and fails when the id is
 * absent, so the constructor must run after the layout is set. unbind reverses every field
 * assignment and listener.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class ModelRecruitApplyActivity_ViewBinding implements Unbinder {
  private ModelRecruitApplyActivity target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View llSelectDemandClick;
  private View editNameClick;
  private View selectRecruitProjectClick;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public ModelRecruitApplyActivity_ViewBinding(ModelRecruitApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelRecruitApplyActivity_ViewBinding(final ModelRecruitApplyActivity target, View source) {
    this.target = target;

    View view;
    target.modelRecruitApply = Utils.findRequiredViewAsType(source, R.id.model_recruit_apply, "field 'modelRecruitApply'", MyTitle.class);
    target.ivApplyIcon = Utils.findRequiredViewAsType(source, R.id.iv_apply_icon, "field 'ivApplyIcon'", ImageView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_demand, "field 'llSelectDemand' and method 'onViewClicked'");
    target.llSelectDemand = Utils.castView(view, R.id.ll_select_demand, "field 'llSelectDemand'", LinearLayout.class);
    llSelectDemandClick = view;
    // The listener is debounced, so a rapid second click is ignored instead of launching the
    // target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", MineListItemLinearLayout.class);
    editNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ccrsnplAddPicture = Utils.findRequiredViewAsType(source, R.id.ccrsnpl_add_picture, "field 'ccrsnplAddPicture'", CCRSortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.select_recruit_project, "field 'selectRecruitProject' and method 'onViewClicked'");
    target.selectRecruitProject = Utils.castView(view, R.id.select_recruit_project, "field 'selectRecruitProject'", MineListItemLinearLayout.class);
    selectRecruitProjectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once; a second call finds target null and throws. It clears the fields so
   * the activity no longer holds the views, then detaches the three listeners.
   */
  @Override
  public void unbind() {
    ModelRecruitApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelRecruitApply = null;
    target.ivApplyIcon = null;
    target.tvApplyStatus = null;
    target.llSelectDemand = null;
    target.editName = null;
    target.ccrsnplAddPicture = null;
    target.selectRecruitProject = null;

    llSelectDemandClick.setOnClickListener(null);
    llSelectDemandClick = null;
    editNameClick.setOnClickListener(null);
    editNameClick = null;
    selectRecruitProjectClick.setOnClickListener(null);
    selectRecruitProjectClick = null;
  }
}
