/*
 * Shows a list of project categories, one row each with a name and a round icon, and keeps at most
 * one row highlighted. The index flag records the highlighted row, and bind compares each row's
 * position with it to choose the background and text colours. A row click moves flag, redraws
 * every row through notifyDataSetChanged and then reports the position to the OnProjectSelectClick
 * set by setClick.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.rallefen.cxapp.bean.ProjectFindBean;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

/**
 * 发现项目父项适配器
 */
public class FindProjectParentAdapter extends RecyclerView.Adapter<FindProjectParentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied: refreshList empties and refills this same list, so the
     * caller's list changes with it.
     */
    private List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> mList;

    public FindProjectParentAdapter(Context mContext, List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    //flag默认选中第一个item
    private int flag = 0;
    /**
     * While this is null, clicks do nothing, and the highlight does not move either.
     */
    OnProjectSelectClick mClick;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_project_parent, parent, false);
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
     * Clears before adding, so passing in the very list the adapter holds would leave it empty.
     */
    public void refreshList(List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_parent_tv)
        TextView mProjectParentTv;
        @BindView(R.id.project_layout)
        LinearLayout mProjectLayout;
        @BindView(R.id.project_parent_iv)
        ImageView mProjectIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int i) {
            ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean item = mList.get(i);
            mProjectParentTv.setText(item.getName());
            BitmapUtils.showRoundImage(mProjectIv, item.getIcon_img());
            // Worked case: with flag 0, row 0 gets the text_gray background and mainColor text,
            // and every other row gets the white background and text_tab_gray_color text. Both
            // branches set both colours, so a recycled row never keeps a stale highlight.
            if (flag == i) {
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.text_gray));
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClick != null) {
                        // flag changes before the full redraw, so the clicked row is drawn
                        // highlighted and the previous one is drawn plain.
                        flag = i;
                        notifyDataSetChanged();
                        mClick.onProjectSelect(null, i);
                    }
                }
            });
        }
    }


    public void setClick(OnProjectSelectClick mClick) {
        this.mClick = mClick;
    }

    public interface OnProjectSelectClick {
        void onProjectSelect(ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean item, int position);
    }
}
