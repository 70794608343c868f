/*
 * Shows live-stream cards in a RecyclerView. Each card is a cover image sized from the screen
 * width, a status-dependent label, bottom bar and play icon, and a tap that opens a mini program
 * when the item has a URL. onCreateViewHolder inflates item_live and onBindViewHolder hands the
 * position to the holder's bind, which reads the item from mList. refreshList and addList change
 * that same list in place and then redraw everything. The list passed to the constructor is the
 * adapter's data, so outside changes to it also show up here.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.view.blog.bean.ListLiveBean;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and never copied, so clear and addAll below act on the caller's list; it
     * must be non-null because getItemCount calls size on it.
     */
    private List<ListLiveBean.LiveBean> mList;

    public LiveAdapter(Context context, List<ListLiveBean.LiveBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public LiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_live_layout)
        RelativeLayout mLayout;
        @BindView(R.id.item_find_live_img)
        ImageView mDAvatar;
        @BindView(R.id.item_live_play)
        ImageView mPlay;
        @BindView(R.id.item_live_status)
        TextView mStatusTv;
        @BindView(R.id.item_live_bottom)
        LinearLayout mBottomLayout;
        @BindView(R.id.item_live_bottom_tv)
        TextView mBottomTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Reads from mList at bind time, so the list has to be in step with the last notify
            // call or the lookup can go out of range.
            ListLiveBean.LiveBean data = mList.get(position);
            BitmapUtils.showRoundImage(mDAvatar, data.getCover_img());
            ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
            // The card is half of the screen width less 30dp, and its height is 1.5 times that
            // width; with a 1080px screen and 30dp = 90px, width = (1080 - 90) / 2 = 495 and
            // height = 495 * 3 / 2 = 742 after integer division.
            int width = (CxApplication.screenWidth - DensityUtil.dp2px(30)) / 2;
            layoutParams.width = width;
            int height = width * 3 / 2;
            layoutParams.height = height;
            mLayout.setLayoutParams(layoutParams);
            // Switching on a String throws NullPointerException if the status is null. Statuses 1
            // and 2 show the bottom bar with an action text and hide the label and play icon.
            // Status 3 shows the label and play icon and hides the bottom bar.
            switch (data.getStatus()) {
                case "1":
                    mStatusTv.setText("预约");
                    mStatusTv.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                    mBottomTv.setText("立即预约");
                    break;
                case "2":
                    mStatusTv.setText("直播中");
                    mStatusTv.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                    mBottomTv.setText("观看直播");
                    break;
                case "3":
                    mStatusTv.setText("回放");
                    mStatusTv.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(View.GONE);
                    mPlay.setVisibility(View.VISIBLE);
                    break;
                // Any other status only hides the label, so on a recycled holder the bottom bar
                // and play icon stay as the previous bind left them.
                default:
                    mStatusTv.setVisibility(View.GONE);
                    break;
            }
            // A new listener replaces the old one on every bind, so the tap always uses the item
            // bound last; a null or empty mini URL makes the tap do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getMini_url())) {
                        MiniProgramUtils miniProgramUtils = new MiniProgramUtils();
                        miniProgramUtils.launchMiniProgramCX(mContext, data.getMini_url());
                    }
                }
            });
        }
    }

    /**
     * Does nothing if either list is null; otherwise it empties the shared list and refills it
     * through addList, which does the notify.
     */
    public void refreshList(List<ListLiveBean.LiveBean> list) {
        if (mList != null && list != null) {
            mList.clear();
            addList(list);
        }
    }

    /**
     * Appends to the shared list, redraws every row rather than only the new range, and logs the
     * whole list as JSON each time.
     */
    public void addList(List<ListLiveBean.LiveBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
        LogUtils.e(GsonUtils.toJson(mList));
    }

}
