/*
 * ButterKnife binding for UpdateAddressActivity: the constructor looks up each view by id, writes
 * it into the activity's fields and routes clicks on the change and save views to onViewClicked.
 * unbind clears those fields and both click listeners, and works only once.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  private View changeView;

  private View saveView;

  @UiThread
  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent or the view has another type, naming the
    // field in the message.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mChangeBtn' and method 'onViewClicked'");
    target.mChangeBtn = Utils.castView(view, R.id.tv_change, "field 'mChangeBtn'", TextView.class);
    // The change and save views are kept in fields only so unbind can remove their listeners.
    changeView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a double
    // tap does not open the picker or send the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUpdateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'mUpdateLayout'", LinearLayout.class);
    target.mNewUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_user_phone, "field 'mNewUserPhone'", TextView.class);
    target.mNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_address, "field 'mNewAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onViewClicked'");
    target.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.mUserPhone = null;
    target.mAddress = null;
    target.mChangeBtn = null;
    target.mUpdateLayout = null;
    target.mNewUserPhone = null;
    target.mNewAddress = null;
    target.mSaveBtn = null;

    changeView.setOnClickListener(null);
    changeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
