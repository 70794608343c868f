/*
 * Lists OrgList shops and shows a selected or unselected circle icon on each row, so that one row
 * can be chosen by tapping it. The chosen position is kept in index. A tap forwards the position
 * to the listener from setListener and redraws every row to move the icon. The map text opens
 * MapActivity when the shop has a latitude.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.rallefen.cxapp.bean.ProjectAppointmentBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.MapActivity;

import java.util.List;

public class ProjectShopAdapter extends RecyclerView.Adapter<ProjectShopAdapter.ViewHolder> {

    private List<ProjectAppointmentBean.OrgList> mList;
    private Context mContext;

    /**
     * Must be set through setListener before any row is tapped, because the row click calls it
     * directly.
     */
    ProjectAdapter.OnProjectOnClickListener mListener;

    /**
     * Position of the chosen row. The value -1 matches no position, so nothing is selected until
     * the first tap.
     */
    private int index = -1;

    public ProjectShopAdapter(Context context, List<ProjectAppointmentBean.OrgList> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_shop_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Empties the constructor's list in place and refills it through addList, which also triggers
     * the redraw. index is kept, so the same position stays selected after a refresh.
     */
    public void refreshList(List<ProjectAppointmentBean.OrgList> list) {
        mList.clear();
        addList(list);
    }

    private void addList(List<ProjectAppointmentBean.OrgList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(ProjectAdapter.OnProjectOnClickListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_shop_icon)
        ImageView mProjectShopIcon;
        @BindView(R.id.project_shop_name)
        TextView mProjectShopName;
        @BindView(R.id.project_shop_address)
        TextView mProjectShopAddress;
        @BindView(R.id.project_shop_map)
        TextView mProjectShopMap;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(final int position) {
            final ProjectAppointmentBean.OrgList shop = mList.get(position);

            mProjectShopName.setText(shop.getShop_name());
            mProjectShopAddress.setText(shop.getAddress());

            if (index == position) {
                mProjectShopIcon.setImageResource(R.mipmap.icon_circle_select);
            } else {
                mProjectShopIcon.setImageResource(R.mipmap.icon_circle_unselect);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is set before notifyDataSetChanged so that the redraw shows the new
                    // choice. For example, tapping row 2 after row 0 moves the selected icon from
                    // row 0 to row 2.
                    index = position;
                    mListener.onItemClick(position);
                    notifyDataSetChanged();
                }
            });

            mProjectShopMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A latitude that is blank after trimming, such as "  ", counts as missing and
                    // shows a toast instead of opening the map. Longitude is passed on without any
                    // check.
                    if (!TextUtils.isEmpty(shop.getLatitude()) && shop.getLatitude().trim().length() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lat", shop.getLatitude());
                        bundle.putString("lon", shop.getLongitude());
                        bundle.putString("name", shop.getShop_name());
                        ActivityUtils.launchActivity(mContext, MapActivity.class, bundle);
                    } else {
                        ToastUtils.show("当前门店不可查询");
                    }
                }
            });
        }
    }
}
