/*
 * Binds the activity's view fields by resource id. Each field is looked up in a root view, checked
 * against its expected type and assigned to the matching field on the activity. unbind clears the
 * same fields and the stored target, so later code must expect these views to be null.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class GoodsSearch2Activity_ViewBinding implements Unbinder {
  private GoodsSearch2Activity target;

  @UiThread
  public GoodsSearch2Activity_ViewBinding(GoodsSearch2Activity target) {
    // With no root given, the window's decor view is used, so the lookups cover the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearch2Activity_ViewBinding(GoodsSearch2Activity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an exception naming the field when the id is
    // missing or the view has another type, rather than leaving the field null.
    target.mGoodsSearchBack = Utils.findRequiredViewAsType(source, R.id.goods_search_back, "field 'mGoodsSearchBack'", ImageView.class);
    target.mSearchEv = Utils.findRequiredViewAsType(source, R.id.goods_search_et, "field 'mSearchEv'", EditText.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.goods_search_tv, "field 'mSearchTv'", TextView.class);
    target.mTuijianTfl = Utils.findRequiredViewAsType(source, R.id.tuijian_search_tfl, "field 'mTuijianTfl'", TagFlowLayout.class);
    target.mHistoryTfl = Utils.findRequiredViewAsType(source, R.id.search_history_tfl, "field 'mHistoryTfl'", TagFlowLayout.class);
    target.mLikeTfl = Utils.findRequiredViewAsType(source, R.id.like_search_tfl, "field 'mLikeTfl'", TagFlowLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.searchScrollLayout = Utils.findRequiredViewAsType(source, R.id.search_scroll_view, "field 'searchScrollLayout'", ScrollView.class);
    target.tuijianLayout = Utils.findRequiredViewAsType(source, R.id.tuijian_layout, "field 'tuijianLayout'", LinearLayout.class);
    target.zuijinLayout = Utils.findRequiredViewAsType(source, R.id.zuijin_layout, "field 'zuijinLayout'", LinearLayout.class);
    target.xiangsouLayout = Utils.findRequiredViewAsType(source, R.id.xiangsou_layout, "field 'xiangsouLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearch2Activity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code such as bindingData must check these fields for null before touching the
    // views.
    target.mGoodsSearchBack = null;
    target.mSearchEv = null;
    target.mSearchTv = null;
    target.mTuijianTfl = null;
    target.mHistoryTfl = null;
    target.mLikeTfl = null;
    target.mGoodsRv = null;
    target.searchScrollLayout = null;
    target.tuijianLayout = null;
    target.zuijinLayout = null;
    target.xiangsouLayout = null;
  }
}
