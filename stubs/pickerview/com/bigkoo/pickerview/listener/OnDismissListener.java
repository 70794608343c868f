/* Stand-in for Android-PickerView 3's (com.bigkoo.pickerview) listener.OnDismissListener, written from the app's calls. */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** Called with the picker that closed. */
    void onDismiss(Object o);
}
