/*
 * Shows a list of project categories, each row with a rounded icon and a name, and tracks one
 * selected row by id in childFlag. A tap records the row's id and redraws every row, so only the
 * matching name takes the main color. It then passes the choice to the OnProjectSelectClick
 * callback as a ProjectCategoryDetailBean.Brothers holding name and id, together with the
 * position. refreshList swaps the contents and clears the selection.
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
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

public class GoodsChildSelectAdapter extends RecyclerView.Adapter<GoodsChildSelectAdapter
        .ViewHolder> {
    private Context mContext;
    private List<ProjectClassifyBean.DataBean.ListBean> mList;
    private int flag = 0;
    /**
     * Id of the selected row, which bind compares with each row's id; refreshList resets it to
     * empty.
     */
    private String childFlag = "";//二级标签选中效果

    public GoodsChildSelectAdapter(Context context, List<ProjectClassifyBean.DataBean.ListBean>
            list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_goods_child_select, parent,
                false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;

        @BindView(R.id.project_parent_tv)
        TextView mProjectParentTv;

        @BindView(R.id.project_layout)
        LinearLayout mProjectLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final ProjectClassifyBean.DataBean.ListBean child = mList.get(position);

            mProjectParentTv.setText(child.getName());
            mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            //显示图片
            BitmapUtils.showRoundImage(mGoodsImg, child.getIcon_img());

            // childFlag is the receiver of equals, so a row with a null id never matches and gets
            // the gray color instead of throwing.
            if (childFlag.equals(child.getId())) {
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color
                        .mainColor));
            } else {
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color
                        .text_tab_gray_color));
            }
            // Click handling is attached only if a callback is already set when the row binds, so
            // calling setClick later affects only rows bound after it.
            if (mClick != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        childFlag = child.getId();
                        // A full redraw is needed because the previously selected row, wherever it
                        // is, must lose its highlight.
                        notifyDataSetChanged();

                        ProjectCategoryDetailBean.Brothers projectChild = new ProjectCategoryDetailBean.Brothers();
                        projectChild.setName(child.getName());
                        projectChild.setId(child.getId());

                        // position is the value captured when the row was bound.
                        mClick.onProjectSelect(projectChild, position);
                    }
                });
            }


        }
    }

    /**
     * Replaces the contents of the list held by reference and resets the selection before one full
     * redraw.
     */
    public void refreshList(List<ProjectClassifyBean.DataBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        flag = 0;
        childFlag = "";
        notifyDataSetChanged();
    }


    OnProjectSelectClick mClick;

    public interface OnProjectSelectClick {
        void onProjectSelect(ProjectCategoryDetailBean.Brothers child, int position);
    }

    public void setClick(OnProjectSelectClick click) {
        mClick = click;
    }
}
