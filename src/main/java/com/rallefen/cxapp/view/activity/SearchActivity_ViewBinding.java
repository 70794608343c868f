/*
 * Connects SearchActivity's thirteen annotated views to their fields, and sends clicks on the
 * delete, cancel and search views to onViewClicked. Each lookup by id fails if the view is absent
 * or has another type. The three clickable views are also kept in their own fields, so that unbind
 * can remove their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The delete view, kept so unbind can remove its click listener.
   */
  private View view2131298708;

  /**
   * The cancel view, kept so unbind can remove its click listener.
   */
  private View view2131298704;

  /**
   * The search view, kept so unbind can remove its click listener.
   */
  private View view2131298740;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // The description string only appears in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'mSearchDelete' and method 'onViewClicked'");
    target.mSearchDelete = Utils.castView(view, R.id.search_delete, "field 'mSearchDelete'", ImageView.class);
    view2131298708 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchHistoryTfl = Utils.findRequiredViewAsType(source, R.id.search_history_tfl, "field 'mSearchHistoryTfl'", TagFlowLayout.class);
    target.mSearchHistoryNoData = Utils.findRequiredViewAsType(source, R.id.search_history_no_data, "field 'mSearchHistoryNoData'", TextView.class);
    target.mSearchHotTl = Utils.findRequiredViewAsType(source, R.id.search_hot_tl, "field 'mSearchHotTl'", CommonTabLayout.class);
    target.mSearchHotVp = Utils.findRequiredViewAsType(source, R.id.search_hot_vp, "field 'mSearchHotVp'", ViewPager.class);
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", LinearLayout.class);
    target.mSearchLikeRv = Utils.findRequiredViewAsType(source, R.id.search_like_rv, "field 'mSearchLikeRv'", RecyclerView.class);
    target.mSearchResultContain = Utils.findRequiredViewAsType(source, R.id.search_result_contain, "field 'mSearchResultContain'", FrameLayout.class);
    target.mSearchLikeLayout = Utils.findRequiredViewAsType(source, R.id.search_like_layout, "field 'mSearchLikeLayout'", RelativeLayout.class);
    target.mSearchLikeNoData = Utils.findRequiredViewAsType(source, R.id.search_like_no_data, "field 'mSearchLikeNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mSearchCancel' and method 'onViewClicked'");
    target.mSearchCancel = Utils.castView(view, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
    view2131298704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_search, "field 'mSearchSearch' and method 'onViewClicked'");
    target.mSearchSearch = Utils.castView(view, R.id.search_search, "field 'mSearchSearch'", TextView.class);
    view2131298740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes any later unbind stop at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mSearchDelete = null;
    target.mSearchHistoryTfl = null;
    target.mSearchHistoryNoData = null;
    target.mSearchHotTl = null;
    target.mSearchHotVp = null;
    target.mSearchHistoryLayout = null;
    target.mSearchLikeRv = null;
    target.mSearchResultContain = null;
    target.mSearchLikeLayout = null;
    target.mSearchLikeNoData = null;
    target.mSearchCancel = null;
    target.mSearchSearch = null;

    // The activity's fields are already null by now, so the saved references are the only way left
    // to remove the listeners.
    view2131298708.setOnClickListener(null);
    view2131298708 = null;
    view2131298704.setOnClickListener(null);
    view2131298704 = null;
    view2131298740.setOnClickListener(null);
    view2131298740 = null;
  }
}
