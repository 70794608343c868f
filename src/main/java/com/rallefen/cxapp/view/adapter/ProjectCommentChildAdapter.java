/*
 * Shows a list of reply comments in a RecyclerView; each row has an avatar, a name, the content, a
 * time and a praise count that toggles on tap. The adapter keeps the caller's list as its backing
 * store. refreshList and addList change that same list before notifying the view, so the caller's
 * list changes too. Each ViewHolder binds one row by position and reads its bean from the shared
 * list. A praise tap edits the bean in place, redraws the count and icon, then posts the comment
 * id to the server.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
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
import com.rallefen.cxapp.bean.ProjectCommentDetailBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCommentChildAdapter extends RecyclerView.Adapter<ProjectCommentChildAdapter.ViewHolder> {
    /**
     * Backing list held by reference. It must be mutable, since refreshList clears and refills it
     * in place.
     */
    private List<ProjectCommentDetailBean.DataBean.ListBean> mList;
    private Context mContext;

    public ProjectCommentChildAdapter(Context mContext, List<ProjectCommentDetailBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ProjectCommentChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_comment_child_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectCommentChildAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    /**
     * Replaces the contents rather than the reference, then reuses addList for the single
     * full-redraw notification.
     */
    public void refreshList(List<ProjectCommentDetailBean.DataBean.ListBean> mList) {
        this.mList.clear();
        addList(mList);
    }

    /**
     * Appends to the end and redraws every row, so new items show up after the ones already
     * loaded.
     */
    public void addList(List<ProjectCommentDetailBean.DataBean.ListBean> mList) {
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pcc_avatar)
        ImageView mPccAvatar;
        @BindView(R.id.pcc_name)
        TextView mPccName;
        @BindView(R.id.pcc_content)
        TextView mPccContent;
        @BindView(R.id.pcc_time)
        TextView mPccTime;
        @BindView(R.id.pcc_praise)
        TextView mPccPraise;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final ProjectCommentDetailBean.DataBean.ListBean bean = mList.get(position);
            BitmapUtils.showCircleImage(mPccAvatar, bean.getHead_img_url());
            mPccName.setText(bean.getUsername());
            // Content goes through TextUtil with the context cast to Activity. This adapter must
            // therefore be created with an Activity context, or the cast fails.
            mPccContent.setText(TextUtil.getWeiBoContent((Activity) mContext, bean.getContent(), "", mPccContent));
            mPccTime.setText(bean.getCreated_time());
            mPccPraise.setText(bean.getPraise());
            // is_praise holds "0" for not praised, and any other value shows the selected icon.
            // The icon is set on both branches because a recycled holder keeps the previous row's
            // drawable.
            if (bean.getIs_praise().equals("0")) {
                mPccPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_gray, 0, 0, 0);
            } else {
                mPccPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_select_new1, 0, 0, 0);
            }

            // The listener captures this row's bean. It is replaced on every bind, so a recycled
            // holder acts on the bean it currently shows.
            mPccPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count changes locally before the request is sent. For example, praise
                    // "12" with is_praise "0" becomes "13" and "1"; a second tap returns it to
                    // "12" and "0". Because the bean is edited in place, a later rebind shows the
                    // same state.
                    if (bean.getIs_praise().equals("0")) {
                        mPccPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_select_new1, 0, 0, 0);
                        bean.setIs_praise("1");
                        bean.setPraise(Integer.parseInt(bean.getPraise()) + 1 + "");
                    } else {
                        mPccPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_gray, 0, 0, 0);
                        bean.setIs_praise("0");
                        bean.setPraise(Integer.parseInt(bean.getPraise()) - 1 + "");
                    }
                    mPccPraise.setText(bean.getPraise());
                    //请求接口
                    toPraise(bean.getId());
                }
            });
        }

        /**
         * Posts the comment id under the key comment_id. The request carries no praise state, so
         * the same call goes out for both directions of the toggle.
         */
        private void toPraise(String id) {
            Map<String, String> param = new HashMap<>();
            param.put("comment_id", id);
            HttpUtils.Post(param, "https://api.example/bespeak-comment/bespeak-comment-praise", new IHttpState() {
                @Override
                public void success(String result) {
                }

                @Override
                public void progress(float progress, long total) {

                }

                @Override
                public void error(Throwable ex) {

                }
            });
        }
    }
}
