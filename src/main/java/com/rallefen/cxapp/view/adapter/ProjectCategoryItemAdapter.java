/*
 * Lists sibling categories (ProjectCategoryDetailBean.Brothers) as single-select rows of names.
 * The index in flag is the current choice. bind colors that row with mainColor and the rest with
 * text_name_color. A tap on another row tells the listener, moves flag and redraws all rows.
 * refreshList replaces the data and resets the choice to the first item.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;

import java.util.List;

public class ProjectCategoryItemAdapter extends RecyclerView.Adapter<ProjectCategoryItemAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private List<ProjectCategoryDetailBean.Brothers> mList;
    /**
     * Selected position; it is 0 at start and after refreshList, so the first entry is highlighted
     * by default.
     */
    private int flag = 0;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public ProjectCategoryItemAdapter(Context context, List<ProjectCategoryDetailBean.Brothers> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_category_item, parent, false);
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

    public void refreshList(List<ProjectCategoryDetailBean.Brothers> list) {
        flag = 0;
        // Clears and refills the list object handed to the constructor instead of swapping the
        // reference.
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cate_item_name)
        TextView mCateItemName;
        @BindView(R.id.cate_item_line)
        View mCateItemLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            ProjectCategoryDetailBean.Brothers childerBean = mList.get(position);
            mCateItemName.setText(childerBean.getName());
            if (flag == position) {
                mCateItemName.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                mCateItemName.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
            }
            // The divider is hidden only under the last row; with 3 items, that is position 2.
            if (position == mList.size() - 1) {
                mCateItemLine.setVisibility(View.GONE);
            } else {
                mCateItemLine.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row already chosen does nothing, so the listener is not told
                    // twice about the same choice.
                    if (position == flag) {
                        return;
                    }
                    // With no listener set, a tap changes nothing: flag stays the same and the
                    // highlight does not move.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                        mCateItemName.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        flag = position;
                        // The direct recolor above shows the new choice at once. This full rebind
                        // then returns the previously chosen row to text_name_color.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
