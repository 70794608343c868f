/*
 * Shows projects as cards with an image, a name and a price, each with a send button that reports
 * its row position to a SendOnClickListener. The adapter shares the caller's list and changes it
 * in place through refreshList and addList. Each bind sizes the image from the screen width, loads
 * it with rounded corners and fills in the text. The listener must be set before any send button
 * is tapped, because the click handler calls it without a check.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;

import java.util.List;

public class ProjectSelectSendAdapter extends RecyclerView.Adapter<ProjectSelectSendAdapter.ViewHolder> {
    private Context mContext;
    List<ProjectData> mList;

    public ProjectSelectSendAdapter(Context context, List<ProjectData> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Empties the shared list and reuses addList, so both a refresh and a page append end in one
     * full redraw.
     */
    public void refreshList(List<ProjectData> mList) {
        this.mList.clear();
        addList(mList);
    }

    public void addList(List<ProjectData> mList) {
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProjectSelectSendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_send_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectSelectSendAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_project_img)
        ImageView mItemProjectImg;
        @BindView(R.id.item_project_title)
        TextView mItemProjectTitle;
        @BindView(R.id.item_project_money)
        TextView mItemProjectMoney;
        @BindView(R.id.item_send)
        TextView mItemSend;
        @BindView(R.id.item_project)
        RelativeLayout mItemProject;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(final int position) {
            final ProjectData data = mList.get(position);
            ViewGroup.LayoutParams params = mItemProjectImg.getLayoutParams();
            // The image height is half of the screen width minus 30dp. For example, a 1080px width
            // with 30dp at 90px gives (1080 - 90) / 2 = 495px. The params are set again on every
            // bind.
            params.height = (CxApplication.screenWidth - DensityUtil.dp2px(30)) / 2;
            mItemProjectImg.setLayoutParams(params);

            BitmapUtils.showRoundImage(mItemProjectImg, data.getProject_img());
            mItemProjectTitle.setText(data.getName());
            LogUtils.e(GsonUtils.toJson(data));
            // The price is shown after a yen sign exactly as the bean returns it, with no
            // formatting.
            mItemProjectMoney.setText("￥" + data.getPrice());
            mItemSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is passed, so the listener has to look up the project in
                    // the same list the adapter holds.
                    mSendOnClickListener.itemClick(position);
                }
            });
        }
    }


    public void setSendOnClickListener(SendOnClickListener sendOnClickListener) {
        mSendOnClickListener = sendOnClickListener;
    }

    SendOnClickListener mSendOnClickListener;

    public interface SendOnClickListener {
        void itemClick(int position);
    }
}
