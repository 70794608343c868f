/*
 * Shows recommended users in a RecyclerView, inflating one row per entry of the held list. Callers
 * change the data through refreshList, addList and clearList, and each of these triggers a full
 * rebind. Binding reads the current list by position. The isOther flag, fixed at construction,
 * picks between two row styles. One shows a description and a time. The other shows an arrow and
 * an optional purchase count, and reports a tapped entry to the registered listener.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.bean.MyRecommendBean;

import java.util.List;

public class RecommendUserAdapter extends RecyclerView.Adapter<RecommendUserAdapter.ViewHolder> {
    private List<MyRecommendBean.DataBean.RecomendListBean> mList;
    private Context mContext;
    /**
     * Set only in the constructor, and used by bind to choose the same display mode for every row.
     */
    boolean mIsOther = false;

    public RecommendUserAdapter(Context mContext, List<MyRecommendBean.DataBean.RecomendListBean> list, boolean isOther) {
        this.mContext = mContext;
        // The reference is stored as given, so the clear and add methods below modify the caller's
        // list as well.
        this.mList = list;
        this.mIsOther = isOther;
    }

    /**
     * Empties the held list, then appends through addList. The adapter ends with exactly the given
     * entries and sends one notification.
     */
    public void refreshList(List<MyRecommendBean.DataBean.RecomendListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<MyRecommendBean.DataBean.RecomendListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Skips the clear when the list is null, but notifies either way.
     */
    public void clearList(){
        if(mList!=null){
            mList.clear();
        }
        notifyDataSetChanged();
    }

    private RClickListener mListener;

    public void setListener(RClickListener listener) {
        mListener = listener;
    }

    public interface RClickListener {
        void itemListener(MyRecommendBean.DataBean.RecomendListBean info);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_user, parent, false);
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
        @BindView(R.id.commend_img)
        ImageView mCommendImg;
        @BindView(R.id.commend_right)
        ImageView mRightImg;
        @BindView(R.id.commend_title)
        TextView mTitle;
        @BindView(R.id.commend_number)
        TextView mNumber;
        @BindView(R.id.commend_time)
        TextView mTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final MyRecommendBean.DataBean.RecomendListBean info = mList.get(position);
            BitmapUtils.showCircleImage(mCommendImg, info.getHead_img_url());
            mTitle.setText(info.getUsername());
            // In other mode, description and creation time are shown and the arrow is hidden. No
            // click listener is attached in this branch.
            if (mIsOther) {
                mNumber.setVisibility(View.VISIBLE);
                mTime.setVisibility(View.VISIBLE);
                mNumber.setText(info.getDesc());
                mTime.setText(info.getCreated_time());
                mRightImg.setVisibility(View.GONE);
            } else {
                mRightImg.setVisibility(View.VISIBLE);
                mTime.setVisibility(View.GONE);
                // An empty or null purchase count hides the count line. Otherwise a count of "3",
                // for example, is shown as 共购买3件.
                if(TextUtils.isEmpty(info.getBuy_num())){
                    mNumber.setVisibility(View.GONE);
                }else{
                    mNumber.setVisibility(View.VISIBLE);
                    mNumber.setText("共购买"+info.getBuy_num()+"件");
                }

                // The listener field is read at tap time, so a listener set after binding still
                // gets the entry captured for this row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.itemListener(info);
                        }
                    }
                });
            }
        }
    }
}
