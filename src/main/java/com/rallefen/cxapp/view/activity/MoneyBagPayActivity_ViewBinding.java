/*
 * Connects MoneyBagPayActivity's fields to the views of its layout and wires the two
 * payment-method rows to onViewClicked. Every lookup is required, so a missing id or a wrong view
 * type throws while binding. The two clickable rows are kept in wxView and aliView so that unbind
 * can detach their listeners after nulling the activity fields. unbind throws if it is called a
 * second time.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MoneyBagPayActivity_ViewBinding implements Unbinder {
  private MoneyBagPayActivity target;

  private View wxView;
  private View aliView;

  public MoneyBagPayActivity_ViewBinding(MoneyBagPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyBagPayActivity_ViewBinding(final MoneyBagPayActivity target, View source) {
    this.target = target;

    View view;
    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'mPayTitle'", MyTitle.class);
    target.mPayMoneySum = Utils.findRequiredViewAsType(source, R.id.pay_money_sum, "field 'mPayMoneySum'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", EditText.class);
    target.mMoneyBagPayWxIcon = Utils.findRequiredViewAsType(source, R.id.money_bag_pay_wx_icon, "field 'mMoneyBagPayWxIcon'", ImageView.class);
    // The description names both the field and the method, so a failure message tells which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.money_bag_pay_wx, "field 'mMoneyBagPayWx' and method 'onViewClicked'");
    target.mMoneyBagPayWx = Utils.castView(view, R.id.money_bag_pay_wx, "field 'mMoneyBagPayWx'", LinearLayout.class);
    wxView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive together, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoneyBagPayAliIcon = Utils.findRequiredViewAsType(source, R.id.money_bag_pay_ali_icon, "field 'mMoneyBagPayAliIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.money_bag_pay_ali, "field 'mMoneyBagPayAli' and method 'onViewClicked'");
    target.mMoneyBagPayAli = Utils.castView(view, R.id.money_bag_pay_ali, "field 'mMoneyBagPayAli'", LinearLayout.class);
    aliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mPayCheck gets no listener here, because initView sets its click handler.
    target.mPayCheck = Utils.findRequiredViewAsType(source, R.id.pay_check, "field 'mPayCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyBagPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTitle = null;
    target.mPayMoneySum = null;
    target.mPayMoney = null;
    target.mMoneyBagPayWxIcon = null;
    target.mMoneyBagPayWx = null;
    target.mMoneyBagPayAliIcon = null;
    target.mMoneyBagPayAli = null;
    target.mPayCheck = null;

    // Listeners are removed before the references are dropped, so the rows can no longer call into
    // the cleared activity.
    wxView.setOnClickListener(null);
    wxView = null;
    aliView.setOnClickListener(null);
    aliView = null;
  }
}
