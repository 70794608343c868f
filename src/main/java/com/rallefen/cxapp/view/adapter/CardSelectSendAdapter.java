/*
 * Lists friends to pick from when sending a card, filling each card_send_item row from the shared
 * list mList. A row shows avatar, name and counts. Doctors, marked by getIs_doctor() "1", also
 * show an icon and their position and count posts, while others count cases. Tapping a row
 * switches that row's status icon to selected and passes its position to SendOnClickListener,
 * which must be set before any tap. The mark lives only on the view, so whenever a row is rebound
 * it shows unselected again. refreshList and addList change the caller's list in place and redraw
 * every row.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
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

/**
 * 名 片 好 友 列 表 展 示 adapter
 */
public class CardSelectSendAdapter extends RecyclerView.Adapter<CardSelectSendAdapter.ViewHolder> {
    private Context mContext;
    private List<FriendsBean.FriendsData> mList;
    SendOnClickListener mSendOnClickListener;

    public CardSelectSendAdapter(Context mContext, List<FriendsBean.FriendsData> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void refreshList(List<FriendsBean.FriendsData> list) {
        // Empties the shared list and refills it through addList, so one notifyDataSetChanged
        // covers the refresh.
        mList.clear();
        addList(list);
    }

    /**
     * 加载更多数据
     *
     * @param list1
     */
    public void addList(List<FriendsBean.FriendsData> list1) {
        // Appends to the shared list and redraws all rows, which also rebinds each click handler
        // with its current position.
        mList.addAll(list1);
        notifyDataSetChanged();
    }

    public void setSendOnClickListener(SendOnClickListener sendOnClickListener) {
        mSendOnClickListener = sendOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_send_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(position);


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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


        /**
         * Fills one row from mList.get(position) and sets its tap handler, capturing this
         * position.
         */
        public void bind(final int position) {

            FriendsBean.FriendsData bean = mList.get(position);

            // These resets run on every bind, so a reused row drops an earlier selected icon and
            // any shown time or content view.
            mMsgFollowContent.setVisibility(View.GONE);
            mMsgFollowStatus.setImageResource(R.mipmap.icon_circle_unselect);
            mMsgFollowInfo.setVisibility(View.VISIBLE);
            mMsgFollowTime.setVisibility(View.GONE);

            BitmapUtils.showCircleImage(mMsgFollowAvatar, bean.getHead_img_url());
            mMsgFollowName.setText(bean.getUsername());
            /*医生*/
            if (bean.getIs_doctor().equals("1")) {
                mMsgFollowIcon.setVisibility(View.VISIBLE);
                mMsgFollowJob.setVisibility(View.VISIBLE);
                mMsgFollowJob.setText(bean.getPosition());
                mMsgFollowInfo.setText("医生说  " + bean.getBlog_num() + "  粉丝  " + bean.getFans_num());
            } else {
                mMsgFollowIcon.setVisibility(View.GONE);
                mMsgFollowJob.setVisibility(View.GONE);
                mMsgFollowInfo.setText("案例  " + bean.getCase_num() + "  粉丝  " + bean.getFans_num());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks this row at once, before the callback, but stores nothing per item, so
                    // the mark is lost when the row is next bound.
                    mMsgFollowStatus.setImageResource(R.mipmap.icon_circle_select);
                    mSendOnClickListener.itemClick(position);
                }
            });
        }


    }


    /**
     * Called with the bound position of the row that was tapped.
     */
    public interface SendOnClickListener {
        void itemClick(int position);
    }

}
