/*
 * Lists live sessions in a RecyclerView, and each row shows a rounded cover image and a status
 * label. bind maps the session's status code to a label or hides the label. A tap launches the
 * session's mini program URL through MiniProgramUtils when one is set. refreshList and addList
 * replace or extend the list held by reference from the constructor, redraw every row and log the
 * whole list as JSON.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.view.blog.bean.ListLiveBean;

import java.util.List;

public class FindDoctorLiveAdapter extends RecyclerView.Adapter<FindDoctorLiveAdapter
        .ViewHolder> {
    private Context mContext;
    private List<ListLiveBean.LiveBean> mList;

    public FindDoctorLiveAdapter(Context context, List<ListLiveBean.LiveBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public FindDoctorLiveAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int
            viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_find_doctor_live, parent,
                false);
        return new FindDoctorLiveAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FindDoctorLiveAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_find_live_img)
        ImageView mDAvatar;

        @BindView(R.id.item_find_live_status)
        TextView mStatusTv;//直播状态

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final ListLiveBean.LiveBean data = mList.get(position);
            BitmapUtils.showRoundImage(mDAvatar, data.getCover_img());
            // The label is made visible first because a recycled holder may still be GONE from a
            // row with an unknown status.
            mStatusTv.setVisibility(View.VISIBLE);
            // Status codes are compared as strings: "1", "2" and "3" each pick a label, and any
            // other value hides it. getStatus must not return null, because a switch on a null
            // String throws NullPointerException.
            switch (data.getStatus()) {
                case "1":
                    mStatusTv.setText("预约");
                    break;
                case "2":
                    mStatusTv.setText("直播中");
                    break;
                case "3":
                    mStatusTv.setText("回放");
                    break;
                default:
                    mStatusTv.setVisibility(View.GONE);
                    break;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty URL leaves the tap doing nothing.
                    if (!TextUtils.isEmpty(data.getMini_url())) {
                        new MiniProgramUtils().launchMiniProgramCX(mContext, data.getMini_url());
                    }
                }
            });
        }
    }

    /**
     * A null list, or a null mList, leaves the rows as they were rather than clearing them.
     */
    public void refreshList(List<ListLiveBean.LiveBean> list) {
        //防止返空，list绑定问题
        if (mList != null && list != null) {
            mList.clear();
            addList(list);
        }

    }

    public void addList(List<ListLiveBean.LiveBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
        // Logs every row on each add, not only the new ones.
        LogUtils.e(GsonUtils.toJson(mList));
    }

}
