/*
 * Finds the views of TopicEditActivity and stores each one in the activity's fields. These cover
 * the title bar, the rich text editor and its font style panel, and the project, status, source
 * and href rows. The constructor has to run before the activity reads any of these fields, and
 * unbind sets them all back to null.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.blog.widget.span.FontStylePanel;
import com.rallefen.cxapp.view.blog.widget.span.RichEditText;
import com.rallefen.cxapp.widget.MyTitle;

public class TopicEditActivity_ViewBinding implements Unbinder {
  private TopicEditActivity target;

  @UiThread
  public TopicEditActivity_ViewBinding(TopicEditActivity target) {
    // When only the activity is given, its window's decor view is searched, so every id below must
    // exist in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicEditActivity_ViewBinding(TopicEditActivity target, View source) {
    this.target = target;

    // An id that is missing, or a view that is not of the stated class, makes the lookup fail and
    // stops the binding at that field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.edit_topic_title, "field 'mTitle'", MyTitle.class);
    target.fontStylePanel = Utils.findRequiredViewAsType(source, R.id.font_style_panel, "field 'fontStylePanel'", FontStylePanel.class);
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.topic_title_et, "field 'mTitleEdit'", EditText.class);
    target.mRichEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_input, "field 'mRichEditText'", RichEditText.class);
    target.mTopicCoverImg = Utils.findRequiredViewAsType(source, R.id.topic_cover_img, "field 'mTopicCoverImg'", ImageView.class);
    // The project row and the status row each bind a RelativeLayout, an ImageView and a TextView.
    target.mProjectSelectRl = Utils.findRequiredViewAsType(source, R.id.project_select_rl, "field 'mProjectSelectRl'", RelativeLayout.class);
    target.projectSelectRightAdd = Utils.findRequiredViewAsType(source, R.id.project_select_right_add, "field 'projectSelectRightAdd'", ImageView.class);
    target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", TextView.class);
    target.mProjectSelectStatusRl = Utils.findRequiredViewAsType(source, R.id.project_select_status_rl, "field 'mProjectSelectStatusRl'", RelativeLayout.class);
    target.projectStatusAdd = Utils.findRequiredViewAsType(source, R.id.project_status_add, "field 'projectStatusAdd'", ImageView.class);
    target.addProjectStatus = Utils.findRequiredViewAsType(source, R.id.add_project_status, "field 'addProjectStatus'", TextView.class);
    // The source and href entries each bind a LinearLayout and a TextView.
    target.sourceLayout = Utils.findRequiredViewAsType(source, R.id.source_layout, "field 'sourceLayout'", LinearLayout.class);
    target.hrefLayout = Utils.findRequiredViewAsType(source, R.id.href_layout, "field 'hrefLayout'", LinearLayout.class);
    target.sourceContent = Utils.findRequiredViewAsType(source, R.id.source_content, "field 'sourceContent'", TextView.class);
    target.hrefContent = Utils.findRequiredViewAsType(source, R.id.href_content, "field 'hrefContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local before the field is cleared, so the lines below still reach the
    // activity, and a repeated call finds null and throws.
    TopicEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is reset here, so a field added in one place must also be
    // added in the other.
    target.mTitle = null;
    target.fontStylePanel = null;
    target.mTitleEdit = null;
    target.mRichEditText = null;
    target.mTopicCoverImg = null;
    target.mProjectSelectRl = null;
    target.projectSelectRightAdd = null;
    target.addProjectName = null;
    target.mProjectSelectStatusRl = null;
    target.projectStatusAdd = null;
    target.addProjectStatus = null;
    target.sourceLayout = null;
    target.hrefLayout = null;
    target.sourceContent = null;
    target.hrefContent = null;
  }
}
