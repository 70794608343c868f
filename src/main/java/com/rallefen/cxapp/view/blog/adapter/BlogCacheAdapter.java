/*
 * Shows a list of blog entries in a RecyclerView, one row per entry of the list given to the
 * constructor. Each row is filled by ViewHolder.bind from the entry at its position. A tap opens
 * DoctorPublishActivity with the entry. A long press asks for confirmation, then reports the
 * entry's id to the DeleteListen listener and drops the row. The list is held by reference, so
 * refreshList and addList also change the caller's list, and each ends with a full redraw.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.blog.bean.BlogCacheBean;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.List;

public class BlogCacheAdapter extends RecyclerView.Adapter<BlogCacheAdapter.ViewHolder> {
    private Context mContext;
    private List<BlogCacheBean.Blog> mList;

    public BlogCacheAdapter(Context context, List<BlogCacheBean.Blog> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public BlogCacheAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.doctor_blog_item, parent, false);
        return new BlogCacheAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BlogCacheAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.doctor_blog_avatar)
        ImageView mDoctorBlogAvatar;//封面

        @BindView(R.id.doctor_blog_content)
        TextView mDoctorBlogContent;//医生说

        @BindView(R.id.doctor_blog_project_name)
        TextView doctorBlogProjectName;//项目名称

        @BindView(R.id.doctor_blog_time)
        TextView mDoctorBlogTime;//时间

        @BindView(R.id.doctor_blog_num)
        TextView mDoctorBlogNum;//数量

        @BindView(R.id.doctor_blog_item_layout)
        LinearLayout mDoctorBlogItemLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every optional view has its visibility set in both branches because holders are reused
         * for other rows, and a view hidden for one entry would otherwise stay hidden.
         */
        public void bind(final int position) {
            final BlogCacheBean.Blog data = mList.get(position);

            if (data.getImg_list() == null || data.getImg_list().size() == 0) {
                mDoctorBlogAvatar.setVisibility(View.GONE);
            } else {
                mDoctorBlogAvatar.setVisibility(View.VISIBLE);
                // Only the first image of the list is shown, with rounded corners.
                BitmapUtils.showRoundImage(mDoctorBlogAvatar, data.getImg_list().get(0));
            }

            mDoctorBlogContent.setText(data.getContent());

            if (data.getProject_name() == null || data.getProject_name().isEmpty()) {
                doctorBlogProjectName.setVisibility(View.GONE);
            } else {
                doctorBlogProjectName.setVisibility(View.VISIBLE);
                doctorBlogProjectName.setText(data.getProject_name());
            }
            mDoctorBlogTime.setText(data.getCreated_time());

            // The count view is hidden for every row.
            mDoctorBlogNum.setVisibility(View.GONE);

            mDoctorBlogItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog doctorDialog = new AlertDialog(mContext, "提示", "删除当前医生说", "",
                            "取消", "确定", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // On confirm the listener gets the id before the row is removed at the
                            // position captured when the row was bound, and cancelling only closes
                            // the dialog. setListener must have been called before any confirm,
                            // because mListener is called directly.
                            if (confirm) {
                                mListener.itemDelete(data.getId());
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                            dialog.dismiss();
                        }
                    });
                    doctorDialog.show();
                    // Returning true consumes the long press, so the click listener does not also
                    // launch DoctorPublishActivity.
                    return true;
                }
            });
            mDoctorBlogItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole entry is passed under "data", which needs Blog to be Serializable,
                    // and its id is passed separately under "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    bundle.putSerializable("data", data);
                    ActivityUtils.launchActivity(mContext, DoctorPublishActivity.class, bundle);
                }
            });

        }
    }

    /**
     * Empties the list and refills it through addList, which also triggers the redraw.
     */
    public void refreshList(List<BlogCacheBean.Blog> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<BlogCacheBean.Blog> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    DeleteListen mListener;

    /**
     * Callback for a confirmed delete; it receives only the entry's id, and is called before the
     * row leaves the list.
     */
    public interface DeleteListen {
        void itemDelete(String id);
    }

    public void setListener(DeleteListen listen) {
        this.mListener = listen;
    }

}
