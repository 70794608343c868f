/*
 * Binds ServiceGroupActivity's six view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and hands off to the two-argument one. The two-argument constructor does the lookups, each of
 * which fails if the id is missing or the view has another type.
 */
package com.rallefen.cxapp.view.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ServiceGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private ServiceGroupActivity target;

  public ServiceGroupActivity_ViewBinding(ServiceGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceGroupActivity_ViewBinding(ServiceGroupActivity target, View source) {
    this.target = target;

    target.mChatServiceTitle = Utils.findRequiredViewAsType(source, R.id.chat_service_title, "field 'mChatServiceTitle'", MyTitle.class);
    target.mChatServiceHandImg = Utils.findRequiredViewAsType(source, R.id.chat_service_hand_img, "field 'mChatServiceHandImg'", ImageView.class);
    target.mChatServiceName = Utils.findRequiredViewAsType(source, R.id.chat_service_name, "field 'mChatServiceName'", TextView.class);
    target.mChatServicePre = Utils.findRequiredViewAsType(source, R.id.chat_service_pre, "field 'mChatServicePre'", TextView.class);
    target.mChatServicePersonNum = Utils.findRequiredViewAsType(source, R.id.chat_service_person_num, "field 'mChatServicePersonNum'", TextView.class);
    target.mChatServicePersonHandImg = Utils.findRequiredViewAsType(source, R.id.chat_service_person_hand_img, "field 'mChatServicePersonHandImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceGroupActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mChatServiceTitle = null;
    target.mChatServiceHandImg = null;
    target.mChatServiceName = null;
    target.mChatServicePre = null;
    target.mChatServicePersonNum = null;
    target.mChatServicePersonHandImg = null;
  }
}
