/*
 * Lists project categories in one of two modes fixed at construction. In the parent column, one
 * row is marked by position; in the child column, the marked row is matched by id. Each bind reads
 * the mode and the current mark to choose the background, divider and text colors. A tap moves the
 * mark, redraws all rows and reports to the OnProjectSelectClick listener taken from
 * ProjectSelectLocationAdapter. The listener must be set before rows are bound, because rows bound
 * without it get no click handler.
 */
package com.rallefen.cxapp.view.adapter;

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

import java.util.List;

public class ProjectParentSelectAdapter extends RecyclerView.Adapter<ProjectParentSelectAdapter.ViewHolder> {
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mList;
    private Context mContext;
    /**
     * True for the parent column. It decides both how the mark is stored and what the listener
     * receives.
     */
    private boolean isParent;
    /**
     * Position of the marked parent row. It starts at 0, so the first category shows as selected
     * before any tap. refreshList does not reset it, so the same position stays marked after a
     * refresh.
     */
    private int flag = 0;
    /**
     * Id of the marked child row, compared with each bean's id. It keeps its value across
     * refreshList, so a child with the same id stays marked in the new list.
     */
    private String childFlag = "";

    public ProjectParentSelectAdapter(Context context, List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mList, boolean isParent) {
        this.mContext = context;
        this.mList = mList;
        this.isParent = isParent;
    }

    @NonNull
    @Override
    public ProjectParentSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_parent_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectParentSelectAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the same list object, so the caller's list is also cleared and refilled.
     */
    public void refreshList(List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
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

        public void bind(final int position) {
            final ProjectCategoryDetailBean.ProjectCategoryItemChild bean = mList.get(position);
            mProjectParentTv.setText(bean.getName());
            if (isParent) {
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
                // Every child row gets the white background with the divider hidden; only the text
                // color shows the mark.
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mProjectParentLine.setVisibility(View.GONE);
                if (childFlag.equals(bean.getId())) {
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                } else {
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                }
            }

            if (mClick != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parent taps pass null instead of a Brothers object, so the listener can
                        // tell a parent pick from a child pick by that argument.
                        if (isParent) {
                            flag = position;
                            notifyDataSetChanged();
                            mClick.onProjectSelect(null, position);
                        } else {
                            childFlag = bean.getId();
                            notifyDataSetChanged();
                            // Child taps wrap the bean's name and id in a new Brothers object, the
                            // type the shared listener takes.
                            ProjectCategoryDetailBean.Brothers brothers = new ProjectCategoryDetailBean.Brothers();
                            brothers.setName(bean.getName());
                            brothers.setId(bean.getId());
                            mClick.onProjectSelect(brothers, position);
                        }
                    }
                });
            }
        }
    }


    /**
     * Uses ProjectSelectLocationAdapter's interface, so a listener written for that adapter can be
     * passed here as well.
     */
    ProjectSelectLocationAdapter.OnProjectSelectClick mClick;

    public void setClick(ProjectSelectLocationAdapter.OnProjectSelectClick mClick) {
        this.mClick = mClick;
    }
}
