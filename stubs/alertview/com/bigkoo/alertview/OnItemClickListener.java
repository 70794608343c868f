/* Stand-in for AlertView's (com.bigkoo.alertview) OnItemClickListener, written from the app's calls. */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: the button's index among the destructive then other buttons, -1 for cancel. */
    void onItemClick(Object o, int position);
}
