/*
 * Shows a row of week-day labels from a list of strings, each cell one seventh of the screen wide.
 * The label at the select index is colored mainColor and all others main2Color. setSelect stores
 * the index and redraws every cell.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;

import java.util.List;

public class ProjectChilderAdapter extends RecyclerView.Adapter<ProjectChilderAdapter.ViewHolder> {
    Context mContext;
    List<String> mWeek;
    /**
     * -1 matches no position, so no label is highlighted until setSelect is called.
     */
    private int select=-1;
    public ProjectChilderAdapter(Context mContext, List<String> mWeek) {
        this.mContext = mContext;
        this.mWeek = mWeek;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_week_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mWeek.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.layout_body)
        LinearLayout layoutBody;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            String s = mWeek.get(position);
            tvWeek.setText(s);
            ViewGroup.LayoutParams layoutParams = layoutBody.getLayoutParams();
            // Integer division of CxApplication.screenWidth. For 1080 pixels each cell is 154
            // wide, so seven cells fill the width with 2 pixels left over.
            layoutParams.width = CxApplication.screenWidth / 7;
            layoutBody.setLayoutParams(layoutParams);

            if (select == position) {
                tvWeek.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                tvWeek.setTextColor(mContext.getResources().getColor(R.color.main2Color));
            }

        }
    }
}
