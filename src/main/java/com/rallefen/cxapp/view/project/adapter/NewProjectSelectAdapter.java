/*
 * Lists project entries as rows with a name and an optional icon, and highlights one selected row.
 * The selected position is kept in flag. Tapping a row moves flag, redraws all rows and reports
 * the position to the OnProjectSelectClick set through setClick. refreshList replaces the rows and
 * resets the selection to the first row.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;

import java.util.List;

public class NewProjectSelectAdapter extends RecyclerView.Adapter<NewProjectSelectAdapter.ViewHolder> {

    Context mContext;

    /**
     * The list is held by reference, and refreshList clears and refills this same object, so the
     * caller's list changes with it.
     */
    List<NewLabelProjectBean.DataBean.ListBean> mList;

    private boolean isParent;

    public NewProjectSelectAdapter(Context context, List<NewLabelProjectBean.DataBean.ListBean> list,
                                   boolean isParent) {
        this.mContext = context;
        this.mList = list;
        this.isParent = isParent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_project_select,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_icon)
        ImageView mProjectIcon;
        @BindView(R.id.project_parent_tv)
        TextView mProjectParentTv;
        @BindView(R.id.project_layout)
        LinearLayout mProjectLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            NewLabelProjectBean.DataBean.ListBean listBean = mList.get(position);
            mProjectParentTv.setText(listBean.getName());
            // Rows without an icon URL hide the icon. The else branch makes it visible again
            // because a reused holder may have hidden it for an earlier row.
            if (TextUtils.isEmpty(listBean.getMenu_icon())) {
                mProjectIcon.setVisibility(View.GONE);
            } else {
                mProjectIcon.setVisibility(View.VISIBLE);
                BitmapUtils.showBitmap(mProjectIcon, listBean.getMenu_icon());
            }

            // flag starts at 0, so the first row is highlighted before any tap.
            if (flag == position) {
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag = position;
                    // A full redraw is needed so the previously highlighted row goes back to the
                    // gray color.
                    notifyDataSetChanged();
                    // The bean argument is always null, so listeners get only the position. mClick
                    // is called without a null check, so setClick must run before any tap.
                    mClick.onProjectSelect(null, position);
                }
            });
        }
    }

    /**
     * Holds the index of the highlighted row; refreshList resets it to 0.
     */
    private int flag = 0;

    public void refreshList(List<NewLabelProjectBean.DataBean.ListBean> list) {
        flag = 0;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    OnProjectSelectClick mClick;

    public void setClick(OnProjectSelectClick click) {
        this.mClick = click;
    }

    public interface OnProjectSelectClick {
        void onProjectSelect(ProjectCategoryDetailBean.Brothers mBean, int position);
    }
}
