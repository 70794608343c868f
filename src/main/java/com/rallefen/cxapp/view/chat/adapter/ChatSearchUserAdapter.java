/*
 * Lists contacts found by a chat search, one avatar-and-name row per friend. The list is filled
 * through `refreshList`/`addList`. Clicks on every row go to the single listener set with
 * `setListener`, which reads the friend stored in the row's tag.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

public class ChatSearchUserAdapter extends RecyclerView.Adapter<ChatSearchUserAdapter.ViewHolder>{

    private Context mContext;

    private List<FriendsBean.FriendsData> mList;

    public ChatSearchUserAdapter(Context context, List<FriendsBean.FriendsData> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Empties the list passed to the constructor, which the caller also holds, and then appends
     * the new items and redraws.
     */
    public void refreshList(List<FriendsBean.FriendsData> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<FriendsBean.FriendsData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_search_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero while no list is held.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Shared by all rows. It must be set before rows are bound, because `bind` copies the current
     * value into each row.
     */
    View.OnClickListener mListener;

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView mAvatar;

        @BindView(R.id.tv_name)
        TextView mNick;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FriendsBean.FriendsData friendsData) {
            BitmapUtils.showRoundImage(mAvatar, friendsData.getHead_img_url());

            mNick.setText(friendsData.getUsername());

            // The friend is stored as the row's tag, so the shared listener can tell which contact
            // was tapped with `v.getTag()`.
            itemView.setTag(friendsData);

            // A null listener here leaves the row without a click handler.
            itemView.setOnClickListener(mListener);

        }
    }
}
