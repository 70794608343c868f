/*
 * Shows a user's comments in a RecyclerView and opens the commented blog when a row is tapped.
 * bind fills the name, text, time, comment image and avatar from the entry at the row's position.
 * It then attaches a click listener that builds a Bundle from that entry and picks the target
 * activity by blog type. The list given to the constructor is held by reference, and refreshList
 * and addList change that same list object before redrawing all rows.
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
import com.rallefen.cxapp.bean.CommentListBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;

import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.ViewHolder> {

    private List<CommentListBean.DataBean.ListBean> mList;
    private Context mContext;

    public MyCommentAdapter(Context mContext, List<CommentListBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_commnet_item, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_head_img)
        ImageView mCommentHeadImg;
        @BindView(R.id.comment_img)
        ImageView mCommentImg;
        @BindView(R.id.comment_user_name)
        TextView mCommentUserName;
        @BindView(R.id.comment_content)
        TextView mCommentContent;
        @BindView(R.id.comment_time)
        TextView mCommentTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            // Declared final so the anonymous click listener below can capture the entry for this
            // position.
            final CommentListBean.DataBean.ListBean listInfo = mList.get(position);
            mCommentUserName.setText(listInfo.getUsername());
            mCommentContent.setText(listInfo.getContent());
            mCommentTime.setText(listInfo.getCreated_time());
            // The image fields are handed to BitmapUtils with the target views, which loads them
            // into the rows.
            BitmapUtils.showRoundImage(mCommentImg, listInfo.getImg());
            BitmapUtils.showCircleImage(mCommentHeadImg, listInfo.getHead_img_url());


            // A new listener replaces the old one on each bind, so a recycled row always opens the
            // entry it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listInfo.getBlog_id());
                    // A parent_id of "0" marks a top-level comment, and the comment's own id is
                    // sent as comid. Otherwise the parent's id is sent: a reply with id "12" and
                    // parent_id "5" sends comid "5".
                    if ("0".equals(listInfo.getParent_id())) {
                        bundle.putString("comid", listInfo.getId());
                    } else {
                        bundle.putString("comid", listInfo.getParent_id());
                    }
                    bundle.putString("name", listInfo.getUsername());
                    bundle.putString("userid", listInfo.getUser_id());
                    // The whole entry is also passed as a Serializable under "data", next to the
                    // separate string keys.
                    bundle.putSerializable("data", listInfo);

                    // Blog type "3" opens the topic detail and "2" opens the video screen. Any
                    // other value, including ones not listed, falls through to the image detail
                    // screen.
                    if (listInfo.getBlog_type().equals("3")) {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailTopicActivity.class, bundle);
                    } else if (listInfo.getBlog_type().equals("2")) {
                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class, bundle);
                    } else {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailImgActivity.class, bundle);
                    }
                }
            });

        }
    }

    public void refreshList(List<CommentListBean.DataBean.ListBean> list) {
        // Clearing before adding makes the list given here replace the current comments.
        mList.clear();
        addList(list);
    }

    public void addList(List<CommentListBean.DataBean.ListBean> list) {
        mList.addAll(list);
        // Redraws every row, because no ranges of changed positions are tracked.
        notifyDataSetChanged();
    }
}
