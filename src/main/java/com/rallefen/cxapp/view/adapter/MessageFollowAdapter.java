/*
 * Lists friends, fans or followed users in a RecyclerView, with mType choosing which, and wires
 * two actions on each row. bind picks the id that identifies the row's user and the widgets shown
 * for the type, then fills in the avatar, name and doctor or case details. The status button calls
 * FriendUtil.toFriend and broadcasts EventBean(4) over EventBus, and a row click opens
 * MessageChatActivity for that user. The adapter keeps the list it is given, and refreshList and
 * addList change that same list in place.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.chat.MessageChatActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFollowAdapter extends RecyclerView.Adapter<MessageFollowAdapter.ViewHolder> {


    private Context mContext;

    /**
     * This is the caller's list object itself, not a copy, so refreshList and addList also change
     * the list the caller holds.
     */
    private List<FriendsBean.FriendsData> mList;

    private int mType;//状态值 0好友，1粉丝，2关注


    public MessageFollowAdapter(Context context, List<FriendsBean.FriendsData> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.mType = type;
    }

    /**
     * Clearing first and then delegating to addList lets one notifyDataSetChanged cover both
     * steps.
     */
    public void refreshList(List<FriendsBean.FriendsData> friendsDataList){
        mList.clear();
        addList(friendsDataList);
    }

    public void addList(List<FriendsBean.FriendsData> friendsDataList){
        mList.addAll(friendsDataList);
        notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_follow_item, parent, false);
        return new MessageFollowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_follow_avatar)
        ImageView mMsgFollowAvatar;
        @BindView(R.id.msg_follow_status)
        ImageView mMsgFollowStatus;
        @BindView(R.id.msg_follow_name)
        TextView mMsgFollowName;
        @BindView(R.id.msg_follow_icon)
        ImageView mMsgFollowIcon;
        @BindView(R.id.msg_follow_job)
        TextView mMsgFollowJob;
        @BindView(R.id.msg_follow_time)
        TextView mMsgFollowTime;
        @BindView(R.id.msg_follow_content)
        TextView mMsgFollowContent;
        @BindView(R.id.msg_follow_info)
        TextView mMsgFollowInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            FriendsBean.FriendsData contentBean = mList.get(position);
            String id;
            // The content line is hidden for every type.
            mMsgFollowContent.setVisibility(View.GONE);
            // Friends use getFid as the target id and show the delete icon with the info line.
            // Fans, and any other unlisted type, use getUid with the add icon, which is hidden
            // when is_huguan is "1". Followed users use getUid and hide both the button and the
            // info line.
            if (mType == 0) {
                mMsgFollowStatus.setImageResource(R.mipmap.icon_message_del);
                mMsgFollowInfo.setVisibility(View.VISIBLE);
                mMsgFollowTime.setVisibility(View.GONE);
                id = contentBean.getFid();
            } else if (mType == 2) {
                id = contentBean.getUid();
                mMsgFollowStatus.setVisibility(View.GONE);
                mMsgFollowInfo.setVisibility(View.GONE);
                mMsgFollowTime.setVisibility(View.GONE);
            } else {
                mMsgFollowStatus.setImageResource(R.mipmap.icon_message_add);
                mMsgFollowInfo.setVisibility(View.GONE);
                mMsgFollowTime.setVisibility(View.GONE);
                id = contentBean.getUid();
                if ("1".equals(contentBean.getIs_huguan())) {
                    //是好友
                    mMsgFollowStatus.setVisibility(View.GONE);
                } else {
                    mMsgFollowStatus.setVisibility(View.VISIBLE);
                }
            }

            BitmapUtils.showCircleImage(mMsgFollowAvatar, contentBean.getHead_img_url());
            mMsgFollowName.setText(contentBean.getUsername());

            // Doctors (is_doctor "1") show the icon and position, and their info counts posts as
            // 医生说; other users get a case count. The info text is set for every type but stays
            // visible only for friends.
            if ("1".equals(contentBean.getIs_doctor())) {
                mMsgFollowIcon.setVisibility(View.VISIBLE);
                mMsgFollowJob.setVisibility(View.VISIBLE);
                mMsgFollowJob.setText(contentBean.getPosition());

                mMsgFollowInfo.setText("医生说  " + contentBean.getBlog_num() + "  粉丝  " + contentBean.getFans_num());
            } else {
                mMsgFollowIcon.setVisibility(View.GONE);
                mMsgFollowJob.setVisibility(View.GONE);

                mMsgFollowInfo.setText("案例  " + contentBean.getCase_num() + "  粉丝  " + contentBean.getFans_num());

            }

            // id is assigned in separate branches, so it is copied to a local that the anonymous
            // listeners below can capture.
            String finalId = id;
            mMsgFollowStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback hides the button only when isFriend is true, but it posts
                    // EventBean(4) in both cases.
                    FriendUtil.toFriend(finalId, new FriendUtil.ToFriendListener() {
                        @Override
                        public void friendListener(boolean isFriend) {
                            if (isFriend) {
                                mMsgFollowStatus.setVisibility(View.GONE);
                            }
                            EventBus.getDefault().post(new EventBean(4));
                        }
                    });
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chat opens with the same id the status button uses, so a friend row chats by
                    // fid and other rows by uid.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "type_user");
                    bundle.putString("name", contentBean.getUsername());
                    bundle.putString("id", finalId);
                    ActivityUtils.launchActivity(mContext, MessageChatActivity.class, bundle);
                }
            });
        }
    }
}
