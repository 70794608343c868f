/*
 * Binds marketing activity entries to a RecyclerView using two row layouts chosen by each entry's
 * huodong_type. Type 1 becomes a task card with a progress bar and entry points to the user-list
 * and details screens. Every other type becomes a share card with a countdown, a description and a
 * horizontal list of reward rules. Each holder reads its entry from mList by position at bind
 * time, and the click listeners capture that entry. The showAll flag lets the owner limit the list
 * to a two-row preview without changing the data.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.marketing.activity.GetFreeDetailsActivity;
import com.rallefen.cxapp.view.marketing.activity.GetFreeUserListActivity;
import com.rallefen.cxapp.view.marketing.activity.TopicActivityDetailsActivity;
import com.rallefen.cxapp.view.marketing.bean.MarketingActivityBean;
import com.rallefen.cxapp.widget.CountdownLayoutView;

import java.util.Date;
import java.util.List;

/**
 * The untyped RecyclerView.Adapter base lets onCreateViewHolder return either holder class;
 * onBindViewHolder casts back to the right one.
 */
public class ActivityListAdapter extends RecyclerView.Adapter {
    /**
     * When false, getItemCount reports at most two rows.
     */
    private boolean showAll = true;
    private Context mContext; //上下文对象
    /**
     * The list object passed in is kept, not copied, so refreshList clears the caller's list as
     * well.
     */
    private List<MarketingActivityBean.DataBeanX.DataBean> mList; //数据列表

    public ActivityListAdapter(Context context, List<MarketingActivityBean.DataBeanX.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Clearing and then adding through addList means exactly one notifyDataSetChanged per refresh.
     */
    public void refreshList(List<MarketingActivityBean.DataBeanX.DataBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<MarketingActivityBean.DataBeanX.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        notifyDataSetChanged();
    }

    /**
     * Redraws immediately so the row count switches between full and preview at once.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    /**
     * Returns huodong_type as the view type, so RecyclerView only reuses holders between entries
     * of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getHuodong_type();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 1 selects the task card; any other value, e.g. 2 or 3, gets the share card.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_list_type1, parent, false);
            return new Type1ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_list_type2, parent, false);
            return new Type2ViewHolder(view);
        }

    }


    // 绑定数据到控件中
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Repeats the test in onCreateViewHolder on the same field, so each cast matches the
        // holder class created for this view type.
        if (mList.get(position).getHuodong_type() == 1) {
            ((Type1ViewHolder) holder).bind(position);
        } else {
            ((Type2ViewHolder) holder).bind(position);
        }
    }

    // 数据的数量
    @Override
    public int getItemCount() {
        // Example: with 5 entries and showAll false, 2 rows show; with 1 entry, 1 row shows.
        return showAll ? mList.size() : Math.min(mList.size(), 2);
    }


    /**
     * Task card holder. Its fields are filled by the matching ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    class Type1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.talk_layout)
        LinearLayout mTalkLayout;
        @BindView(R.id.talk_title)
        TextView mTalkTitle;
        @BindView(R.id.talk_details)
        TextView mTalkDetails;
        @BindView(R.id.task_img)
        ImageView mTaskImg;
        @BindView(R.id.task_contant)
        TextView mTaskContant;
        @BindView(R.id.task_layout)
        RelativeLayout mTaskLayout;
        @BindView(R.id.award_layout)
        RelativeLayout mAwardLayout;
        @BindView(R.id.task_title)
        TextView mTaskTitle;
        @BindView(R.id.talk_seek_text)
        TextView mTaskSeekText;
        @BindView(R.id.talk_seek)
        SeekBar mTaskSeekBar;
        @BindView(R.id.task_user_number)
        TextView mTaskUserNumber;
        @BindView(R.id.award_img)
        ImageView mAwardImg;
        @BindView(R.id.award_title)
        TextView mAwardTitle;
        @BindView(R.id.award_number)
        TextView mAwardNumber;


        public Type1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Reads the entry fresh from mList, so the position must still be valid in the current
         * list.
         */
        public void bind(int position) {
            MarketingActivityBean.DataBeanX.DataBean bean = mList.get(position);

            mTalkTitle.setText(bean.getName());
            // A non-empty beizhu is shown as HTML. Otherwise the text is built from sum_number
            // plus danwei_text and titles 2 and 3.
            if (!TextUtils.isEmpty(bean.getBeizhu())) {
                mTaskContant.setText(Html.fromHtml(bean.getBeizhu()));
            } else {
                // The line break comes from the <br /> tag; the "\n" is treated as plain HTML
                // whitespace.
                mTaskContant.setText(Html.fromHtml("<font color='#333333'><strong>免费配赠你</strong></font><font color='#FF6834'><strong>" + bean.getSum_number() + bean.getDanwei_text() + "</strong></font><font color='#333333' ><strong>" + bean.getHuodong_title2() + "</strong></font>\n" +
                        "<br /><font color='#333333' ><strong>可直接用于</strong></font><font color='#FF6834' ><strong>" + bean.getHuodong_title3() + "</strong></font>"));
            }


            // The "" + prefix turns values into strings and shows a null value as the text null.
            mTaskTitle.setText("" + bean.getMianmo_sum_number());
            mTaskUserNumber.setText("" + bean.getHuodong_title6());

            mAwardTitle.setText(bean.getSuccess_number() + "");
            mAwardNumber.setText("" + bean.getHuodong_title4());

            // The details link appears only for the exact string "1".
            if ("1".equals(bean.getIs_show())) {
                mTalkDetails.setVisibility(View.VISIBLE);
            } else {
                mTalkDetails.setVisibility(View.GONE);
            }
            mTaskSeekText.setText(bean.getStatus_str());
            // bili must be an integer string; anything else makes Integer.valueOf throw
            // NumberFormatException during binding.
            int progress = Integer.valueOf(bean.getBili());
            // Sets a floor of 70: "40" displays as 70, while "85" stays 85.
            if (progress <= 70) progress = 70;
            mTaskSeekBar.setProgress(progress);

            // Copied into an effectively final local so the listener below can capture it.
            int finalProgress = progress;
            // Any change, including a user drag, is set straight back to finalProgress, so the bar
            // works only as a display.
            mTaskSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    mTaskSeekBar.setProgress(finalProgress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Opens the user list on tab 0. The award layout below sends the same extras with
            // tab_index 1.
            mTaskLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putInt("tab_index", 0);
                    bundle.putString("mianmo_sum_number", bean.getMianmo_sum_number());
                    bundle.putString("success_number", bean.getSuccess_number());
                    bundle.putString("success_title", bean.getHuodong_title4());
                    bundle.putString("all_title", bean.getHuodong_title6());
                    bundle.putString("add_user_desc", bean.getAdd_user_desc());
                    bundle.putString("types", bean.getTypes());
                    bundle.putString("item_id", bean.getItem_id());
                    ActivityUtils.launchActivity(mContext, GetFreeUserListActivity.class, bundle);
                }
            });

            mAwardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putInt("tab_index", 1);
                    bundle.putString("mianmo_sum_number", bean.getMianmo_sum_number());
                    bundle.putString("success_number", bean.getSuccess_number());
                    bundle.putString("success_title", bean.getHuodong_title4());
                    bundle.putString("all_title", bean.getHuodong_title6());
                    bundle.putString("add_user_desc", bean.getAdd_user_desc());
                    bundle.putString("types", bean.getTypes());
                    bundle.putString("item_id", bean.getItem_id());
                    ActivityUtils.launchActivity(mContext, GetFreeUserListActivity.class, bundle);
                }
            });

            // Opens the details screen with the same entry data but no tab_index.
            mTalkDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putString("item_id", bean.getItem_id());
                    bundle.putString("mianmo_sum_number", bean.getMianmo_sum_number());
                    bundle.putString("success_number", bean.getSuccess_number());
                    bundle.putString("success_title", bean.getHuodong_title4());
                    bundle.putString("all_title", bean.getHuodong_title6());
                    bundle.putString("add_user_desc", bean.getAdd_user_desc());
                    bundle.putString("types", bean.getTypes());
                    ActivityUtils.launchActivity(mContext, GetFreeDetailsActivity.class, bundle);
                }
            });
        }

    }


    /**
     * Share card holder, used for every huodong_type other than 1.
     */
    class Type2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_activity_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.share_title)
        TextView mShareTitle;
        @BindView(R.id.share_end_status)
        TextView mShareEndStatus;
        @BindView(R.id.share_end_time)
        CountdownLayoutView mShareEndTime;
        @BindView(R.id.share_more)
        TextView mShareMore;
        @BindView(R.id.share_desc)
        TextView mShareDesc;
        @BindView(R.id.share_rv)
        RecyclerView mShareRv;


        public Type2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Recomputes the countdown, description and nested list on each bind, so recycled holders
         * do not keep the previous entry's state.
         */
        public void bind(int position) {
            MarketingActivityBean.DataBeanX.DataBean bean = mList.get(position);

            // The Type2 layout also serves other non-1 types, and only type 2 gets the red
            // background.
            if (bean.getHuodong_type() == 2) {
                mShareLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red4color_bg_radius15));
            } else {
                mShareLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_maincolor_bg_radiu15));
            }
            // end_times is taken as seconds and compared with the current time in seconds. For
            // example, end_times "1000" at 400 s leaves 600. A non-numeric string makes
            // Long.valueOf throw.
            long endTime = Long.valueOf(bean.getEnd_times()) - new Date().getTime() / 1000;
            // Zero or less marks the activity as ended and hides the countdown; the remaining time
            // is fixed at bind time.
            if (endTime <= 0) {
                mShareEndStatus.setText("已结束");
                mShareEndTime.setVisibility(View.GONE);
            } else {
                mShareEndStatus.setText("距结束");
                mShareEndTime.setVisibility(View.VISIBLE);
                // The countdown is started from the seconds left at the moment of binding.
                mShareEndTime.init("2", endTime);
                mShareEndTime.start(0);
            }

            mShareTitle.setText(bean.getName());

            // beizhu wins when present. Otherwise predict_read, title and award are combined into
            // highlighted HTML.
            if (!TextUtils.isEmpty(bean.getBeizhu())) {
                mShareDesc.setText(Html.fromHtml(bean.getBeizhu()));
            } else {
                mShareDesc.setText(Html.fromHtml("<font color='#333333'>再有</font><font color='#FF6834'>" + bean.getPredict_read() + "人</font><font color='#333333' >" +
                        bean.getTitle() + "，奖励提升至</font><font color='#FF6834' >" + bean.getAward() + "</font>"));
            }

            // Each bind gives the nested list a new horizontal layout manager and a new
            // RewardRulesAdapter over the entry's peizhi_list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mShareRv.setLayoutManager(layoutManager);
            mShareRv.setAdapter(new RewardRulesAdapter(mContext, bean.getPeizhi_list()));

            // The captured bean makes the link open the detail screen for the entry bound most
            // recently, passing item_id and the type as a string.
            mShareMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", bean.getItem_id());
                    bundle.putString("type", bean.getHuodong_type() + "");
                    ActivityUtils.launchActivity(mContext, TopicActivityDetailsActivity.class, bundle);
                }
            });
        }


    }


}
