/*
 * Shows a list of items in a RecyclerView, each row with a rounded cover image, a title, a repost
 * count and a share area. The adapter keeps the caller's list object, so refreshList and addList
 * change that list in place and then redraw every row. Tapping a row opens one of four detail
 * screens, chosen by the item's type. Tapping the share area opens the picture share screen with
 * the item's id.
 */
package com.rallefen.cxapp.view.marketing.adapter;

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
import com.rallefen.cxapp.view.activity.DoctorBlogDetailActivity;
import com.rallefen.cxapp.view.activity.DoctorBlogPictureShareActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.view.marketing.bean.CoupeListBean;

import java.util.List;

public class CoupeAdapter extends RecyclerView.Adapter<CoupeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied. It must be mutable, because refreshList clears it and addList
     * appends to it.
     */
    private List<CoupeListBean.DataBeanX.DataBean> mList;

    public CoupeAdapter(Context context, List<CoupeListBean.DataBeanX.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the contents: after the clear, addList appends the new items and sends a single
     * full-data notification.
     */
    public void refreshList(List<CoupeListBean.DataBeanX.DataBean> list) {
        this.mList.clear();
        addList(list);
    }

    /**
     * Appends and redraws every row rather than notifying only the inserted range.
     */
    public void addList(List<CoupeListBean.DataBeanX.DataBean> list) {
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupe, parent, false);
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
        @BindView(R.id.topic_img)
        ImageView mTopicImg;
        @BindView(R.id.coupe_name)
        TextView mTitle;
        @BindView(R.id.coupe_desc)
        TextView mDesc;
        @BindView(R.id.coupe_share_layout)
        LinearLayout mShareLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // Kept final so the share click below reads the item that was bound at this moment.
            final CoupeListBean.DataBeanX.DataBean dataBean = mList.get(position);
            BitmapUtils.showRoundImage(mTopicImg,mList.get(position).getCover_img());
            mTitle.setText(mList.get(position).getTitle());
            // The count is followed by a fixed Chinese suffix, so a click count of 12 renders as
            // "12" plus that suffix.
            mDesc.setText(mList.get(position).getClick() + "位医生转发过");
            // Listeners are set again on each bind, replacing those left on a recycled row by its
            // previous item.
            mShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id goes in as a Serializable under "blog_id", while the row click uses
                    // putString under "id". Each receiving screen reads its own key.
                    bundle.putSerializable("blog_id", dataBean.getId());
                    ActivityUtils.launchActivity(mContext, DoctorBlogPictureShareActivity.class, bundle);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getId());
                    // The type picks the screen: null opens the plain detail, "3" the topic
                    // screen, "2" the video screen, and any other value, such as "1", the image
                    // detail. The null test comes first because calling equals on null would
                    // throw.
                    if (dataBean.getType() == null) {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailActivity.class, bundle);
                    } else if (dataBean.getType().equals("3")) {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailTopicActivity.class, bundle);
                    } else if (dataBean.getType().equals("2")) {
                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class,bundle);
                    } else {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailImgActivity.class, bundle);
                    }
                }
            });
        }
    }
}
