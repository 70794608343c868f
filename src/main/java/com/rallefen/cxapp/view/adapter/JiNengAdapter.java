/*
 * Lists CateList names, one text per row, drawing the first row in mainColor and every other row
 * in text_name_color. Instead of its own listener interface, it hands every row the same
 * View.OnClickListener. It also tags each row view with its adapter position, so the shared
 * listener can read the position back from the clicked view's tag.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;

import java.util.List;

public class JiNengAdapter extends RecyclerView.Adapter<JiNengAdapter.JinnegHolder>{
    private Context mContext;
    private List<JiNengBean.CateList> mList;
    public JiNengAdapter(Context mContext, List<JiNengBean.CateList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public JinnegHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.jineng_item,parent,false);
        return new JinnegHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JinnegHolder holder, int position) {
           // The item is passed in, but the holder still reads getAdapterPosition for the colour
           // and the tag.
           holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshList(List<JiNengBean.CateList> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class JinnegHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.jineng)
        TextView mJineng;

        JinnegHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(JiNengBean.CateList listBean){
            // The highlight follows the adapter position, not a stored selection, so only position
            // 0 gets mainColor. Both branches set a colour, so a recycled row cannot keep the
            // wrong one.
            if(getAdapterPosition()==0){
                setTextColor(mContext.getResources().getColor(R.color.mainColor));
            }else{
                setTextColor(mContext.getResources().getColor(R.color.text_name_color));
            }
            mJineng.setText(listBean.getname());
            // The tag is the boxed Integer position, set before the listener, so it is present
            // whenever a click arrives.
            itemView.setTag(getAdapterPosition());
            itemView.setOnClickListener(mListener);
        }
        public void setTextColor(int color){
            mJineng.setTextColor(color);
        }
    }

    View.OnClickListener mListener;
    public void setListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }
}
