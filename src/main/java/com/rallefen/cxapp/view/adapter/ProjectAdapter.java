/*
 * Shows a list of ProjectData rows in a RecyclerView, one project_item layout per entry, with
 * cover, name, price and a divider. The caller's list object, the keyword and the select flag are
 * shared state that ViewHolder.bind reads each time a row is drawn, so setKeyWod and setIsSelect
 * affect only rows bound afterwards. refreshList and addList change that same list and then redraw
 * every row. Tapping a row opens the project's details screen, and the project_yuyue button
 * reports to the listener only in select mode.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference, not copied, so refreshList and addList also change the list the caller
     * passed in.
     */
    private List<ProjectData> mList;

    private OnProjectOnClickListener mListener;
    /**
     * Search keyword; when it is non-empty, names are drawn through the highlight helper. It
     * starts empty, so by default the plain name is shown.
     */
    private String mKeyWod = "";
    /**
     * Only the exact value "1" wires the project_yuyue button to the listener.
     */
    private String mIsSelect = "";

    public ProjectAdapter(Context context, List<ProjectData> list) {
        this.mContext = context;
        this.mList = list;
    }

    public ProjectAdapter(Context mContext, List<ProjectData> mList, OnProjectOnClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = listener;
    }

    public ProjectAdapter(Context mContext, List<ProjectData> mList, String keyWord, OnProjectOnClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = listener;
        this.mKeyWod = keyWord;
    }

    public void setListener(OnProjectOnClickListener mListener) {
        this.mListener = mListener;
    }

    public void setIsSelect(String isSelect) {
        this.mIsSelect = isSelect;
    }

    public void setKeyWod(String keyWod) {
        this.mKeyWod = keyWod;
    }

    @Override
    public ProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    public void refreshList(List<ProjectData> list) {
        // Clearing first and then appending through addList replaces the contents in place with a
        // single full redraw.
        this.mList.clear();
        addList(list);
    }

    public void addList(List<ProjectData> list) {
        this.mList.addAll(list);
        // A full rebind also re-evaluates the last-row divider rule after items are appended.
        notifyDataSetChanged();
    }

    public List<ProjectData> getList() {
        return this.mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnProjectOnClickListener {
        void onItemClick(int position);

        void onYuYueClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_cover)
        ImageView mProjectCover;
        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.project_price)
        TextView mProjectPrice;
        @BindView(R.id.project_yuyue)
        TextView mProjectYuyue;
        @BindView(R.id.project_bottom)
        View mProjectBottom;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            ProjectData item = mList.get(position);
            BitmapUtils.showRoundImage(mProjectCover, item.getImg());
            if (!TextUtils.isEmpty(item.getName())) {
                // Trims the name on the data object itself, so later readers of this ProjectData
                // also see the trimmed text.
                item.setName(item.getName().trim());
            }
            if (!TextUtils.isEmpty(mKeyWod)) {
                SpannableString hightLightString = TextUtil.getSearchText(mContext, item.getName(), mKeyWod);
                mProjectName.setText(hightLightString);
            } else {
                mProjectName.setText(item.getName());
            }
            mProjectPrice.setText("￥" + item.getPrice());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The details screen receives only the project id, under the key "id".
                    bundle.putString("id", item.getId());
                    ActivityUtils.launchActivity(mContext, ProjectDetailsActivity.class, bundle);
                }
            });
            if ("1".equals(mIsSelect)) {
                mProjectYuyue.setText("发送");
                mProjectYuyue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Passes the position captured when this row was bound.
                            mListener.onYuYueClick(position);
                        }
                    }
                });
            }
            // Hides the divider below the final row. For example, with 5 items position 4 is GONE
            // and positions 0 to 3 are VISIBLE. Both branches set visibility because holders are
            // reused for other positions.
            if (position == mList.size() - 1) {
                mProjectBottom.setVisibility(View.GONE);
            } else {
                mProjectBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
