/*
 * Binds the settle-accounts screen by resolving its views by resource id from a root view into the
 * activity's fields, including two custom widget classes. It also attaches debounced click
 * listeners to the two payment option views, and both forward to the activity's onViewClicked.
 * Only those two views get listeners; the pay icon views are bound as fields with no listener.
 * unbind clears this.target first, then nulls all the activity fields it set, then detaches both
 * listeners, and throws if called a second time.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class GoodsSettleAccountsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which marks the binding as finished.
     */
    private GoodsSettleAccountsActivity target;
    /**
     * Kept only so unbind can remove the listener from the project_pay_wx view, which has no
     * activity field of its own.
     */
    private View projectPayWxView;
    private View projectPayAliView;

    /**
     * Searches from the window's decor view, so setContentView must have run before this
     * constructor or every required lookup throws.
     */
    public GoodsSettleAccountsActivity_ViewBinding(GoodsSettleAccountsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSettleAccountsActivity_ViewBinding(final GoodsSettleAccountsActivity target, View source) {
        this.target = target;

        // MyTitle and MineListItemLinearLayout are checked by class like the platform widgets; if
        // the layout declares another class at one of these ids, findRequiredViewAsType throws an
        // IllegalStateException naming the field instead of returning null.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.settle_account_title, "field 'mTitle'", MyTitle.class);
        target.mReceivingAddressLayout = Utils.findRequiredViewAsType(source, R.id.receiving_address_layout, "field 'mReceivingAddressLayout'", LinearLayout.class);
        target.mReceivingName = Utils.findRequiredViewAsType(source, R.id.receiving_name, "field 'mReceivingName'", TextView.class);
        target.mReceivingPhone = Utils.findRequiredViewAsType(source, R.id.receiving_phone, "field 'mReceivingPhone'", TextView.class);
        target.mReceivingAddr = Utils.findRequiredViewAsType(source, R.id.receiving_addr, "field 'mReceivingAddr'", TextView.class);
        target.mGoodsJiagouLayout = Utils.findRequiredViewAsType(source, R.id.goods_jiagou_layout, "field 'mGoodsJiagouLayout'", LinearLayout.class);
        target.mGoodsJiagouRv = Utils.findRequiredViewAsType(source, R.id.goods_jiagou_rv, "field 'mGoodsJiagouRv'", RecyclerView.class);
        target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
        target.mBugVipLayout = Utils.findRequiredViewAsType(source, R.id.buy_vip_layout, "field 'mBugVipLayout'", RelativeLayout.class);
        target.mBugVipTitle = Utils.findRequiredViewAsType(source, R.id.buy_vip_title, "field 'mBugVipTitle'", TextView.class);
        target.mBugVipContent = Utils.findRequiredViewAsType(source, R.id.buy_vip_content, "field 'mBugVipContent'", TextView.class);
        target.mBugVipSelect = Utils.findRequiredViewAsType(source, R.id.buy_vip_select, "field 'mBugVipSelect'", ImageView.class);
        target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'mOrderRemark'", EditText.class);
        target.mOrderYhqLayout = Utils.findRequiredViewAsType(source, R.id.order_yhq_layout, "field 'mOrderYhqLayout'", MineListItemLinearLayout.class);
        target.mOrderYanzhiLayout = Utils.findRequiredViewAsType(source, R.id.order_yanzhi_layout, "field 'mOrderYanzhiLayout'", MineListItemLinearLayout.class);
        target.mOrderFavorableRv = Utils.findRequiredViewAsType(source, R.id.order_favorable_rv, "field 'mOrderFavorableRv'", RecyclerView.class);
        target.mOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'mOrderGoodsNum'", TextView.class);
        target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
        target.mOrderVipLayout = Utils.findRequiredViewAsType(source, R.id.order_vip_layout, "field 'mOrderVipLayout'", LinearLayout.class);
        target.mOrderVipTitle = Utils.findRequiredViewAsType(source, R.id.order_vip_title, "field 'mOrderVipTitle'", TextView.class);
        target.mOrderVipMoney = Utils.findRequiredViewAsType(source, R.id.order_vip_money, "field 'mOrderVipMoney'", TextView.class);
        target.mOrderYunfeiLayout = Utils.findRequiredViewAsType(source, R.id.order_yunfei_layout, "field 'mOrderYunfeiLayout'", LinearLayout.class);
        target.mOrderYunfeiTitle = Utils.findRequiredViewAsType(source, R.id.order_yunfei_title, "field 'mOrderYunfeiTitle'", TextView.class);
        target.mOrderYunfeiMoney = Utils.findRequiredViewAsType(source, R.id.order_yunfei_money, "field 'mOrderYunfeiMoney'", TextView.class);
        target.mOrderActualMoney = Utils.findRequiredViewAsType(source, R.id.order_actual_money, "field 'mOrderActualMoney'", TextView.class);
        target.mSettleAccount = Utils.findRequiredViewAsType(source, R.id.shopping_settle_account, "field 'mSettleAccount'", TextView.class);
        // The pay icons are bound as plain fields and get no listener; clicks are taken only on
        // the separate project_pay_wx and project_pay_ali views below.
        target.mProjectPayWxIcon = Utils.findRequiredViewAsType(source, R.id.project_pay_wx_icon, "field 'mProjectPayWxIcon'", ImageView.class);
        target.mProjectPayAliIcon = Utils.findRequiredViewAsType(source, R.id.project_pay_ali_icon, "field 'mProjectPayAliIcon'", ImageView.class);
        // Found untyped, with only the method in its description, since no activity field receives
        // this view; the local reference is the one handle kept for unbind.
        View view = Utils.findRequiredView(source, R.id.project_pay_wx, "method 'onViewClicked'");
        projectPayWxView = view;
        // Both listeners call the same onViewClicked with the clicked view, so the activity has to
        // tell the two payment options apart from that argument. A second click delivered before
        // the previous debounced click is re-enabled is dropped, so a double tap on an option
        // reaches the handler once. The anonymous class captures target, which is why unbind
        // detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_pay_ali, "method 'onViewClicked'");
        projectPayAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before any other work means a repeated
        // unbind throws IllegalStateException rather than running twice.
        GoodsSettleAccountsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity release these views after unbinding; activity code
        // that touches them afterwards gets a NullPointerException.
        target.mTitle = null;
        target.mReceivingAddressLayout = null;
        target.mReceivingName = null;
        target.mReceivingPhone = null;
        target.mReceivingAddr = null;
        target.mGoodsJiagouLayout = null;
        target.mGoodsJiagouRv = null;
        target.mGoodsRv = null;
        target.mBugVipLayout = null;
        target.mBugVipTitle = null;
        target.mBugVipContent = null;
        target.mBugVipSelect = null;
        target.mOrderRemark = null;
        target.mOrderYhqLayout = null;
        target.mOrderYanzhiLayout = null;
        target.mOrderFavorableRv = null;
        target.mOrderGoodsNum = null;
        target.mOrderMoney = null;
        target.mOrderVipLayout = null;
        target.mOrderVipTitle = null;
        target.mOrderVipMoney = null;
        target.mOrderYunfeiLayout = null;
        target.mOrderYunfeiTitle = null;
        target.mOrderYunfeiMoney = null;
        target.mOrderActualMoney = null;
        target.mSettleAccount = null;
        target.mProjectPayWxIcon = null;
        target.mProjectPayAliIcon = null;

        // Detaching the listeners removes the views' references to the anonymous listeners and so
        // to the activity; order against the field clearing above does not matter, since neither
        // step reads what the other changes.
        projectPayWxView.setOnClickListener(null);
        projectPayWxView = null;
        projectPayAliView.setOnClickListener(null);
        projectPayAliView = null;
    }
}
