/*
 * A pull-to-refresh header for SmartRefreshLayout: a row holding a logo image, a spacer and a
 * status text on a fixed background color. The layout drives it through RefreshHeader callbacks.
 * Only onStateChanged and onFinish change what it shows. They swap the status text and switch the
 * image between the static logo and an animated loading GIF loaded through Glide. getSpinnerStyle
 * returns Translate, so the header moves with the content while it is pulled.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;

/**
 * 刷新头自定义视图
 *
 */

public class MainRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView mArrowView;
    private TextView mHeaderText;
    private Context mContext;

    public MainRefreshHeader(Context context) {
        super(context);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeaderText = new TextView(context);
        mArrowView = new ImageView(context);
        addView(mArrowView);
        addView(mHeaderText);
        initView(context);
    }

    public MainRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context context
     */
    private void initView(Context context) {
        // mContext is kept for the Glide call in onStateChanged.
        this.mContext = context;
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(Color.parseColor("#EA5B24"));
        mHeaderText = new TextView(context);
        mArrowView = new ImageView(context);
        mHeaderText.setTextColor(getResources().getColor(R.color.white));
        // dp2px converts density-independent pixels to device pixels, so sizes keep the same
        // physical size across screens. For example, 100 dp on a screen with density 3.0 becomes
        // 300 px.
        mHeaderText.setWidth(DensityUtil.dp2px(100));
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setTextSize(12);
        mArrowView.setImageResource(R.mipmap.icon_orange_logo);
        addView(mArrowView, DensityUtil.dp2px(35), DensityUtil.dp2px(35));
        // This empty 10 dp view is the gap between the image and the text.
        addView(new View(context), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps the header at least 45 dp tall even before any text is set.
        setMinimumHeight(DensityUtil.dp2px(45));
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int ... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {

    }

    public View getView() {
        return this;
    }

    /**
     * Shows the result text and returns 100, the number of milliseconds the refresh layout waits
     * before it finishes closing the header.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mHeaderText.setText("刷新成功");
        } else {
            mHeaderText.setText("刷新失败");
        }
        return 100;
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share one branch. States not listed here leave the header
        // unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("上拉可以加载");
                // Setting the resource again brings back the static logo after the loading GIF
                // shown during Refreshing.
                mArrowView.setImageResource(R.mipmap.icon_orange_logo);
                mArrowView.setVisibility(VISIBLE);
                break;
            case Refreshing:
                // SOURCE caches the original GIF data on disk. override sizes the GIF to 35 dp
                // square, which matches the image slot added in initView.
                Glide.with(mContext).load(R.drawable.icon_loading_logo)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(DensityUtil.dp2px(35), DensityUtil.dp2px(35))
                        .into(mArrowView);
                mHeaderText.setText("正在刷新...");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("松开即可加载");
                mArrowView.setImageResource(R.mipmap.icon_orange_logo);
                break;
        }
    }
}
