/*
 * Shows a list of menu rows, reusing UserEntity to carry a drawable resource and a label, and
 * forwards taps to a HeaderListener by row position. The caller owns the list and the listener.
 * The listener decides what a row means from its position alone, so reordering the list changes
 * what each tap does.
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

import java.util.List;

/**
 * The menu rows above the contacts (new fans, labels, group messages ...): icon and label; a tap
 * reports the row to the HeaderListener.
 */
public class ContactsHeaderAdapter extends RecyclerView.Adapter<ContactsHeaderAdapter.ViewHolder> {

    private AppCompatActivity mActivity;
    private List<UserEntity> mList;
    private HeaderListener mListener;

    public ContactsHeaderAdapter(AppCompatActivity activity, List<UserEntity> list, HeaderListener listener) {
        mActivity = activity;
        mList = list;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contacts_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        UserEntity entity = mList.get(position);
        // getImg is used as a drawable resource id, not a URL.
        holder.icon.setImageResource(entity.getImg());
        holder.name.setText(entity.getNick());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. mListener is called without a null check,
                // so the constructor must receive a non-null listener.
                mListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.contacts_menu_icon);
            name = itemView.findViewById(R.id.contacts_menu_name);
        }
    }

    /**
     * Receives the tapped row's index in the list given to the constructor.
     */
    public interface HeaderListener {
        void OnItemClickListener(int position);
    }
}
