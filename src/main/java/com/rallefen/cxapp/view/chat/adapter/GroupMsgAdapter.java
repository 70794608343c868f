/*
 * Lists sent group messages from GroupMsgSendBean, each row showing the names_str text and the
 * content. refList swaps in a fresh copy of the rows and redraws them all. The constructor goes
 * through refList too, so a null list at start shows no rows.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.chat.bean.GroupMsgSendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Group messages sent before: who received them and what they said.
 */
public class GroupMsgAdapter extends RecyclerView.Adapter<GroupMsgAdapter.ViewHolder> {

    private AppCompatActivity mActivity;
    private List<GroupMsgSendBean.DataBean.ListBean> mList = new ArrayList<>();

    public GroupMsgAdapter(AppCompatActivity activity, List<GroupMsgSendBean.DataBean.ListBean> list) {
        mActivity = activity;
        refList(list);
    }

    /**
     * Shows a copy of list (null shows nothing), so the caller may reuse its list.
     */
    public void refList(List<GroupMsgSendBean.DataBean.ListBean> list) {
        // Because a copy is kept, a caller that passes 3 rows and then clears its own list still
        // sees 3 rows until refList is called again.
        mList = list == null ? new ArrayList<GroupMsgSendBean.DataBean.ListBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_group_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both texts go straight to setText; a null field shows an empty text.
        GroupMsgSendBean.DataBean.ListBean bean = mList.get(position);
        holder.names.setText(bean.getNames_str());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView names, content;

        ViewHolder(View itemView) {
            super(itemView);
            names = itemView.findViewById(R.id.group_msg_names);
            content = itemView.findViewById(R.id.group_msg_content);
        }
    }
}
