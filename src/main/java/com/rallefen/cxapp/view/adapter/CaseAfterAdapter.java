/*
 * Shows the before/after entries (the contrast list) of one case detail as rows, each with a day
 * label, formatted intro, view, like and comment counts, and either an image grid or a single
 * video. The adapter keeps the whole detail object alongside its entry list. A row click opens the
 * details screen with that object and the row's position. A like tap flips the entry's like flag
 * and count at once, redraws, then posts the entry id to the server without reading the reply.
 * revertList reverses the row order in place.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.CaseDetailsInfoBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.view.activity.CaseDetailsActivity;
import com.rallefen.cxapp.widget.MyVideoPlayerController;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseAfterAdapter extends RecyclerView.Adapter<CaseAfterAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Rows shown by the adapter, taken from mInfo's contrast list; getItemCount and bind index
     * into it, and revertList reorders it in place.
     */
    private List<CaseDetailsInfoBean.CaseContrast> mList;
    /**
     * The full detail object, sent as-is to the details screen when any row is clicked.
     */
    private CaseDetailsInfoBean.CaseDetailsInfo mInfo;

    /**
     * info and its contrast list must be non-null, since getItemCount calls size on the list
     * without a check.
     */
    public CaseAfterAdapter(Context context, CaseDetailsInfoBean.CaseDetailsInfo info) {
        mContext = context;
        mInfo = info;
        mList = info.getContrast();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View v= LayoutInflater.from(mContext).inflate(R.layout.case_after_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All per-row work lives in the inner holder so it can read mList, mInfo and mContext
        // directly.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * mInfo is replaced first so that item clicks pass the new detail object. mList then refers
     * to the new entry list itself and every row is redrawn.
     */
    public void refreshList( CaseDetailsInfoBean.CaseDetailsInfo info){
        mInfo = info;
        mList = info.getContrast();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.case_days)
        TextView mCaseDays;
        @BindView(R.id.case_pic_rv)
        RecyclerView mCasePicRv;
        @BindView(R.id.case_video_player)
        public NiceVideoPlayer mCaseVideoPlayer;
        @BindView(R.id.case_content)
        TextView mCaseContent;
        @BindView(R.id.case_views)
        TextView mCaseViews;
        @BindView(R.id.case_likes)
        TextView mCaseLikes;
        @BindView(R.id.case_comments)
        TextView mCaseComments;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            // The decoration is added once per holder here rather than in bind, so rebinding a
            // recycled row does not stack extra offsets.
            mCasePicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = 0;
                    outRect.bottom = 0;
                    // A 10-pixel gap on the right of every image cell, with no left or bottom
                    // offset.
                    outRect.right = 10;
                    // top spacing only from the second row of the 3-column grid on
                    if (parent.getChildLayoutPosition(view)>2){
                        outRect.top = 10;
                    }else {
                        outRect.top = 0;
                    }

                }
            });
        }
        public void bind(final int position){
            // Captured as final so the click listeners below act on this entry and this bind-time
            // position.
            final CaseDetailsInfoBean.CaseContrast info = mList.get(position);
            mCaseDays.setText(info.getDays());
            // The cast requires the adapter's context to be an Activity; any other Context throws
            // ClassCastException here and in the image-adapter branch.
            SpannableString spannableString = TextUtil.getWeiBoContent((Activity) mContext,info.getIntro(),"",mCaseContent);
            mCaseContent.setText(spannableString);
            mCaseViews.setText(info.getClick()+"人看过");
            mCaseLikes.setText(info.getPraise());
            mCaseComments.setText(info.getComment());
            // The string "1" means already liked and shows the selected icon; every other value
            // shows the gray icon.
            if (info.getIs_praise().equals("1")){
                mCaseLikes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_select_small,0,0,0);
            }else {
                mCaseLikes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_gray_small,0,0,0);
            }
            // Only the first media item decides the layout: type "1" gives a 3-column image grid
            // of all items, any other type plays the first item as a video.
            if (info.getImgs().size()>0){
                if (info.getImgs().get(0).getType().equals("1")){
                    mCaseVideoPlayer.setVisibility(View.GONE);
                    mCasePicRv.setVisibility(View.VISIBLE);
                    // A new layout manager and image adapter are set on every bind because a
                    // recycled holder may still carry a previous entry's images.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
                    mCasePicRv.setLayoutManager(layoutManager);
                    MainContentImgAdapter adapter = new MainContentImgAdapter((Activity) mContext,info.getImgs(),true);
                    mCasePicRv.setAdapter(adapter);
                }else {
                    mCasePicRv.setVisibility(View.GONE);
                    mCaseVideoPlayer.setVisibility(View.VISIBLE);
                    mCaseVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
                    // The first item's path is the video source; the second argument is passed as
                    // null.
                    mCaseVideoPlayer.setUp(info.getImgs().get(0).getPath(), null);
                    MyVideoPlayerController controller = new MyVideoPlayerController(mContext);
                    controller.setTitle("");
                    mCaseVideoPlayer.setController(controller);
                    // The first item's video_img is loaded as a rounded cover into the
                    // controller's image view.
                    BitmapUtils.showRoundImage(controller.imageView(),info.getImgs().get(0).getVideo_img());
                }
            }else {
                // With no media items both areas are hidden, so a recycled row does not keep the
                // last entry's grid or player.
                mCasePicRv.setVisibility(View.GONE);
                mCaseVideoPlayer.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole detail object goes with the clicked index, not just this entry, so
                    // the details screen gets every entry plus which one was tapped.
                    bundle.putSerializable("data",mInfo );
                    bundle.putInt("position",position);
                    ActivityUtils.launchActivity(mContext, CaseDetailsActivity.class,bundle);
                }
            });
            mCaseLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: is_praise "0" and praise "12" gives the selected icon, shown and
                    // stored count "13", and is_praise "1". The else path lowers the count by one
                    // the same way. A non-numeric praise string makes parseInt throw.
                    if (info.getIs_praise().equals("0")){
                        mCaseLikes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_select_small,0,0,0);
                        info.setIs_praise("1");
                        int count = Integer.parseInt(info.getPraise())+1;
                        mCaseLikes.setText(""+count);
                        info.setPraise(""+count);
                        // Redraws every row from the now-changed entry objects, so the text and
                        // icon set just above are rebound from the same values.
                        notifyDataSetChanged();
                    }else {
                        info.setIs_praise("0");
                        mCaseLikes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_gray_small,0,0,0);
                        int count = Integer.parseInt(info.getPraise())-1;
                        mCaseLikes.setText(""+count);
                        info.setPraise(""+count);
                        notifyDataSetChanged();
                    }
                    // Only the entry id is sent, whichever way the flag was flipped.
                    toLike(info.getId());
                }
            });
        }
    }
    /**
     * Reverses mList in place and redraws; positions passed on later clicks then count in the
     * reversed order.
     */
    public void revertList(){
        Collections.reverse(mList);
        notifyDataSetChanged();
    }
    /**
     * Posts the entry id as contrast_id. All three callbacks are empty, so neither success nor
     * failure changes the local like state set before the call.
     */
    private void toLike(String id){
        Map<String,String> params = new HashMap<>();
        params.put("contrast_id",id);
        HttpUtils.Post(params, "https://api.example/case/put-praise", new IHttpState() {
            @Override
            public void error(Throwable ex) {

            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {

            }
        });

    }
}
