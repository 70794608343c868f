/*
 * Shows a list of image URLs as swipeable pages with a horizontal row of page markers underneath.
 * Callers pass the URLs with setImages and a loader with setImageLoader, then call start().
 * start() builds one view per URL, attaches the pager adapter and builds the marker list. Each
 * page change reaches onPageSelected, which moves the highlighted marker and passes the position
 * on to an optional outside listener. A tap on a page reports its position through OnListener.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.loader.ImageLoaderInterface;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.adapter.ViewPageIndexAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyIndexPicturePage extends FrameLayout implements ViewPager.OnPageChangeListener {

    Context mContext;
    private ViewPager mPictureViewPager;
    private RecyclerView mPageRv;
    private List<String> imageUrls;
    /**
     * Builds and fills each page view. When it is null, plain ImageViews are used and only
     * BitmapUtils.display in instantiateItem loads their pictures.
     */
    private ImageLoaderInterface imageLoader;
    private List<ImageView> indicatorImages;
    private List<Integer> pageIndex;
    /**
     * Holds one view per URL, in URL order, so a list index is also a pager position; the pager
     * and marker adapters both take their size from this list.
     */
    private List<View> imageViews;
    private BannerPagerAdapter adapter;
    private OnListener bannerListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    ViewPageIndexAdapter mViewPageIndexAdapter;
    private boolean showPageIndex = true;

    public MyIndexPicturePage(Context context) {
        this(context, null);
    }

    public MyIndexPicturePage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexPicturePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        imageUrls = new ArrayList<>();
        imageViews = new ArrayList<>();
        indicatorImages = new ArrayList<>();
        pageIndex = new ArrayList<>();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_index_picture_page, this,true);
        mPictureViewPager = view.findViewById(R.id.picture_pager);
        mPageRv = view.findViewById(R.id.picture_index);
    }

    /**
     * Only stores the list; nothing appears until start(). Clearing imageViews here lets the next
     * start() build the views again from the new URLs instead of adding them to the old ones.
     */
    public MyIndexPicturePage setImages(List<String> url) {
        if (imageViews != null) {
            imageViews.clear();
        }
        this.imageUrls = url;
        return this;
    }

    /**
     * setImageList has to run before setData, because setData sizes the offscreen limit and the
     * marker adapter from imageViews. Set the loader before calling this, or the views are made
     * without it.
     */
    public MyIndexPicturePage start() {
        setImageList(imageUrls);
        setData();
        return this;
    }

    public void setShowPageIndex(boolean showPageIndex) {
        this.showPageIndex = showPageIndex;
    }

    /**
     * 设置当前页
     *
     * @param currentItem
     */
    public void setCurrentItem(int currentItem) {
        // Works only after start(), since mViewPageIndexAdapter is first created in setData;
        // before that the second call throws a NullPointerException.
        mPictureViewPager.setCurrentItem(currentItem);
        mViewPageIndexAdapter.setFlag(currentItem);
    }

    private void setImageList(List<?> imagesUrl) {
        for (int i = 0; i < imagesUrl.size(); i++) {
            View imageView = null;
            // A loader may return null from createImageView; a plain ImageView is then used so
            // every URL still gets a page.
            if (imageLoader != null) {
                imageView = imageLoader.createImageView(mContext);
            }
            if (imageView == null) {
                imageView = new ImageView(mContext);
            }
            Object url = null;
            url = imagesUrl.get(i);
            imageViews.add(imageView);
            if (imageLoader != null) {
                imageLoader.displayImage(mContext, url, imageView);
            } else {
                Log.e("", "Please set images loader.");
            }
        }
    }

    /**
     * The adapter and this page listener are created once, so a second start() does not register
     * the listener twice; the adapter is still reattached so the pager reads the new count.
     */
    private void setData(){
        if (adapter == null) {
            adapter = new BannerPagerAdapter();
            mPictureViewPager.addOnPageChangeListener(this);
        }
        mPictureViewPager.setAdapter(adapter);
        mPictureViewPager.setFocusable(true);
        mPictureViewPager.setCurrentItem(0);
        // Sets the limit to the page count so that every page stays attached once built, and
        // swiping does not destroy and rebuild them.
        mPictureViewPager.setOffscreenPageLimit(imageUrls.size());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPageRv.setLayoutManager(manager);
        mViewPageIndexAdapter = new ViewPageIndexAdapter(mContext,imageViews.size());
        mPageRv.setAdapter(mViewPageIndexAdapter);
        // With zero or one page there is nothing to switch between, so the marker row is hidden;
        // showPageIndex must be set before start() to take effect.
        if (imageViews.size() <= 1 || !showPageIndex){
            mPageRv.setVisibility(GONE);
        }

    }

    public MyIndexPicturePage setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public MyIndexPicturePage setOnBannerClickListener(OnListener listener) {
        this.bannerListener = listener;
        return this;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions past the URL list return early, so neither the markers nor the outside
        // listener hear about them.
        if (position >= imageUrls.size()){
            return;
        }
        if (mViewPageIndexAdapter != null){
            mViewPageIndexAdapter.setFlag(position);
        }
        if (mOnPageChangeListener != null){
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        this.mOnPageChangeListener = onPageChangeListener;
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public interface OnListener {
        void OnClick(int position);
    }

    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view is added before its layout params are read, because adding it gives it
            // params from the container if it had none; otherwise getLayoutParams could return
            // null.
            container.addView(imageViews.get(position));
            // The cast requires a loader's createImageView to return an ImageView.
            final ImageView imageView = (ImageView) imageViews.get(position);
            // The listener is read at tap time: pages are made as soon as start() sets the
            // adapter, which callers do before they set the listener.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnClick(position);
                    }
                }
            });
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // On a screen 1080 px wide where 40 dp is 120 px, the width is 960 and the height is
            // 960 * 900 / 669 = 1291 after integer division, which keeps a fixed 669:900
            // width-to-height shape.
            layoutParams.width = CxApplication.screenWidth - DensityUtil.dp2px(40);
            layoutParams.height = (layoutParams.width * 900) / 669;
            imageView.setLayoutParams(layoutParams);
            // Guards the URL lookup, so a position with no matching URL keeps whatever the loader
            // put in the view.
            if (position < imageUrls.size()){
                BitmapUtils.display(mContext,imageView,imageUrls.get(position));
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in imageViews and is added again if the page is
            // rebuilt.
            container.removeView((View) object);
        }
    }
}
