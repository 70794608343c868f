/*
 * Binds a label row's check icon, name, count and description views into its holder's fields by
 * resource id. `unbind` clears them and rejects a second call.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientListLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientListLabelAdapter.ViewHolder target;

  public ClientListLabelAdapter$ViewHolder_ViewBinding(ClientListLabelAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if its id is missing from `source` or has another view type.
    this.target = target;

    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'mCheckIv'", ImageView.class);
    target.mLabelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'mLabelName'", TextView.class);
    target.mLabelCount = Utils.findRequiredViewAsType(source, R.id.label_count, "field 'mLabelCount'", TextView.class);
    target.mLibelDes = Utils.findRequiredViewAsType(source, R.id.libel_des, "field 'mLibelDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientListLabelAdapter.ViewHolder target = this.target;
    // After the first `unbind`, `target` is null and any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckIv = null;
    target.mLabelName = null;
    target.mLabelCount = null;
    target.mLibelDes = null;
  }
}
