/*
 * Fills the eight view fields of a project-category row's ViewHolder, including the nested doctor
 * RecyclerView, by looking each up by id in the source view and casting it to the field's type.
 * unbind() nulls them again. Build it once per holder and unbind it only once, because a second
 * unbind finds target already cleared and throws.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FindProjectContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindProjectContentAdapter.ViewHolder target;

  @UiThread
  public FindProjectContentAdapter$ViewHolder_ViewBinding(FindProjectContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type; the quoted field name is used in that error.
    target.mProjectContentClassifyName = Utils.findRequiredViewAsType(source, R.id.project_content_classify_name, "field 'mProjectContentClassifyName'", TextView.class);
    target.mProjectContentRisk = Utils.findRequiredViewAsType(source, R.id.project_content_risk, "field 'mProjectContentRisk'", TextView.class);
    target.mProjectContentNumebr = Utils.findRequiredViewAsType(source, R.id.project_content_number, "field 'mProjectContentNumebr'", TextView.class);
    target.mProjectContentResult = Utils.findRequiredViewAsType(source, R.id.project_content_result, "field 'mProjectContentResult'", TextView.class);
    target.mProjectContentMoney = Utils.findRequiredViewAsType(source, R.id.project_content_money, "field 'mProjectContentMoney'", TextView.class);
    target.mProjectContentWiki = Utils.findRequiredViewAsType(source, R.id.project_content_wiki, "field 'mProjectContentWiki'", TextView.class);
    target.mProjectContentWikiController = Utils.findRequiredViewAsType(source, R.id.project_content_wiki_controller, "field 'mProjectContentWikiController'", TextView.class);
    // Cast to RecyclerView, so the layout's view with this id must be a RecyclerView.
    target.mProjectContentDoctorRv = Utils.findRequiredViewAsType(source, R.id.project_content_doctor_rv, "field 'mProjectContentDoctorRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindProjectContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a repeated unbind() fails fast here, before touching the fields.
    this.target = null;

    target.mProjectContentClassifyName = null;
    target.mProjectContentRisk = null;
    target.mProjectContentNumebr = null;
    target.mProjectContentResult = null;
    target.mProjectContentMoney = null;
    target.mProjectContentWiki = null;
    target.mProjectContentWikiController = null;
    target.mProjectContentDoctorRv = null;
  }
}
