/*
 * Lists the picker's cities under letter headers: the indexing adapter asks for title and content
 * holders and binds each with its index letter or its entity.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * All cities of the city picker under their initial letters; a row shows the city's name.
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    private AppCompatActivity mContext;

    public ContactAdapter(AppCompatActivity context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_contact, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contact_city, parent, false)) {
        };
    }

    /**
     * The title row only shows the index letter that the indexing adapter passes in.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView.findViewById(R.id.tv_index)).setText(indexTitle);
    }

    /**
     * The city's name is carried in the entity's nick field, which is what the row displays.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((TextView) holder.itemView.findViewById(R.id.contact_city_name)).setText(entity.getNick());
    }
}
