/*
 * Shows a list of project entries as toggleable chips whose selection lives in a caller-supplied
 * map. The map key is the row position written as a string, and the value is that row's `cat_id`.
 * A row is drawn selected when the stored value equals its own `cat_id`. A click adds or removes
 * that entry and then redraws every row.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;

import java.util.List;
import java.util.Map;

public class SelectProjectAdapter extends RecyclerView.Adapter<SelectProjectAdapter.ViewHolder> {

    private Context mContext;
    private List<JiNengBean.CateList> mList;
    /**
     * May be null, in which case no row is ever drawn selected and clicks only redraw.
     */
    private Map<String, String> mSelectProjectMap;

    public SelectProjectAdapter(Context mContext, List<JiNengBean.CateList> mList, Map<String, String> mSelectProjectMap) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSelectProjectMap = mSelectProjectMap;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_child_name)
        TextView mProjectName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            mProjectName.setText(mList.get(position).getname());
            // Example: row 3 with `cat_id` "12" is drawn selected only if the map holds "12" under
            // key "3".
            if (mSelectProjectMap != null && mList.get(position).getCat_id().equals(mSelectProjectMap.get(position + ""))) {
                mProjectName.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu30);
                mProjectName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mProjectName.setBackgroundResource(R.drawable.shape_graycolor_solid_30dp);
                mProjectName.setTextColor(mContext.getResources().getColor(R.color.textColor));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap stores the row's `cat_id` under its position and the next tap
                    // removes that key, so repeated taps toggle the row.
                    if (mSelectProjectMap != null && !mList.get(position).getCat_id().equals(mSelectProjectMap.get(position + ""))) {
                        //点击-添加
                        mSelectProjectMap.put(position + "", mList.get(position).getCat_id());
                    } else if (mSelectProjectMap != null && mList.get(position).getCat_id().equals(mSelectProjectMap.get(position + ""))) {
                        //再次点击-删除
                        mSelectProjectMap.remove(position + "");
                    }
                    // Redraws every row, not just the tapped one, so each chip re-reads the map.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * `refreshList` leaves the selection map as it is, so any keys still in it apply to whatever
     * rows sit at those positions in the new list.
     */
    public void refreshList(List<JiNengBean.CateList> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<JiNengBean.CateList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wiki_project_child, parent, false);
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
}
