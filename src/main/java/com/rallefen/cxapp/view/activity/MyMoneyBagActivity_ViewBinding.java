/*
 * Binds the wallet activity's view fields by resource id and attaches click listeners to its six
 * menu rows. Each listener forwards the clicked view to onViewClicked, which tells the rows apart
 * by id. The six row views are also kept in private fields so unbind can remove their listeners
 * after nulling the activity's fields.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;

public class MyMoneyBagActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private MyMoneyBagActivity target;

  /**
   * This field and the five below hold the clickable row views only so unbind can detach their
   * listeners later.
   */
  private View viewBagAccount;

  private View viewBagWithdraw;

  private View viewBagShared;

  private View viewBagBill;

  private View viewBagSettle;

  private View viewBagCoupon;

  public MyMoneyBagActivity_ViewBinding(MyMoneyBagActivity target) {
    // Without an explicit root, views are searched in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is final because the anonymous listeners below capture it.
   */
  public MyMoneyBagActivity_ViewBinding(final MyMoneyBagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
    // type.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'mTitleRightImage'", TextView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", RelativeLayout.class);
    target.mBagMoneySum = Utils.findRequiredViewAsType(source, R.id.bag_money_sum, "field 'mBagMoneySum'", TextView.class);
    target.mBagMoneyNoUser = Utils.findRequiredViewAsType(source, R.id.bag_money_no_user, "field 'mBagMoneyNoUser'", TextView.class);
    target.mBagMoneySharedToday = Utils.findRequiredViewAsType(source, R.id.bag_money_shared_today, "field 'mBagMoneySharedToday'", TextView.class);
    target.mBagMoneySharedSum = Utils.findRequiredViewAsType(source, R.id.bag_money_shared_sum, "field 'mBagMoneySharedSum'", TextView.class);
    // The row is found as a plain View first because the same instance gets the listener; castView
    // then checks it is a MineListItemLinearLayout.
    view = Utils.findRequiredView(source, R.id.bag_account, "field 'mBagAccount' and method 'onViewClicked'");
    target.mBagAccount = Utils.castView(view, R.id.bag_account, "field 'mBagAccount'", MineListItemLinearLayout.class);
    viewBagAccount = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on unchanged, so onViewClicked can dispatch on its id.
        target.onViewClicked(clicked);
      }
    });
    // The settle, coupon, bill, shared and withdraw rows repeat the account row's three steps:
    // find, cast and store, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.bag_settle, "field 'mBagSettle' and method 'onViewClicked'");
    target.mBagSettle = Utils.castView(view, R.id.bag_settle, "field 'mBagSettle'", MineListItemLinearLayout.class);
    viewBagSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bag_coupon, "field 'mBagCoupon' and method 'onViewClicked'");
    target.mBagCoupon = Utils.castView(view, R.id.bag_coupon, "field 'mBagCoupon'", MineListItemLinearLayout.class);
    viewBagCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bag_bill, "field 'mBagBill' and method 'onViewClicked'");
    target.mBagBill = Utils.castView(view, R.id.bag_bill, "field 'mBagBill'", MineListItemLinearLayout.class);
    viewBagBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bag_shared, "field 'mBagShared' and method 'onViewClicked'");
    target.mBagShared = Utils.castView(view, R.id.bag_shared, "field 'mBagShared'", MineListItemLinearLayout.class);
    viewBagShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bag_withdraw, "field 'mBagWithdraw' and method 'onViewClicked'");
    target.mBagWithdraw = Utils.castView(view, R.id.bag_withdraw, "field 'mBagWithdraw'", MineListItemLinearLayout.class);
    viewBagWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout has no click binding, so only its field is set.
    target.mMyCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_card_refresh_layout, "field 'mMyCardRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMoneyBagActivity target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so any later call sees the released state.
    this.target = null;

    target.mTitleLeftImage = null;
    target.mTitleRightImage = null;
    target.mTitleContent = null;
    target.mBagMoneySum = null;
    target.mBagMoneyNoUser = null;
    target.mBagMoneySharedToday = null;
    target.mBagMoneySharedSum = null;
    target.mBagAccount = null;
    target.mBagSettle = null;
    target.mBagCoupon = null;
    target.mBagBill = null;
    target.mBagShared = null;
    target.mBagWithdraw = null;
    target.mMyCardRefreshLayout = null;

    // Removing the listeners keeps the row views from holding this binding and, through it, the
    // activity.
    viewBagAccount.setOnClickListener(null);
    viewBagAccount = null;
    viewBagSettle.setOnClickListener(null);
    viewBagSettle = null;
    viewBagCoupon.setOnClickListener(null);
    viewBagCoupon = null;
    viewBagBill.setOnClickListener(null);
    viewBagBill = null;
    viewBagShared.setOnClickListener(null);
    viewBagShared = null;
    viewBagWithdraw.setOnClickListener(null);
    viewBagWithdraw = null;
  }
}
