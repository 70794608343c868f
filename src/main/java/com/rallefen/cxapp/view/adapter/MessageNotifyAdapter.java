/*
 * Displays message notifications in a RecyclerView and opens a link screen when a row is tapped.
 * The holder binds the sender name, title, creation time, description and a round head image from
 * the entry at its position. It also attaches a click listener that passes the entry's url under
 * the key "data". refreshList and addList edit the list the constructor received and then redraw
 * every row.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MessageNotifyBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;

import java.util.List;

public class MessageNotifyAdapter extends RecyclerView.Adapter<MessageNotifyAdapter.ViewHolder> {

    private Context mContext;
    private List<MessageNotifyBean.MessageNotifyInfo> mList;

    public MessageNotifyAdapter(Context context, List<MessageNotifyBean.MessageNotifyInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MessageNotifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_notify_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageNotifyAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * 替换为新数据
     */
    public void refreshList(List<MessageNotifyBean.MessageNotifyInfo> list) {
        // The list is emptied before addList so the adapter holds exactly the new entries; with 4
        // old and 2 new entries it ends with 2. The caller's list is cleared as well, because it
        // is the same object.
        mList.clear();
        addList(list);
    }

    /**
     * 添加数据
     */
    public void addList(List<MessageNotifyBean.MessageNotifyInfo> list) {
        // Incoming entries keep their order and go after the existing ones. A whole-list change
        // notification follows, because no insert range is reported.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mMsgNotifyType;
        TextView mMsgNotifyTime;
        TextView mMsgNotifyTitle;
        TextView mMsgNotifyContent;
        ImageView mMsgNotifyIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final MessageNotifyBean.MessageNotifyInfo info = mList.get(position);
            BitmapUtils.showCircleImage(mMsgNotifyIcon, info.getHead_img_url());
            // The username is shown in the view bound as the type field.
            mMsgNotifyType.setText(info.getUsername());
            mMsgNotifyTitle.setText(info.getTitle());
            mMsgNotifyTime.setText(info.getCreated_time());
            mMsgNotifyContent.setText(info.getDescribe());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", info.getUrl());
                    ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
                }
            });
        }
    }
}
