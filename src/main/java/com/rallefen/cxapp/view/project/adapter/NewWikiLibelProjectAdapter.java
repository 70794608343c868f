/*
 * Shows label groups (ChildBeanX entries), each as a name over a nested three-column grid backed
 * by WikiProjectChildAdapter. A tap inside a grid forwards the id to the ClassifyListener passed
 * down from NewWikiProjectAdapter. It also stores the tapped index and its parent id, then redraws
 * every group, so each nested adapter receives that selection through setSelectIndex. refreshList
 * clears the selection and replaces the groups.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;

import java.util.ArrayList;
import java.util.List;

public class NewWikiLibelProjectAdapter extends RecyclerView.Adapter<NewWikiLibelProjectAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Held by reference; refreshList clears this same list object.
     */
    private List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> mList;

    public NewWikiLibelProjectAdapter(Context context, List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list) {
        this.mContext = context;
        this.mList = list;
    }


    /**
     * Setting selectIndex to -1 and parentID to "" means the new data starts with no child
     * selected.
     */
    public void refreshList(List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list) {
        selectIndex = -1;
        parentID = "";
        mList.clear();
        addList(list);
    }

    public void addList(List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Set by NewWikiProjectAdapter on each bind. It is read only when a nested item is tapped, so
     * a null listener disables selection too.
     */
    NewWikiProjectAdapter.ClassifyListener mClassifyListener;

    public void setDoctorTopClassifyListener(NewWikiProjectAdapter.ClassifyListener listener) {
        this.mClassifyListener = listener;
    }

    /**
     * -1 means no selection. On every bind, this value and parentID are passed to each nested
     * adapter.
     */
    private int selectIndex = -1;
    private String parentID = "";

    /**
     * Only the index changes here; parentID keeps its last value.
     */
    public void setSelectIndex(int position) {
        this.selectIndex = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wiki_project_label,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_img)
        ImageView mProjectImg;
        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.project_rv)
        RecyclerView mProjectRv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            mProjectName.setText(mList.get(position).getName());
            // The group image is always hidden in this row layout.
            mProjectImg.setVisibility(View.GONE);

            // A new layout manager and nested adapter are built on every bind, so nothing nested
            // carries over between binds. The selection survives only through selectIndex and
            // parentID.
            GridLayoutManager llm = new GridLayoutManager(mContext, 3);
            llm.setOrientation(GridLayoutManager.VERTICAL);
            mProjectRv.setLayoutManager(llm);
            List<JiNengBean.CateList> mChildList = new ArrayList<>();
            WikiProjectChildAdapter mChildProjectAdapter = new WikiProjectChildAdapter(mContext, mChildList);
            mProjectRv.setAdapter(mChildProjectAdapter);
            mChildProjectAdapter.setInquiryOrderProjectChildListener(new WikiProjectChildAdapter.ProjectChildListener() {
                @Override
                public void onItemClick(int index, String id, String childParentID) {
                    // Without a listener the tap is ignored entirely, and the stored selection
                    // does not change.
                    if (mClassifyListener != null) {
                        mClassifyListener.onItemClick(id);
                        parentID = childParentID;
                        selectIndex = index;
                        // Rebinding every group rebuilds each nested adapter with the new index
                        // and parent id.
                        notifyDataSetChanged();
                    }
                }
            });
            mChildProjectAdapter.setSelectIndex(selectIndex, parentID);
        }
    }
}
