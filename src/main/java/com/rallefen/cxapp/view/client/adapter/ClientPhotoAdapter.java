/*
 * Displays a client's photo log as a list of entries whose details expand or collapse one at a
 * time. showContentMap records expanded positions, and bind reads it to show or hide the content
 * block and pick the arrow icon. The arrow's click toggles the position in the map and redraws the
 * list. Each title joins created time, type and project name, and the entry's images become full
 * addresses shown four per row through a nested PhotoListAdapter.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.rallefen.cxapp.view.client.bean.ClientPhotoLogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientPhotoAdapter extends RecyclerView.Adapter<ClientPhotoAdapter.ViewHolder> {

    private Context mContext;
    private List<ClientPhotoLogBean.DataBean.ListBean> mList;
    /**
     * Keys are positions as strings, and only their presence matters. The constructor's "0" makes
     * the first entry start expanded. Keys follow positions, not items, so after refreshList the
     * same positions stay expanded.
     */
    Map<String,String> showContentMap = new HashMap<>();

    public ClientPhotoAdapter(Context mContext, List<ClientPhotoLogBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        showContentMap.put("0","0");
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_photo,parent,false);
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

    public void refreshList(List<ClientPhotoLogBean.DataBean.ListBean> list){
        mList.clear();
        addList(list);
    }

    public void addList(List<ClientPhotoLogBean.DataBean.ListBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.top_one_line)
        View mTopOneLine;
        @BindView(R.id.therapy_context_layout)
        LinearLayout mTherapyContextLayout;
        @BindView(R.id.photo_item_title)
        TextView mTitle;
        @BindView(R.id.photo_desc)
        TextView mDesc;
        @BindView(R.id.is_show_iv)
        ImageView mIsDhowImg;
        @BindView(R.id.log_scope_img)
        ImageView mImg;
        @BindView(R.id.user_pho_rv)
        RecyclerView mPhotoRv;


        ViewHolder(@NonNull View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position){
            // INVISIBLE keeps the line's space, so the first row stays aligned with the others
            // while its top line is hidden.
            if (position == 0){
                mTopOneLine.setVisibility(View.INVISIBLE);
            }else {
                mTopOneLine.setVisibility(View.VISIBLE);
            }

            if (showContentMap.get(""+position) != null){
                mTherapyContextLayout.setVisibility(View.VISIBLE);
                // An expanded entry shows the down arrow. A collapsed one shows the up arrow in
                // the main color.
                mIsDhowImg.setImageResource(R.mipmap.icon_arrow_down_gray);
            }else {
                mTherapyContextLayout.setVisibility(View.GONE);
                mIsDhowImg.setImageResource(R.mipmap.icon_arrow_top_maincolor);
            }

            mIsDhowImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping position 2 while it is collapsed puts "2" in the map, and
                    // tapping again removes it. The notifyDataSetChanged call makes bind run again
                    // and apply the new state.
                    if (showContentMap.get(""+position) != null){
                        showContentMap.remove(""+position);
                    }else {
                        showContentMap.put(""+position,""+position);
                    }

                    notifyDataSetChanged();
                }
            });

            ClientPhotoLogBean.DataBean.ListBean listBean = mList.get(position);

            // Example: created_time "10:00", type "A" and an empty project name give "10:00 A".
            // Empty parts add no extra space.
            String timeString = listBean.getCreated_time();

            if (!TextUtils.isEmpty(listBean.getType())){
                timeString = timeString + " " +listBean.getType();
            }
            if (!TextUtils.isEmpty(listBean.getProject_name())){
                timeString = timeString + " " +listBean.getProject_name();
            }
            mTitle.setText(timeString);
            mDesc.setText(listBean.getContent());

            if (listBean.getImages() != null && listBean.getImages().size() > 0){
                mPhotoRv.setVisibility(View.VISIBLE);
                List<String> photoList = new ArrayList<>();
                for(ClientPhotoLogBean.DataBean.ImgBean img:listBean.getImages()){
                    if (img.getPath().startsWith("https://") || img.getPath().startsWith("http://")){
                        photoList.add(img.getPath());
                    }else {
                        photoList.add("https://uploads.example/"+img.getPath());
                    }

                }
                // A new grid manager and adapter are set on each bind, so a recycled row shows
                // only this entry's photos.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
                mPhotoRv.setLayoutManager(gridLayoutManager);

                // The context is cast to Activity, so the adapter must be built with an Activity
                // whenever an entry has images.
                PhotoListAdapter adapter = new PhotoListAdapter((Activity) mContext,photoList);
                adapter.setMargin(80);
                mPhotoRv.setAdapter(adapter);
            }else {
                // An entry with a null or empty image list hides the grid entirely.
                mPhotoRv.setVisibility(View.GONE);
            }


        }
    }
}
