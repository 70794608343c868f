/*
 * Connects AliRtcChatActivity's view fields, among them a SophonSurfaceView, a RecyclerView, a
 * RelativeLayout, a FrameLayout and several TextViews, to their ids and clears them in unbind. It
 * works the same way as AddAssistantActivity_ViewBinding: each id goes through a required, typed
 * lookup that throws on a missing or mismatched view.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcChatActivity_ViewBinding implements Unbinder {
  private AliRtcChatActivity target;

  @UiThread
  public AliRtcChatActivity_ViewBinding(AliRtcChatActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliRtcChatActivity_ViewBinding(AliRtcChatActivity target, View source) {
    this.target = target;

    target.mSfLocalView = Utils.findRequiredViewAsType(source, R.id.sf_local_view, "field 'mSfLocalView'", SophonSurfaceView.class);
    target.mChartContentUserlist = Utils.findRequiredViewAsType(source, R.id.chart_content_userlist, "field 'mChartContentUserlist'", RecyclerView.class);
    target.mRtcMinView = Utils.findRequiredViewAsType(source, R.id.rtc_min_view, "field 'mRtcMinView'", TextView.class);
    target.mChartParent = Utils.findRequiredViewAsType(source, R.id.chart_parent, "field 'mChartParent'", RelativeLayout.class);
    target.mRtcVolume = Utils.findRequiredViewAsType(source, R.id.rtc_volume, "field 'mRtcVolume'", TextView.class);
    target.mRtcClose = Utils.findRequiredViewAsType(source, R.id.rtc_close, "field 'mRtcClose'", TextView.class);
    target.mRtcMianti = Utils.findRequiredViewAsType(source, R.id.rtc_mianti, "field 'mRtcMianti'", TextView.class);
    target.mRtcCallTime = Utils.findRequiredViewAsType(source, R.id.rtc_call_time, "field 'mRtcCallTime'", TextView.class);
    target.mChartOneOfList = Utils.findRequiredViewAsType(source, R.id.chartOneOfList, "field 'mChartOneOfList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliRtcChatActivity target = this.target;
    // unbind is allowed once; after target is cleared, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSfLocalView = null;
    target.mChartContentUserlist = null;
    target.mRtcMinView = null;
    target.mChartParent = null;
    target.mRtcVolume = null;
    target.mRtcClose = null;
    target.mRtcMianti = null;
    target.mRtcCallTime = null;
    target.mChartOneOfList = null;
  }
}
