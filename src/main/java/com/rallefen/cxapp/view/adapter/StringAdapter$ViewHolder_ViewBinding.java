/*
 * Assigns the bottom view, the text view and the two image views of a StringAdapter row to its
 * ViewHolder, and nulls them again on unbind. The bottom view is fetched as a plain View with no
 * type check, while the other three are checked against their classes.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class StringAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StringAdapter.ViewHolder target;

    @UiThread
    public StringAdapter$ViewHolder_ViewBinding(StringAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mSearchKeyBottom = Utils.findRequiredView(source, R.id.search_key_bottom, "field 'mSearchKeyBottom'");
        target.mSearchKeyTv = Utils.findRequiredViewAsType(source, R.id.search_key_tv, "field 'mSearchKeyTv'", TextView.class);
        target.mSearchKeyIv = Utils.findRequiredViewAsType(source, R.id.search_key_iv, "field 'mSearchKeyIv'", ImageView.class);
        target.mSearchCheckIv = Utils.findRequiredViewAsType(source, R.id.search_check_iv, "field 'mSearchCheckIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        StringAdapter.ViewHolder target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchKeyBottom = null;
        target.mSearchKeyTv = null;
        target.mSearchKeyIv = null;
        target.mSearchCheckIv = null;
    }
}
