/*
 * Feeds a RecyclerView with one row for each JiNengBean.CateList, showing the item's name and
 * reporting taps through ProjectChildListener. The list passed to the constructor is kept and
 * changed in place by refreshList and addList, and each of these redraws all rows. setSelectIndex
 * stores an index and a parent id, then also redraws all rows.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;

import java.util.List;

public class WikiProjectChildAdapter extends RecyclerView.Adapter<WikiProjectChildAdapter.ViewHolder> {
    private Context mContext;
    private List<JiNengBean.CateList> mList;
    /**
     * Starts at -1 and is changed only through setSelectIndex.
     */
    private int selectIndex = -1;
    private String parentID = "";

    ProjectChildListener mListener;

    /**
     * Clears the shared list and then appends, so afterwards the adapter holds exactly the given
     * items. A null list makes addAll throw after the clear has already run.
     */
    public void refreshList(List<JiNengBean.CateList> list) {
        mList.clear();
        addList(list);
    }
    public void addList(List<JiNengBean.CateList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void setInquiryOrderProjectChildListener(ProjectChildListener inquiryOrderProjectChildListener) {
        this.mListener = inquiryOrderProjectChildListener;
    }

    public void setSelectIndex(int selectIndex, String parentID) {
        this.selectIndex = selectIndex;
        this.parentID = parentID;
        notifyDataSetChanged();
    }

    public WikiProjectChildAdapter(Context mContext, List<JiNengBean.CateList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wiki_project_child,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mProjectName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(int position) {
            // The click listener is replaced on every bind, so a recycled row reports the position
            // it was last bound to. The tap passes that position together with the item's cat_id
            // and parent_id.
            mProjectName.setText(mList.get(position).getname());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, mList.get(position).getCat_id(),mList.get(position).getParent_id());
                    }
                }
            });
        }
    }
    public interface ProjectChildListener{
        void onItemClick(int index, String positionID, String parentID);
    }
}
