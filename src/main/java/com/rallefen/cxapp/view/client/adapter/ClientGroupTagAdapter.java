/*
 * Shows group tags as single-select pills in a RecyclerView. refreshList and addList replace or
 * extend the backing list and redraw every row. onBindViewHolder hands each position to
 * ViewHolder.bind, which styles the pill by comparing the item's id with selectTagId. A tap stores
 * that id in selectTagId, reports the bean to the ItemClickListener and redraws, so only the new
 * pick stays highlighted. Taps change nothing until setItemClickListener has been called.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.client.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class ClientGroupTagAdapter  extends RecyclerView.Adapter<ClientGroupTagAdapter.ViewHolder> {
    private Context mContext;
    private List<GroupBean.DataBean.ListBean> mList;
    ItemClickListener mItemClickListener ;
    /**
     * Id of the highlighted tag. It is null until the first tap, so no pill starts highlighted.
     */
    private String selectTagId;

    public ClientGroupTagAdapter(Context mContext, List<GroupBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    /**
     * The null check lets an adapter built with a null list be filled here. addList expects mList
     * to be non-null, so with a null list refreshList has to come first.
     */
    public void refreshList(List<GroupBean.DataBean.ListBean> list){
        if(mList == null){
            mList = new ArrayList<>();
        }

        mList.clear();
        addList(list);
    }

    public void addList(List<GroupBean.DataBean.ListBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener){
        this.mItemClickListener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(mContext).inflate(R.layout.item_client_group_tag,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Needs mList to be non-null, so an adapter built with null must be refreshed before the
        // RecyclerView asks for a count.
        return mList.size();
    }


    public interface ItemClickListener{
        void itemClick(GroupBean.DataBean.ListBean bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.group_tag_name)
        TextView mTagName;

        ViewHolder(@NonNull View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position){
            GroupBean.DataBean.ListBean data = mList.get(position);


            mTagName.setText(data.getCat_name());
            // getId() is dereferenced, so every bean needs a non-null id. Before any tap
            // selectTagId is null and equals returns false, so every pill takes the gray branch.
            if (data.getId().equals(selectTagId)){
                mTagName.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                mTagName.setBackgroundResource(R.drawable.shape_pink_padding_bg_radius30);
                // Padding is set after the background because setting a background can replace the
                // view's padding with the drawable's own.
                mTagName.setPadding(DensityUtil.dp2px(20),DensityUtil.dp2px(5),DensityUtil.dp2px(20),DensityUtil.dp2px(5));
            }else {
                mTagName.setTextColor(mContext.getResources().getColor(R.color.text_content_color));
                mTagName.setBackgroundResource(R.drawable.shape_gray_padding_bg_radius60);
                mTagName.setPadding(DensityUtil.dp2px(20),DensityUtil.dp2px(5),DensityUtil.dp2px(20),DensityUtil.dp2px(5));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        // The selection changes only when a listener is present.
                        // notifyDataSetChanged rebinds every row, so the previously selected pill
                        // is redrawn gray.
                        selectTagId = data.getId();
                        mItemClickListener.itemClick(data);
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

}
