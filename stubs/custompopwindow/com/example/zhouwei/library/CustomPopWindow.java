/* Stand-in for CustomPopwindow (com.example.zhouwei.library.CustomPopWindow), written from the app's calls. */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A PopupWindow of a given view and size; it may dim the activity behind it while shown. */
public class CustomPopWindow {
    private final PopupWindow mPopup;
    private final Context mContext;
    private final boolean mDark;

    private CustomPopWindow(PopupWindowBuilder b) {
        mContext = b.context;
        mDark = b.dark;
        // A width or height of 0 is passed to the PopupWindow as is, so such a popup has no size
        // in this stub; the library's builder falls back to wrap_content when either is 0.
        mPopup = new PopupWindow(b.view, b.width, b.height, true);
        mPopup.setOutsideTouchable(b.outsideTouchable);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOnDismissListener(() -> dim(1f));
    }

    private void dim(float alpha) {
        if (mDark && mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        dim(0.5f);
        mPopup.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopup.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width, height;
        private boolean outsideTouchable, dark;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
