/*
 * Finds the ten views of a card row inside the source view and stores them in the holder's fields,
 * and unbind releases them. Seven are TextViews, two are RelativeLayouts and one is a
 * LinearLayout. Each lookup checks both presence and type and names the field if either check
 * fails.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind relies on that to refuse a
   * second call.
   */
  private MyCardAdapter.ViewHolder target;

  @UiThread
  public MyCardAdapter$ViewHolder_ViewBinding(MyCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCardPriceIcon = Utils.findRequiredViewAsType(source, R.id.card_price_icon, "field 'mCardPriceIcon'", TextView.class);
    target.mCardPrice = Utils.findRequiredViewAsType(source, R.id.card_price, "field 'mCardPrice'", TextView.class);
    target.mCardPriceIntro = Utils.findRequiredViewAsType(source, R.id.card_price_intro, "field 'mCardPriceIntro'", TextView.class);
    // The price area is requested as a RelativeLayout, so the view at card_price_layout has to be
    // one, or the lookup fails.
    target.mCardPriceLayout = Utils.findRequiredViewAsType(source, R.id.card_price_layout, "field 'mCardPriceLayout'", RelativeLayout.class);
    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'mCardTitle'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mCardTime = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'mCardTime'", TextView.class);
    target.mCardLeftLayout = Utils.findRequiredViewAsType(source, R.id.card_left_layout, "field 'mCardLeftLayout'", RelativeLayout.class);
    target.mCardStatus = Utils.findRequiredViewAsType(source, R.id.card_status, "field 'mCardStatus'", TextView.class);
    // Looked up as a LinearLayout, unlike the left area, which is a RelativeLayout.
    target.mCardRightLayout = Utils.findRequiredViewAsType(source, R.id.card_right_layout, "field 'mCardRightLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder is kept in a local before its views are cleared, since the field was nulled just
    // above.
    target.mCardPriceIcon = null;
    target.mCardPrice = null;
    target.mCardPriceIntro = null;
    target.mCardPriceLayout = null;
    target.mCardTitle = null;
    target.mCardType = null;
    target.mCardTime = null;
    target.mCardLeftLayout = null;
    target.mCardStatus = null;
    target.mCardRightLayout = null;
  }
}
