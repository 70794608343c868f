/*
 * Shows encyclopedia project categories, each row with an icon, a name and a nested three-column
 * grid of its child entries. The selection is kept here as a pair: the child index `selectIndex`
 * and the `parentID` reported by the child adapter. This pair is handed to every row's child
 * adapter on each bind. A child click forwards the id to the `ClassifyListener`, stores the pair
 * and redraws all rows so the selection is applied everywhere; `refreshList` clears the pair.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 百科里面的项目 adapter
 */
public class WikiProjectAdapter extends RecyclerView.Adapter<WikiProjectAdapter.ViewHolder> {
    private Context mContext;
    private List<JiNengBean.CateList> mList;
    ClassifyListener mClassifyListener;
    /**
     * -1 means no child is selected; the value is a position inside a nested grid, not a row of
     * this list.
     */
    private int selectIndex = -1;
    /**
     * Empty until a child is clicked; it is passed alongside `selectIndex` to every child adapter.
     */
    private String parentID = "";

    public WikiProjectAdapter(Context mContext, List<JiNengBean.CateList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_img)
        ImageView mProjectImg;
        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.project_rv)
        RecyclerView mProjectRv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            mProjectName.setText(mList.get(position).getname());
            BitmapUtils.showRoundImage(mProjectImg, mList.get(position).getIcon_img());

            // A new grid manager and a new child adapter are created on every bind, so a recycled
            // row shows only the children of the category now at this position.
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mProjectRv.setLayoutManager(mLayoutManager);  //设置布局

            List<JiNengBean.CateList> mProjectList = new ArrayList<>();
            WikiProjectChildAdapter catListAdapter = new WikiProjectChildAdapter(mContext, mProjectList);
            mProjectRv.setAdapter(catListAdapter);
            // `getChildren()` must not return null; an empty list leaves the grid empty.
            if (mList.get(position).getChildren().size() > 0) {
                catListAdapter.refreshList(mList.get(position).getChildren());
            }
            catListAdapter.setInquiryOrderProjectChildListener(new WikiProjectChildAdapter.ProjectChildListener() {
                @Override
                public void onItemClick(int position, String id, String parentId) {
                    // Without a `ClassifyListener` the click is dropped and no selection is
                    // recorded.
                    if (mClassifyListener != null) {
                        mClassifyListener.onItemClick(id);
                        parentID = parentId;
                        selectIndex = position;
                        notifyDataSetChanged();
                    }
                }
            });
            // Called after the listener is set, with the selection as it stood when this row was
            // bound.
            catListAdapter.setSelectIndex(selectIndex, parentID);
        }
    }

    public void refreshList(List<JiNengBean.CateList> list) {
        selectIndex = -1;
        parentID = "";
        mList.clear();
        addList(list);
    }

    public void addList(List<JiNengBean.CateList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setDoctorTopClassifyListener(ClassifyListener mClassifyListener) {
        this.mClassifyListener = mClassifyListener;
    }

    /**
     * Changes only the index and keeps `parentID`, then redraws every row.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WikiProjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wiki_project, parent, false);
        return new WikiProjectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WikiProjectAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public interface ClassifyListener {
        void onItemClick(String id);
    }
}
