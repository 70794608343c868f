/*
 * Connects an ActivityListAdapter.Type1ViewHolder to its item view. The constructor looks up
 * fourteen views by id under the given root and casts each one to the type of the holder field it
 * fills. unbind reverses this, nulling the same fourteen fields and dropping the holder reference.
 * A second unbind call throws IllegalStateException.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ActivityListAdapter$Type1ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.Type1ViewHolder target;

  /**
   * source is the inflated item view. Each id must exist under it with the stated type, and the
   * quoted field name is used in the error when it does not.
   */
  @UiThread
  public ActivityListAdapter$Type1ViewHolder_ViewBinding(ActivityListAdapter.Type1ViewHolder target, View source) {
    this.target = target;

    target.mTalkLayout = Utils.findRequiredViewAsType(source, R.id.talk_layout, "field 'mTalkLayout'", LinearLayout.class);
    target.mTalkTitle = Utils.findRequiredViewAsType(source, R.id.talk_title, "field 'mTalkTitle'", TextView.class);
    target.mTalkDetails = Utils.findRequiredViewAsType(source, R.id.talk_details, "field 'mTalkDetails'", TextView.class);
    target.mTaskImg = Utils.findRequiredViewAsType(source, R.id.task_img, "field 'mTaskImg'", ImageView.class);
    target.mTaskContant = Utils.findRequiredViewAsType(source, R.id.task_contant, "field 'mTaskContant'", TextView.class);
    target.mTaskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'mTaskLayout'", RelativeLayout.class);
    target.mAwardLayout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'mAwardLayout'", RelativeLayout.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'mTaskTitle'", TextView.class);
    // The seek text and seek bar come from the talk_seek ids even though their fields carry Task
    // names, so a layout change must keep those ids.
    target.mTaskSeekText = Utils.findRequiredViewAsType(source, R.id.talk_seek_text, "field 'mTaskSeekText'", TextView.class);
    target.mTaskSeekBar = Utils.findRequiredViewAsType(source, R.id.talk_seek, "field 'mTaskSeekBar'", SeekBar.class);
    target.mTaskUserNumber = Utils.findRequiredViewAsType(source, R.id.task_user_number, "field 'mTaskUserNumber'", TextView.class);
    target.mAwardImg = Utils.findRequiredViewAsType(source, R.id.award_img, "field 'mAwardImg'", ImageView.class);
    target.mAwardTitle = Utils.findRequiredViewAsType(source, R.id.award_title, "field 'mAwardTitle'", TextView.class);
    target.mAwardNumber = Utils.findRequiredViewAsType(source, R.id.award_number, "field 'mAwardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.Type1ViewHolder target = this.target;
    // A null target means unbind already ran, because the reference is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTalkLayout = null;
    target.mTalkTitle = null;
    target.mTalkDetails = null;
    target.mTaskImg = null;
    target.mTaskContant = null;
    target.mTaskLayout = null;
    target.mAwardLayout = null;
    target.mTaskTitle = null;
    target.mTaskSeekText = null;
    target.mTaskSeekBar = null;
    target.mTaskUserNumber = null;
    target.mAwardImg = null;
    target.mAwardTitle = null;
    target.mAwardNumber = null;
  }
}
