/*
 * Shows one row per ProjectCategoryItemChild, with a name and a TagFlowLayout of that child's
 * Brothers items. A single mTagMap, shared by all rows, keeps at most one chosen item id per child
 * type. A tag click updates the map and redraws only that row's tags, and each tag reads its
 * colour back from the map. Callers read the result through getSelectTag.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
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
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectShaixuanAdapter extends RecyclerView.Adapter<ProjectShaixuanAdapter.ViewHolder>{
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mList;
    private Context mContext;

    /**
     * Keys are child.getType() values and values are the chosen Brothers id. Rows whose children
     * share a type therefore share one selection.
     */
    private Map<String, String> mTagMap;

    public ProjectShaixuanAdapter(Context context, List<ProjectCategoryDetailBean.ProjectCategoryItemChild> list) {
        mContext = context;
        mList = list;
        mTagMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_shaixuan_item, parent, false);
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

    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes too. mTagMap is not touched, so selections made before the refresh keep their
     * entries.
     */
    public void refreshList(List<ProjectCategoryDetailBean.ProjectCategoryItemChild> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, so later tag clicks change what the caller holds.
     */
    public Map<String, String> getSelectTag() {
        return mTagMap;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shaixuan_name)
        TextView mShaixuanName;
        @BindView(R.id.shaixuan_rfl)
        TagFlowLayout mShaixuanRfl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final ProjectCategoryDetailBean.ProjectCategoryItemChild child = mList.get(position);

            mShaixuanName.setText(child.getName());

            // A new TagAdapter is built on every bind, so a recycled holder shows only the items
            // of the row it is now bound to.
            final TagAdapter adapter = new TagAdapter<ProjectCategoryDetailBean.Brothers>(child.getItems()) {
                @Override
                public View getView(FlowLayout parent, int position, final ProjectCategoryDetailBean.Brothers brothers) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tag_textview_item, parent, false);
                    TextView textView = (TextView) view.findViewById(R.id.tag_tv);
                    textView.setText(brothers.getName());
                    textView.setBackgroundResource(R.drawable.shape_f7_bg);
                    // A tag is highlighted only when the id stored for this row's type equals its
                    // own id. For example, if type "a" maps to "3", the item with id "3" gets
                    // mainColor and every other item gets the gray color.
                    if (mTagMap.get(child.getType()) != null && mTagMap.get(child.getType()).equals(brothers.getId())) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                    }
                    return view;
                }
            };

            // Limits the layout's own check state to one tag, matching the single id kept per
            // type.
            mShaixuanRfl.setMaxSelectCount(1);
            mShaixuanRfl.setAdapter(adapter);
            mShaixuanRfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Clicking the selected tag again clears the selection for this type
                    if (mTagMap.get(child.getType()) != null && mTagMap.get(child.getType()).equals(child.getItems().get(position).getId())) {
                        mTagMap.remove(child.getType());
                    } else {
                        mTagMap.put(child.getType(), child.getItems().get(position).getId());
                    }
                    // Redraws only this row's tags, so their getView calls re-read mTagMap for the
                    // new colours.
                    adapter.notifyDataChanged();
                    return false;
                }
            });

        }
    }
}
