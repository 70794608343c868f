/*
 * Base for chat fragments: onAttach stores the attach context in mActivity, and subclasses and
 * toastShow read it from there. Before attachment it is still null.
 */
package com.rallefen.chat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Base of the chat panels: keeps the hosting activity as mActivity and shows short toasts.
 */
public class BaseFragment extends Fragment {

    protected Context mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = context;
    }

    public void toastShow(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }
}
