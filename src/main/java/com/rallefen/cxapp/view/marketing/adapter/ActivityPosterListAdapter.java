/*
 * Shows poster items in a RecyclerView in one of two layouts, chosen by the count passed at
 * construction: a three-column cell with a share area, or a two-column cell with a mini code image
 * placed over the poster. The adapter keeps the caller's list and replaces or extends it through
 * refreshList and addList, and each of these rebinds every row. ViewHolder.bind sizes the cell
 * from the screen width. In the two-column layout it also places the code once layout has run and
 * posts a delayed image load. Every row gets a click that opens TodayImageNewListActivity at the
 * item's page.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.marketing.activity.TodayImageNewListActivity;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;

import java.util.List;

public class ActivityPosterListAdapter extends RecyclerView.Adapter<ActivityPosterListAdapter.ViewHolder> {
    /**
     * Held by reference, so refreshList and addList also change the list the caller passed in.
     */
    List<TodayImageNewBean.DataBean.ListBean> mListBeans;
    private Context mContext;
    /**
     * A value of 3 picks the three-column share layout. Any other value picks the two-column
     * layout with the code overlay.
     */
    private int showNum;
    private String codeUrl;
    /**
     * Only the showNum == 3 layout reports these clicks, and only while a listener is set.
     */
    public interface ShareMaterialListener{
        /**
         * Called when the share button of an item is clicked.
         * @param position
         */
        void itemClick(int position);
    }
    /**
     * Sent as the "search" extra on item click. It is read when the click happens, so a later
     * setSearchKey also applies to rows already bound.
     */
    private String searchKey;
    public ShareMaterialListener mShareMaterialListener;


    public void setCodeImg(String codeUrl){
        this.codeUrl=codeUrl;
    }

    public void setSearchKey(String searchKey){
        this.searchKey=searchKey;
    }

    public ActivityPosterListAdapter(Context context, List<TodayImageNewBean.DataBean.ListBean> mlist,int num) {
        this.mContext = context;
        this.mListBeans=mlist;
        showNum=num;
    }
    /**
     * Clears and then appends, so the whole list is replaced with a single notifyDataSetChanged
     * from addList.
     */
    public void refreshList(List<TodayImageNewBean.DataBean.ListBean> list){
        mListBeans.clear();
        addList(list);
    }
    public void addList(List<TodayImageNewBean.DataBean.ListBean> list){
        mListBeans.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_poster_list, parent, false);
        return new ActivityPosterListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityPosterListAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mListBeans.size()!=0 ? mListBeans.size() : 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_img)
        ImageView backImg;
        @BindView(R.id.poster_layout)
        RelativeLayout posterLayout;
        @BindView(R.id.poster_share_layout)
        LinearLayout posterShareLayout;
        @BindView(R.id.code_img)
        ImageView codeImg;
        @BindView(R.id.code_layout)
        LinearLayout codeLayout;
        private Runnable codeTask;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * position is captured by the listeners created here, so clicks and the code placement use
         * the position this row was bound with.
         */
        public void bind(final int position) {
            BitmapUtils.showRoundImage(backImg,mListBeans.get(position).getPoster());
            if (showNum==3){
                ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
                // Three-column cell: on a 1080 px screen the width is 360 and the height is
                // 360*5/3 = 600. Multiplying before dividing keeps the integer result exact here.
                layoutParams.width=CxApplication.screenWidth/3;
                layoutParams.height=layoutParams.width*5/3;
                posterLayout.setLayoutParams(layoutParams);
                posterShareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShareMaterialListener!=null){
                            mShareMaterialListener.itemClick(position);
                        }
                    }
                });
            }else {
                posterShareLayout.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
                // Two-column cell in a 108:192 ratio: on a 1080 px screen the width is 540 and the
                // height is 540*192/108 = 960.
                layoutParams.width=CxApplication.screenWidth/2;
                layoutParams.height=layoutParams.width*192/108;
                posterLayout.setLayoutParams(layoutParams);
                backImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs once, after layout has given posterLayout its real size. Removing
                        // itself first stops it from running again on later frames.
                        backImg.getViewTreeObserver().removeOnPreDrawListener(this);
                        // These defaults place the code at (180, 1563) on a 1080 x 1920 reference
                        // poster when the item has no usable position.
                        float positionX=180;
                        float positionY=1563;
                        if (!TextUtils.isEmpty(mListBeans.get(position).getPosition())){
                            // Expects "x,y". A value that does not split into exactly two parts
                            // keeps the defaults, and a part that is not a number makes parseFloat
                            // throw.
                            String[] str=mListBeans.get(position).getPosition().split(",");
                            if (str.length==2){
                                positionX=Float.parseFloat(str[0]);
                                positionY=Float.parseFloat(str[1]);
                            }
                        }
                        // Scales the reference coordinates to the cell. For a 540 x 960 cell with
                        // the defaults, 540*(180/1080) = 90 and 960*(1563/1920) = 781.5, which is
                        // truncated to 781 for the left and top margins.
                        float right = posterLayout.getWidth() * (positionX / 1080f);
                        float bottom = posterLayout.getHeight() * (positionY / 1920f);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) codeLayout.getLayoutParams();
                        layoutParams.setMargins((int) right, (int) bottom, 0, 0);


                        // Returning true lets the current frame go on to draw.
                        return true;
                    }
                });
                // The code image loads 100 ms after bind, using the code path read at bind
                // time.
                codeLayout.removeCallbacks(codeTask);
                final String codePath = mListBeans.get(position).getMina_code_path();
                // Kept in a field so the next bind of this holder can cancel it before it runs.
                // Otherwise a reused row could load this item's code.
                codeTask = new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtils.showBitmap(codeImg,codePath);
                    }
                };
                codeLayout.postDelayed(codeTask,100);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Items are grouped in pages of 20. For example, position 45 sends start 40
                    // and position 5 within that page, along with type "4".
                    bundle.putInt("start", position/20 *20);
                    bundle.putInt("position",position%20);
                    bundle.putString("type","4");
                    bundle.putString("search",searchKey);
                    ActivityUtils.launchActivity(mContext, TodayImageNewListActivity.class, bundle);
                }
            });
        }
    }
    /**
     * Replaces any earlier listener. Passing null stops share callbacks, because the click handler
     * checks for null.
     */
    public void setShareMaterialListener(ShareMaterialListener shareMaterialListener){
        this.mShareMaterialListener=shareMaterialListener;
    }

}
