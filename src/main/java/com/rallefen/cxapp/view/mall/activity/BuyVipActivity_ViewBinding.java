/*
 * Binds BuyVipActivity's sixteen view fields to views found by ID under a source view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as the
 * source, so it must run after the layout has been set. Each lookup is required and typed, so a
 * missing ID or a view of another class fails right there, and the error names the quoted field.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.DrawLineTextView;
import com.rallefen.cxapp.widget.MyTitle;

public class BuyVipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private BuyVipActivity target;

    @UiThread
    public BuyVipActivity_ViewBinding(BuyVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyVipActivity_ViewBinding(BuyVipActivity target, View source) {
        this.target = target;

        // These IDs must match the activity's layout; head_title_vip is also the anchor ID the
        // activity passes to its share calls.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.buy_vip_title, "field 'mTitle'", MyTitle.class);
        target.headTitleVip = Utils.findRequiredViewAsType(source, R.id.head_title_vip, "field 'headTitleVip'", TextView.class);
        target.headTitleGoods = Utils.findRequiredViewAsType(source, R.id.head_title_goods, "field 'headTitleGoods'", TextView.class);
        target.mTopBtmLayout = Utils.findRequiredViewAsType(source, R.id.top_btm_layout, "field 'mTopBtmLayout'", RelativeLayout.class);
        target.mJingxuanLayout = Utils.findRequiredViewAsType(source, R.id.jingxuan_layout, "field 'mJingxuanLayout'", LinearLayout.class);
        target.myJingxuanRv = Utils.findRequiredViewAsType(source, R.id.jingxuan_rv, "field 'myJingxuanRv'", RecyclerView.class);
        target.vipTopImg = Utils.findRequiredViewAsType(source, R.id.vip_top_img, "field 'vipTopImg'", ImageView.class);
        target.vipMoney = Utils.findRequiredViewAsType(source, R.id.vip_money, "field 'vipMoney'", TextView.class);
        target.vipMoneyYuan = Utils.findRequiredViewAsType(source, R.id.vip_money_yuan, "field 'vipMoneyYuan'", DrawLineTextView.class);
        target.vipYouhui = Utils.findRequiredViewAsType(source, R.id.vip_youhui, "field 'vipYouhui'", TextView.class);
        target.vipQuanyi = Utils.findRequiredViewAsType(source, R.id.vip_quanyi, "field 'vipQuanyi'", ImageView.class);
        target.vipBuyTv = Utils.findRequiredViewAsType(source, R.id.vip_buy_tv, "field 'vipBuyTv'", TextView.class);
        target.vipBuyYouhui = Utils.findRequiredViewAsType(source, R.id.vip_buy_youhui, "field 'vipBuyYouhui'", TextView.class);
        target.vipBuyYuan = Utils.findRequiredViewAsType(source, R.id.vip_buy_yuan, "field 'vipBuyYuan'", DrawLineTextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.vipQuanyiRv = Utils.findRequiredViewAsType(source, R.id.vip_quanyi_rv, "field 'vipQuanyiRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyVipActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds a reference to the activity
        // afterwards.
        this.target = null;

        // Drops every view reference so the activity no longer points into the old view tree;
        // activity code that touches these fields after unbind gets null.
        target.mTitle = null;
        target.headTitleVip = null;
        target.headTitleGoods = null;
        target.mTopBtmLayout = null;
        target.mJingxuanLayout = null;
        target.myJingxuanRv = null;
        target.vipTopImg = null;
        target.vipMoney = null;
        target.vipMoneyYuan = null;
        target.vipYouhui = null;
        target.vipQuanyi = null;
        target.vipBuyTv = null;
        target.vipBuyYouhui = null;
        target.vipBuyYuan = null;
        target.bottomLayout = null;
        target.vipQuanyiRv = null;
    }
}
