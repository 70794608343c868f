/*
 * Assigns the nine view fields of GetFreeDetailsActivity from their layout ids and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument form searches any given root view. unbind may run only once per binding.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GetFreeDetailsActivity_ViewBinding implements Unbinder {
  private GetFreeDetailsActivity target;

  public GetFreeDetailsActivity_ViewBinding(GetFreeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetFreeDetailsActivity_ViewBinding(GetFreeDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the source view or the view
    // has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.get_free_title, "field 'mTitle'", MyTitle.class);
    target.mActivityIntroWb = Utils.findRequiredViewAsType(source, R.id.activity_intro_wb, "field 'mActivityIntroWb'", WebView.class);
    target.mZixunKefu = Utils.findRequiredViewAsType(source, R.id.zixun_kefu, "field 'mZixunKefu'", TextView.class);
    target.mSendWorkmate = Utils.findRequiredViewAsType(source, R.id.send_workmate, "field 'mSendWorkmate'", TextView.class);
    target.mStartSend = Utils.findRequiredViewAsType(source, R.id.start_send, "field 'mStartSend'", TextView.class);
    target.mSendUserList = Utils.findRequiredViewAsType(source, R.id.send_user_list, "field 'mSendUserList'", TextView.class);
    target.mJoinActivityLayout = Utils.findRequiredViewAsType(source, R.id.join_activity_layout, "field 'mJoinActivityLayout'", LinearLayout.class);
    target.mBtnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'mBtnTitle'", TextView.class);
    target.mBtnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'mBtnText'", TextView.class);
  }

  @Override
  public void unbind() {
    GetFreeDetailsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's null check in setListener return early after
    // unbinding.
    target.mTitle = null;
    target.mActivityIntroWb = null;
    target.mZixunKefu = null;
    target.mSendWorkmate = null;
    target.mStartSend = null;
    target.mSendUserList = null;
    target.mJoinActivityLayout = null;
    target.mBtnTitle = null;
    target.mBtnText = null;
  }
}
