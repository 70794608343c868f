/*
 * Feeds a RecyclerView of image thumbnails from one of several sources: feed content images, case
 * pictures, comment images or plain path strings. Every constructor copies each item's path into
 * images. bind loads the thumbnail for a position from that list, and the click handler hands the
 * whole list to ImageViewActivity with the tapped index. Unless show-all is set, at most three
 * cells appear, and the third cell of a feed-content adapter built with a total count shows that
 * total. refreshList and refreshPicList rebuild images from the new data before notifying, so
 * positions stay aligned.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsCommentBean;

import java.util.ArrayList;
import java.util.List;

public class MainContentImgAdapter extends RecyclerView.Adapter<MainContentImgAdapter.FindImgHolder> {

    private Activity mContext;
    List<MainContentBean.MainContentImgBean> mList;
    List<CaseData.CasePic> mPicList;
    List<GoodsCommentBean.DataBean.ImageBean> mImageBeanList;

    /**
     * Paths in display order; index i here is the image shown at adapter position i.
     */
    ArrayList<String> images;

    private boolean mShowAll;//是否显示全部图片
    int imgCount;//原始图片个数
    /**
     * When true, bind resizes each cell to a square about a third of the screen wide.
     */
    private boolean mIsControllSize;

    public MainContentImgAdapter(List<MainContentBean.MainContentImgBean> list, Activity context, boolean showAllImages) {
        this.mList = list;
        this.mContext = context;

        images = new ArrayList<>();
        mShowAll = showAllImages;
        for (MainContentBean.MainContentImgBean contentImgBean : list) {
            images.add(contentImgBean.getPath());
        }
    }

    public MainContentImgAdapter(Activity context, List<CaseData.CasePic> picList, boolean showAllImages) {
        this.mContext = context;
        this.mPicList = picList;
        mShowAll = showAllImages;
        images = new ArrayList<>();
        for (CaseData.CasePic picBean : picList) {
            images.add(picBean.getPath());
        }
    }

    /**
     * The only constructor that sets imgCount, so the count label in bind can appear only for
     * adapters built this way; show-all is off, so at most three cells show.
     */
    public MainContentImgAdapter(List<MainContentBean.MainContentImgBean> list, int imgCount, Activity context) {
        this.imgCount =imgCount;
        this.mList = list;
        this.mContext = context;

        images = new ArrayList<>();
        mShowAll = false;
        for (MainContentBean.MainContentImgBean contentImgBean : list) {
            images.add(contentImgBean.getPath());
        }
    }

    public MainContentImgAdapter(List<GoodsCommentBean.DataBean.ImageBean> imageBeanList, Activity context, boolean showAll, String detail) {
        this.mImageBeanList = imageBeanList;
        this.mContext = context;
        images = new ArrayList<>();
        mShowAll = showAll;
        for (GoodsCommentBean.DataBean.ImageBean imageBean : mImageBeanList) {
            images.add(imageBean.getSource_path());
        }
    }


    /**
     * Copies the given strings into a fresh list and shows every one of them, since show-all is
     * forced on.
     */
    public MainContentImgAdapter(List<String> images, Activity context) {
        this.mContext = context;

        this.images = new ArrayList<>();
        mShowAll = true;
        for (String image : images) {
            this.images.add(image);
        }
    }

    public void setControllSize(boolean mIsControllSize)
    {
        this.mIsControllSize = mIsControllSize;
    }


    @Override
    public FindImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FindImgHolder(LayoutInflater.from(mContext).inflate(R.layout.main_content_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FindImgHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        // The count follows the first non-null of mList, mPicList and images; without show-all it
        // is capped at three, so five images give 3 and two give 2.
        if (mList != null) {
            return mShowAll ? mList.size() : mList.size() > 3 ? 3 : mList.size();
        } else if(mPicList!=null)
        {
            return mShowAll ? mPicList.size() : mPicList.size() > 3 ? 3 : mPicList.size();
        }else if(images!=null)
        {
            return mShowAll ? images.size() : images.size() > 3 ? 3 : images.size();
        }
        else return mShowAll ? mImageBeanList.size() : mImageBeanList.size() > 3 ? 3 : mImageBeanList.size();
    }

    class FindImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mc_more_img_iv)
        ImageView mMcMoreImgIv;
        @BindView(R.id.mc_more_tv)
        TextView mMcMoreTv;

        FindImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {

            if(mIsControllSize)
            {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // For example, a 1080-pixel-wide screen gives 360 pixels minus 15dp converted to
                // pixels, used for both width and height.
                params.width = CxApplication.screenWidth / 3 - DensityUtil.dp2px(15f);
                params.height = CxApplication.screenWidth / 3 - DensityUtil.dp2px(15f);

            }

            BitmapUtils.showRoundImage(mMcMoreImgIv, images.get(position));
            if (mList != null) {
                // The label is only handled for feed-content adapters. With imgCount 7 and
                // show-all off, cells 0 and 1 hide it and cell 2 shows "7图"; with imgCount 3 or
                // less, or with show-all on, every cell hides it.
                if (mShowAll || imgCount <= 3) {
                    mMcMoreTv.setVisibility(View.GONE);
                } else if (position == 2) {

                    mMcMoreTv.setVisibility(View.VISIBLE);
                    mMcMoreTv.setText(imgCount + "图");
                } else {
                    mMcMoreTv.setVisibility(View.GONE);
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", images);
                    // position is the value captured at bind time, so the viewer opens at the
                    // tapped image.
                    bundle.putInt("clickedIndex", position);
                    bundle.putString("type", "find");
                    ActivityUtils.launchActivity(mContext, ImageViewActivity.class, bundle);
                }
            });
        }
    }

    public void refreshList(List<MainContentBean.MainContentImgBean> mainContentImgBeans) {
        // Needs an adapter built from a feed-content list, since mList is otherwise null; images
        // is rebuilt from mList after the refill so thumbnails and viewer share one order.
        mList.clear();
        mList.addAll(mainContentImgBeans);
        images.clear();
        for (MainContentBean.MainContentImgBean contentImgBean : mList) {
            images.add(contentImgBean.getPath());
        }
        notifyDataSetChanged();
    }


    /**
     * Needs a case-picture adapter; images is rebuilt before notifyDataSetChanged so bind reads
     * the new paths.
     */
    public void refreshPicList(List<CaseData.CasePic> picList) {
        images.clear();
        for (CaseData.CasePic picBean : picList) {
            images.add(picBean.getPath());
        }
        mPicList.clear();
        mPicList.addAll(picList);
        notifyDataSetChanged();
    }
}
