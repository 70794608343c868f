/*
 * Shows bookable time slots in a RecyclerView and lets the user pick a range of them with two
 * taps. Each slot's checked and disabled flags live in the shared list as the strings "1" or "0".
 * The click handler rewrites those flags and calls notifyDataSetChanged, so bind repaints every
 * row from them. The count, sIndex and eIndex fields keep the tap state across rows: the first tap
 * marks the start, the second fills the range and reports it, and a third clears everything and
 * starts over.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorAppIndexBean;

import java.util.List;

public class TimeListGridAdapter extends RecyclerView.Adapter<TimeListGridAdapter.ViewHolder> {

    /**
     * Receives the chosen range as slot names, the lower list position first; after a single tap
     * the first argument is an empty string.
     */
    public interface OnChooseDoubleItemListener {
        void onChooseDouble(String sBerpeakTime, String eBelpeakTime);
    }


    private Context                                     mContext;
    private List<DoctorAppIndexBean.BespeakTimeData>    mList;
    private OnChooseDoubleItemListener                  mListener;

    /**
     * Taps since the last reset: 0 means none, 1 means the start is chosen, 2 means the range is
     * complete. sIndex and eIndex hold the list positions of those taps, or -1 while not chosen.
     */
    int count   = 0;
    int sIndex  = -1;
    int eIndex  = -1;

    public TimeListGridAdapter(Context mContext, List<DoctorAppIndexBean.BespeakTimeData> mList, OnChooseDoubleItemListener listener) {
        this.mContext = mContext;
        this.mList  = mList;
        mListener   = listener;
    }

    /**
     * Copies into the list given to the constructor, so the caller's list changes too; passing
     * that same list empties it, because it is cleared before the copy.
     */
    public void refreshList(List<DoctorAppIndexBean.BespeakTimeData> list){
        mList.clear();
        mList.addAll(list);
        count = 0 ;
        sIndex  = -1;
        eIndex  = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_time_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.linear_body)
        LinearLayout linearBody;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(final int position) {
            tvTime.setText(mList.get(position).getName());
            tvMoney.setText(mList.get(position).getPrice() + "/h");
            // Disabled slots get the unchosen background plus a hint-coloured time. equals is
            // called on getDisable() and getCheck(), so both must be non-null for every slot.
            if (mList.get(position).getDisable().equals("1")) {
                setNoChooseBack();
                setNoChoose();
            } else {
                if (mList.get(position).getCheck().equals("1")) {
                    setChooseBack();
                } else {
                    setNoChooseBack();
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if ("1".equals(mList.get(position).getDisable())){
                        return;
                    }
                    // Example with taps on positions 4 then 1: the first tap sets sIndex to 4 and
                    // checks slot 4. The second sets eIndex to 1, choose checks slots 1 to 3, and
                    // the listener gets the names of slots 1 and 4.
                    if (count == 0){
                        sIndex = position;
                    }else if (count == 1){
                        eIndex  = position;
                        // Tapping the start slot again returns before count changes, so the next
                        // tap is still treated as the end tap.
                        if (sIndex == eIndex){
                            return;
                        }
                        choose(sIndex , eIndex);
                    }else {
                        count = 0;
                        sIndex = position;
                        eIndex = -1;
                        reset();
                    }
                    mList.get(position).setCheck("1");
                    count++;
                    if (mListener != null){
                        String sbe = sIndex == -1 ? "" : mList.get(sIndex).getName();
                        String ebe = eIndex == -1 ? "" : mList.get(eIndex).getName();
                        // When eIndex is -1 this test is false, so a single tap reports ("", start
                        // name).
                        if (sIndex < eIndex){
                            mListener.onChooseDouble(sbe , ebe);
                        }else {
                            mListener.onChooseDouble(ebe , sbe);
                        }
                    }
                    // Every row must be rebound because choose and reset change flags on rows
                    // other than the tapped one.
                    notifyDataSetChanged();
                }
            });
        }
        private void reset(){
            for (DoctorAppIndexBean.BespeakTimeData timeData : mList){
                timeData.setCheck("0");
            }
        }
        /**
         * Checks from the lower index up to, but not including, the higher one. The higher end is
         * already checked, either by the first tap or by the click handler right after this call.
         */
        private void choose(int sIndex , int eIndex){
            if (sIndex < eIndex){
                for (int i = sIndex ; i < eIndex; i++){
                    mList.get(i).setCheck("1");
                }
            }else if (sIndex > eIndex){
                for (int i = eIndex ; i < sIndex; i++){
                    mList.get(i).setCheck("1");
                }
            }
        }

        private void setChooseBack(){
            linearBody.setBackgroundColor(mContext.getResources().getColor(R.color.main2Color));
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        private void setNoChooseBack(){
            linearBody.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_job_color));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.text_content_color));
        }
        /**
         * Recolours only the time text; it runs after setNoChooseBack, so it overrides that
         * method's time colour.
         */
        private void setNoChoose(){
            tvTime.setTextColor(mContext.getResources().getColor(R.color.text_content_hint_color));
        }

    }
}
