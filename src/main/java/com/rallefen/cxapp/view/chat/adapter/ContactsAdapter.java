/*
 * Binds UserEntity friends through IndexableAdapter, which groups them under index titles and
 * calls the title and content create and bind hooks. Title rows are a bare inflated view whose
 * root shows the index letter. Content rows show avatar, nick, date and a tick driven by
 * is_select.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.UserEntity;
import com.rallefen.cxapp.utils.BitmapUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The friend list by initial letter: a letter row per group, then avatar, name and last message
 * date per friend. In picking mode a selected friend shows the tick.
 */
public class ContactsAdapter extends IndexableAdapter<UserEntity> {

    private AppCompatActivity mActivity;

    public ContactsAdapter(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the title
        // view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contacts_title, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contacts, parent, false));
    }

    /**
     * The title layout's root must be a TextView, or this cast throws ClassCastException.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        // Content holders always come from onCreateContentViewHolder, so the cast holds.
        ViewHolder vh = (ViewHolder) holder;
        BitmapUtils.showCircleImage(vh.head, entity.getAvatar());
        vh.name.setText(entity.getNick());
        vh.date.setText(entity.getDate());
        // Only the exact string "1" shows the tick; null or any other value hides it. Setting GONE
        // explicitly also clears a tick left on a recycled holder.
        vh.select.setVisibility("1".equals(entity.getIs_select()) ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head, select;
        TextView name, date;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.contacts_head);
            select = itemView.findViewById(R.id.contacts_select);
            name = itemView.findViewById(R.id.contacts_name);
            date = itemView.findViewById(R.id.contacts_date);
        }
    }
}
