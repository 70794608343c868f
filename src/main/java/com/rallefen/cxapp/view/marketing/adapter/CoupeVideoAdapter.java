/*
 * Lists video posters in a RecyclerView, sizing each poster from the screen width and the number
 * of items. The caller's list is kept and changed in place by refreshList and addList, and each
 * change redraws all rows. Tapping the share area opens the picture share screen with the item's
 * blog and user ids, and slides it in. Tapping a row opens the video screen only for items of type
 * "2".
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.DoctorBlogPictureShareActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.view.marketing.bean.PosterVideoBean;

import java.util.List;

public class CoupeVideoAdapter extends RecyclerView.Adapter<CoupeVideoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list object, modified in place by refreshList and addList.
     */
    List<PosterVideoBean.DataBean.ListBean> mListBeans;
    private String codeUrl;//小程序二维码
    private String searchKey;//查看 搜索关键字

    public CoupeVideoAdapter(Context context, List<PosterVideoBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mListBeans = list;
    }

    public void setCodeImg(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    /**
     * Clears and then appends, so afterwards only the new items remain.
     */
    public void refreshList(List<PosterVideoBean.DataBean.ListBean> list) {
        this.mListBeans.clear();
        addList(list);
    }

    public void addList(List<PosterVideoBean.DataBean.ListBean> list) {
        mListBeans.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupe_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return mListBeans.size() != 0 ? mListBeans.size() : 0;
    }

    public interface ShareMaterialListener {
        void itemClick(int position);
    }

    public CoupeVideoAdapter.ShareMaterialListener mShareMaterialListener;

    public void setShareMaterialListener(CoupeVideoAdapter.ShareMaterialListener listener) {
        this.mShareMaterialListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_img)
        ImageView backImg;
        @BindView(R.id.poster_layout)
        RelativeLayout posterLayout;
        @BindView(R.id.poster_share_layout)
        LinearLayout posterShareLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            // With exactly three items, each poster gets a third of the screen width minus 30dp.
            // Example: a 1080px screen at density 3 gives (1080-90)/3 = 330 wide and 330*5/3 = 550
            // tall.
            if (mListBeans.size() == 3) {
                ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
                layoutParams.width = (CxApplication.screenWidth - DensityUtil.dp2px(30)) / 3;
                layoutParams.height = layoutParams.width * 5 / 3;
                posterLayout.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
                // Any other count uses half the screen width: 1080 gives 540 wide and 900 tall.
                // Height is always five thirds of width, using integer division.
                layoutParams.width = CxApplication.screenWidth / 2;
                layoutParams.height = layoutParams.width * 5 / 3;
                posterLayout.setLayoutParams(layoutParams);
            }
            posterShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle =new Bundle();
                    // Both ids are put as Serializable extras, under "blog_id" and "doctor_id".
                    bundle.putSerializable("blog_id",mListBeans.get(position).getId());
                    bundle.putSerializable("doctor_id",mListBeans.get(position).getUser_id());
                    ActivityUtils.launchActivity(mContext, DoctorBlogPictureShareActivity.class,bundle);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_button_in, R.anim.slide_button_out);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type "2" opens the video screen; taps on rows of any other type do
                    // nothing.
                    if (mListBeans.get(position).getType().equals("2")){
                        Bundle bundle = new Bundle();
                        bundle.putString("id",mListBeans.get(position).getId());
                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class,bundle);
                    }
                }
            });
            // The cover comes from the first video's image. With a null or empty video list
            // nothing is loaded, so the view keeps whatever it showed before.
            if (mListBeans.get(position).getVideo()!=null && mListBeans.get(position).getVideo().size()>0){
                BitmapUtils.showRoundImage(backImg, mListBeans.get(position).getVideo().get(0).getVideo_img());
            }
        }
    }
}
