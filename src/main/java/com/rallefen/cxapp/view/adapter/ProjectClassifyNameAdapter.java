/*
 * Shows a list of classify names as selectable chips in a RecyclerView, one inflated row per list
 * entry. Each bind paints the row highlighted when its position equals selectIndex and plain
 * otherwise. A tap only reports the row's position to the optional listener. The caller decides
 * the selection and passes it back through setSelectIndex, which rebinds every row. The adapter
 * keeps the caller's list and changes it in place, so any edit made through refreshList, addList
 * or add is also seen by whoever else holds that list.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectBean;

import java.util.List;

public class ProjectClassifyNameAdapter extends RecyclerView.Adapter<ProjectClassifyNameAdapter.ViewHolder> {

    private Context mContext;
    private List<ProjectBean.ClassifyList> mList;

    /**
     * Optional: either constructor or setListener may leave it null, and taps are then ignored.
     */
    private OnProjectOnClickListener mListener;


    public ProjectClassifyNameAdapter(Context mContext, List<ProjectBean.ClassifyList> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }


    public ProjectClassifyNameAdapter(Context mContext, List<ProjectBean.ClassifyList> mList, OnProjectOnClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = listener;

    }


    public void setListener(OnProjectOnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnProjectOnClickListener {
        void itemClick(int index);
    }

    /**
     * Position of the highlighted row, 0 at start, so the first row starts selected. It is an
     * index, not an id, so inserting a row through add does not move it; a value beyond the list
     * highlights nothing.
     */
    private int selectIndex = 0;

    /**
     * Clicking a row does not call this by itself; the listener's owner must, for the highlight to
     * move.
     */
    public void setSelectIndex(int i) {
        this.selectIndex = i;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_classify_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Clears the held list before copying, so the argument must not be that same list object or
     * nothing would be left to copy.
     */
    public void refreshList(List<ProjectBean.ClassifyList> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<ProjectBean.ClassifyList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts at the front, so every older row moves down by one while selectIndex stays put; for
     * example with selectIndex 0 the new row becomes the highlighted one.
     */
    public void add(ProjectBean.ClassifyList list) {
        mList.add(0, list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classify_name)
        TextView classifyName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(final int position) {
            final ProjectBean.ClassifyList bean = mList.get(position);
            classifyName.setText(bean.getName());
            // Both branches set color and background, so a recycled row never keeps the look of
            // the row it showed before.
            if (selectIndex == position) {
                classifyName.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                classifyName.setBackgroundResource(R.drawable.shape_pink_padding_bg_radius30);
            } else {
                classifyName.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
                classifyName.setBackgroundResource(R.drawable.shape_gray_padding_bg_radius60);
            }

            // Padding is set again after setBackgroundResource, because a background drawable that
            // has its own padding can replace the view's padding; 20 dp sides and 5 dp top and
            // bottom are converted to pixels here.
            classifyName.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(5), DensityUtil.dp2px(20), DensityUtil.dp2px(5));
            // The listener captures the position given at bind time; after add inserts a row every
            // row is rebound, so the captured values stay in step with the list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.itemClick(position);
                    }
                }
            });

        }

    }
}
