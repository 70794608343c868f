/*
 * A ready-made AlertDialog for offering an app update. It fills in a fixed title, the given notes
 * and size, and the two button labels, and passes the confirm/cancel click on to the caller's
 * OnCloseListener.
 */
package com.rallefen.cxapp.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Asks whether to download a new version: the update notes, the package size, "later" and
 * "update now". The listener hears confirm true for update.
 */
public class UpdateAppDialog extends AlertDialog {

    /**
     * themeResId is the dialog style; the alert_dialog style is always used.
     */
    public UpdateAppDialog(Context context, int themeResId, String updateInfo, String size, final OnCloseListener listener) {
        // Adapts AlertDialog's own click callback to OnCloseListener. The listener is called
        // without a null check, so it must not be null.
        super(context, "发现新版本", updateInfo, size, "以后再说", "立即更新", true, true, true, new onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                listener.onClick(dialog, confirm);
            }
        });
    }

    /**
     * Narrows the return type so calls can be chained on an UpdateAppDialog.
     */
    @Override
    public UpdateAppDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
