/*
 * One process-wide instance: getInstance creates it on first use and refreshes its context on
 * every call, and attachToEditText sets the target. Each listener reads the target at tap time, so
 * switching edit texts also redirects grids wired earlier.
 */
package com.rallefen.chat;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Sends taps on emotion grids to the edit text attached last: an emotion is inserted at the
 * cursor, the delete key removes the character (or emotion) before it.
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils sInstance;
    private Context mContext;
    private EditText mEditText;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GlobalOnItemClickManagerUtils();
        }
        // The application context rather than the caller's, so the static instance does not keep
        // an activity context.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                // The grid's adapter must return String items, with null for delete, as
                // EmotionGridViewAdapter does.
                String name = (String) parent.getAdapter().getItem(position);
                if (name == null) {
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                int start = mEditText.getSelectionStart();
                // Text "ab" with the cursor at 1 and name "[强]" gives "a[强]b". The whole text is
                // re-spanned so older codes keep their images, and the cursor then moves to 1 + 3
                // = 4, just after the code.
                StringBuilder text = new StringBuilder(mEditText.getText().toString()).insert(start, name);
                mEditText.setText(Utils.getEmotionContent(mContext, mEditText, text.toString()));
                mEditText.setSelection(start + name.length());
            }
        };
    }
}
