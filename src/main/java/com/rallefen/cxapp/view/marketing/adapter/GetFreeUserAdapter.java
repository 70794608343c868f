/*
 * Binds each GetFreeUserBean user into an item_get_free_user row and opens
 * GetFreeUserDetailActivity with that user's id on tap. The adapter keeps the caller's list by
 * reference, so refreshList, addList and clearList change that same list and then redraw every
 * row. setType only records the tab and notifies nothing, so it takes effect on the next bind.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.marketing.activity.GetFreeUserDetailActivity;
import com.rallefen.cxapp.view.marketing.bean.GetFreeUserBean;

import java.util.List;

/**
 * Users of a free-offer activity in the item_get_free_user layout: avatar, name, time, and on the
 * "2" tab (those who got it) the state. A tap opens the user's detail.
 */
public class GetFreeUserAdapter extends RecyclerView.Adapter<GetFreeUserAdapter.ViewHolder> {
    private FragmentActivity mContext;
    /**
     * The caller's own list, not a copy, so the caller sees every clear and add; a null list makes
     * getItemCount and the list methods throw.
     */
    private List<GetFreeUserBean.DataBeanX.DataBean> mList;
    /** "1" all users, "2" the users who got it. */
    private String mType;

    public GetFreeUserAdapter(FragmentActivity context, List<GetFreeUserBean.DataBeanX.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void setType(String type) {
        mType = type;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<GetFreeUserBean.DataBeanX.DataBean> list) {
        // Clearing before adding is why the incoming list must be a different object: given the
        // adapter's own list, clear empties it and addAll then adds nothing.
        mList.clear();
        addList(list);
    }

    public void addList(List<GetFreeUserBean.DataBeanX.DataBean> list) {
        // Appends at the end and redraws all rows rather than notifying an inserted range.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_get_free_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetFreeUserBean.DataBeanX.DataBean data = mList.get(position);
        BitmapUtils.showCircleImage(holder.mAvatar, data.getHead_img_url());
        holder.mName.setText(data.getUsername());
        holder.mTime.setText(data.getCreated_time());
        // Set on every bind because rows are recycled. For example, a null mType or "1" hides the
        // state, and only "2" shows it.
        holder.mState.setVisibility("2".equals(mType) ? View.VISIBLE : View.GONE);
        holder.mState.setText("已获取");
        // Hidden on every bind; this adapter never shows check_img.
        holder.mCheck.setVisibility(View.GONE);
        // The lambda captures this row's data, so each bind replaces the listener on a reused view
        // with one that carries the current user's id.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            ActivityUtils.launchActivity(mContext, GetFreeUserDetailActivity.class, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mName;
        TextView mState;
        TextView mTime;
        ImageView mCheck;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.user_avatar);
            mName = itemView.findViewById(R.id.get_name);
            mState = itemView.findViewById(R.id.get_state);
            mTime = itemView.findViewById(R.id.get_time);
            mCheck = itemView.findViewById(R.id.check_img);
        }
    }
}
