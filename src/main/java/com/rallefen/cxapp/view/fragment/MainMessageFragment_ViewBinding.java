/*
 * Looks up ten required child views of the fragment's inflated layout by resource id and stores
 * them in the fragment's fields. On unbind it clears those fields so the fragment no longer holds
 * the views. The constructor must run before unbind, and unbind may run only once per instance.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rallefen.cxapp.R;

public class MainMessageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind, which treats null as meaning already
     * unbound.
     */
    private MainMessageFragment target;

    public MainMessageFragment_ViewBinding(MainMessageFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the result to the given class. Butter
        // Knife's Utils throws IllegalStateException, quoting the field text, if the id is absent
        // or the view has another type. A layout change that drops or retypes one of these views
        // therefore fails here, at bind time.
        target.mMsgMenu = Utils.findRequiredViewAsType(source, R.id.msg_menu, "field 'mMsgMenu'", ImageView.class);
        target.mMsgTitleAdd = Utils.findRequiredViewAsType(source, R.id.msg_title_add, "field 'mMsgTitleAdd'", ImageView.class);
        target.mMsgTitleSearch = Utils.findRequiredViewAsType(source, R.id.msg_title_search, "field 'mMsgTitleSearch'", TextView.class);
        target.mMsgTl = Utils.findRequiredViewAsType(source, R.id.msg_tl, "field 'mMsgTl'", CommonTabLayout.class);
        target.mInteractionLayout = Utils.findRequiredViewAsType(source, R.id.interaction_layout, "field 'mInteractionLayout'", LinearLayout.class);
        target.mAddFansLayout = Utils.findRequiredViewAsType(source, R.id.add_fans_layout, "field 'mAddFansLayout'", LinearLayout.class);
        target.mClientLayout = Utils.findRequiredViewAsType(source, R.id.client_layout, "field 'mClientLayout'", LinearLayout.class);
        target.mMsgVp = Utils.findRequiredViewAsType(source, R.id.msg_vp, "field 'mMsgVp'", ViewPager.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.msgTitleCode = Utils.findRequiredViewAsType(source, R.id.msg_title_code, "field 'msgTitleCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainMessageFragment target = this.target;
        // Calling unbind a second time throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgMenu = null;
        target.mMsgTitleAdd = null;
        target.mMsgTitleSearch = null;
        target.mMsgTl = null;
        target.mInteractionLayout = null;
        target.mAddFansLayout = null;
        target.mClientLayout = null;
        target.mMsgVp = null;
        target.drawerLayout = null;
        target.msgTitleCode = null;
    }
}
