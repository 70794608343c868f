/*
 * Looks up the four views of CardSelectSendActivity by id under the given root, or under the
 * window's decor view, and assigns them to the activity's fields. unbind later clears those
 * fields.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class CardSelectSendActivity_ViewBinding implements Unbinder {
    private CardSelectSendActivity target;

    public CardSelectSendActivity_ViewBinding(CardSelectSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardSelectSendActivity_ViewBinding(CardSelectSendActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type. The
        // string names the field in that error.
        target.mCardSend = Utils.findRequiredViewAsType(source, R.id.card_send, "field 'mCardSend'", MyTitle.class);
        target.mCardItemRv = Utils.findRequiredViewAsType(source, R.id.card_item_rv, "field 'mCardItemRv'", RecyclerView.class);
        target.mCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.card_refresh_layout, "field 'mCardRefreshLayout'", SmartRefreshLayout.class);
        target.mCardNoData = Utils.findRequiredViewAsType(source, R.id.card_no_data, "field 'mCardNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CardSelectSendActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardSend = null;
        target.mCardItemRv = null;
        target.mCardRefreshLayout = null;
        target.mCardNoData = null;
    }
}
