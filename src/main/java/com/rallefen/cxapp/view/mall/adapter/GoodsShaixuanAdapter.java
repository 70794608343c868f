/*
 * Shows one row per filter group, each with its name and a flow of tag choices, and records the
 * chosen tag for each group so the caller can read it. A row's tags come from the group's items.
 * Tapping a tag toggles that item's id in a map keyed by the group's type, and the tags are then
 * redrawn so their color shows the choice. getSelectTag gives that map to the screen that reads
 * the filters, and refreshList swaps in new groups but keeps earlier choices.
 */
package com.rallefen.cxapp.view.mall.adapter;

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
import com.rallefen.cxapp.view.mall.bean.GoodsSearchBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsShaixuanAdapter extends RecyclerView.Adapter<GoodsShaixuanAdapter.ViewHolder> {

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 集合
     */
    private List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> mList;

    /**
     * Holds the selected item id for each group type; there is at most one entry per type, since
     * put replaces any value already stored under the same key.
     */
    private Map<String, String> mTagMap;

    public GoodsShaixuanAdapter(Context mContext, List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
     * Empties and refills the list object passed to the constructor, so the caller's list changes
     * as well; entries in mTagMap are left as they are.
     */
    public void refreshList(List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, so later tag taps also change a map the caller already
     * holds.
     */
    public Map<String, String> getSelectTag() {
        return mTagMap;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 筛选项名称
         */
        @BindView(R.id.shaixuan_name)
        TextView mShaixuanName;

        /**
         * 筛选流式布局
         */
        @BindView(R.id.shaixuan_rfl)
        TagFlowLayout mShaixuanRfl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            GoodsSearchBean.DataBean.SearchItemsBean.ChildBean childBean = mList.get(position);
            mShaixuanName.setText(childBean.getName());
            TagAdapter<GoodsSearchBean.DataBean.SearchItemsBean.ChildItems> tagAdapter =
                    new TagAdapter<GoodsSearchBean.DataBean.SearchItemsBean.ChildItems>(
                            childBean.getItems()) {

                        @Override
                        public View getView(FlowLayout parent, int position, GoodsSearchBean.DataBean.SearchItemsBean.ChildItems o) {
                            View inflate = LayoutInflater.from(mContext).inflate(
                                    R.layout.tag_textview_item, parent, false);
                            TextView textView = (TextView) inflate.findViewById(R.id.tag_tv);
                            textView.setText(o.getName());
                            textView.setBackgroundResource(R.drawable.shape_f7_bg);
                            // Color marks the choice, not the flow layout's own checked state: an
                            // item gets the main color only when its id equals the id stored for
                            // its group's type.
                            if (mTagMap.get(childBean.getType()) != null &&
                                    mTagMap.get(childBean.getType()).equals(o.getId())) {
                                textView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                            }else {
                                textView.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                            }
                            return inflate;
                        }
                    };
            mShaixuanRfl.setMaxSelectCount(1);
            mShaixuanRfl.setAdapter(tagAdapter);
            mShaixuanRfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Toggle: with ids 5 and 7 in one group, tapping 5 stores 5, tapping 7
                    // replaces it with 7, and tapping 7 again removes the entry so nothing is
                    // picked.
                    if (mTagMap.get(childBean.getType()) != null && mTagMap.get(childBean.getType()).equals(childBean.getItems().get(position).getId())){
                        mTagMap.remove(childBean.getType());
                    }else {
                        mTagMap.put(childBean.getType(), childBean.getItems().get(position).getId());
                    }
                    // Redraws every tag through getView so the colors follow the updated map.
                    tagAdapter.notifyDataChanged();
                    return false;
                }
            });
        }
    }
}
