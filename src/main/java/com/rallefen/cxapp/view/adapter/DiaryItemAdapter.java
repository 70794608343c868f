/*
 * Lists diary entries, each row showing a rounded head image, the intro, and a label made of the
 * diary count and creation time. Tapping a row opens the case detail screen with the entry's id.
 * Tapping the add-diary area fills a PublishCaseBean from the entry's booking and project data and
 * opens the publish screen with it. The adapter works on the caller's list object directly, and
 * refreshList and addList change that list in place.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DiaryListBean;
import com.rallefen.cxapp.bean.PublishCaseBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.CaseDetailInfoActivity;
import com.rallefen.cxapp.view.activity.PublishCaseActivity;

import java.util.List;

public class DiaryItemAdapter extends RecyclerView.Adapter<DiaryItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; refreshList and addList clear and append to it, so the
     * caller's list must be mutable and changes with it.
     */
    private List<DiaryListBean.DataBean.InfoBean> mList;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.diary_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the constructor stores whatever it is given.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_diary_img)
        ImageView addDiaryImg;
        @BindView(R.id.add_diary_text)
        TextView addDiaryText;
        @BindView(R.id.add_diary_label)
        TextView addDiaryLabel;
        @BindView(R.id.hd_wenyisheng)
        TextView hdWenyisheng;
        @BindView(R.id.go_add_diary_ll)
        LinearLayout goAddDiaryLl;


        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        public void bind(final int position){
            // Final so both click listeners can use this entry.
            final DiaryListBean.DataBean.InfoBean infoBean = mList.get(position);
            BitmapUtils.showRoundImage(addDiaryImg,infoBean.getHead_img_url());
            addDiaryText.setText(infoBean.getIntro());
            // Example: diary_num 3 gives "3篇 | " followed by the created_time string.
            addDiaryLabel.setText(infoBean.getDiary_num()+"篇 | "+infoBean.getCreated_time());


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Only the entry id goes to the detail screen, which has to load the rest
                    // itself.
                    bundle.putString("id",infoBean.getId());
                    ActivityUtils.launchActivity(mContext, CaseDetailInfoActivity.class,bundle);

                }
            });
            goAddDiaryLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublishCaseBean data = new PublishCaseBean();
                    data.setDay(infoBean.getYu_yue_date());
                    // Doctor name and position are read from mList at click time by the bind-time
                    // position, while the other fields come from the captured infoBean.
                    data.setDoctor_name(mList.get(position).getProject().getDoctor_name());
                    data.setDoctor_position(mList.get(position).getProject().getPosition());
                    data.setPrice(infoBean.getProject().getPrice());
                    data.setProject_name(infoBean.getProject().getProject_name());
                    // The booking (bespeak) id is stored as the project id.
                    data.setProject_id(infoBean.getBespeak_id());
                    data.setProject_img(infoBean.getProject().getImg());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",data);
                    ActivityUtils.launchActivity(mContext, PublishCaseActivity.class,bundle);
                }
            });

        }

    }
    /**
     * Keeps the given context for inflating rows and launching screens, and keeps the list itself.
     */
    public DiaryItemAdapter(Context context, List<DiaryListBean.DataBean.InfoBean> list) {
        mContext = context;
        mList = list;
    }

    public  void refreshList(List<DiaryListBean.DataBean.InfoBean> list){
        // Empties the held list, then appends the new entries; the single redraw happens inside
        // addList.
        mList.clear();
        addList(list);
    }

    public void addList(List<DiaryListBean.DataBean.InfoBean> list){
        // Appends to the end and redraws every row, so a later page lands after the rows already
        // shown.
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
