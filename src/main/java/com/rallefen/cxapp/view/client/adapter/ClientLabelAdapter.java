/*
 * Renders a client's labels as text chips in a RecyclerView, choosing each chip's look when it is
 * bound. In the "patientLabel" mode, set through the three-argument constructor, every chip gets
 * the main-color background with white text and no click handling. Otherwise setGrayStyle switches
 * the chips to gray, and setLastClick makes the last chip open ClientGroupListActivity for a
 * result. Neither setter notifies the adapter, so they only affect rows bound afterwards.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.client.activity.ClientGroupListActivity;
import com.rallefen.cxapp.view.client.bean.UserLabelAll;

import java.util.List;

public class ClientLabelAdapter extends RecyclerView.Adapter<ClientLabelAdapter.ViewHolder> {
    private Context mContext;
    private List<UserLabelAll> mList;
    private boolean mGrayStyle = false;
    /**
     * When true, a click handler is attached to the last position only.
     */
    private boolean mLastClick=false;
    /**
     * Only the exact value "patientLabel" has an effect. Any other value, including null from the
     * two-argument constructor, takes the default path.
     */
    private String type;
    public ClientLabelAdapter(Context mContext, List<UserLabelAll> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public ClientLabelAdapter(Context mContext, List<UserLabelAll> mList,String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type=type;
    }

    public void setGrayStyle(boolean gray){
        this.mGrayStyle = gray;
    }

    public void setLastClick(boolean gray){
        this.mLastClick = gray;
    }


    /**
     * mList is the same list object the caller passed to the constructor, so clearing it here also
     * empties the caller's list.
     */
    public void refreshList(List<UserLabelAll> list){
        mList.clear();
        addList(list);
    }

    public void addList(List<UserLabelAll> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(mContext).inflate(R.layout.item_client_label,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.project_child_name)
        TextView mProjectName;

        public ViewHolder(@NonNull View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position){
            mProjectName.setText(mList.get(position).getCat_name());
            if ("patientLabel".equals(type)){
                mProjectName.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu30);
                mProjectName.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                // When gray style is off nothing is set here, so the chip keeps the look its
                // layout gives it.
                if (mGrayStyle){
                    mProjectName.setBackgroundResource(R.drawable.shape_graycolor_solid_30dp);
                    mProjectName.setTextColor(mContext.getResources().getColor(R.color.textColor));
                }
                // Example: with three labels and mLastClick true, only position 2 (size 3 minus 1)
                // opens the list.
                if (mLastClick && position == mList.size() -1){
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("select","1");
                            // The context is cast to Activity, so the adapter must be built with
                            // an Activity when setLastClick(true) is used. The launch carries
                            // "select" = "1" and request code 101, which the activity's
                            // onActivityResult has to match.
                            ActivityUtils.launchActivityForResult((Activity) mContext, ClientGroupListActivity.class,bundle,101);

                        }
                    });

                } else {
                    // Holders are recycled. Clearing the listener stops a holder that once showed
                    // the last chip from launching the activity at another position.
                    itemView.setOnClickListener(null);
                }
            }

        }
    }
}
