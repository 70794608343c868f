/*
 * A confirmation dialog for calling a number, built on this package's AlertDialog with the number
 * as its message and the labels passed in.
 */
package com.rallefen.cxapp.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Asks whether to call the given number. The listener hears confirm true for "call".
 */
public class CallPhoneDialog extends AlertDialog {

    /**
     * themeResId is the dialog style; the alert_dialog style is always used.
     */
    public CallPhoneDialog(Context context, int themeResId, String phone, final OnCloseListener listener) {
        super(context, "拨打电话", phone, "", "取消", "呼叫", true, false, true, new onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Every button result is forwarded unchanged, so listener must not be null.
                listener.onClick(dialog, confirm);
            }
        });
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
