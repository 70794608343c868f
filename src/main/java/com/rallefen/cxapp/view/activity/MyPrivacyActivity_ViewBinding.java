/*
 * Uses ButterKnife to look up the five views of MyPrivacyActivity by id, assign them to its
 * fields, and null them on unbind.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyPrivacyActivity_ViewBinding implements Unbinder {
    private MyPrivacyActivity target;

    @UiThread
    public MyPrivacyActivity_ViewBinding(MyPrivacyActivity target) {
        // The window's decor view serves as the root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPrivacyActivity_ViewBinding(MyPrivacyActivity target, View source) {
        this.target = target;

        target.mPrivacyTitle = Utils.findRequiredViewAsType(source, R.id.privacy_title, "field 'mPrivacyTitle'", MyTitle.class);
        // doc_ll is the container the activity hides for users who are not doctors.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.doc_ll, "field 'mLinearLayout'", LinearLayout.class);
        target.mIsShowedSwitch = Utils.findRequiredViewAsType(source, R.id.is_showed_switch, "field 'mIsShowedSwitch'", SwitchButton.class);
        target.mIsSearchedSwitch = Utils.findRequiredViewAsType(source, R.id.is_searched_switch, "field 'mIsSearchedSwitch'", SwitchButton.class);
        target.mMessageNotifySwitch = Utils.findRequiredViewAsType(source, R.id.message_notify_switch, "field 'mMessageNotifySwitch'", SwitchButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyPrivacyActivity target = this.target;
        // Calling unbind twice throws, because `target` is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrivacyTitle = null;
        target.mLinearLayout = null;
        target.mIsShowedSwitch = null;
        target.mIsSearchedSwitch = null;
        target.mMessageNotifySwitch = null;
    }
}
