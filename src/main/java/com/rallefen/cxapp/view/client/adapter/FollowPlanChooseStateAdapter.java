/*
 * Shows a single-choice list of follow-up plan types. flag holds the chosen position; it is set by
 * refreshList or by tapping a row. On every bind, the chosen row gets mainColor text and a visible
 * check icon, and the other rows get text_name_color with no check. A tap updates flag, redraws
 * all rows, and then reports the chosen item and position to the OnStateSelectClick listener. For
 * rows to respond to taps, that listener must be set before they are bound.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpAllPlanBean;

import java.util.List;

public class FollowPlanChooseStateAdapter extends RecyclerView.Adapter<FollowPlanChooseStateAdapter.ViewHolder> {

    private Context mContext;
    List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> stateList;

    OnStateSelectClick mListener;

    /**
     * -1 matches no position, so no row starts checked.
     */
    private int flag = -1;

    /**
     * checkedPosition is used as given. A value outside 0..size-1 leaves every row unchecked.
     */
    public void refreshList(List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> list, int checkedPosition) {
        this.flag = checkedPosition;
        // Copies into the existing stateList instead of replacing it, so the list passed to the
        // constructor changes too.
        stateList.clear();
        stateList.addAll(list);
        notifyDataSetChanged();
    }

    public FollowPlanChooseStateAdapter(Context mContext, List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> stateList) {
        this.mContext = mContext;
        this.stateList = stateList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_key_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return stateList == null ? 0 : stateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_key_bottom)
        View mSearchKeyBottom;

        @BindView(R.id.search_key_tv)
        TextView mSearchKeyTv;

        @BindView(R.id.search_key_iv)
        ImageView mSearchKeyIv;

        @BindView(R.id.search_check_iv)
        ImageView mSearchCheckIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            if (position == flag) {
                mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                mSearchCheckIv.setVisibility(View.VISIBLE);
            } else {
                mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                mSearchCheckIv.setVisibility(View.GONE);
            }

            DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType bean = stateList.get(position);
            mSearchKeyTv.setText(bean.getValue());
            // The trailing icon is always hidden in this list.
            mSearchKeyIv.setVisibility(View.GONE);

            // The divider under the last row is hidden. With 3 types, rows 0 and 1 show it and row
            // 2 does not.
            if (position == stateList.size() - 1) {
                mSearchKeyBottom.setVisibility(View.GONE);
            } else {
                mSearchKeyBottom.setVisibility(View.VISIBLE);
            }

            // The click listener is attached only if a listener exists at bind time. Rows bound
            // before setListener stay unclickable until they are rebound.
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Gives immediate feedback on the tapped row. notifyDataSetChanged then
                        // rebinds every row from the new flag.
                        mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        flag = position;
                        notifyDataSetChanged();
                        // Reported after flag is updated, with the bean and position captured when
                        // this row was bound.
                        mListener.onProjectSelect(bean, position);
                    }
                });
            }
        }
    }

    public void setListener(OnStateSelectClick listener) {
        this.mListener = listener;
    }

    public interface OnStateSelectClick {
        void onProjectSelect(DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType projectBean, int position);
    }
}
