/*
 * Connects a publish screen's Java fields to views in its layout, attaches click handlers, and
 * later undoes both. The constructor finds each view by resource id under a root view, checks it
 * against the field's declared class and stores it on the target activity. Three views also get
 * debounced click listeners that forward to the activity's onViewClicked overloads. Those three
 * views are kept in this object's own fields, so that unbind, which may run only once, can detach
 * their listeners after clearing every activity field.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.chat.NoScrollViewPager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.blog.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.widget.BlogEditText;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorPublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; it is set in the constructor and cleared by
   * unbind, whose null check uses it to detect a second call.
   */
  private DoctorPublishActivity target;

  /**
   * The next three fields keep the views that got click listeners, so unbind can reach them again
   * to remove those listeners.
   */
  private View view2131298494;
  private View view2131298493;
  private View view2131297137;

  /**
   * Searches from the window's decor view, so ids resolve across the whole window; the activity's
   * content must already be set, or the required lookups throw.
   */
  public DoctorPublishActivity_ViewBinding(DoctorPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPublishActivity_ViewBinding(final DoctorPublishActivity target, View source) {
    this.target = target;

    // Holds the raw view between findRequiredView and castView for each view that also gets a
    // listener; it is reassigned for each one.
    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text only names the field in that error. Lookups run in order, so a failure
    // leaves earlier fields set and later ones unset.
    target.mDoctorPublishTitle = Utils.findRequiredViewAsType(source, R.id.doctor_publish_title, "field 'mDoctorPublishTitle'", MyTitle.class);
    target.mSnplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.doctor_publish_pic_rv, "field 'mSnplMomentAddPhotos'", CCRSortableNinePhotoLayout.class);
    target.mDoctorPublishContent = Utils.findRequiredViewAsType(source, R.id.doctor_publish_content, "field 'mDoctorPublishContent'", BlogEditText.class);
    target.projectSelectRightAdd = Utils.findRequiredViewAsType(source, R.id.project_select_right_add, "field 'projectSelectRightAdd'", ImageView.class);
    target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", TextView.class);
    target.projectStatusAdd = Utils.findRequiredViewAsType(source, R.id.project_status_add, "field 'projectStatusAdd'", ImageView.class);
    target.addProjectStatus = Utils.findRequiredViewAsType(source, R.id.add_project_status, "field 'addProjectStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_select_status_rl, "field 'projectSelectStatusRl' and method 'onViewClicked'");
    target.projectSelectStatusRl = Utils.castView(view, R.id.project_select_status_rl, "field 'projectSelectStatusRl'", RelativeLayout.class);
    view2131298494 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its debounce resets. The
    // clicked view is passed on so the shared onViewClicked(View) can tell the two rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_select_rl, "field 'projectSelectRl' and method 'onViewClicked'");
    target.projectSelectRl = Utils.castView(view, R.id.project_select_rl, "field 'projectSelectRl'", RelativeLayout.class);
    view2131298493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlExpressionControl = Utils.findRequiredViewAsType(source, R.id.rl_expression_control, "field 'rlExpressionControl'", RelativeLayout.class);
    target.ivExpression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.mDoctorPublishAt = Utils.findRequiredViewAsType(source, R.id.doctor_publish_at, "field 'mDoctorPublishAt'", ImageView.class);
    target.mDoctorPublishAtLayout = Utils.findRequiredViewAsType(source, R.id.doctor_publish_at_layout, "field 'mDoctorPublishAtLayout'", LinearLayout.class);
    target.mDoctorPublishTopic = Utils.findRequiredViewAsType(source, R.id.doctor_publish_topic, "field 'mDoctorPublishTopic'", ImageView.class);
    target.mDoctorPublishTopicLayout = Utils.findRequiredViewAsType(source, R.id.doctor_publish_topic_layout, "field 'mDoctorPublishTopicLayout'", LinearLayout.class);
    target.mDoctorPublishLabelLayout = Utils.findRequiredViewAsType(source, R.id.doctor_publish_label_layout, "field 'mDoctorPublishLabelLayout'", LinearLayout.class);
    target.mBlogLabelName = Utils.findRequiredViewAsType(source, R.id.blog_label_name, "field 'mBlogLabelName'", TextView.class);
    target.mDoctorPublishMapTv = Utils.findRequiredViewAsType(source, R.id.doctor_publish_map_tv, "field 'mDoctorPublishMapTv'", TextView.class);
    target.mDoctorPublishMapLayout = Utils.findRequiredViewAsType(source, R.id.doctor_publish_map_layout, "field 'mDoctorPublishMapLayout'", LinearLayout.class);
    target.mDoctorPublishMapIv = Utils.findRequiredViewAsType(source, R.id.doctor_publish_map_iv, "field 'mDoctorPublishMapIv'", ImageView.class);
    target.mPublishMapRv = Utils.findRequiredViewAsType(source, R.id.publish_map_rv, "field 'mPublishMapRv'", RecyclerView.class);
    target.mStartEditVideo = Utils.findRequiredViewAsType(source, R.id.start_edit_video, "field 'mStartEditVideo'", TextView.class);
    target.mSaveCaogao = Utils.findRequiredViewAsType(source, R.id.doctor_publish_caogao, "field 'mSaveCaogao'", TextView.class);
    // The submit view is bound only for its click and is not stored on the activity; its handler
    // calls the no-argument onViewClicked overload.
    view = Utils.findRequiredView(source, R.id.doctor_publish_submit, "method 'onViewClicked'");
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorPublishActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.mDoctorPublishTitle = null;
    target.mSnplMomentAddPhotos = null;
    target.mDoctorPublishContent = null;
    target.projectSelectRightAdd = null;
    target.addProjectName = null;
    target.projectStatusAdd = null;
    target.addProjectStatus = null;
    target.projectSelectStatusRl = null;
    target.projectSelectRl = null;
    target.rlExpressionControl = null;
    target.ivExpression = null;
    target.ivHide = null;
    target.mEmotionLayout = null;
    target.viewpager = null;
    target.mDoctorPublishAt = null;
    target.mDoctorPublishAtLayout = null;
    target.mDoctorPublishTopic = null;
    target.mDoctorPublishTopicLayout = null;
    target.mDoctorPublishLabelLayout = null;
    target.mBlogLabelName = null;
    target.mDoctorPublishMapTv = null;
    target.mDoctorPublishMapLayout = null;
    target.mDoctorPublishMapIv = null;
    target.mPublishMapRv = null;
    target.mStartEditVideo = null;
    target.mSaveCaogao = null;

    // Listeners are removed, not just their views dropped, because each anonymous listener
    // captures the activity and would keep it reachable through the view.
    view2131298494.setOnClickListener(null);
    view2131298494 = null;
    view2131298493.setOnClickListener(null);
    view2131298493 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
  }
}
