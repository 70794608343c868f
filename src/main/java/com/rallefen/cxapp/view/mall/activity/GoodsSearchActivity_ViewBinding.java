/*
 * Looks up the search screen's views by resource id from a root view, stores them in the
 * activity's fields, and sends clicks on six views to the activity's single onViewClicked handler
 * through debouncing listeners. The constructor does all lookups and wiring at once. unbind
 * reverses it, nulling every activity field it set and detaching each listener. The six private
 * View fields exist only so unbind can reach the views that received listeners. An instance is
 * meant to be unbound once; a second unbind throws.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private GoodsSearchActivity target;
    /**
     * Holds the clicked view itself rather than relying on the activity's typed field, so unbind
     * can still remove the listener after it has nulled that field.
     */
    private View goodsRecommendSelectView;
    private View goodsSalesVolumeSelectView;
    private View pcdLocationSelectView;
    private View pcdSelectView;
    private View tvSendView;
    private View selectedGoodsLayoutView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content view must already be set, or the required lookups fail.
     */
    public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field if
        // the id is absent from source or the view has another type, so a layout change that drops
        // or retypes one of these views fails here at bind time instead of later with a null.
        target.mGoodsSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_goods_layout, "field 'mGoodsSearchLayout'", RelativeLayout.class);
        target.mGoodsSearchBack = Utils.findRequiredViewAsType(source, R.id.goods_search_back, "field 'mGoodsSearchBack'", ImageView.class);
        target.mSearchShareIV = Utils.findRequiredViewAsType(source, R.id.search_share_iv, "field 'mSearchShareIV'", ImageView.class);
        target.mMallSearchLayout = Utils.findRequiredViewAsType(source, R.id.goods_search_layout, "field 'mMallSearchLayout'", LinearLayout.class);
        target.mMallSearchTv = Utils.findRequiredViewAsType(source, R.id.goods_search_tv, "field 'mMallSearchTv'", TextView.class);
        target.searchCateLayout = Utils.findRequiredViewAsType(source, R.id.search_cate_layout, "field 'searchCateLayout'", LinearLayout.class);
        // Views that are both a field and a click target are found untyped first and cast
        // separately, and the untyped reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.goods_recommend_select, "field 'goodsRecommendSelect' and method 'onViewClicked'");
        target.goodsRecommendSelect = Utils.castView(view, R.id.goods_recommend_select, "field 'goodsRecommendSelect'", TextView.class);
        goodsRecommendSelectView = view;
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // activity reachable; unbind detaches it for that reason. A click arriving before the
        // previous debounced click has been re-enabled is dropped, so a rapid double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell the sources apart from that argument.
                target.onViewClicked(clicked);
            }
        });
        // The goods_sales_volume_select id fills the activity field named
        // pcdLocationProjectSelect.
        view = Utils.findRequiredView(source, R.id.goods_sales_volume_select, "field 'pcdLocationProjectSelect' and method 'onViewClicked'");
        target.pcdLocationProjectSelect = Utils.castView(view, R.id.goods_sales_volume_select, "field 'pcdLocationProjectSelect'", TextView.class);
        goodsSalesVolumeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcd_location_select, "field 'pcdLocationSelect' and method 'onViewClicked'");
        target.pcdLocationSelect = Utils.castView(view, R.id.pcd_location_select, "field 'pcdLocationSelect'", TextView.class);
        pcdLocationSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcd_select, "field 'pcdSelect' and method 'onViewClicked'");
        target.pcdSelect = Utils.castView(view, R.id.pcd_select, "field 'pcdSelect'", TextView.class);
        pcdSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
        target.searchScrollLayout = Utils.findRequiredViewAsType(source, R.id.search_scroll_layout, "field 'searchScrollLayout'", ScrollableLayout.class);
        // mPcdBg is bound as a plain View, so only its presence is checked, not its type.
        target.mPcdBg = Utils.findRequiredView(source, R.id.pcd_bg, "field 'mPcdBg'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.allGoodsBottomLayout = Utils.findRequiredViewAsType(source, R.id.all_goods_bottom_layout, "field 'allGoodsBottomLayout'", RelativeLayout.class);
        target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mGoodsNum'", TextView.class);
        target.mGoodsAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_price, "field 'mGoodsAllPrice'", TextView.class);
        target.mGoodsBottomNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_bottom_num, "field 'mGoodsBottomNum'", TextView.class);
        // tv_send and selected_goods_layout fill no activity field; only their listeners are set,
        // and the references kept here are the sole handle unbind has to clear them.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.selected_goods_layout, "method 'onViewClicked'");
        selectedGoodsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before anything else makes a second unbind
        // throw at once instead of nulling fields again.
        GoodsSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsSearchLayout = null;
        target.mGoodsSearchBack = null;
        target.mSearchShareIV = null;
        target.mMallSearchLayout = null;
        target.mMallSearchTv = null;
        target.searchCateLayout = null;
        target.goodsRecommendSelect = null;
        target.pcdLocationProjectSelect = null;
        target.pcdLocationSelect = null;
        target.pcdSelect = null;
        target.mGoodsRv = null;
        target.searchScrollLayout = null;
        target.mPcdBg = null;
        target.mRefreshLayout = null;
        target.allGoodsBottomLayout = null;
        target.mGoodsNum = null;
        target.mGoodsAllPrice = null;
        target.mGoodsBottomNum = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity; the View references are then nulled so this binding holds nothing.
        goodsRecommendSelectView.setOnClickListener(null);
        goodsRecommendSelectView = null;
        goodsSalesVolumeSelectView.setOnClickListener(null);
        goodsSalesVolumeSelectView = null;
        pcdLocationSelectView.setOnClickListener(null);
        pcdLocationSelectView = null;
        pcdSelectView.setOnClickListener(null);
        pcdSelectView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        selectedGoodsLayoutView.setOnClickListener(null);
        selectedGoodsLayoutView = null;
    }
}
