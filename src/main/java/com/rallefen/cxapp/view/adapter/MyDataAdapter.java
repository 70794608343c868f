/*
 * Shows data entries in a RecyclerView, each with an icon resource, a name, an optional new-hint
 * dot and an optional count. Click handling is left to one listener set from outside. bind stores
 * each row's position in its view tag so that this shared listener can tell the rows apart.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MyDataBean;

import java.util.List;

public class MyDataAdapter extends RecyclerView.Adapter<MyDataAdapter.ViewHolder> {

    private Context mContext;
    private List<MyDataBean> mList;

    /**
     * Shared by every row and null until setListener is called. Rows bound while it is null get no
     * click handler, and setting it later only reaches rows bound afterwards.
     */
    View.OnClickListener mListener;

    public MyDataAdapter(Context context, List<MyDataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.my_data_item, parent, false);
        return new MyDataAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyDataAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mDataIcon;
        ImageView mDataPoint;
        TextView mDataAddNum;
        TextView mDataName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            MyDataBean bean = mList.get(position);

            mDataIcon.setImageResource(bean.getIcon());
            mDataName.setText(bean.getName());
            // GONE rather than INVISIBLE, so a hidden dot or count takes no space in the row.
            mDataPoint.setVisibility(bean.isShowNewHint() ? View.VISIBLE : View.GONE);

            mDataAddNum.setVisibility(bean.isShowNewNum() ? View.VISIBLE : View.GONE);
            // The text is set only when the count is shown; a hidden count view keeps whatever
            // text it had from an earlier entry, but that text is never seen.
            if (bean.isShowNewNum())
                mDataAddNum.setText(bean.getNewNum());

            // the listener reads the position back from the tag
            itemView.setTag(position);

            itemView.setOnClickListener(mListener);
        }
    }
}
