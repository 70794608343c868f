/*
 * Binds the icon, name, feature, price and divider views of a wiki row to a WikiAdapter.ViewHolder
 * as a ButterKnife Unbinder, and releases them in unbind. Each lookup fails with an exception
 * naming the field when its id is absent. unbind throws IllegalStateException when the bindings
 * were already cleared.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class WikiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WikiAdapter.ViewHolder target;

  @UiThread
  public WikiAdapter$ViewHolder_ViewBinding(WikiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mWikiIcon = Utils.findRequiredViewAsType(source, R.id.wiki_icon, "field 'mWikiIcon'", ImageView.class);
    target.mWikiName = Utils.findRequiredViewAsType(source, R.id.wiki_name, "field 'mWikiName'", TextView.class);
    target.mWikiSpecial = Utils.findRequiredViewAsType(source, R.id.wiki_special, "field 'mWikiSpecial'", TextView.class);
    target.mWikiPrice = Utils.findRequiredViewAsType(source, R.id.wiki_price, "field 'mWikiPrice'", TextView.class);
    // The divider is bound as a plain View, so findRequiredView is used without a type check.
    target.mWikiBottomLine = Utils.findRequiredView(source, R.id.wiki_bottom_line, "field 'mWikiBottomLine'");
  }

  @Override
  public void unbind() {
    WikiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWikiIcon = null;
    target.mWikiName = null;
    target.mWikiSpecial = null;
    target.mWikiPrice = null;
    target.mWikiBottomLine = null;
  }
}
