/*
 * Shows groups of labels, each row holding a group name and a flow of tags built from that group's
 * child entries. A tag is drawn in the main colour when `mMap` holds a non-null value under the
 * entry's `cat_id`, and gray otherwise. This adapter only reads the map, so the caller must change
 * it and rebind to move highlights. Tapping a tag passes the entry's id, name, bag and money to
 * the `SelectBack` callback set through `setClick`. `refreshList` refills the same list object and
 * redraws all rows.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectLabelAdapter extends RecyclerView.Adapter<ProjectLabelAdapter.ViewHolder> {
    Context mContext;
    List<NewLabelProjectBean.DataBean.ChildBeanY> mList;
    SelectBack mSelectBack;
    /**
     * Selection lookup keyed by `cat_id`; it may be null, in which case every tag is drawn
     * unselected.
     */
    private Map<String, String> mMap;

    public ProjectLabelAdapter(Context mContext, List<NewLabelProjectBean.DataBean.ChildBeanY> mList, Map<String, String> mMap) {
        this.mContext = mContext;
        this.mList = mList;
        this.mMap = mMap;
    }

    @NonNull
    @Override
    public ProjectLabelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_project_label, parent, false);

        return new ProjectLabelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectLabelAdapter.ViewHolder holder, int position) {

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_parent_tv)
        TextView mProjectParentTv;
        @BindView(R.id.project_label_item)
        TagFlowLayout mProjectLabelItem;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            NewLabelProjectBean.DataBean.ChildBeanY childBeanY = mList.get(position);
            mProjectParentTv.setText(childBeanY.getName());
            // The two lists are filled in step, so index i of the names and of the entries refers
            // to the same child; the one-element arrays are final and can be read by the anonymous
            // adapter and listener below.
            final List<String>[] mProjectStrList = new List[]{new ArrayList<>()};
            final List<JiNengBean.CateList>[] mProjectList = new List[]{new ArrayList<>()};
            // `getChild()` must return a non-null list; an empty one gives a row with a title and
            // no tags.
            for (JiNengBean.CateList cateList : childBeanY.getChild()) {
                mProjectStrList[0].add(cateList.getname());
                mProjectList[0].add(cateList);
            }

            TagAdapter tagAdapter = new TagAdapter<String>(mProjectStrList[0]) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView mTaglayoutTv = new TextView(mContext);
                    mTaglayoutTv.setText(mProjectStrList[0].get(position));
                    // Example: a tag whose `cat_id` maps to any non-null value in `mMap` gets the
                    // main-colour rounded background with white text, and every other tag gets the
                    // gray background and gray text.
                    if (mMap != null && mMap.get(mProjectList[0].get(position).getCat_id()) != null) {
                        mTaglayoutTv.setBackgroundResource(R.drawable.shape_maincolor_bg_60dp);
                        mTaglayoutTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        mTaglayoutTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                        mTaglayoutTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                    }
                    return mTaglayoutTv;
                }
            };
            mProjectLabelItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A tap does nothing here when no callback has been set.
                    if (mSelectBack != null) {
                        JiNengBean.CateList cateList = mProjectList[0].get(position);
                        mSelectBack.onSelect(cateList.getCat_id(), cateList.getname(),cateList.getBag(),cateList.getMoney());
                    }
                    return false;
                }
            });
            // The listener is set before the adapter, and a new `TagAdapter` is built on every
            // bind, so a recycled row shows only the tags of the group now at this position.
            mProjectLabelItem.setAdapter(tagAdapter);
        }
    }

    public void refreshList(List<NewLabelProjectBean.DataBean.ChildBeanY> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setClick(SelectBack mSelectBack) {
        this.mSelectBack = mSelectBack;
    }

    public interface SelectBack {
        void onSelect(String id, String name,String bag,String money);
    }
}
