/* Stand-in for EasyRecyclerView (com.jude.easyrecyclerview.EasyRecyclerView), written from the app's calls. */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The list view the chat screens show their RecyclerArrayAdapter in. */
public class EasyRecyclerView extends RecyclerView {

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
