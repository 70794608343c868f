/*
 * Feeds a RecyclerView with a list of chat conversations that can be preceded by up to two fixed
 * rows: a notification row built from MessageNotifyData and a service row built from
 * ServerInfoData. The number of fixed rows, subMsgNum, is recomputed whenever data arrives, in the
 * constructor, refreshList and addList. getItemCount adds subMsgNum to the list size, and bind
 * subtracts it to turn a row position back into an mList index. When both fixed rows are present,
 * the notification row comes first and the service row second. Conversation rows can be swiped
 * open to show delete and report buttons. Their taps are passed, as list indices, to the listener
 * set through setListener.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MessageBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.MessageNotifyActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageMsgAdapter extends RecyclerView.Adapter<MessageMsgAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor keeps the caller's list object rather than a copy, so refreshList's clear
     * and addAll change the caller's list too.
     */
    private List<MessageBean.MessageData> mList;
    private MessageBean.MessageNotifyData notifyNum;
    private MessageBean.ServerInfoData serverInfo;
    /**
     * Counts the fixed rows shown above the conversations, from 0 to 2. It must match the
     * conditions in bind, or positions will map to wrong mList indices.
     */
    private int subMsgNum = 0;

    public MessageMsgAdapter(Context mContext, List<MessageBean.MessageData> mList, MessageBean.MessageNotifyData notifyNum, MessageBean.ServerInfoData serverInfo) {
        this.mContext = mContext;
        this.mList = mList;
        this.notifyNum = notifyNum;
        this.serverInfo = serverInfo;
        // A notification counts only if its message is non-null and non-empty, and a service entry
        // counts only if its id is non-null. For example, both present gives 2, either one alone
        // gives 1, and neither gives 0.
        if (notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("") && serverInfo != null && serverInfo.getId() != null) {
            subMsgNum = 2;
        } else if (serverInfo != null && serverInfo.getId() != null) {
            subMsgNum = 1;
        } else if (notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("")) {
            subMsgNum = 1;
        } else {
            subMsgNum = 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_msg_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // For example, 5 conversations with both fixed rows give 7 rows, and the conversations
        // occupy positions 2 to 6.
        return mList.size() + subMsgNum;
    }

    /**
     * Replaces the conversations and both fixed-row sources. Unlike addList, this method assumes
     * mList is non-null.
     */
    public void refreshList(List<MessageBean.MessageData> list, MessageBean.MessageNotifyData notifyNum, MessageBean.ServerInfoData serverInfo) {
        this.notifyNum = notifyNum;
        this.serverInfo = serverInfo;
        mList.clear();
        mList.addAll(list);
        if (notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("") && serverInfo != null && serverInfo.getId() != null) {
            subMsgNum = 2;
        } else if (serverInfo != null && serverInfo.getId() != null) {
            subMsgNum = 1;
        } else if (notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("")) {
            subMsgNum = 1;
        } else {
            subMsgNum = 0;
        }
        // A full refresh is used because the number of fixed rows may have changed along with the
        // list.
        notifyDataSetChanged();

    }

    /**
     * Appends a page of conversations but replaces the fixed-row sources outright. It creates the
     * list if none was given.
     */
    public void addList(List<MessageBean.MessageData> list, MessageBean.MessageNotifyData notifyNum, MessageBean.ServerInfoData serverInfo) {
        this.notifyNum = notifyNum;
        this.serverInfo = serverInfo;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        if (notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("") && serverInfo != null && serverInfo.getId() != null) {
            subMsgNum = 2;
        } else if (serverInfo != null && serverInfo.getId() != null) {
            subMsgNum = 1;
        } else if (notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("")) {
            subMsgNum = 1;
        } else {
            subMsgNum = 0;
        }
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_avatar)
        ImageView mMsgAvatar;
        @BindView(R.id.msg_name)
        TextView mMsgName;
        @BindView(R.id.msg_job_iv)
        ImageView mMsgJobIv;
        @BindView(R.id.msg_job_tv)
        TextView mMsgJobTv;
        @BindView(R.id.msg_time)
        TextView mMsgTime;
        @BindView(R.id.msg_content)
        TextView mMsgContent;
        @BindView(R.id.msg_un_read_num)
        TextView mMsgUnReadNum;
        @BindView(R.id.msg_delete)
        LinearLayout mMsgDelete;
        @BindView(R.id.msg_report)
        LinearLayout mMsgReport;
        @BindView(R.id.msg_scroll_layout)
        SwipeMenuLayout mMsgScrollLayout;
        @BindView(R.id.msg_content_layout)
        RelativeLayout mMsgLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view. Each field must exist in
            // message_msg_item, or binding fails.
            ButterKnife.bind(this, view);
        }

        /**
         * Chooses one of four row layouts from the position and from which fixed rows are present.
         * The first three branches test the same conditions as subMsgNum, and any position they do
         * not claim is treated as a conversation.
         */
        public void bind(final int position) {

            // The notification row takes position 0 whenever it exists.
            if (position == 0 && notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("")) {
                // Swiping is turned off for fixed rows, because the delete and report buttons only
                // act on conversations. The setting is reset on every bind because holders are
                // recycled.
                mMsgScrollLayout.setSwipeEnable(false);
                BitmapUtils.showCircleImage(mMsgAvatar, notifyNum.getImg());
                mMsgName.setText(notifyNum.getTitle());
                mMsgContent.setVisibility(View.VISIBLE);
                mMsgContent.setText(notifyNum.getMessage());
                mMsgJobIv.setVisibility(View.GONE);
                mMsgJobTv.setVisibility(View.GONE);
                mMsgTime.setText(notifyNum.getTime());
                // The unread badge shows only for a count that is non-empty and not "0". INVISIBLE
                // keeps the badge's space in the layout, so the row does not shift.
                if (!TextUtils.isEmpty(notifyNum.getNum())&&!notifyNum.getNum().equals("0")) {
                    mMsgUnReadNum.setVisibility(View.VISIBLE);
                    mMsgUnReadNum.setText(notifyNum.getNum());
                } else {
                    mMsgUnReadNum.setVisibility(View.INVISIBLE);
                }
                mMsgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.launchActivity(mContext, MessageNotifyActivity.class);
                    }
                });
            } else if (position == 0 && (notifyNum == null || notifyNum.getMessage() == null || notifyNum.getMessage().equals("")) && serverInfo != null && serverInfo.getId() != null) {
                mMsgScrollLayout.setSwipeEnable(false);
                BitmapUtils.showCircleImage(mMsgAvatar, serverInfo.getHead_img_url());
                mMsgName.setText(serverInfo.getUsername());
                mMsgContent.setVisibility(View.VISIBLE);
                mMsgContent.setText(serverInfo.getLast_msg());
                mMsgJobIv.setVisibility(View.VISIBLE);
                mMsgJobIv.setImageResource(R.mipmap.icon_fuwuzhuanyuan);
                mMsgJobTv.setVisibility(View.GONE);
                mMsgTime.setText(serverInfo.getLast_time());
                if (!TextUtils.isEmpty(serverInfo.getNoread_num())&&!serverInfo.getNoread_num().equals("0")) {
                    mMsgUnReadNum.setVisibility(View.VISIBLE);
                    mMsgUnReadNum.setText(serverInfo.getNoread_num());
                } else {
                    mMsgUnReadNum.setVisibility(View.INVISIBLE);
                }
                mMsgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "type_chat");
                        bundle.putString("id", serverInfo.getId());
                        bundle.putString("name", serverInfo.getUsername());
                        ActivityUtils.launchActivity(mContext, MessageChatActivity.class, bundle);
                    }
                });
            } else if (position == 1 && notifyNum != null && notifyNum.getMessage() != null && !notifyNum.getMessage().equals("") && serverInfo != null && serverInfo.getId() != null) {
                mMsgScrollLayout.setSwipeEnable(false);
                BitmapUtils.showCircleImage(mMsgAvatar, serverInfo.getHead_img_url());
                mMsgName.setText(serverInfo.getUsername());
                mMsgContent.setVisibility(View.VISIBLE);
                mMsgContent.setText(serverInfo.getLast_msg());
                mMsgJobIv.setImageResource(R.mipmap.icon_fuwuzhuanyuan);
                mMsgJobTv.setVisibility(View.GONE);
                mMsgTime.setText(serverInfo.getLast_time());
                if (!TextUtils.isEmpty(serverInfo.getNoread_num())&&!serverInfo.getNoread_num().equals("0")) {
                    mMsgUnReadNum.setVisibility(View.VISIBLE);
                    mMsgUnReadNum.setText(serverInfo.getNoread_num());
                } else {
                    mMsgUnReadNum.setVisibility(View.INVISIBLE);
                }
                mMsgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "type_chat");
                        bundle.putString("id", serverInfo.getId());
                        bundle.putString("name", serverInfo.getUsername());
                        ActivityUtils.launchActivity(mContext, MessageChatActivity.class, bundle);
                    }
                });
            } else {
                // Converts the adapter position to a list index. For example, with subMsgNum 2,
                // position 2 reads mList.get(0).
                final MessageBean.MessageData data = mList.get(position - subMsgNum);
                mMsgScrollLayout.setSwipeEnable(true);

                BitmapUtils.showRoundImage(mMsgAvatar, data.getHead_img_url());
                mMsgName.setText(data.getUsername());
                mMsgContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getIs_doctor())&&data.getIs_doctor().equals("1")) {
                    mMsgJobIv.setVisibility(View.VISIBLE);
                    mMsgJobIv.setImageResource(R.mipmap.icon_yishi);
                } else {
                    mMsgJobIv.setVisibility(View.GONE);
                }
                mMsgJobTv.setVisibility(View.GONE);
                // The cast requires mContext to be an Activity, so this adapter cannot be built
                // with an application context.
                mMsgContent.setText(TextUtil.getWeiBoContent((Activity) mContext, data.getLast_msg(), "", mMsgContent));
                mMsgTime.setText(data.getLast_time());

                // System accounts don't show a time
                if ("360305".equals(data.getTouid()) || "360306".equals(data.getTouid())
                        || "360307".equals(data.getTouid()) || "360308".equals(data.getTouid())) {
                    mMsgTime.setVisibility(View.GONE);
                } else {
                    mMsgTime.setVisibility(View.VISIBLE);
                }
                // Applies the same badge rule, using this conversation's own unread count.
                if (!TextUtils.isEmpty(data.getCz_noread_num())&&!data.getCz_noread_num().equals("0")) {
                    mMsgUnReadNum.setVisibility(View.VISIBLE);
                    mMsgUnReadNum.setText(data.getCz_noread_num());
                } else {
                    mMsgUnReadNum.setVisibility(View.INVISIBLE);
                }

                // The swipe menu is closed first, so a recycled row does not reappear already
                // open.
                mMsgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMsgScrollLayout.quickClose();
                        // The item is removed only when a listener is set. The listener is told
                        // the index before removal, so it can still read the item from the list.
                        if (mListener != null) {
                            // The index comes from the position captured when this row was bound,
                            // with the current subMsgNum subtracted.
                            mListener.onDelClick(position - subMsgNum);
                            mList.remove(position - subMsgNum);
                            // Rebinding every row refreshes the positions that each row's click
                            // handlers captured after the removal.
                            notifyDataSetChanged();
                        }
                    }
                });
                mMsgReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMsgScrollLayout.quickClose();
                        if (mListener != null) {
                            // Reporting leaves the list unchanged; any follow-up is left to the
                            // listener.
                            mListener.onReport(position - subMsgNum);
                        }
                    }
                });
                mMsgScrollLayout.setIos(false);
                // Tapping the row's content area, not the swipe buttons, opens the conversation
                // through the listener.
                mMsgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMsgScrollLayout.quickClose();
                        if (mListener != null) {
                            mListener.onItemClick(position - subMsgNum);
                        }
                    }
                });
            }

        }
    }

    /**
     * Stays null until setListener is called, and while it is null, conversation taps, deletes and
     * reports do nothing.
     */
    onMessageClickListener mListener;

    public void setListener(onMessageClickListener listener) {
        mListener = listener;
    }

    /**
     * Every callback receives an index into the conversation list, already reduced by the number
     * of fixed rows, not a RecyclerView position.
     */
    public interface onMessageClickListener {
        void onItemClick(int position);

        void onDelClick(int position);

        void onReport(int position);
    }
}
