/*
 * Connects the view fields of MyDocAppOrderDetailActivity to views found by id under a source
 * view, and sends clicks on five of those views to the activity's single onViewClicked method. The
 * constructor looks up each required view, casts it to the field's type and assigns it. The five
 * clickable views are also kept in this object so that unbind can detach their listeners. Call
 * unbind at most once after construction: it clears the activity's fields and listeners, then
 * forgets the target, and a second call throws.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyDocAppOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyDocAppOrderDetailActivity target;

  /**
   * These five views are kept only so unbind can remove their listeners; the matching activity
   * fields are cleared separately.
   */
  private View updateAddressClickView;

  private View updateTimeClickView;

  private View cancelOrderClickView;

  private View confirmClickView;

  private View callPhoneClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set and ids are searched across the whole window.
   */
  public MyDocAppOrderDetailActivity_ViewBinding(MyDocAppOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDocAppOrderDetailActivity_ViewBinding(final MyDocAppOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    // For clickable views the raw View is found first and then cast, so one object serves as both
    // the field value and the click target.
    view = Utils.findRequiredView(source, R.id.update_address, "field 'updateAddress' and method 'onViewClicked'");
    target.updateAddress = Utils.castView(view, R.id.update_address, "field 'updateAddress'", TextView.class);
    updateAddressClickView = view;
    // All five listeners forward the clicked view to the same onViewClicked, so that method must
    // tell the views apart by id; the debouncing base class lets a quick double tap through only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_time, "field 'updateTime' and method 'onViewClicked'");
    target.updateTime = Utils.castView(view, R.id.update_time, "field 'updateTime'", TextView.class);
    updateTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are assigned straight to the activity; nothing is kept here because they
    // have no listener to remove.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.yuyue_project, "field 'projectName'", TextView.class);
    target.orderAddTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderAddTime'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'orderAddress'", TextView.class);
    target.shuqiu = Utils.findRequiredViewAsType(source, R.id.shuqiu_tv, "field 'shuqiu'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'photoList'", RecyclerView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.mod_order_num, "field 'orderNum'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.mod_order_status, "field 'orderStatus'", TextView.class);
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.mod_order_pay_type, "field 'orderPayType'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.mod_order_pay_time, "field 'orderPayTime'", TextView.class);
    target.orderYYTime = Utils.findRequiredViewAsType(source, R.id.mod_order_yuyue_time, "field 'orderYYTime'", TextView.class);
    target.orderConfirmTime = Utils.findRequiredViewAsType(source, R.id.mod_order_confirm_time, "field 'orderConfirmTime'", TextView.class);
    target.orderAllPrice = Utils.findRequiredViewAsType(source, R.id.mod_price_count, "field 'orderAllPrice'", TextView.class);
    target.orderRealPrice = Utils.findRequiredViewAsType(source, R.id.mod_price_yuyue, "field 'orderRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onViewClicked'");
    target.mCancelOrder = Utils.castView(view, R.id.cancel_order, "field 'mCancelOrder'", TextView.class);
    cancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'mCallPhoneTv' and method 'onViewClicked'");
    target.mCallPhoneTv = Utils.castView(view, R.id.tv_call_phone, "field 'mCallPhoneTv'", TextView.class);
    callPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing, so any later unbind hits the
    // null check and throws.
    MyDocAppOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.updateAddress = null;
    target.updateTime = null;
    target.userName = null;
    target.projectName = null;
    target.orderAddTime = null;
    target.orderAddress = null;
    target.shuqiu = null;
    target.photoList = null;
    target.orderNum = null;
    target.orderStatus = null;
    target.orderPayType = null;
    target.orderPayTime = null;
    target.orderYYTime = null;
    target.orderConfirmTime = null;
    target.orderAllPrice = null;
    target.orderRealPrice = null;
    target.mCancelOrder = null;
    target.mConfirmTv = null;
    target.mCallPhoneTv = null;

    // Listeners are detached because each anonymous listener holds the activity; the kept views
    // are then dropped as well.
    updateAddressClickView.setOnClickListener(null);
    updateAddressClickView = null;
    updateTimeClickView.setOnClickListener(null);
    updateTimeClickView = null;
    cancelOrderClickView.setOnClickListener(null);
    cancelOrderClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    callPhoneClickView.setOnClickListener(null);
    callPhoneClickView = null;
  }
}
