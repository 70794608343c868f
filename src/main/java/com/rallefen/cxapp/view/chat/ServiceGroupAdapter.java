/*
 * Shows service-group members as rows of avatar and name bound from ServiceGroupPersonBean info. A
 * tap hands the member's id and name to ToChatUtils to open a chat. The adapter keeps the caller's
 * list and addList appends to it in place, so caller and adapter share one list.
 */
package com.rallefen.cxapp.view.chat;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ServiceGroupPersonBean;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.ToChatUtils;

import java.util.List;

/**
 * The members of a service group as avatars with names; a tap opens a chat with that member.
 */
public class ServiceGroupAdapter extends RecyclerView.Adapter<ServiceGroupAdapter.ViewHolder> {

    private AppCompatActivity mActivity;
    private List<ServiceGroupPersonBean.DataBean.InfoBean> mList;

    /**
     * Stores the reference, not a copy; the list must be mutable because addList calls addAll on
     * it.
     */
    public ServiceGroupAdapter(AppCompatActivity activity, List<ServiceGroupPersonBean.DataBean.InfoBean> list) {
        mActivity = activity;
        mList = list;
    }

    /**
     * Appends and redraws every row. list must not be null, since addAll is called on it
     * unchecked.
     */
    public void addList(List<ServiceGroupPersonBean.DataBean.InfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_service_group_person, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final so the click listener captures this row's member. The listener is set on
        // every bind because holders are recycled across positions.
        final ServiceGroupPersonBean.DataBean.InfoBean bean = mList.get(position);
        BitmapUtils.showCircleImage(holder.head, bean.getHead_img());
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ToChatUtils().toCat(mActivity, bean.getId(), bean.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.service_group_person_head);
            name = itemView.findViewById(R.id.service_group_person_name);
        }
    }
}
