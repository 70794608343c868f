/*
 * Lists group chats from untyped entries, each cast to a Map and read for head_img_url, name and
 * groupid. A tap opens MessageChatActivity with type "type_chat", the group id as text and the
 * group name. updateData stores the caller's list itself and redraws, so later changes to that
 * list show on the next notify.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.chat.MessageChatActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Group chats, each a JSON object (a Map once parsed) with name, head_img_url and groupid; a tap
 * opens the group's chat.
 */
public class MessageGroupAdapter extends RecyclerView.Adapter<MessageGroupAdapter.ViewHolder> {

    private AppCompatActivity mActivity;
    private ArrayList<Object> mList;

    public MessageGroupAdapter(AppCompatActivity activity, ArrayList<Object> list) {
        mActivity = activity;
        mList = list;
    }

    public void updateData(ArrayList<Object> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The service-group person row layout is reused, so the holder looks up the same head and
        // name ids.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_service_group_person, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element must be a Map, and its head_img_url and name values must be String or
        // null, or the casts throw ClassCastException.
        final Map<?, ?> group = (Map<?, ?>) mList.get(position);
        BitmapUtils.showCircleImage(holder.head, (String) group.get("head_img_url"));
        holder.name.setText((String) group.get("name"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "type_chat");
                // String.valueOf accepts any value type. A missing groupid becomes the text
                // "null".
                bundle.putString("id", String.valueOf(group.get("groupid")));
                bundle.putString("name", (String) group.get("name"));
                ActivityUtils.launchActivity(mActivity, MessageChatActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.service_group_person_head);
            name = itemView.findViewById(R.id.service_group_person_name);
        }
    }
}
