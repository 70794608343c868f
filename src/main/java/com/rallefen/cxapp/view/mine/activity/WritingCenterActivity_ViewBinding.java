/*
 * Connects WritingCenterActivity's annotated fields to their views by id and wires the fans and
 * likes rows to onViewClicked. The constructor searches the source view, by default the window's
 * decor view, and fails on any missing or mistyped id. It keeps the two clicked rows so unbind can
 * detach their listeners. unbind nulls every field and may run only once.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class WritingCenterActivity_ViewBinding implements Unbinder {
  private WritingCenterActivity target;

  /**
   * Held only so unbind can remove the listener set on the linear_fans row; the next field does
   * the same for linear_zan.
   */
  private View view2131297786;

  private View view2131297794;

  @UiThread
  public WritingCenterActivity_ViewBinding(WritingCenterActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WritingCenterActivity_ViewBinding(final WritingCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name in its message if the id is absent
    // or the view is not of the given class.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.mHandImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHandImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.authentication_status, "field 'mAuthenticationStatus'", TextView.class);
    target.mFans = Utils.findRequiredViewAsType(source, R.id.dh_fans, "field 'mFans'", TextView.class);
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mAttention'", TextView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mHomePage = Utils.findRequiredViewAsType(source, R.id.home_page_number, "field 'mHomePage'", TextView.class);
    target.mDesDate = Utils.findRequiredViewAsType(source, R.id.des_date, "field 'mDesDate'", TextView.class);
    target.mDesLook = Utils.findRequiredViewAsType(source, R.id.des_look, "field 'mDesLook'", TextView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.blog_rv, "field 'mContentRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wc_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.projectFindId = Utils.findRequiredViewAsType(source, R.id.project_find_id, "field 'projectFindId'", ScrollableLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.writing_center_top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.tvDataA = Utils.findRequiredViewAsType(source, R.id.data_a, "field 'tvDataA'", TextView.class);
    target.tvDataB = Utils.findRequiredViewAsType(source, R.id.data_b, "field 'tvDataB'", TextView.class);
    // emptyLayout is bound as a plain View, so any view type under that id is accepted.
    target.emptyLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'emptyLayout'");
    view = Utils.findRequiredView(source, R.id.linear_fans, "method 'onViewClicked'");
    view2131297786 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap launches one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zan, "method 'onViewClicked'");
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingCenterActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are null, the activity's handler sees mRefreshLayout as null and skips
    // its UI updates.
    target.myTitle = null;
    target.mHandImg = null;
    target.mUserName = null;
    target.mAuthenticationStatus = null;
    target.mFans = null;
    target.mAttention = null;
    target.mTvZan = null;
    target.mHomePage = null;
    target.mDesDate = null;
    target.mDesLook = null;
    target.mContentRv = null;
    target.mRefreshLayout = null;
    target.projectFindId = null;
    target.mTopLayout = null;
    target.tvDataA = null;
    target.tvDataB = null;
    target.emptyLayout = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
  }
}
