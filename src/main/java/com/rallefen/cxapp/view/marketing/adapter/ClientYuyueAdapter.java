/*
 * Lists booking records. Each row shows the add time, the client's details and labelled
 * consultation fields, with the record's uploaded images in a four-column grid inside the row. The
 * list is held by reference and is replaced or extended by refreshList and addList, and both
 * rebind every row. A show-more flag can be set and read back, and setting it also rebinds every
 * row.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.marketing.bean.ActivityUserDetailBean;

import java.util.List;

public class ClientYuyueAdapter extends RecyclerView.Adapter<ClientYuyueAdapter.ViewHolder> {
    private Context mContext;
    private List<ActivityUserDetailBean.DataBeanX.BespeakListBean> mList;
    /**
     * Stored and returned by getShowMore. setShowMore rebinds all rows when it is called.
     */
    private boolean mShowMore=false;

    public ClientYuyueAdapter(Context context, List<ActivityUserDetailBean.DataBeanX.BespeakListBean> list) {
        this.mContext = context;
        this.mList=list;
    }

    /**
     * Clears and then appends through addList, so the caller's list object ends up holding exactly
     * the new records.
     */
    public void refreshList(List<ActivityUserDetailBean.DataBeanX.BespeakListBean> list){
        mList.clear();
        addList(list);
    }
    public void addList(List<ActivityUserDetailBean.DataBeanX.BespeakListBean> list){
        mList.addAll(list);
        // Serializes the whole accumulated list to JSON with GsonUtils and passes it to LogUtils.e
        // on every call, so the cost grows with the list.
        LogUtils.e(GsonUtils.toJson(mList));
        notifyDataSetChanged();
    }

    public void setShowMore(boolean showMore){
        mShowMore=showMore;
        notifyDataSetChanged();
    }
    public boolean getShowMore(){
        return mShowMore;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_yuyue,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList!=null){
            return mList.size();
        }else {
            return 0;
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.add_time)
        TextView mAddTime;
        @BindView(R.id.client_name)
        TextView mClientName;
        @BindView(R.id.client_sex)
        TextView mClientSex;
        @BindView(R.id.client_age)
        TextView mClientAge;
        @BindView(R.id.client_project)
        TextView mClientProject;
        @BindView(R.id.client_time)
        TextView mClientTime;
        @BindView(R.id.client_address)
        TextView mClientAddress;
        @BindView(R.id.client_pic)
        RecyclerView mClientPicRv;
        @BindView(R.id.client_desc)
        TextView mDesc;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Added once per holder in the constructor. Adding it in bind would stack one more
            // decoration each time the row is rebound.
            mClientPicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Offsets are in pixels and depend on layout position. Positions 0, 1, 3 and 5
                    // get right 10, while 2, 4 and 6 get right 0. Positions above 3 get top 10.
                    // For example, 0 gives right 10 and top 0, and 4 gives right 0 and top 10.
                    if (parent.getChildLayoutPosition(view)>0 && parent.getChildLayoutPosition(view)%2==0){
                        outRect.right=0;
                    }else {
                        outRect.right=10;
                    }
                    if (parent.getChildLayoutPosition(view)>3){
                        outRect.top=10;
                    }else {
                        outRect.top=0;
                    }
                    outRect.left= 0;
                    outRect.bottom= 0;
                }
            });
        }
        public void bind(final int position) {
            // Every text field is set again from this record on each bind, each with a fixed
            // Chinese label in front.
            final ActivityUserDetailBean.DataBeanX.BespeakListBean bespeakListBean=mList.get(position);
            mAddTime.setText(bespeakListBean.getAdd_time());
            mClientName.setText("姓名："+bespeakListBean.getUsername());
            mClientSex.setText("性别："+bespeakListBean.getGender());
            mClientAge.setText("年龄："+bespeakListBean.getAge());
            mClientProject.setText("面诊项目："+bespeakListBean.getP_name());
            mClientTime.setText("期望面诊时间："+bespeakListBean.getYuyue_date());
            mClientAddress.setText("面诊地点："+bespeakListBean.getShop_name());
            mDesc.setText("*来源："+bespeakListBean.getSource_str());
            // A new four-span grid manager and image adapter are created on each bind, so a reused
            // row shows only this record's images.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,4);
            mClientPicRv.setLayoutManager(gridLayoutManager);
            // mContext must be an Activity, because it is cast here for the image adapter. Any
            // other Context throws ClassCastException.
            MainContentImgAdapter mainContentImgAdapter=new MainContentImgAdapter(bespeakListBean.getUpload_images(), (Activity) mContext);
            mClientPicRv.setAdapter(mainContentImgAdapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
