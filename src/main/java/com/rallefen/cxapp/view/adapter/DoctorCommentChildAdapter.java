/*
 * Shows a flat list of comments. ViewHolder.bind reads mList at the row's position, so the adapter
 * and its holders share that one list. A comment addressed to toUid shows its body run through
 * TextUtil.getWeiBoContent. Any other comment puts a "name 回复 other-name : " header in the name
 * field and the plain body below it. refreshList and addList change mList in place and then redraw
 * every row. setListener supplies one click listener for all rows, and each row tags its view with
 * its position.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.List;

public class DoctorCommentChildAdapter extends RecyclerView.Adapter<DoctorCommentChildAdapter.ViewHolder> {

    private Context mContext;
    private List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;

    /**
     * Compared with each comment's to_uid to pick between the two row layouts in bind.
     */
    private String toUid;

    public DoctorCommentChildAdapter(Context context, List<DoctorBlogDetailBean.DoctorBlogCommentData> list,
                                     String toUid) {
        mContext = context;
        // Stores the caller's list reference, so refreshList's clear() also empties the caller's
        // list.
        mList = list;
        this.toUid = toUid;
    }

    @Override
    public DoctorCommentChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.doctor_comment_child_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DoctorCommentChildAdapter.ViewHolder holder, final int position) {

        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw here on the first layout.
        return mList.size();
    }


    /**
     * 刷新列表
     */
    public void refreshList(List<DoctorBlogDetailBean.DoctorBlogCommentData> list) {
        mList.clear();
        // Clears first so addList's notifyDataSetChanged redraws only the new items.
        addList(list);
    }

    /**
     * 添加列表
     */
    public void addList(List<DoctorBlogDetailBean.DoctorBlogCommentData> list) {
        mList.addAll(list);
        // Rebinds every row, and each bind also sets the row's tag and listener again.
        notifyDataSetChanged();
    }

    /**
     * Read at bind time, so rows bound before setListener keep the old listener (or none) until
     * they are rebound.
     */
    View.OnClickListener mListener;

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dcc_content)
        TextView mDccContent;


        @BindView(R.id.dc_avatar)
        ImageView mUserAvatar;
        @BindView(R.id.dc_name)
        TextView mUserName;
        @BindView(R.id.dc_content)
        TextView mComContent;
        @BindView(R.id.dc_time)
        TextView mComTime;
        @BindView(R.id.dc_province)
        TextView mComProvince;
        @BindView(R.id.dc_reply_comment)
        TextView mComReply;


        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Pulls the item from the shared outer list at bind time, so the list must still hold
            // this index.
            final DoctorBlogDetailBean.DoctorBlogCommentData bean = mList.get(position);
            BitmapUtils.showCircleImage(mUserAvatar, bean.getHead_img_url());
            mComTime.setText(bean.getCreated_time());
            mComProvince.setText(bean.getProvince_str());
            // to_uid must be non-null, or equals throws a NullPointerException; a match means the
            // comment is addressed to toUid itself.
            if (bean.getTo_uid().equals(toUid)) {
                // The cast needs mContext to be an Activity, or it throws ClassCastException.
                SpannableString sb = TextUtil.getWeiBoContent((Activity) mContext, bean.getContent(), "", mComContent);
                mComContent.setText(sb);
                mUserName.setText(bean.getUsername());
            } else {
                String str = bean.getUsername() + " 回复 " + bean.getTo_username() + " : ";
                SpannableString sb = TextUtil.getWeiBoContent((Activity) mContext, str, "", mComContent);
                // The span offsets assume the returned text starts with str unchanged. For the
                // username "Li" (2 chars) the span covers indices 2 to 5, which is " 回复" in the
                // reply colour.
                sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_job_color)),
                        bean.getUsername().length(), bean.getUsername().length() + 3, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                mUserName.setText(sb);
                mComContent.setText(bean.getContent());
            }
            // Lets the shared mListener find the clicked row's position through getTag().
            itemView.setTag(position);
            itemView.setOnClickListener(mListener);
        }
    }
}
