/*
 * Presents refund reasons as a selectable list and marks the entry whose type equals the type
 * given at construction. On every bind, each row compares its entry's type with mType. It then
 * uses either a highlighted colour and icon or the defaults captured from the layout. Tapping a
 * row reports its type and text to the listener. Nothing in the adapter changes mType, so the
 * highlight follows only the constructor value.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.RefundInfoBean;

import java.util.List;

public class RefundTypeAdapter extends RecyclerView.Adapter<RefundTypeAdapter.Viewholder> {

    private List<RefundInfoBean.DataBean.CancelInfo> mList;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Type of the chosen entry, compared with each entry's getType during bind.
     */
    private int mType;

    public RefundTypeAdapter(Context context, List<RefundInfoBean.DataBean.CancelInfo> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.mType=type;
    }
    public void addList(List<RefundInfoBean.DataBean.CancelInfo> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund_type, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, int position) {
        viewholder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_name)
        TextView typeName;
        @BindView(R.id.radiobutton)
        ImageView radioButton;
        private ColorStateList defaultColor;
        private Drawable defaultIcon;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The inflated layout's text colours and drawable are saved so an unselected row can
            // be restored after a recycled holder showed the selected style.
            defaultColor = typeName.getTextColors();
            defaultIcon = radioButton.getDrawable();
        }

        public void bind(final int position) {
           // Example: with mType 2, the entry of type 2 gets red2 text and the selected icon, and
           // all other entries get the saved defaults.
           if(mType==mList.get(position).getType()){
               typeName.setTextColor(mContext.getResources().getColor(R.color.red2));
               radioButton.setImageResource(R.mipmap.icon_radio_selected);
           } else {
               typeName.setTextColor(defaultColor);
               radioButton.setImageDrawable(defaultIcon);
           }
            typeName.setText(mList.get(position).getCont());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Uses the position captured at bind time, so it reports whatever entry
                        // sits at that index when the row is tapped.
                        mListener.onItemClick(mList.get(position).getType(),mList.get(position).getCont());
                    }
                }
            });
        }
    }

    public void setClickItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int type,String cont);
    }
}
