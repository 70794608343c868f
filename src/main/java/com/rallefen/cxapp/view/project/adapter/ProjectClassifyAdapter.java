/*
 * Shows a list of project category entries as rows, each with a name, a side line and a
 * background, in one of two modes chosen at construction. In parent mode the row at index `flag`
 * is highlighted, and a click moves `flag` there and reports the position with a null item. In
 * child mode every row looks the same, and a click reports a `Brothers` object built from the
 * row's name and id. The list is held by reference and refilled in place by `refreshList`, which
 * also puts the highlight back on the first row.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;

import java.util.List;

public class ProjectClassifyAdapter extends RecyclerView.Adapter<ProjectClassifyAdapter.ViewHolder> {

    Context mContext;
    List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> mList;
    ProjectSelectLocationAdapter.OnProjectSelectClick mClick;
    private boolean isParent;
    /**
     * Index of the highlighted row in parent mode; it starts at 0, so the first row is highlighted
     * before any click.
     */
    private int flag = 0;

    public ProjectClassifyAdapter(Context mContext, List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> mList, boolean isParent) {
        this.mContext = mContext;
        this.mList = mList;
        this.isParent = isParent;
    }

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

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_parent_line)
        View mProjectParentLine;
        @BindView(R.id.project_parent_tv)
        TextView mProjectParentTv;
        @BindView(R.id.project_layout)
        LinearLayout mProjectLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            //刷新数据篮子控件颜色
            NewLabelProjectBean.DataBean.ListBean.ChildBeanX childBeanX = mList.get(position);
            mProjectParentTv.setText(childBeanX.getName());
            if (isParent) {
                //如果是父亲layout的话，就根据flag判断显示颜色
                if (flag == position) {
                    mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mProjectParentLine.setVisibility(View.VISIBLE);
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                }else {
                    //隐藏左边线
                    mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.text_gray));
                    mProjectParentLine.setVisibility(View.GONE);
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                }
            } else {
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                //隐藏左边线
                mProjectParentLine.setVisibility(View.GONE);
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_content_color));
            }
            // The click listener is attached only if a callback was set before this row was bound;
            // calling `setClick` alone does not rebind rows already on screen.
            if (mClick != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isParent) {
                            // Storing the clicked index and redrawing every row moves the
                            // highlight; for example, clicking row 2 while `flag` is 0 repaints
                            // row 0 gray and row 2 white.
                            flag = position;
                            notifyDataSetChanged();
                            mClick.onProjectSelect(null, position);
                        } else {
                            notifyDataSetChanged();
                            // Child mode hands the caller a new `Brothers` carrying the clicked
                            // entry's name and id, not the list element itself.
                            ProjectCategoryDetailBean.Brothers brothers = new ProjectCategoryDetailBean.Brothers();
                            brothers.setName(childBeanX.getName());
                            brothers.setId(childBeanX.getId());
                            mClick.onProjectSelect(brothers, position);
                        }
                    }
                });
            }
        }
    }

    public void refreshList(List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list) {
        // Resets the highlight to row 0, since positions in the new list need not match the old
        // ones; the list object itself is kept and refilled.
        flag = 0;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setClick(ProjectSelectLocationAdapter.OnProjectSelectClick mClick) {
        this.mClick = mClick;
    }
}
