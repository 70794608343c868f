/*
 * Connects ClientLabelActivity's view fields to views in its layout by id, and clears them again.
 * The one-argument constructor searches the activity's decor view, and each lookup throws if the
 * id is missing or the view has another type. unbind nulls the target reference and every bound
 * field, so it can succeed only once.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientLabelActivity_ViewBinding implements Unbinder {
    private ClientLabelActivity target;

    public ClientLabelActivity_ViewBinding(ClientLabelActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public ClientLabelActivity_ViewBinding(ClientLabelActivity target, View source) {
        this.target = target;

        target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'mMyTitle'", MyTitle.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.contacts_search_edit, "field 'mSearchEdit'", EditText.class);
        target.mClientLabelRv = Utils.findRequiredViewAsType(source, R.id.client_label_rv, "field 'mClientLabelRv'", RecyclerView.class);
        target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.contacts_search_rv, "field 'mSearchRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClientLabelActivity target = this.target;
        // A second unbind throws because the target reference was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyTitle = null;
        target.mSearchEdit = null;
        target.mClientLabelRv = null;
        target.mSearchRv = null;
        target.refreshLayout = null;
    }
}
