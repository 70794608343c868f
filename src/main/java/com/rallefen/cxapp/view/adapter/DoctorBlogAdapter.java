/*
 * Shows a list of doctor blog entries in a RecyclerView and handles taps and long presses on each
 * row. onCreateViewHolder inflates a row, ViewHolder binds its views, and bind() fills them from
 * mList and attaches the listeners. A confirmed long-press deletion reports the id through
 * DeleteListen and then removes the row from mList, so setListener must be called before any
 * deletion is confirmed. A tap opens one of four detail activities, chosen by the entry's blog
 * type.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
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
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.DoctorBlogDetailActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.List;

//医生说列表的条目
public class DoctorBlogAdapter extends RecyclerView.Adapter<DoctorBlogAdapter.ViewHolder> {
    /**
     * bind() casts this to Activity, so the adapter must be built with an Activity context.
     */
    private Context mContext;
    /**
     * Held by reference, not copied: refreshList, addList and deletions all change the caller's
     * list too.
     */
    private List<MainContentBean.MainContentData> mList;
    /**
     * Null until setListener is called; the delete confirmation calls it without a null check.
     */
    DeleteListen mListener;
    public DoctorBlogAdapter(Context context, List<MainContentBean.MainContentData> list) {
        mContext = context;
        mList = list;
    }
    @Override
    public DoctorBlogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving it
        // to the RecyclerView to attach it.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.doctor_blog_item, parent, false);
        return new DoctorBlogAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(DoctorBlogAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // mList must be non-null from construction on.
        return mList.size();
    }
    /**
     * Clears the list and then goes through addList, so the change triggers a single
     * notifyDataSetChanged.
     */
    public void refreshList(List<MainContentBean.MainContentData> list) {
        mList.clear();
        addList(list);
    }
    /**
     * Redraws the whole list rather than notifying only the appended range.
     */
    public void addList(List<MainContentBean.MainContentData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Inner (non-static) so bind() can read mList, mContext and mListener from the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.doctor_blog_avatar)ImageView mDoctorBlogAvatar;//头像
        @BindView(R.id.doctor_blog_content)TextView mDoctorBlogContent;//模块的内容
        @BindView(R.id.doctor_blog_project_name)TextView doctorBlogProjectName;//项目名称
        @BindView(R.id.doctor_blog_time)TextView mDoctorBlogTime;//发布时间
        @BindView(R.id.doctor_blog_num)TextView mDoctorBlogNum;//浏览+评论
        @BindView(R.id.doctor_blog_item_layout)LinearLayout mDoctorBlogItemLayout;//模块的布局
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void bind(final int position) {
            // final so both listeners below capture this row's entry.
            final MainContentBean.MainContentData data = mList.get(position);
            // A null or empty image URL hides the avatar with GONE, so the row collapses its
            // space; otherwise a rounded image is loaded.
            if (data.getImg() != null && !data.getImg().equals("")) {//有头像就显示 无就不显示
                mDoctorBlogAvatar.setVisibility(View.VISIBLE);
                BitmapUtils.showRoundImage(mDoctorBlogAvatar,data.getImg());
            } else {
                mDoctorBlogAvatar.setVisibility(View.GONE);
            }
            // TextUtil receives the Activity and the target TextView along with the raw content.
            mDoctorBlogContent.setText(TextUtil.getWeiBoContent((Activity) mContext ,data.getContent(), "", mDoctorBlogContent));//详细文字
            if(data.getProject_name() != null  && !data.getProject_name().equals("")){
                doctorBlogProjectName.setVisibility(View.VISIBLE);
                doctorBlogProjectName.setText(data.getProject_name());
            }else {
                doctorBlogProjectName.setVisibility(View.GONE);
            }

            mDoctorBlogTime.setText(data.getCreated_time());//创建时间
            // For example, click 12 and comment 3 produce "12 浏览 · 3 评论".
            mDoctorBlogNum.setText(data.getClick() + " 浏览 · " + data.getComment() + " 评论");//浏览+评论

            //长按删除
            mDoctorBlogItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog(mContext, "提示", "删除当前医生说", "", "取消", "确定", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean isPositiveAction) {
                            // Only the positive button deletes: the listener gets the id first,
                            // then the row at the captured position is removed and the list
                            // redrawn. The dialog is dismissed for either choice.
                            if (isPositiveAction){
                                mListener.itemDelete(data.getId());
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                            dialog.dismiss();
                        }
                    }).show();
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
            mDoctorBlogItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity receives both the id and the whole entry, which must be
                    // Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putString("id",data.getId());
                    bundle.putSerializable("data",data);
                    // The null check comes first so equals() is never called on null. "3" opens
                    // the topic screen and "2" opens the video screen; any other value, such as
                    // "1", opens the image detail screen.
                    if(data.getBlog_type() == null){
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailActivity.class,bundle);
                    }else if(data.getBlog_type().equals("3")){
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailTopicActivity.class,bundle);
                    }else if(data.getBlog_type().equals("2")){
                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class,bundle);
                    }else{
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailImgActivity.class,bundle);
                    }

                }
            });
        }
    }
    public void setListener(DeleteListen listener){
        this.mListener = listener;
    }
    /**
     * Callback that receives the id of an entry the user confirmed for deletion.
     */
    public interface DeleteListen {
        void itemDelete(String id);
    }
}
