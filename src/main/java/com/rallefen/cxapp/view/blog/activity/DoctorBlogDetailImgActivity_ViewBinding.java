/*
 * Binds the views of DoctorBlogDetailImgActivity by id from a source view, and routes clicks on
 * the project text to the activity's onViewClicked. Each lookup is required, so binding fails if
 * any id is missing from the source. unbind nulls every bound field and detaches the click
 * listener, and it may run only once.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.MyIndexPicturePage;

public class DoctorBlogDetailImgActivity_ViewBinding implements Unbinder {
  private DoctorBlogDetailImgActivity target;

  /**
   * Holds the project view so unbind can remove the click listener installed on it.
   */
  private View dbdProjectView;

  /**
   * Uses the window's decor view as the source, so the content view must already be set.
   */
  public DoctorBlogDetailImgActivity_ViewBinding(DoctorBlogDetailImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call back into it.
   */
  public DoctorBlogDetailImgActivity_ViewBinding(final DoctorBlogDetailImgActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDbdTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mDbdTitleLeft'", ImageView.class);
    target.mDbdTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'mDbdTitleRight'", ImageView.class);
    target.mDbdAvatar = Utils.findRequiredViewAsType(source, R.id.dbd_avatar, "field 'mDbdAvatar'", ImageView.class);
    target.mDbdIcon = Utils.findRequiredViewAsType(source, R.id.dbd_icon, "field 'mDbdIcon'", ImageView.class);
    target.mDbdName = Utils.findRequiredViewAsType(source, R.id.dbd_name, "field 'mDbdName'", TextView.class);
    target.mDbdOrg = Utils.findRequiredViewAsType(source, R.id.dbd_org, "field 'mDbdOrg'", TextView.class);
    target.mDbdTime = Utils.findRequiredViewAsType(source, R.id.dbd_time, "field 'mDbdTime'", TextView.class);
    target.mDbdJb = Utils.findRequiredViewAsType(source, R.id.dbd_jubao, "field 'mDbdJb'", TextView.class);
    target.mDbdFollow = Utils.findRequiredViewAsType(source, R.id.dbd_follow, "field 'mDbdFollow'", TextView.class);
    target.mDbdContent = Utils.findRequiredViewAsType(source, R.id.dbd_content, "field 'mDbdContent'", TextView.class);
    // Fetched as a plain View first because it is needed both as the typed field and as the click
    // source; the description names the method too, for the error message.
    view = Utils.findRequiredView(source, R.id.dbd_project, "field 'mDbdProject' and method 'onViewClicked'");
    target.mDbdProject = Utils.castView(view, R.id.dbd_project, "field 'mDbdProject'", TextView.class);
    dbdProjectView = view;
    // Clicks go through the debouncing listener, so rapid repeat taps do not each reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound by type only, with no listeners attached.
    target.mDbdViewsNum = Utils.findRequiredViewAsType(source, R.id.dbd_views_num, "field 'mDbdViewsNum'", TextView.class);
    target.mDbdIndexPage = Utils.findRequiredViewAsType(source, R.id.dbd_index_page, "field 'mDbdIndexPage'", MyIndexPicturePage.class);
    target.mDbdCommentRv = Utils.findRequiredViewAsType(source, R.id.dbd_comment_rv, "field 'mDbdCommentRv'", RecyclerView.class);
    target.mDbdCommentLayout = Utils.findRequiredViewAsType(source, R.id.dbd_comment_layout, "field 'mDbdCommentLayout'", LinearLayout.class);
    target.mDbdInputEt = Utils.findRequiredViewAsType(source, R.id.dbd_input_et, "field 'mDbdInputEt'", TextView.class);
    target.mDbdCommentCount = Utils.findRequiredViewAsType(source, R.id.dbd_comment_count, "field 'mDbdCommentCount'", TextView.class);
    target.mDbdSend = Utils.findRequiredViewAsType(source, R.id.dbd_send, "field 'mDbdSend'", TextView.class);
    target.mDbdPraiseCount = Utils.findRequiredViewAsType(source, R.id.dbd_praise_count, "field 'mDbdPraiseCount'", TextView.class);
    target.mDbdCollect = Utils.findRequiredViewAsType(source, R.id.dbd_collect, "field 'mDbdCollect'", TextView.class);
    target.mDbdBottom = Utils.findRequiredViewAsType(source, R.id.dbd_bottom, "field 'mDbdBottom'", LinearLayout.class);
    target.mDbdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dbd_refresh_layout, "field 'mDbdRefreshLayout'", SmartRefreshLayout.class);
    target.mDbdNoComment = Utils.findRequiredViewAsType(source, R.id.dbd_no_comment, "field 'mDbdNoComment'", LinearLayout.class);
    target.mdbdContact = Utils.findRequiredViewAsType(source, R.id.dbd_contact, "field 'mdbdContact'", TextView.class);
    target.dbdTitle = Utils.findRequiredViewAsType(source, R.id.dbd_title, "field 'dbdTitle'", StatusBarHeightView.class);
    target.dbdBottomLayout = Utils.findRequiredViewAsType(source, R.id.dbd_bottom_layout, "field 'dbdBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorBlogDetailImgActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbdTitleLeft = null;
    target.mDbdTitleRight = null;
    target.mDbdAvatar = null;
    target.mDbdIcon = null;
    target.mDbdName = null;
    target.mDbdOrg = null;
    target.mDbdTime = null;
    target.mDbdJb = null;
    target.mDbdFollow = null;
    target.mDbdContent = null;
    target.mDbdProject = null;
    target.mDbdViewsNum = null;
    target.mDbdIndexPage = null;
    target.mDbdCommentRv = null;
    target.mDbdCommentLayout = null;
    target.mDbdInputEt = null;
    target.mDbdCommentCount = null;
    target.mDbdSend = null;
    target.mDbdPraiseCount = null;
    target.mDbdCollect = null;
    target.mDbdBottom = null;
    target.mDbdRefreshLayout = null;
    target.mDbdNoComment = null;
    target.mdbdContact = null;
    target.dbdTitle = null;
    target.dbdBottomLayout = null;

    // Removes the listener so the project view no longer holds a reference back to the activity
    // through it.
    dbdProjectView.setOnClickListener(null);
    dbdProjectView = null;
  }
}
