/*
 * Lists classify entries in one of two modes chosen at construction. In parent mode the row at
 * index flag is drawn selected, with a white background, a visible marker line and main-color
 * text, while the others are gray. In child mode every row is white with no line, and only the row
 * whose id equals childFlag gets main-color text. A tap stores the new selection, rebinds all rows
 * and passes a new Brothers bean with the row's name and id, plus its position, to the click
 * callback.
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
import com.rallefen.cxapp.bean.ProjectClassifyBean;

import java.util.List;

public class ProjectClassifySelectAdapter extends RecyclerView.Adapter<ProjectClassifySelectAdapter.ViewHolder> {

    private Context mContext;
    private List<ProjectClassifyBean.DataBean.ListBean> mList;
    /**
     * Fixed for the adapter's lifetime; it picks which of flag and childFlag the rows read and
     * write.
     */
    private boolean isParent;
    /**
     * Selected position in parent mode; starts at 0, so the first parent row is highlighted before
     * any tap.
     */
    private int flag = 0;
    /**
     * Selected entry id in child mode, matched against each row's id rather than its position.
     */
    private String childFlag = "";

    public ProjectClassifySelectAdapter(Context mContext, List<ProjectClassifyBean.DataBean.ListBean> mList, boolean isParent) {
        this.mContext = mContext;
        this.mList = mList;
        this.isParent = isParent;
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

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_parent_line)
        View mProjectParentLine;
        @BindView(R.id.project_parent_tv)
        TextView mProjectParentTv;
        @BindView(R.id.project_layout)
        LinearLayout mProjectLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            final ProjectClassifyBean.DataBean.ListBean child = mList.get(position);
            mProjectParentTv.setText(child.getName());

            // Every branch sets background, line visibility and text color, so a recycled row does
            // not keep another row's look.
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
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mProjectParentLine.setVisibility(View.GONE);
                // equals is called on childFlag, not on the row id, so a row with a null id simply
                // does not match.
                if (childFlag != null && childFlag.equals(child.getId())) {
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                } else {
                    mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                }
            }

            // The tap listener is attached only when a callback was already set at bind time;
            // setClick must come before the rows are bound, or the taps stay silent until the next
            // rebind.
            if (mClick != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The selection is saved and all rows rebound before the callback runs, so
                        // the highlight is already updated when the callback fires.
                        if (isParent) {
                            flag = position;
                            notifyDataSetChanged();

                            ProjectCategoryDetailBean.Brothers bean = new ProjectCategoryDetailBean.Brothers();
                            bean.setName(child.getName());
                            bean.setId(child.getId());
                            mClick.onProjectSelect(bean, position);
                        } else {

                            childFlag = child.getId();
                            notifyDataSetChanged();

                            ProjectCategoryDetailBean.Brothers bean = new ProjectCategoryDetailBean.Brothers();
                            bean.setName(child.getName());
                            bean.setId(child.getId());
                            mClick.onProjectSelect(bean, position);
                        }

                    }
                });
            }

        }

    }

    /**
     * Copies the new entries into the held list and resets both selections, so the first parent
     * row is highlighted again and childFlag returns to its starting value. The argument must not
     * be the held list itself, since that list is cleared first.
     */
    public void refreshList(List<ProjectClassifyBean.DataBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        flag = 0;
        childFlag = "";
        notifyDataSetChanged();
    }


    OnProjectSelectClick mClick;

    public void setClick(OnProjectSelectClick click) {
        this.mClick = click;
    }

    public interface OnProjectSelectClick {
        void onProjectSelect(ProjectCategoryDetailBean.Brothers bean, int position);
    }

}
