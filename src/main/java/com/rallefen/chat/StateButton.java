/*
 * Every setEnabled call also sets the alpha, 1 when enabled and 0.5 when not, so an alpha set
 * elsewhere is replaced on the next call.
 */
package com.rallefen.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The send button of the chat input; it looks dimmed while disabled.
 */
public class StateButton extends Button {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
