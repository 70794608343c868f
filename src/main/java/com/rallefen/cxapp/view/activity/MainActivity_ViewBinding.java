/*
 * Looks up the main screen's pager, five bottom tabs (icon, label and clickable container each)
 * and an unread-count badge by resource id, and stores them in the activity's fields. Clicks on
 * every tab container are forwarded to the activity's onViewClicked. A binding is made once the
 * activity's layout is in place and is torn down once through unbind, which empties those fields
 * and detaches the listeners. The binding keeps its own reference to each clicked container so the
 * teardown can still reach them.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easynavigation.view.CustomViewPager;
import com.rallefen.cxapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the raw clickable view for tab 1 (and its siblings below for tabs 2 to 5), so unbind can
   * detach listeners without relying on the activity's fields, which it nulls first.
   */
  private View tabLayout01ClickView;

  private View tabLayout02ClickView;

  private View tabLayout03ClickView;

  private View tabLayout04ClickView;

  private View tabLayout05ClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the description string when
    // the id is absent or the view has another type, so the layout must hold every id bound here.
    target.mainViewPage = Utils.findRequiredViewAsType(source, R.id.main_view_page, "field 'mainViewPage'", CustomViewPager.class);
    target.tabIcon01 = Utils.findRequiredViewAsType(source, R.id.tab_icon_01, "field 'tabIcon01'", ImageView.class);
    target.tabText01 = Utils.findRequiredViewAsType(source, R.id.tab_text_01, "field 'tabText01'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the type
    // separately, and the description names both uses for its error message.
    view = Utils.findRequiredView(source, R.id.tab_layout_01, "field 'tabLayout01' and method 'onViewClicked'");
    target.tabLayout01 = Utils.castView(view, R.id.tab_layout_01, "field 'tabLayout01'", LinearLayout.class);
    tabLayout01ClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before it re-enables handling
    // on a later main-thread pass, so fast double taps on the tabs trigger one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five tabs route to the same method, so onViewClicked has to tell tabs apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.tabIcon02 = Utils.findRequiredViewAsType(source, R.id.tab_icon_02, "field 'tabIcon02'", ImageView.class);
    target.tabText02 = Utils.findRequiredViewAsType(source, R.id.tab_text_02, "field 'tabText02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout_02, "field 'tabLayout02' and method 'onViewClicked'");
    target.tabLayout02 = Utils.castView(view, R.id.tab_layout_02, "field 'tabLayout02'", LinearLayout.class);
    tabLayout02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabIcon03 = Utils.findRequiredViewAsType(source, R.id.tab_icon_03, "field 'tabIcon03'", ImageView.class);
    target.tabText03 = Utils.findRequiredViewAsType(source, R.id.tab_text_03, "field 'tabText03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout_03, "field 'tabLayout03' and method 'onViewClicked'");
    target.tabLayout03 = Utils.castView(view, R.id.tab_layout_03, "field 'tabLayout03'", LinearLayout.class);
    tabLayout03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabIcon04 = Utils.findRequiredViewAsType(source, R.id.tab_icon_04, "field 'tabIcon04'", ImageView.class);
    target.tabText04 = Utils.findRequiredViewAsType(source, R.id.tab_text_04, "field 'tabText04'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout_04, "field 'tabLayout04' and method 'onViewClicked'");
    // Unlike the other tabs, tab 4's container is cast to RelativeLayout; changing its layout type
    // without changing this cast makes castView throw.
    target.tabLayout04 = Utils.castView(view, R.id.tab_layout_04, "field 'tabLayout04'", RelativeLayout.class);
    tabLayout04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabIcon05 = Utils.findRequiredViewAsType(source, R.id.tab_icon_05, "field 'tabIcon05'", ImageView.class);
    target.tabText05 = Utils.findRequiredViewAsType(source, R.id.tab_text_05, "field 'tabText05'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout_05, "field 'tabLayout05' and method 'onViewClicked'");
    target.tabLayout05 = Utils.castView(view, R.id.tab_layout_05, "field 'tabLayout05'", LinearLayout.class);
    tabLayout05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unread badge views are bound as fields only, with no click handling.
    target.tvNoRead = Utils.findRequiredViewAsType(source, R.id.tv_no_read, "field 'tvNoRead'", TextView.class);
    target.noReadLayout = Utils.findRequiredViewAsType(source, R.id.no_read_layout, "field 'noReadLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes the binding single-use and marks it as cleared for the
    // check above.
    this.target = null;

    target.mainViewPage = null;
    target.tabIcon01 = null;
    target.tabText01 = null;
    target.tabLayout01 = null;
    target.tabIcon02 = null;
    target.tabText02 = null;
    target.tabLayout02 = null;
    target.tabIcon03 = null;
    target.tabText03 = null;
    target.tabLayout03 = null;
    target.tabIcon04 = null;
    target.tabText04 = null;
    target.tabLayout04 = null;
    target.tabIcon05 = null;
    target.tabText05 = null;
    target.tabLayout05 = null;
    target.tvNoRead = null;
    target.noReadLayout = null;

    // Each anonymous listener captures the activity, so removing them keeps the still-referenced
    // views from holding the destroyed activity.
    tabLayout01ClickView.setOnClickListener(null);
    tabLayout01ClickView = null;
    tabLayout02ClickView.setOnClickListener(null);
    tabLayout02ClickView = null;
    tabLayout03ClickView.setOnClickListener(null);
    tabLayout03ClickView = null;
    tabLayout04ClickView.setOnClickListener(null);
    tabLayout04ClickView = null;
    tabLayout05ClickView.setOnClickListener(null);
    tabLayout05ClickView = null;
  }
}
