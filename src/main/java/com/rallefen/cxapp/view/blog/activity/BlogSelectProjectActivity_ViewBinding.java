/*
 * Binds twelve view fields of BlogSelectProjectActivity to their layout views and clears them
 * again in unbind. The two-argument constructor does the lookups, and the one-argument form
 * searches from the window's decor view. Each lookup fails at once on a missing id or a wrong
 * type.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class BlogSelectProjectActivity_ViewBinding implements Unbinder {
  private BlogSelectProjectActivity target;

  @UiThread
  public BlogSelectProjectActivity_ViewBinding(BlogSelectProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogSelectProjectActivity_ViewBinding(BlogSelectProjectActivity target, View source) {
    this.target = target;

    target.mSelectProjectBack = Utils.findRequiredViewAsType(source, R.id.select_project_back, "field 'mSelectProjectBack'", ImageView.class);
    target.selectTitle = Utils.findRequiredViewAsType(source, R.id.select_title, "field 'selectTitle'", TextView.class);
    target.selectSearchEt = Utils.findRequiredViewAsType(source, R.id.select_search_et, "field 'selectSearchEt'", EditText.class);
    target.selectSearchBtn = Utils.findRequiredViewAsType(source, R.id.select_search_btn, "field 'selectSearchBtn'", TextView.class);
    // Field and id names differ here: selectQxBtn uses qx_btn, contentLayout uses popup_layout,
    // and projectTitleView uses project_title_rv.
    target.selectQxBtn = Utils.findRequiredViewAsType(source, R.id.qx_btn, "field 'selectQxBtn'", TextView.class);
    target.selectMyTb = Utils.findRequiredViewAsType(source, R.id.select_my, "field 'selectMyTb'", TextView.class);
    target.selectProjectTb = Utils.findRequiredViewAsType(source, R.id.select_project, "field 'selectProjectTb'", TextView.class);
    target.selectGoodsTb = Utils.findRequiredViewAsType(source, R.id.select_goods, "field 'selectGoodsTb'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'contentLayout'", LinearLayout.class);
    // Bound as a plain View, so any view type with this id fits.
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.projectTitleView = Utils.findRequiredViewAsType(source, R.id.project_title_rv, "field 'projectTitleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogSelectProjectActivity target = this.target;
    // Throws when called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled, so the activity must not use any of them after unbind.
    target.mSelectProjectBack = null;
    target.selectTitle = null;
    target.selectSearchEt = null;
    target.selectSearchBtn = null;
    target.selectQxBtn = null;
    target.selectMyTb = null;
    target.selectProjectTb = null;
    target.selectGoodsTb = null;
    target.tabLayout = null;
    target.contentLayout = null;
    target.line2 = null;
    target.projectTitleView = null;
  }
}
