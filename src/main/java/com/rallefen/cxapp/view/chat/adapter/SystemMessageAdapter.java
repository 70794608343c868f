/*
 * Lists notices from SystemMessageBean rows kept in the caller's own list. refreshList empties
 * that list and appends the new rows; addList only appends. Both redraw every row, and because the
 * list is shared, the caller sees the same rows. A tap opens HrefActivity with the notice url
 * under "data" when the url is not empty, and a long press passes the notice id to an optional
 * ItemListener.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.chat.bean.SystemMessageBean;

import java.util.List;

/**
 * System and service notices: title, time, text and an unread mark. A tap opens the notice's url,
 * a long press hands its id to the ItemListener (delete).
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {

    private AppCompatActivity mActivity;
    private List<SystemMessageBean.DataBean> mList;
    private ItemListener mListener;

    /**
     * Keeps list itself: the screen reads the rows it shows from the same list.
     */
    public SystemMessageAdapter(AppCompatActivity activity, List<SystemMessageBean.DataBean> list) {
        mActivity = activity;
        mList = list;
    }

    /**
     * Clears first, so passing the adapter's own list leaves it empty: it is emptied before addAll
     * reads it. A null list also leaves it empty.
     */
    public void refreshList(List<SystemMessageBean.DataBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * A null list adds nothing, but the rows are still redrawn.
     */
    public void addList(List<SystemMessageBean.DataBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Optional; with no listener a long press is still consumed and does nothing.
     */
    public void setListener(ItemListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SystemMessageBean.DataBean bean = mList.get(position);
        holder.title.setText(bean.getTitle());
        holder.time.setText(bean.getCreated_time());
        holder.content.setText(bean.getContent());
        // is_read 0 shows the unread mark; any other value hides it, which also resets a recycled
        // holder.
        holder.unread.setVisibility(bean.getIs_read() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url makes the tap do nothing.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", bean.getUrl());
                    ActivityUtils.launchActivity(mActivity, HrefActivity.class, bundle);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.longClick(bean.getId());
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // and open the url.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, content, unread;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.system_message_title);
            time = itemView.findViewById(R.id.system_message_time);
            content = itemView.findViewById(R.id.system_message_content);
            unread = itemView.findViewById(R.id.system_message_unread);
        }
    }

    /**
     * Receives the notice id, as given by getId, of the long-pressed row.
     */
    public interface ItemListener {
        void longClick(String id);
    }
}
