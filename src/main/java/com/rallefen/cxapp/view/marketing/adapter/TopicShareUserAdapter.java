/*
 * Lists users who viewed shared topics. Each row shows a circular avatar, the user name, and one
 * line made of the view time and the topic title. The adapter keeps the caller's list and mutates
 * it in refreshList, addList and clearList, each of which then redraws all rows. Rows inflate
 * item_get_free_user and bind through ButterKnife, then hide the layout's state text and check
 * image.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.marketing.bean.TopicShareListBean;

import java.util.List;

public class TopicShareUserAdapter extends RecyclerView.Adapter<TopicShareUserAdapter.ViewHolder>{
    private Activity mContext;
    /**
     * Must be non-null; every list method and getItemCount use it directly.
     */
    private List<TopicShareListBean.DataBeanX.DataBean> mList;

    public TopicShareUserAdapter(Activity context, List<TopicShareListBean.DataBeanX.DataBean> list){
        this.mContext=context;
        this.mList=list;

    }
    @Override
    public TopicShareUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view= LayoutInflater.from(mContext).inflate(R.layout.item_get_free_user,parent,false);
        return new TopicShareUserAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicShareUserAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Clears, then appends, so only the new items remain. The result is redrawn once, through
     * addList.
     */
    public void refreshList(List<TopicShareListBean.DataBeanX.DataBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<TopicShareListBean.DataBeanX.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Leaves zero rows; getItemCount then returns 0.
     */
    public void clearList(){
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avatar)
        ImageView mAvatar;
        @BindView(R.id.get_name)
        TextView mName;
        @BindView(R.id.get_state)
        TextView mType;
        @BindView(R.id.get_time)
        TextView mCouponUseDate;
        @BindView(R.id.check_img)
        ImageView mCheckImg;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bind(int position){
            TopicShareListBean.DataBeanX.DataBean dataBean=mList.get(position);
            BitmapUtils.showCircleImage(mAvatar,dataBean.getHead_img_url());
            mName.setText(dataBean.getUsername());
            // Both views are hidden on every bind, so a recycled row never shows them whatever
            // state it had before.
            mType.setVisibility(View.GONE);
            mCheckImg.setVisibility(View.GONE);
            // Builds the text as create_time, two spaces, 查看了 and the title in 【】 brackets. For
            // example, a time of "10:30" and a title of "Sale" give "10:30  查看了【Sale】". Java
            // string concatenation renders a null value as "null".
            mCouponUseDate.setText(dataBean.getCreate_time()+"  查看了【"+dataBean.getTitle()+"】");

        }

    }
}
