/*
 * Shows one product-detail image: the factory get stores the image path in the arguments, and once
 * the activity is created the path is read back and handed, with the bound ImageView, to
 * BitmapUtils.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.base.BaseFragment;

//商品详情的图片
public class GoodsImageFragment extends BaseFragment {
    @BindView(R.id.goods_fragment_img)
    ImageView mImgView;
    /**
     * The path goes in under the key "path", and onActivityCreated reads that same key, so the two
     * must change together.
     */
    public static GoodsImageFragment get(String path){
        GoodsImageFragment fragment = new GoodsImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_goods_image;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String path = getArguments().getString("path");
        BitmapUtils.showBitmap(mImgView,path);
    }
}
