/*
 * Shows filter groups, each a title above a TagFlowLayout of its child options, in which at most
 * one tag can be selected. bind builds a new TagAdapter from the group's children on every rebind
 * and inflates one tag view per child. A tag tap is passed to OnItemClickListener with the child's
 * id and the group's type, so the receiver can tell which group the choice belongs to.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsShaixuan2Adapter extends RecyclerView.Adapter<GoodsShaixuan2Adapter.ViewHolder> {
    private Context mContext;
    /**
     * The list object given to the constructor, used directly; it must be non-null, since
     * getItemCount reads its size.
     */
    private List<GoodsSearchTypeBean.DataBean.SearchListItem> mList;
    private Map<String, String> mTagMap;

    public GoodsShaixuan2Adapter(Context context, List<GoodsSearchTypeBean.DataBean.SearchListItem> list) {
        mContext = context;
        mList = list;
        mTagMap = new HashMap<>();
    }

    /**
     * Read when a tag is tapped, not at bind time, so it can be set after the rows are shown.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_shaixuan_item, parent, false);
        return new ViewHolder(view);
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
        TextView mShaixuanName;
        TagFlowLayout mShaixuanRfl;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final GoodsSearchTypeBean.DataBean.SearchListItem searchListItem = mList.get(position);
            mShaixuanName.setText(searchListItem.getName());
            // The tag adapter's own position parameter shadows the row position inside getView and
            // onTagClick.
            TagAdapter tagAdapter = new TagAdapter<GoodsSearchTypeBean.DataBean.SearchListItem.ChildItems>(
                    searchListItem.getChildren()) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsSearchTypeBean.DataBean.SearchListItem.ChildItems plateRulesClass) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tag_textview_item, parent, false);
                    TextView tagView = view.findViewById(R.id.tag_tv);
                    tagView.setText(plateRulesClass.getName());
                    tagView.setBackgroundResource(R.drawable.shape_f7_bg);
                    return view;
                }
            };
            // Limits each group to one selected tag at a time.
            mShaixuanRfl.setMaxSelectCount(1);
            mShaixuanRfl.setAdapter(tagAdapter);
            mShaixuanRfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (onItemClickListener != null) {
                        // Here position is the tag index within this group; for example, a tap on
                        // the second tag sends the id of children[1] along with the group's type.
                        onItemClickListener.onItemClick(view, position,
                                 searchListItem.getChildren().get(position).getId(), searchListItem.getType());
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Replaces the groups in place in the list the constructor received. fieldRules must not be
     * that same list, because clear runs first.
     */
    public void refreshList(List<GoodsSearchTypeBean.DataBean.SearchListItem> fieldRules) {
        mList.clear();
        mList.addAll(fieldRules);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String id, String type);
    }

    public Map<String, String> getSelectTag() {
        return mTagMap;
    }

}
