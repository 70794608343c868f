/*
 * Shows follow-up plan entries as cards that expand and collapse. Each bind fills the texts from
 * the FollowUpPlanItem at that position and sets the expanded state from showContentMap. It builds
 * a nested PhotoListAdapter grid for the entry's images and wires the clicks. The arrow toggles
 * expansion and redraws every row, the info text opens SuifangDetailActivity for a result, and the
 * change, call and message buttons hand the view and position to mChooseListener.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.client.activity.SuifangDetailActivity;
import com.rallefen.cxapp.view.client.bean.FollowUpPlanItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuifangAdapter extends RecyclerView.Adapter<SuifangAdapter.ViewHolder> {

    private Activity mContext;
    private List<FollowUpPlanItem> mList;
    /**
     * When this is null, clicks on the change, call and message buttons do nothing.
     */
    public OnClickListener mChooseListener;

    public SuifangAdapter(Activity context,List<FollowUpPlanItem> list) {
       this.mContext=context;
       // The list is held, not copied. getItemCount copes with null, but refreshList and addList
       // need a non-null list.
       this.mList=list;
       // the first item starts expanded
       showContentMap.put(0,0);
    }

    public void refreshList(List<FollowUpPlanItem> list){
        mList.clear();
        // Clears the list and then appends through addList, so only a single notifyDataSetChanged
        // runs.
        addList(list);
    }

    public void addList(List<FollowUpPlanItem> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suifang, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemChooseListener(OnClickListener chooseListener) {
        mChooseListener = chooseListener;
    }

    public interface OnClickListener {
        void onChooseClick(View view, int position);
    }

    /**
     * Keys are the positions of expanded rows; only the presence of a key matters. The entries are
     * keyed by position, so after refreshList the same positions stay expanded for the new items.
     * Field initializers run before the constructor body, so the map already exists when the
     * constructor adds position 0.
     */
    Map<Integer,Integer> showContentMap=new HashMap<>();
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.close_layout)
        ImageView closeLayout;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.suifang_plan)
        TextView suifangPlan;
        @BindView(R.id.suifang_info)
        TextView suifangInfo;
        @BindView(R.id.follow_time)
        TextView followTime;
        @BindView(R.id.follow_state)
        TextView followState;
        @BindView(R.id.suifang_img)
        RecyclerView followImgView;
        @BindView(R.id.follow_info)
        TextView followInfo;
        @BindView(R.id.follow_change)
        TextView followChange;
        @BindView(R.id.call_user_layout)
        LinearLayout callUser;
        @BindView(R.id.send_msg_layout)
        LinearLayout sendMSG;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(final int position) {
            if(showContentMap.get(position)!=null){
                contentLayout.setVisibility(View.VISIBLE);
                // A down arrow marks an expanded card and an up arrow in the main color marks a
                // collapsed one.
                closeLayout.setImageResource(R.mipmap.icon_arrow_down_gray);
            }else {
                contentLayout.setVisibility(View.GONE);
                closeLayout.setImageResource(R.mipmap.icon_arrow_top_maincolor);
            }

            // The date and the type text are joined by a tab on one line.
            followTime.setText(mList.get(position).getHuifang_date()+"\t"+mList.get(position).getType_str());
            followState.setText(mList.get(position).getStatus_str());
            // The label prefix is colored with an HTML font tag, and Html.fromHtml renders it
            // together with the message.
            suifangPlan.setText(Html.fromHtml("<font color='#333333'>随访计划：</font>"+mList.get(position).getVisit_msg()));
            if(!TextUtils.isEmpty(mList.get(position).getVisit_content())) {
                suifangInfo.setVisibility(View.VISIBLE);
                suifangInfo.setText(Html.fromHtml("<font color='#333333'>随访详情：</font> " + mList.get(position).getVisit_content()));
            }else {
                suifangInfo.setVisibility(View.GONE);
            }
            // Status "0" hides the change button and uses the plain text color. Any other value,
            // including null, shows the button in the main color.
            if("0".equals(mList.get(position).getStatus())){
                followChange.setVisibility(View.GONE);
                followState.setTextColor(mContext.getResources().getColor(R.color.text_plastic_name_color));
            }else {
                followChange.setVisibility(View.VISIBLE);
                followState.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            }

            // A new layout manager and adapter are made on every bind, so a recycled card never
            // keeps the previous entry's images. The 4 columns match PhotoListAdapter's
            // quarter-width cells.
            GridLayoutManager layoutManager=new GridLayoutManager(mContext,4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            followImgView.setLayoutManager(layoutManager);
           // getImagUrlList must return a non-null list, because size() is called on it directly.
           if(mList.get(position).getImagUrlList().size()>0){
               followImgView.setVisibility(View.VISIBLE);
               PhotoListAdapter adapter=new PhotoListAdapter(mContext,mList.get(position).getImagUrlList());
               // A margin of 80dp instead of the default 60 narrows each cell. If dp2px(80)
               // returns 240 on a 1080px screen, each cell is (1080-240)/4 = 210px.
               adapter.setMargin(80);
               followImgView.setAdapter(adapter);
           }else {
               followImgView.setVisibility(View.GONE);
           }

           if(!TextUtils.isEmpty(mList.get(position).getTelphone())){
               callUser.setVisibility(View.VISIBLE);
           }else {
               callUser.setVisibility(View.GONE);
           }
           closeLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The click toggles the position captured at bind time, then redraws all rows
                   // so the arrow and the content visibility follow the map.
                   if(showContentMap.get(position)!=null){
                       showContentMap.remove(position);
                   }else {
                       showContentMap.put(position,position);
                   }
                   notifyDataSetChanged();
               }
           });
           followInfo.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Bundle bundle=new Bundle();
                   bundle.putString("tid",mList.get(position).getId());
                   // Request code 1000 makes the result arrive in the hosting activity's
                   // onActivityResult.
                   ActivityUtils.launchActivityForResult(mContext, SuifangDetailActivity.class,bundle,1000);
               }
           });

            followChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChooseListener != null) {
                        // All three buttons use the same callback, so the receiver tells them
                        // apart by the view that is passed in.
                        mChooseListener.onChooseClick(v, position);
                    }

                }
            });
            callUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChooseListener != null) {
                        mChooseListener.onChooseClick(v, position);
                    }
                }
            });
            sendMSG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChooseListener != null) {
                        mChooseListener.onChooseClick(v, position);
                    }
                }
            });

        }
    }
}
