/*
 * Lists categories either as a parent column or as a child list, chosen once by the parent flag
 * given to the constructor. In parent mode, the row whose position equals flag gets a white
 * background, a visible line and the main color. In child mode, only the label whose type equals
 * childFlag is recolored. A tap updates the matching marker, then redraws every row so the old
 * highlight clears. Finally it reports the choice to the OnProjectSelectClick borrowed from
 * ProjectSelectLocationAdapter.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchBean;

import java.util.List;

/**
 * 选择类别的Adapter，isParent 区分父级与子级列表
 */
public class GoodsSelectAdapter extends RecyclerView.Adapter<GoodsSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> mList;
    /**
     * Selected parent position; it starts at 0, so the first parent row is highlighted before any
     * tap.
     */
    private int flag = 0;
    /**
     * Type string of the selected child, compared with equals; a child whose type is null never
     * matches.
     */
    private String childFlag = "";
    /**
     * Set through setClick. A row only gets a click handler if this is non-null at the moment the
     * row is bound.
     */
    ProjectSelectLocationAdapter.OnProjectSelectClick mClick;
    private boolean isParent;

    public GoodsSelectAdapter(Context context, List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> list,
                              boolean parent) {
        mContext = context;
        mList = list;
        this.isParent = parent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_parent_item, parent, false);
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

    /**
     * Replaces the contents in place. flag and childFlag are kept, so the highlight follows the
     * same position or type into the new data.
     */
    public void refreshList(List<GoodsSearchBean.DataBean.SearchItemsBean.ChildBean> childBeans) {
        mList.clear();
        mList.addAll(childBeans);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View mProjectParentLine;
        TextView mProjectParentTv;
        LinearLayout mProjectLayout;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final GoodsSearchBean.DataBean.SearchItemsBean.ChildBean childBean = mList.get(position);
            mProjectParentTv.setText(childBean.getName());
            if (isParent) {
                // Example: after a tap on position 2, flag is 2 and only the third row gets the
                // selected styling.
                if (flag == position) {
                    mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mProjectParentLine.setVisibility(View.VISIBLE);
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                } else {
                    mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.text_gray));
                    mProjectParentLine.setVisibility(View.GONE);
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                }
            } else {
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mProjectParentLine.setVisibility(View.GONE);
                // Children are matched by type rather than by position, so a child stays
                // highlighted after a refreshList that moves it.
                if (childFlag.equals(childBean.getType())) {
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                } else {
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                }
            }
            if (mClick != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isParent) {
                            // Uses the position captured at bind time. notifyDataSetChanged
                            // rebinds every row, so the previous parent loses its highlight.
                            flag = position;
                            notifyDataSetChanged();
                            // Parents report a null item, so the receiver gets only the position.
                            mClick.onProjectSelect(null, position);
                        } else {
                            childFlag = childBean.getType();
                            notifyDataSetChanged();
                            // Wraps the child's name, with its type as the id, into a Brothers
                            // object for the listener.
                            ProjectCategoryDetailBean.Brothers brothers = new ProjectCategoryDetailBean.Brothers();
                            brothers.setName(childBean.getName());
                            brothers.setId(childBean.getType());
                            mClick.onProjectSelect(brothers, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Call this before rows bind; rows that are already bound keep no handler until they are bound
     * again.
     */
    public void setClick(ProjectSelectLocationAdapter.OnProjectSelectClick click) {
        mClick = click;
    }
}
