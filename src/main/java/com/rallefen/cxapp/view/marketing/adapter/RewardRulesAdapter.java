/*
 * Lays out reward rule tiers side by side in a RecyclerView, each row showing an amount and a
 * person count. All rows share the screen width equally, using the list size. Connector lines are
 * adjusted at the two ends: the first row hides its left line and the last row gets a fixed-width
 * right line. The caller's list is kept and changed in place, and each change redraws all rows.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.view.marketing.bean.MarketingActivityBean;

import java.util.List;

public class RewardRulesAdapter extends RecyclerView.Adapter<RewardRulesAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; refreshList clears it and addList appends to it.
     */
    private List<MarketingActivityBean.DataBeanX.PeizhiList> mList;

    public RewardRulesAdapter(Context context, List<MarketingActivityBean.DataBeanX.PeizhiList> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Clears and then appends the new items, followed by one notification for the whole data set.
     */
    public void refreshList(List<MarketingActivityBean.DataBeanX.PeizhiList> list) {
        this.mList.clear();
        addList(list);
    }

    public void addList(List<MarketingActivityBean.DataBeanX.PeizhiList> list) {
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_rules, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rules_layout)
        LinearLayout mRulesLayout;
        @BindView(R.id.rules_title)
        TextView mTitle;
        @BindView(R.id.rules_num)
        TextView mNumber;
        @BindView(R.id.reward_line_left)
        View mLineLeft;
        @BindView(R.id.reward_line_right)
        View mLineRight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // INVISIBLE, not GONE, so the first row hides its left line but keeps the line's
            // space, and row layouts stay aligned.
            if (position == 0) {
                mLineLeft.setVisibility(View.INVISIBLE);
            } else {
                mLineLeft.setVisibility(View.VISIBLE);
            }
            // The last row's right line is a tenth of the screen width, 108px on a 1080 screen.
            // Other rows leave that width unchanged.
            if (position == mList.size() - 1) {
                mLineRight.getLayoutParams().width = CxApplication.screenWidth / 10;
            }
            // Each row gets an equal share of the screen minus 50dp. Example: 1080px at density 3
            // with 4 tiers gives (1080-150)/4 = 232. bind only runs for existing rows, so the size
            // here is never zero.
            mRulesLayout.getLayoutParams().width = (CxApplication.screenWidth - DensityUtil.dp2px(50)) / mList.size();
            // An empty or null amount hides the title but keeps its space. Otherwise the title is
            // shown again, which matters for recycled rows.
            if (TextUtils.isEmpty(mList.get(position).getMoney())){
                mTitle.setVisibility(View.INVISIBLE);
            }else {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(mList.get(position).getMoney());
            }
            mNumber.setText(mList.get(position).getPerson_number());
        }
    }
}
