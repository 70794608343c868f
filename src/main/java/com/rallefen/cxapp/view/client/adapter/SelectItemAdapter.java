/*
 * Lists the options of a case-history template, showing each option as either a radio button or a
 * check box. The mode is fixed when the adapter is built. Each bind writes the option's value into
 * both widgets and shows only the one that matches the mode. refreshList replaces the contents of
 * the held list in place.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbBean;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.ViewHolder> {

    private Context mContext;
    private List<CaseHistoryMbBean.OptionsBean> mList ;
    /**
     * True shows radio buttons and false shows check boxes, and every row uses the same mode.
     */
    private boolean mIsOneRadio=true;

    public SelectItemAdapter(Context context, List<CaseHistoryMbBean.OptionsBean> list,boolean isOneRadio) {
       this.mContext=context;
       // A null list falls back to an empty one.
       if(list==null){
           mList=new ArrayList<>();
       }else {
           // The caller's list is held, not copied, so refreshList also empties and refills that
           // same list.
           this.mList=list;
       }
       this.mIsOneRadio=isOneRadio;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_item, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    View.OnClickListener mListener;

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public void refreshList(List<CaseHistoryMbBean.OptionsBean> list){
        mList.clear();
        // Pass a different list object from the one already held. clear runs first, so passing
        // mList itself leaves the adapter empty.
        mList.addAll(list);
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.one_radio)
        RadioButton mOneRadio;
        @BindView(R.id.more_check)
        CheckBox mMoreCheck;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(int position) {
            String content=mList.get(position).getValue();
            // Both widgets get the text, so whichever one is visible shows the option without any
            // further update.
            mOneRadio.setText(content);
            mMoreCheck.setText(content);
            // Setting both visibilities on every bind undoes any state left over from a recycled
            // row.
            if(mIsOneRadio){
                mOneRadio.setVisibility(View.VISIBLE);
                mMoreCheck.setVisibility(View.GONE);
            }else {
                mOneRadio.setVisibility(View.GONE);
                mMoreCheck.setVisibility(View.VISIBLE);
            }
        }
    }
}
