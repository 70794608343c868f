/*
 * Finds the four views CitySelectActivity uses, by id under a root view, and nulls them again in
 * unbind, which may run only once. The activity reads these fields in initView, so this binding
 * has to run before that.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    // The back-arrow field is bound to the pic_contact_back id, and the search field to
    // pic_city_edit, so the layout must contain both ids.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.pic_contact_back, "field 'mTitleLeftImage'", ImageView.class);
    target.mCityEdit = Utils.findRequiredViewAsType(source, R.id.pic_city_edit, "field 'mCityEdit'", EditText.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    target.mCitySearchRv = Utils.findRequiredViewAsType(source, R.id.city_search_rv, "field 'mCitySearchRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // A repeated unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftImage = null;
    target.mCityEdit = null;
    target.mIndexableLayout = null;
    target.mCitySearchRv = null;
  }
}
