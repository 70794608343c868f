/*
 * Wires the views of a search-result summary screen into a fragment and tears that wiring down
 * again. The constructor looks up each required view by id from the given root and stores it in
 * the fragment's fields. It also hooks the five "more" text views to the fragment's single
 * onViewClicked handler, keeping its own reference to each of them so their listeners can be
 * removed later. unbind clears the fragment's fields, detaches those five listeners and drops the
 * held views; a second call throws.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SearchResultIndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SearchResultIndexFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other four ...View
   * fields serve the same role for their rows.
   */
  private View projectMoreView;

  private View doctorMoreView;

  private View blogMoreView;

  private View caseMoreView;

  private View liveMoreView;

  /**
   * Must run on the UI thread; source is the root view to search, and each lookup throws if the id
   * is absent or the view has the wrong type, using the quoted string to name the field in the
   * message.
   */
  @UiThread
  public SearchResultIndexFragment_ViewBinding(final SearchResultIndexFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSriNoDataTv = Utils.findRequiredViewAsType(source, R.id.sri_no_data_tv, "field 'mSriNoDataTv'", TextView.class);
    // Clickable views are found untyped first so the same instance can be both cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.sri_project_more, "field 'mSriProjectMore' and method 'onViewClicked'");
    target.mSriProjectMore = Utils.castView(view, R.id.sri_project_more, "field 'mSriProjectMore'", TextView.class);
    projectMoreView = view;
    // All five listeners forward to the same onViewClicked, so the fragment tells the buttons
    // apart by the clicked view; the debouncing base class ignores repeat clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSriProjectRv = Utils.findRequiredViewAsType(source, R.id.sri_project_rv, "field 'mSriProjectRv'", RecyclerView.class);
    target.mSriProjectLayout = Utils.findRequiredViewAsType(source, R.id.sri_project_layout, "field 'mSriProjectLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sri_doctor_more, "field 'mSriDoctorMore' and method 'onViewClicked'");
    target.mSriDoctorMore = Utils.castView(view, R.id.sri_doctor_more, "field 'mSriDoctorMore'", TextView.class);
    doctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSriDoctorRv = Utils.findRequiredViewAsType(source, R.id.sri_doctor_rv, "field 'mSriDoctorRv'", RecyclerView.class);
    target.mSriDoctorLayout = Utils.findRequiredViewAsType(source, R.id.sri_doctor_layout, "field 'mSriDoctorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sri_blog_more, "field 'mSriBlogMore' and method 'onViewClicked'");
    target.mSriBlogMore = Utils.castView(view, R.id.sri_blog_more, "field 'mSriBlogMore'", TextView.class);
    blogMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSriBlogRv = Utils.findRequiredViewAsType(source, R.id.sri_blog_rv, "field 'mSriBlogRv'", RecyclerView.class);
    target.mSriBlogLayout = Utils.findRequiredViewAsType(source, R.id.sri_blog_layout, "field 'mSriBlogLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sri_case_more, "field 'mSriCaseMore' and method 'onViewClicked'");
    target.mSriCaseMore = Utils.castView(view, R.id.sri_case_more, "field 'mSriCaseMore'", TextView.class);
    caseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSriCaseRv = Utils.findRequiredViewAsType(source, R.id.sri_case_rv, "field 'mSriCaseRv'", RecyclerView.class);
    target.mSriCaseLayout = Utils.findRequiredViewAsType(source, R.id.sri_case_layout, "field 'mSriCaseLayout'", LinearLayout.class);
    // The wiki section has no "more" view and no listener, and its container is a RelativeLayout
    // rather than a LinearLayout.
    target.mSriWikiRv = Utils.findRequiredViewAsType(source, R.id.sri_wiki_rv, "field 'mSriWikiRv'", RecyclerView.class);
    target.mSriWikiLayout = Utils.findRequiredViewAsType(source, R.id.sri_wiki_layout, "field 'mSriWikiLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sri_live_more, "field 'mSriLiveMore' and method 'onViewClicked'");
    target.mSriLiveMore = Utils.castView(view, R.id.sri_live_more, "field 'mSriLiveMore'", TextView.class);
    liveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSriLiveRv = Utils.findRequiredViewAsType(source, R.id.sri_live_rv, "field 'mSriLiveRv'", RecyclerView.class);
    target.mSriLiveLayout = Utils.findRequiredViewAsType(source, R.id.sri_live_layout, "field 'mSriLiveLayout'", LinearLayout.class);
  }

  /**
   * Reads target into a local before nulling the field, so the rest of the method still works on
   * the fragment while any later call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSriNoDataTv = null;
    target.mSriProjectMore = null;
    target.mSriProjectRv = null;
    target.mSriProjectLayout = null;
    target.mSriDoctorMore = null;
    target.mSriDoctorRv = null;
    target.mSriDoctorLayout = null;
    target.mSriBlogMore = null;
    target.mSriBlogRv = null;
    target.mSriBlogLayout = null;
    target.mSriCaseMore = null;
    target.mSriCaseRv = null;
    target.mSriCaseLayout = null;
    target.mSriWikiRv = null;
    target.mSriWikiLayout = null;
    target.mSriLiveMore = null;
    target.mSriLiveRv = null;
    target.mSriLiveLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the fragment.
    projectMoreView.setOnClickListener(null);
    projectMoreView = null;
    doctorMoreView.setOnClickListener(null);
    doctorMoreView = null;
    blogMoreView.setOnClickListener(null);
    blogMoreView = null;
    caseMoreView.setOnClickListener(null);
    caseMoreView = null;
    liveMoreView.setOnClickListener(null);
    liveMoreView = null;
  }
}
