/*
 * Shows the user's projects in a RecyclerView, one row per MyProjectManagerData with name, price,
 * cover, bookability and a roof flag, and passes row actions back to the hosting screen. The
 * adapter keeps the list given to its constructor and changes it in place through refreshList and
 * addList. Each bind fills the row, then attaches click handlers that pass the row position to the
 * onPmClickListener set through setListener. Tapping the row body opens ProjectDetailsActivity
 * with the item's id. The delete, edit and pin handlers do no work themselves; the listener
 * decides what happens.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhouwei.library.CustomPopWindow;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MyProjectManagerBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProjectManagerAdapter extends RecyclerView.Adapter<MyProjectManagerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the constructor's list object, not a copy, so clear and addAll here also change the
     * caller's list, and that list must be mutable.
     */
    private List<MyProjectManagerBean.MyProjectManagerData> mList;

    public MyProjectManagerAdapter(Context context, List<MyProjectManagerBean.MyProjectManagerData> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the contents by clearing and then appending through addList, so a single
     * notifyDataSetChanged covers both steps; an empty dataList leaves an empty list.
     */
    public void refreshList(List<MyProjectManagerBean.MyProjectManagerData> dataList) {
        mList.clear();
        addList(dataList);
    }

    /**
     * Appends dataList after the existing items and redraws every row with notifyDataSetChanged
     * rather than a ranged insert.
     */
    public void addList(List<MyProjectManagerBean.MyProjectManagerData> dataList) {
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent's layout
        // params still apply to the inflated root.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.my_project_manager_item, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Checked for null before each dismiss, so the popup entries and the row tap work whether
         * or not a popup is set.
         */
        CustomPopWindow customPopWindow;
        @BindView(R.id.pm_name)
        TextView mPmName;
        @BindView(R.id.pm_cover)
        ImageView mPmCover;
        @BindView(R.id.pm_price)
        TextView mPmPrice;
        @BindView(R.id.is_open)
        TextView isOpen;
        @BindView(R.id.shanchu)
        TextView shanchu;
        @BindView(R.id.xiugai)
        TextView xiugai;
        @BindView(R.id.zhiding)
        TextView zhiding;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            // position and data are final so the click handlers below can capture them; they hold
            // the values from bind time.
            final MyProjectManagerBean.MyProjectManagerData data = mList.get(position);

            mPmName.setText(data.getName());
            // The price string is shown as is after a ￥ prefix with no formatting, so "99" becomes
            // ￥99.
            mPmPrice.setText("￥" + data.getPrice());
            mPmCover.setTag(null);
            BitmapUtils.showRoundImage(mPmCover, data.getImg(), 10);
            // unpinned is true when roof is "0". The row then offers 置顶; any other value offers 取消置顶.
            final boolean unpinned = data.getRoof().equals("0");

            // Only the exact string "1" shows 可预约; any other value, such as "0", shows 不可预约.
            if(data.getIs_yuyue().equals("1")){
                isOpen.setText("可预约");
            }else {
                isOpen.setText("不可预约");
            }

            // A new popup view is inflated on every bind with a null parent; its three entries
            // mirror the row's pin, edit and delete buttons and call the same listener methods.
            final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_layout, null);

            /**
             *  置顶
             *
             */
            TextView mAlreadyRead = (TextView) contentView.findViewById(R.id.msg_read);
            mAlreadyRead.setText(unpinned ? "置顶" : "取消置顶");
            mAlreadyRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    // Only the position is passed, so the listener must read the item's roof value
                    // itself to decide between pinning and unpinning.
                    mListener.onToTopListener(position);
                }
            });

            /**
             *  修改
             *
             */
            TextView mAllRead = (TextView) contentView.findViewById(R.id.msg_del);
            mAllRead.setText("修改");
            mAllRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    mListener.onUpdateListener(position);
                }
            });

            /**
             *  删除
             *
             */
            TextView mAllDel = (TextView) contentView.findViewById(R.id.msg_delete);
            mAllDel.setText("删除");
            mAllDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    mListener.onDeleteListener(position);
                }
            });

            // The inline row buttons call the listener directly, without the popup dismiss step.
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onDeleteListener(position);

                }
            });
            xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onUpdateListener(position);

                }
            });

            zhiding.setText(unpinned ? "置顶" : "取消置顶");
            zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onToTopListener(position);
                }
            });

            // A tap on the row body puts the item's id in a Bundle under "id" and opens
            // ProjectDetailsActivity, after dismissing the popup if one is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    ActivityUtils.launchActivity(mContext, ProjectDetailsActivity.class, bundle);
                }
            });

        }


        /**
         * Posts the id as form field "id"; on success the response is only logged, while errors
         * and progress updates are ignored.
         */
        private void toTop(String id) {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("id", id);
            HttpUtils.Post(maps, "https://api.example/my-project/roof", new IHttpState() {
                @Override
                public void success(String response) {
                    LogUtils.e(response);
                }

                @Override
                public void error(Throwable ex) {

                }

                @Override
                public void progress(float progres, long total) {

                }
            });
        }
    }

    /**
     * Receiver for every row action. Each handler calls it without a null check, so setListener
     * must be called before rows can be tapped.
     */
    onPmClickListener mListener;


    /**
     * Each callback gets the bind-time adapter position, not the item; an implementation can look
     * the item up in the list it passed to the constructor, since the adapter shares that same
     * object.
     */
    public interface onPmClickListener {

        void onUpdateListener(int position);

        void onDeleteListener(int position);

        void onToTopListener(int position);

    }

    public void setListener(onPmClickListener listener) {

        mListener = listener;
    }


}
