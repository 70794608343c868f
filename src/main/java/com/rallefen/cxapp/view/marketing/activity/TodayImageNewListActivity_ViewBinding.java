/*
 * Binds the activity's view fields. The constructor looks up each view by id under the given root
 * and assigns it, failing if a view is missing or has the wrong type. unbind sets the target and
 * every bound field to null, so a second call throws IllegalStateException.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.MyTitle;

public class TodayImageNewListActivity_ViewBinding implements Unbinder {
  private TodayImageNewListActivity target;

  @UiThread
  public TodayImageNewListActivity_ViewBinding(TodayImageNewListActivity target) {
    // Uses the window's decor view as the root so that the lookup covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayImageNewListActivity_ViewBinding(TodayImageNewListActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.today_image_title, "field 'mTitle'", MyTitle.class);
    target.mDbdIndexPage = Utils.findRequiredViewAsType(source, R.id.img_index_page, "field 'mDbdIndexPage'", MyIndexPicturePage.class);
    target.mSendWeixinTv = Utils.findRequiredViewAsType(source, R.id.send_weixin_tv, "field 'mSendWeixinTv'", TextView.class);
    target.mSavePicTv = Utils.findRequiredViewAsType(source, R.id.save_pic_tv, "field 'mSavePicTv'", TextView.class);
    target.todayImgTop = Utils.findRequiredViewAsType(source, R.id.todayImg_top, "field 'todayImgTop'", TextView.class);
    target.viewpagerList = Utils.findRequiredViewAsType(source, R.id.viewpager_list, "field 'viewpagerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayImageNewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDbdIndexPage = null;
    target.mSendWeixinTv = null;
    target.mSavePicTv = null;
    target.todayImgTop = null;
    target.viewpagerList = null;
  }
}
