/*
 * Turns a list of user entries into rows that show avatar, name, title, signature, counts and
 * action buttons. Each row's ViewHolder fills its views in bind(position) from the adapter's
 * current list. The adapter-wide mode from setShowStatus decides which button appears: a follow
 * button plus tap-to-chat, or a send button for a video call. Clicks are forwarded to the
 * UserItemClickListener set by the owning activity. addList and refreshList replace the data and
 * redraw every row.
 */
package com.rallefen.cxapp.view.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.SearchUserBean;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchUserBean.DataBean.ListBean> mList;
    /**
     * Call setListener before any row is clicked, because bind's click handlers call this listener
     * without checking it.
     */
    UserItemClickListener mListener;
    /**
     * Mode 0 shows the follow button and opens chat on row tap; any other value shows only the
     * send button. The mode is read at bind time, so a change affects only rows bound after it.
     */
    private int mShowStatus=0;

    public SearchUserAdapter(Context context, List<SearchUserBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setListener(UserItemClickListener listener) {
        this.mListener = listener;
    }

    public void setShowStatus(int showStatus) {
        this.mShowStatus = showStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_user_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The given list becomes the adapter's own, so the list passed to the constructor is no longer
     * shown and later changes to users1 change the rows.
     */
    public void addList(List<SearchUserBean.DataBean.ListBean> users1) {
        mList = users1;
        notifyDataSetChanged();
    }

    /**
     * Clears and refills whichever list the adapter currently holds; after addList, that is the
     * caller's list, which is changed in place.
     */
    public void refreshList(List<SearchUserBean.DataBean.ListBean> users1) {
        mList.clear();
        mList.addAll(users1);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView searchUserHead;
        TextView caseDoctorName;
        ImageView userRank;
        TextView caseDoctorJob;
        TextView userSay;
        TextView userRecord;
        TextView caseDoctorFollow;
        TextView caseDoctorSend;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final SearchUserBean.DataBean.ListBean info = mList.get(position);
            BitmapUtils.showCircleImage(searchUserHead, info.getHead_img_url());
            caseDoctorName.setText(info.getUsername());
            // A doctor (is_doctor "1") shows the rank icon and a blog count; anyone else hides the
            // icon and shows a case count; the fan count appears in both. For example, blog 12 and
            // fans 30 give "医生说 12   粉丝 30".
            if(info.getIs_doctor().equals("1")){
                userRank.setVisibility(View.VISIBLE);
                userRecord.setText("医生说 "+info.getBlog_num()+"   粉丝 "+info.getBeishouting_num());
            }else {
                userRank.setVisibility(View.GONE);
                userRecord.setText("日记 "+info.getCase_num()+"   粉丝 "+info.getBeishouting_num());
            }
            caseDoctorJob.setText(info.getPosition());
            userSay.setText(info.getAutograph());
            // Each branch sets the visibility of both buttons, because recycled holders may still
            // carry another row's state.
            if(mShowStatus==0){
                caseDoctorSend.setVisibility(View.GONE);
                if(info.getIs_shouting().equals("1")){
                    caseDoctorFollow.setVisibility(View.GONE);
                }else{
                    caseDoctorFollow.setVisibility(View.VISIBLE);
                    caseDoctorFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button hides on tap, before the follow request finishes, so the
                            // row stops offering to follow.
                            caseDoctorFollow.setVisibility(View.GONE);
                            mListener.toFriendClick(info);
                        }
                    });
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //已经关注才能聊天
                        if(info.getIs_shouting().equals("1")){
                            mListener.itemClick(info);
                        }
                    }
                });
            }else {
                caseDoctorSend.setVisibility(View.VISIBLE);
                caseDoctorFollow.setVisibility(View.GONE);
                caseDoctorSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.toRtcChatClick(info);
                    }
                });
            }


        }
    }

    /**
     * itemClick and toFriendClick fire only from mode-0 rows; toRtcChatClick fires only from rows
     * in any other mode.
     */
    public interface UserItemClickListener {
        void itemClick(SearchUserBean.DataBean.ListBean info);//跳转聊天

        void toFriendClick(SearchUserBean.DataBean.ListBean info);//关注

        void toRtcChatClick(SearchUserBean.DataBean.ListBean info);//发起视频
    }
}
