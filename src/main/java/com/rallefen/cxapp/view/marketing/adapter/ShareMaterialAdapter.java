/*
 * Shows share-material entries in a RecyclerView and reports taps to an optional listener. The
 * constructor keeps the caller's list itself, not a copy. refreshList and addList change that list
 * in place and then redraw every row, so the caller sees the same changes. Each row inflates
 * item_share_material and binds its views through ButterKnife. On bind it sizes the row to a third
 * of the screen width, loads a rounded image and the title, and installs a click handler that
 * forwards the item's type, poster type and title.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.rallefen.cxapp.view.marketing.bean.ShareMaterialListBean;

import java.util.List;

public class ShareMaterialAdapter extends RecyclerView.Adapter<ShareMaterialAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null, because refreshList, addList and getItemCount use it without a check.
     */
    private List<ShareMaterialListBean.DataBeanX.DataBean> mList;
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private ShareMaterialListener mShareMaterialListener;

    public ShareMaterialAdapter(Context context, List<ShareMaterialListBean.DataBeanX.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Clearing first means the adapter then holds only the new items. If list is null, addAll
     * throws after the old items are already gone.
     */
    public void refreshList(List<ShareMaterialListBean.DataBeanX.DataBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<ShareMaterialListBean.DataBeanX.DataBean> list) {
        mList.addAll(list);
        // Redraws every row rather than only the appended range.
        notifyDataSetChanged();
    }

    public void setShareMaterialListener(ShareMaterialListener shareMaterialListener) {
        mShareMaterialListener = shareMaterialListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_material, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_share_img)
        ImageView mShareImg;
        @BindView(R.id.item_goods_layout)
        RelativeLayout mGoodsLayout;
        @BindView(R.id.item_share_name)
        TextView mTitle;
        @BindView(R.id.item_share_layout)
        LinearLayout mShareLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            ViewGroup.LayoutParams layoutParams = mShareLayout.getLayoutParams();
            // Integer division drops any remainder. For example, if screenWidth is 1080 and
            // dp2px(40) returns 120, the row is (1080 - 120) / 3 = 320 px wide.
            layoutParams.width = (CxApplication.screenWidth - DensityUtil.dp2px(40)) / 3;
            // Width and height both come from the same row width, so the goods area is a square 10
            // dp smaller than the row. With dp2px(10) = 30, the 320 px row from the example gives
            // a 290 x 290 area.
            mGoodsLayout.getLayoutParams().width = layoutParams.width - DensityUtil.dp2px(10);
            mGoodsLayout.getLayoutParams().height = layoutParams.width - DensityUtil.dp2px(10);
            BitmapUtils.showRoundImage(mShareImg, mList.get(position).getImage());

            mTitle.setText(mList.get(position).getTitle());
            // Each bind replaces the click listener left on a recycled row. The captured position
            // is the index at bind time, so taps read whatever item sits at that index when the
            // tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // clicks.
                    if (mShareMaterialListener != null) {
                        mShareMaterialListener.itemClick(mList.get(position).getType(), mList.get(position).getPoster_type(), mList.get(position).getTitle());
                    }
                }
            });
        }
    }

    public interface ShareMaterialListener {
        void itemClick(String type, String posterType, String title);
    }

}
