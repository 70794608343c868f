/*
 * Draws a row of round page dots in a RecyclerView, one per page, with the count fixed when the
 * adapter is built. setFlag records the current page and rebinds all dots. Binding gives each dot
 * its own oval drawable, coloured by whether the dot's position equals that page.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;

/**
 * Page dots under a pager: one dot a page, the current page's (setFlag) in the main colour.
 */
public class ViewPageIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private int mCount;
    /**
     * Defaults to 0, so the first dot is highlighted until setFlag is called; for example, with
     * four dots, setFlag(2) moves the colour to the third.
     */
    private int mFlag;

    public ViewPageIndexAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    public void setFlag(int flag) {
        mFlag = flag;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View dot = new View(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6));
        // Each dot is 6dp wide with 3dp on either side, so neighbouring dots sit 12dp apart from
        // centre to centre.
        params.setMargins(DensityUtil.dp2px(3), 0, DensityUtil.dp2px(3), 0);
        dot.setLayoutParams(params);
        // RecyclerView.ViewHolder is abstract, which is why an empty anonymous subclass is created
        // here.
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new drawable per bind keeps the dots from sharing one mutable background, where a
        // colour change would recolour every dot at once.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(mContext.getResources().getColor(position == mFlag ? R.color.mainColor : R.color.text_tab_gray_color));
        holder.itemView.setBackground(shape);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
