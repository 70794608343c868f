/*
 * Binds ContactsActivity's four view fields by looking up their ids in the given view, or in the
 * window's decor view by default. Each lookup is required, so a layout missing one of these ids
 * fails at bind time. unbind sets the fields back to null and clears its target.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

import me.yokeyword.indexablerv.IndexableLayout;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'mMyTitle'", MyTitle.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.contacts_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.contacts_search_rv, "field 'mSearchRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // A second unbind finds the target already null and throws, so the bindings can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mSearchEdit = null;
    target.mIndexableLayout = null;
    target.mSearchRv = null;
  }
}
