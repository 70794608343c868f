/* Stand-in for AlertView (com.bigkoo.alertview.AlertView), written from the app's calls. */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog with an optional title and message and a button each label: centred with the buttons
 * side by side (Alert, two buttons) or at the bottom with them stacked (ActionSheet). A tap closes
 * it and reports the button's index.
 */
public class AlertView {
    private final Dialog mDialog;

    public enum Style {
        ActionSheet, Alert
    }

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        List<String> labels = new ArrayList<>();
        if (destructive != null) {
            labels.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            labels.addAll(Arrays.asList(others));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            root.addView(text(context, title, 18, Color.BLACK));
        }
        if (msg != null) {
            root.addView(text(context, msg, 14, Color.DKGRAY));
        }
        boolean row = style == Style.Alert && labels.size() == 2 && cancel == null;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.addView(buttons);
        // A Dialog here, unlike bigkoo's AlertView, which adds its view into the activity's
        // content view rather than a window of its own, so tests find it among the shown dialogs.
        mDialog = new Dialog(context);
        for (int i = 0; i < labels.size(); i++) {
            addButton(buttons, labels.get(i), i, row, destructive != null && i < destructive.length ? Color.RED : 0xFF057DFF, listener);
        }
        if (cancel != null) {
            addButton(buttons, cancel, -1, false, Color.GRAY, listener);
        }
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(style == Style.ActionSheet ? ViewGroup.LayoutParams.MATCH_PARENT
                : context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView text(Context context, String text, int size, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(size);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 30, 30, 30);
        return tv;
    }

    private void addButton(LinearLayout parent, String label, final int position, boolean row, int color,
                           final OnItemClickListener listener) {
        TextView button = text(parent.getContext(), label, 16, color);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(this, position);
            }
        });
        parent.addView(button, row ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public AlertView setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
