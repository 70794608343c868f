/*
 * Shows a flat list of sibling categories with at most one row checked, tracked by position in
 * flag. refreshList swaps in new items and sets the checked position together. bind colors the
 * text and shows the check mark for that position, and hides the divider under the last row. When
 * a listener is set, a tap moves the check, redraws every row and reports the tapped bean and its
 * position. ProjectParentSelectAdapter also uses the OnProjectSelectClick interface declared here.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;

import java.util.List;

public class ProjectSelectLocationAdapter extends RecyclerView.Adapter<ProjectSelectLocationAdapter.ViewHolder> {
    private List<ProjectCategoryDetailBean.Brothers> mList;
    private Context mContext;
    /**
     * Checked position. The value -1 matches no row, so nothing is checked until refreshList or a
     * tap sets it.
     */
    private int flag = -1;

    public ProjectSelectLocationAdapter(Context context, List<ProjectCategoryDetailBean.Brothers> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ProjectSelectLocationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_key_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectSelectLocationAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    OnProjectSelectClick mListener;

    public void setListener(OnProjectSelectClick mListener) {
        this.mListener = mListener;
    }

    /**
     * The caller gives the position to check in the new list; for example, 2 marks the third item
     * and -1 clears the mark.
     */
    public void refreshList(List<ProjectCategoryDetailBean.Brothers> mList, int flag) {
        this.flag = flag;
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public interface OnProjectSelectClick {
        void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_key_bottom)
        View mSearchKeyBottom;
        @BindView(R.id.search_key_tv)
        TextView mSearchKeyTv;
        @BindView(R.id.search_key_iv)
        ImageView mSearchKeyIv;
        @BindView(R.id.search_check_iv)
        ImageView mSearchCheckIv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            if (position == flag) {
                mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                mSearchCheckIv.setVisibility(View.VISIBLE);
            } else {
                mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                mSearchCheckIv.setVisibility(View.GONE);
            }
            final ProjectCategoryDetailBean.Brothers bean = mList.get(position);
            mSearchKeyTv.setText(bean.getName());
            mSearchKeyIv.setVisibility(View.GONE);
            // The divider is hidden under the last row only. With 4 items, position 3 hides it and
            // positions 0 to 2 show it.
            if (position == mList.size() - 1) {
                mSearchKeyBottom.setVisibility(View.GONE);
            } else {
                mSearchKeyBottom.setVisibility(View.VISIBLE);
            }

            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The color is set on this row at once. notifyDataSetChanged then rebinds
                        // all rows, so the previously checked row loses its mark.
                        mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        flag = position;
                        notifyDataSetChanged();
                        mListener.onProjectSelect(bean, position);
                    }
                });
            }
        }
    }
}
