/*
 * Lists child project categories with single selection. Each row shows a name on white, in the
 * main color when its id equals childFlag and in gray otherwise. A tap stores that row's id in
 * childFlag and redraws every row so the highlight moves. It then passes a new Brothers holding
 * the name and id, plus the row position, to the listener set through setClick. refreshList swaps
 * the contents of the shared list in place and clears the selection.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectClassifyBean;

import java.util.List;

public class ProjectSelectChildAdapter extends RecyclerView.Adapter<ProjectSelectChildAdapter.ViewHolder> {

    private Context mContext;
    private List<ProjectClassifyBean.DataBean.ListBean> mList;
    private boolean isParent;

    public ProjectSelectChildAdapter(Context context, List<ProjectClassifyBean.DataBean.ListBean> list, boolean isParent) {
        mContext = context;
        mList = list;
        this.isParent = isParent;
    }

    @Override
    public ProjectSelectChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_blog_project_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectSelectChildAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_image)
        ImageView mProjectImage;
        @BindView(R.id.project_name_tv)
        TextView mProjectParentTv;
        @BindView(R.id.project_layout)
        LinearLayout mProjectLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            ProjectClassifyBean.DataBean.ListBean data = mList.get(position);
            mProjectParentTv.setText(data.getName());
            mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // childFlag holds the id of the last tapped row, so at most one matching id is shown
            // in the main color.
            if (childFlag.equals(data.getId())) {
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
            }
            // A listener is attached only if setClick ran before this bind; rows bound earlier get
            // one on their next rebind.
            if (mClick != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored and every row redrawn before the callback, so the
                        // highlight has already moved when the listener runs.
                        childFlag = data.getId();
                        notifyDataSetChanged();
                        ProjectCategoryDetailBean.Brothers brothers = new ProjectCategoryDetailBean.Brothers();
                        brothers.setName(data.getName());
                        brothers.setId(data.getId());
                        // position is the one captured at bind time, not looked up again when the
                        // tap happens.
                        mClick.onProjectSelect(brothers, position);
                    }
                });
            }
        }
    }

    /**
     * Clears and refills the caller's list in place and resets the selection, so no row stays
     * highlighted from the old contents.
     */
    public void refreshList(List<ProjectClassifyBean.DataBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        flag = 0;
        childFlag = "";
        notifyDataSetChanged();
    }

    private int flag = 0;

    /**
     * Selected row id, compared with equals against each item id during bind.
     */
    private String childFlag = "";

    OnProjectSelectClick mClick;

    /**
     * Callback for a tapped row; it receives the row's name and id copied into a new Brothers
     * object, plus its position.
     */
    public interface OnProjectSelectClick {
        void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int position);
    }

    public void setClick(OnProjectSelectClick click) {
        mClick = click;
    }

}
