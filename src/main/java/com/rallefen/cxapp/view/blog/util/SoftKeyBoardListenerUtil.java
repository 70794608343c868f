/*
 * Adds no behaviour of its own; every call runs in the utils class it extends.
 */
package com.rallefen.cxapp.view.blog.util;

/**
 * The blog screens' name for utils.SoftKeyBoardListenerUtil, which does the work: setListener is
 * inherited, and the listener here is the same listener.
 */
public class SoftKeyBoardListenerUtil extends com.rallefen.cxapp.utils.SoftKeyBoardListenerUtil {

    /**
     * As a subtype, it fits wherever the parent's listener is expected, but not the reverse.
     */
    public interface OnSoftKeyBoardChangeListener extends com.rallefen.cxapp.utils.SoftKeyBoardListenerUtil.OnSoftKeyBoardChangeListener {
    }
}
