/*
 * Builds the mall page's module list and picks each row's layout from the item's show_type. Type 1
 * rows show a header with an image or a title, an optional more link and a two-column grid of
 * goods through a nested MallGoodsCenterModuleAdapter. Every other type shows an image banner of
 * the module's goods. Banner taps go to the OtherItemClick set by the screen, while taps on the
 * more link open either the goods list screen or a mini program.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.view.mall.activity.ActivityGoodsListActivity;
import com.rallefen.cxapp.view.mall.bean.MallIndexBean;
import com.rallefen.cxapp.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MallCenterModuleAdapter extends RecyclerView.Adapter {

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 集合
     */
    private List<MallIndexBean.DataBean.RowsModuleItem> mList;

    /**
     * Receiver for banner taps; it may be null or set after rows are bound, because the banner
     * listener reads this field only when a tap happens.
     */
    private OtherItemClick mOtherItemClick;

    public MallCenterModuleAdapter(Context mContext, List<MallIndexBean.DataBean.RowsModuleItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOtherItemClick(OtherItemClick otherItemClick) {
        mOtherItemClick = otherItemClick;
    }

    /**
     * Gets the tapped banner item's app_type, typeid, url and mina_url unchanged.
     */
    public interface OtherItemClick {
        void itemImgClick(String appType, String typeId, String url, String miniUrl);
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getShow_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any show_type other than 1, including 0 or negative values, gets the banner layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_goods_run_on, parent, false);
            return new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_goods_run_on_other, parent, false);
            return new ViewOtherHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on show_type still matching the type the holder was created for,
        // so changing an item's show_type needs a notify call to keep the two in step.
        int type = mList.get(position).getShow_type();
        if (type == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }else {
            ViewOtherHolder viewHolder = (ViewOtherHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears and refills the list object passed in the constructor, so the caller's list changes
     * too.
     */
    public void refreshList(List<MallIndexBean.DataBean.RowsModuleItem> list) {
        this.mList.clear();
        addList(list);
    }

    public void addList(List<MallIndexBean.DataBean.RowsModuleItem> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewOtherHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img_banner)
        Banner itemImgBanner;

        ViewOtherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            MallIndexBean.DataBean.RowsModuleItem data = mList.get(position);
            data.getList().get(0).getMina_url();
            // The width is half the screen width less 30dp, and the height keeps a 480:499 ratio.
            // At 1080 px and 3x density, dp2px(30) is 90, so the width is (1080 - 90) / 2 = 495
            // and the height is 495 * 480 / 499 = 476 after integer division.
            ViewGroup.LayoutParams layoutParams = itemImgBanner.getLayoutParams();
            layoutParams.width = (CxApplication.screenWidth - DensityUtil.dp2px(30)) / 2;
            layoutParams.height = layoutParams.width * 480 / 499;
            itemImgBanner.setLayoutParams(layoutParams);
            itemImgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The banner position indexes data.getList() directly, which works because
                    // imageList below is built from that same list in the same order.
                    if (mOtherItemClick != null) {
                        MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem moduleGoodsItem = data.getList().get(position);
                        String appType = moduleGoodsItem.getApp_type();
                        String typeId = moduleGoodsItem.getTypeid();
                        String url = moduleGoodsItem.getUrl();
                        String miniUrl = moduleGoodsItem.getMina_url();
                        mOtherItemClick.itemImgClick(appType, typeId, url, miniUrl);
                    }
                }
            });
            // Banner passes each image path back as an Object; the paths are the goods img strings
            // collected below, so the cast to String holds.
            itemImgBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    BitmapUtils.showBitmap(imageView, (String) path);
                }
            });
            List<String> imageList = new ArrayList<>();
            for (MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem item: data.getList()) {
                imageList.add(item.getImg());
            }
            // Delay between pages; Banner takes it in milliseconds, so the pages turn every five
            // seconds.
            itemImgBanner.setDelayTime(5000);
            itemImgBanner.setImages(imageList);
            itemImgBanner.start();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_background)
        ImageView itemBackground;
        @BindView(R.id.item_runon_img)
        ImageView itemRunonImg;
        @BindView(R.id.item_runon_title)
        TextView itemRunonTitle;
        @BindView(R.id.item_runon_more)
        TextView itemRunonMore;
        @BindView(R.id.item_runon_title_layout)
        LinearLayout itemRunonTitleLayout;
        @BindView(R.id.item_runon_rv)
        RecyclerView itemRunonRv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added in the constructor rather than in bind, so a recycled holder keeps one spacing
            // decoration instead of gaining another on each bind.
            itemRunonRv.addItemDecoration(new SpacesItemDecoration(2,5,false));
        }

        public void bind(int position) {
            MallIndexBean.DataBean.RowsModuleItem data = mList.get(position);
            // With no goods, the header, module image and goods grid are hidden.
            if (data.getList().size() <= 0) {
                itemBackground.setVisibility(View.GONE);
                itemRunonImg.setVisibility(View.GONE);
                itemRunonTitleLayout.setVisibility(View.GONE);
                itemRunonRv.setVisibility(View.GONE);
            }else {
                // itemBackground stays hidden in both cases; when there are goods, the grid, image
                // and header row are shown, and the image check below may hide the image again.
                itemBackground.setVisibility(View.GONE);
                itemRunonRv.setVisibility(View.VISIBLE);
                itemRunonImg.setVisibility(View.VISIBLE);
                itemRunonTitleLayout.setVisibility(View.VISIBLE);
                // The header shows either the module image or the title text, never both: an empty
                // img shows the title, otherwise the title is cleared and the image is loaded.
                if (TextUtils.isEmpty(data.getImg())) {
                    itemRunonImg.setVisibility(View.GONE);
                    itemRunonTitle.setText(data.getTitle());
                }else {
                    itemRunonImg.setVisibility(View.VISIBLE);
                    itemRunonTitle.setText("");
                    BitmapUtils.showBitmap(itemRunonImg, data.getImg());
                }
                if (TextUtils.isEmpty(data.getUrl())) {
                    itemRunonMore.setVisibility(View.GONE);
                }else {
                    itemRunonMore.setVisibility(View.VISIBLE);
                }
                itemRunonMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title equal to this fixed literal opens ActivityGoodsListActivity; any
                        // other title launches the mini program named by url.
                        if (data.getTitle().equals("今日秒杀")) {
                            ActivityUtils.launchActivity(mContext, ActivityGoodsListActivity.class);
                        }else {
                            new MiniProgramUtils().launchMiniProgram(mContext, data.getUrl());
                        }
                    }
                });

                LinearLayoutManager layoutIndex = new LinearLayoutManager(mContext);
                layoutIndex.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Each bind sets a fresh two-column GridLayoutManager and a new adapter over this
                // module's goods, so a recycled holder never shows another module's grid.
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                itemRunonRv.setLayoutManager(manager);
                itemRunonRv.setAdapter(new MallGoodsCenterModuleAdapter(mContext, data.getList()));
            }
        }
    }
}
