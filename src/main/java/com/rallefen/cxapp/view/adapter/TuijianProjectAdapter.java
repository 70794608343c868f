/*
 * Lists recommended projects as cards with a sized image, a trimmed name and a yuan price, and
 * opens the project detail screen when a card is tapped. The adapter renders straight from the
 * list passed to its constructor. refreshList and addList change that list in place and then send
 * a full notifyDataSetChanged.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;

import java.util.List;

public class TuijianProjectAdapter extends RecyclerView.Adapter<TuijianProjectAdapter.ViewHolder> {

    private Context mContext;
    private List<ProjectData> mList;
    private String mKeyWod = "";

    private OnProjectOnClickListener mListener;

    public TuijianProjectAdapter(Context mContext, List<ProjectData> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public TuijianProjectAdapter(Context mContext, List<ProjectData> mList, OnProjectOnClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        mListener = listener;
    }


    public TuijianProjectAdapter(Context mContext, List<ProjectData> mList, String keyWord , OnProjectOnClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        mListener = listener;
        mKeyWod = keyWord;
    }

    public void setListener(OnProjectOnClickListener listener) {
        mListener = listener;
    }

    public void setKeyWod(String mKeyWod) {
        this.mKeyWod = mKeyWod;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tuijian_project_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Clears the caller-supplied list and refills it through addList, so only one data-set
     * notification is sent.
     */
    public void refreshList(List<ProjectData> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<ProjectData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, since size() is called without a check.
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_img)
        ImageView projectImg;
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_price)
        TextView projectPrice;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final ProjectData data = mList.get(position);
            ViewGroup.LayoutParams layoutParams =  projectImg.getLayoutParams();
            // The width is half the screen minus a 10dp gap, and the height keeps a 16:9 ratio
            // using integer division. Example: screenWidth 1080 and dp2px(10) = 30 give width
            // (1080 - 30) / 2 = 525 and height 525 * 9 / 16 = 295.
            layoutParams.width = (CxApplication.screenWidth - DensityUtil.dp2px(10)) / 2;
            layoutParams.height = layoutParams.width * 9 / 16;
            BitmapUtils.showRoundImage(projectImg, data.getImg());
            if (!TextUtils.isEmpty(data.getName()))
            {
                // The trimmed name is written back into the ProjectData object, so the stored name
                // stays trimmed after this bind.
                data.setName(data.getName().trim());
            }
            projectName.setText(data.getName());
            projectPrice.setText("￥" + data.getPrice());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the project id under the key "id".
                    bundle.putString("id", data.getId());
                    ActivityUtils.launchActivity(mContext, ProjectDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Both callbacks receive an adapter position.
     */
    public interface OnProjectOnClickListener{
        void onItemClick(int postion);
        void onYuYueClick(int postion);
    }
}
