/*
 * Lists client groups, showing the first character of each group name as an avatar and the full
 * name beside it. When isSelect is "1", an icon shows whether the group's id has a non-null entry
 * in the shared selection map; otherwise the icon is hidden. Taps and long presses pass the row's
 * bean to an optional ItemClickListener. The adapter only reads the map when binding, so a change
 * to the map appears only after the rows are bound again.
 */
package com.rallefen.cxapp.view.client.adapter;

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
import com.rallefen.cxapp.view.client.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClientGroupAdapter extends RecyclerView.Adapter<ClientGroupAdapter.ViewHolder> {
    private Context mContext;
    private List<GroupBean.DataBean.ListBean> mList;
    /**
     * "1" turns on selection mode; any other value, including null, hides the icon.
     */
    String isSelect = "0";
    /**
     * A group counts as selected when its id maps to a non-null value, so a key mapped to null
     * reads as unselected.
     */
    Map<String, String> mSelectMap;

    public ClientGroupAdapter(Context mContext, List<GroupBean.DataBean.ListBean> list, String isSelect, Map<String, String> selectMap) {
        this.mContext = mContext;
        this.mList = list;
        this.isSelect = isSelect;
        this.mSelectMap = selectMap;
    }

    public void refreshList(List<GroupBean.DataBean.ListBean> list) {
        // Only refreshList creates a list when there is none; addList and getItemCount use mList
        // as it is.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        addList(list);
    }

    public void addList(List<GroupBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    ItemClickListener mItemClickListener;

    public void setmItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(GroupBean.DataBean.ListBean bean);

        void itemLongClick(GroupBean.DataBean.ListBean bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_group, parent, false);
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
        @BindView(R.id.group_avatar_tv)
        TextView mMsgFollowAvatarTv;
        @BindView(R.id.group_name)
        TextView mMsgFollowName;
        @BindView(R.id.group_select)
        ImageView mGroupSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final GroupBean.DataBean.ListBean bean = mList.get(position);
            // Takes the first character of the name, so "VIP" shows "V". The name must be
            // non-empty for substring(0, 1).
            mMsgFollowAvatarTv.setText(bean.getCat_name().substring(0, 1));//左边头像显示分组名称首字
            mMsgFollowName.setText(bean.getCat_name());//设置分组名称

            if ("1".equals(isSelect)) {//若为选择则显示选择图标
                mGroupSelect.setVisibility(View.VISIBLE);
                // The map is looked up by the group's id, and only the non-null check decides
                // between the two icons.
                if (mSelectMap.get(bean.getId()) != null) {//已经选中
                    mGroupSelect.setImageResource(R.mipmap.icon_circle_select);//已经选中的图标
                } else {
                    mGroupSelect.setImageResource(R.mipmap.icon_circle_unselect);//未选中的图标
                }

            }else {
                mGroupSelect.setVisibility(View.GONE);
            }


            // The listeners are set again on every bind so they capture this row's bean.
            // mItemClickListener is checked when the click happens, so a listener set after
            // binding still receives events.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.itemClick(bean);//回调点击事件
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.itemLongClick(bean);//回调长按事件
                    }

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

        }
    }
}
