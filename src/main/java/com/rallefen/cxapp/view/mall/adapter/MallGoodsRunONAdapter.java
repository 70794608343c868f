/*
 * Lists the mall's home modules as rows, each with a title text or title image, an optional
 * rounded background, an optional "more" link and a horizontal nested list of the module's items.
 * `MallActivityAdapter` draws each nested list. The adapter keeps the list object it was given and
 * changes it in place when refreshing or appending, then redraws every row. Because holders are
 * recycled, `bind` resets every visibility on each call. A module with no items hides its row
 * content.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.graphics.Color;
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

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.view.mall.bean.MallIndexBean;

import java.util.List;

/**
 * 商城首页，活动和产品
 */

public class MallGoodsRunONAdapter extends RecyclerView.Adapter<MallGoodsRunONAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list, not a copy, so `refreshList` and `addList` also change it for
     * the caller. It must support `clear` and `addAll`.
     */
    private List<MallIndexBean.DataBean.ModuleListBean> mList;

    public MallGoodsRunONAdapter(Context mContext, List<MallIndexBean.DataBean.ModuleListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MallGoodsRunONAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with `false` gives the row layout params from the parent without
        // attaching it; `RecyclerView` attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_goods_run_on, parent, false);
        MallGoodsRunONAdapter.ViewHolder holder = new MallGoodsRunONAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MallGoodsRunONAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshList(List<MallIndexBean.DataBean.ModuleListBean> list) {
        // Clearing first and then delegating to `addList` means a refresh triggers only one full
        // redraw.
        mList.clear();
        addList(list);
    }

    public void addList(List<MallIndexBean.DataBean.ModuleListBean> list) {
        mList.addAll(list);
        // `notifyDataSetChanged` rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged();
    }

    /**
     * The holder is an inner class so that `bind` can read the adapter's `mList` and `mContext`
     * directly.
     */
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            final MallIndexBean.DataBean.ModuleListBean moduleListBean = mList.get(position);
            // A module whose item list is empty hides its background, title image, title row and
            // nested list, so the row shows none of them.
            if (moduleListBean.getList().size() <= 0) {
                itemBackground.setVisibility(View.GONE);
                itemRunonImg.setVisibility(View.GONE);
                itemRunonTitleLayout.setVisibility(View.GONE);
                itemRunonRv.setVisibility(View.GONE);
            } else {
                // All four views are turned back on here because a recycled holder may still have
                // them hidden from an empty module.
                itemRunonRv.setVisibility(View.VISIBLE);
                itemBackground.setVisibility(View.VISIBLE);
                itemRunonImg.setVisibility(View.VISIBLE);
                itemRunonTitleLayout.setVisibility(View.VISIBLE);
                // The title shows either as text in the module's text colour when there is no
                // image URL, or as the loaded image with the text cleared.
                if (TextUtils.isEmpty(moduleListBean.getImg())) {
                    itemRunonImg.setVisibility(View.GONE);
                    itemRunonTitle.setText(moduleListBean.getTitle());
                    try {
                        // `Color.parseColor` accepts strings such as "#FF0000" (red) or
                        // "#80FF0000". Anything else throws `IllegalArgumentException`, which is
                        // only logged, and the title keeps its current colour.
                        itemRunonTitle.setTextColor(Color.parseColor(moduleListBean.getTextcolor()));
                    } catch (IllegalArgumentException e) {
                        LogUtils.e(e.getMessage());
                    }
                } else {
                    itemRunonImg.setVisibility(View.VISIBLE);
                    // The text is cleared so that a recycled holder does not show an earlier
                    // module's title next to the image.
                    itemRunonTitle.setText("");
                    BitmapUtils.showBitmap(itemRunonImg, moduleListBean.getImg());
                }
                // The background image is loaded only when its URL is not empty.
                if (!TextUtils.isEmpty(moduleListBean.getBackground_img())) {
                    BitmapUtils.showRoundImage(itemBackground, moduleListBean.getBackground_img());
                }
                // The "more" link appears only when the module has a URL, and it uses the same
                // text colour rule as the title.
                if (TextUtils.isEmpty(moduleListBean.getUrl())) {
                    itemRunonMore.setVisibility(View.GONE);
                } else {
                    itemRunonMore.setVisibility(View.VISIBLE);
                    try {
                        itemRunonMore.setTextColor(Color.parseColor(moduleListBean.getTextcolor()));
                    } catch (IllegalArgumentException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
                // The click handler captures this bind's module, so a tap opens that module's URL
                // as a mini program.
                itemRunonMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MiniProgramUtils miniProgramUtils = new MiniProgramUtils();
                        miniProgramUtils.launchMiniProgram(mContext, moduleListBean.getUrl());
                    }
                });

                // A new horizontal layout manager and a new nested adapter are made on every bind.
                // Each one gets the module's items plus the button text and colour that the inner
                // rows use.
                LinearLayoutManager llm = new LinearLayoutManager(mContext);
                llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                itemRunonRv.setLayoutManager(llm);
                itemRunonRv.setAdapter(new MallActivityAdapter(mContext, moduleListBean.getList(),
                        moduleListBean.getBtn_text(), moduleListBean.getBtn_color()));
            }
        }
    }
}
