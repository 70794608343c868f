/*
 * Shows like and collect notices, one row each with the other user's name and round avatar, an
 * action text, a time and the work's cover image. refreshList and addList change the list handed
 * in by the caller and redraw all rows. Tapping a row opens a blog detail page chosen by blog
 * type, passing the blog id, name, user id and the whole notice.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.CommentListBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.widget.GlideCircleTransform;

import java.util.List;

public class PraiseAndCollectAdapter extends RecyclerView.Adapter<PraiseAndCollectAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in; refreshList and addList edit it in place, so the
     * caller sees the changes too.
     */
    private List<CommentListBean.DataBean.ListBean> mListBean;
    private Context mContext;

    private int mType;

    public PraiseAndCollectAdapter(Context context, List<CommentListBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mListBean = list;
    }

    /**
     * Clears before appending, so the argument must be a different list object from mListBean.
     */
    public void refreshList(List<CommentListBean.DataBean.ListBean> list) {
        mListBean.clear();
        addList(list);
    }

    public void addList(List<CommentListBean.DataBean.ListBean> list) {
        mListBean.addAll(list);
        // notifyDataSetChanged redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_praise_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCommentHeadImg;
        ImageView mCommentImg;
        TextView mCommentUserName;
        TextView mCommentContent;
        TextView mCommentTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the view fields through the matching _ViewBinding class before
            // bind(position) uses them.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            final CommentListBean.DataBean.ListBean bean = mListBean.get(position);

            mCommentUserName.setText(bean.getNickname());
            // Type "0" shows the like text and "1" the collect text; no other type value sets the
            // text.
            if ("0".equals(bean.getType())) {
                mCommentContent.setText("赞了你的作品");
            } else if ("1".equals(bean.getType())) {
                mCommentContent.setText("收藏了你的作品");
            }

            mCommentTime.setText(bean.getTime());

            // Rows without a cover URL hide the image; visibility is set in both branches because
            // holders are reused between rows.
            if (!TextUtils.isEmpty(bean.getCover_img())) {
                mCommentImg.setVisibility(View.VISIBLE);
                BitmapUtils.showRoundImage(mCommentImg, bean.getCover_img());
            } else {
                //隐藏评论的图片了
                mCommentImg.setVisibility(View.GONE);
            }

            // Loads with the application context, shows the default avatar while loading and on
            // failure, and crops the image to a circle.
            Glide.with(CxApplication.getApplication())
                    .load(bean.getHead_img_url())
                    .placeholder(R.mipmap.default_avatar)           //图片加载之前显示的状态
                    .error(R.mipmap.default_avatar)                 //图片加载失败时显示的图片
                    .transform(new GlideCircleTransform(CxApplication.getApplication()))
                    .into(mCommentHeadImg);

            // A new listener is set on every bind and replaces the one from the holder's previous
            // row, so a tap always sends the current bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("id", bean.getBlog_id());
                    b.putString("name",bean.getUsername());
                    b.putString("userid",bean.getUser_id());
                    // putSerializable here requires CommentListBean.DataBean.ListBean to stay
                    // Serializable.
                    b.putSerializable("data", bean);

                    // Blog type "3" opens the topic page, "2" the video page, and anything else
                    // the image page, as a null blog type does.
                    if ("3".equals(bean.getBlog_type())){
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailTopicActivity.class, b);
                    }else if("2".equals(bean.getBlog_type())){
                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class,b);
                    }else {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailImgActivity.class, b);
                    }

                }
            });

        }
    }

}
