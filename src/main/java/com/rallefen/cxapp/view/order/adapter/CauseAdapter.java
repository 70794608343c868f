/*
 * Shows a single-choice list of CauseBean titles, each with a radio image. The adapter keeps one
 * selected position, which starts at -1 so no row is checked. A tap on an unchecked row stores its
 * position and redraws every row so that only that row shows the selected image. It then passes
 * the row's cause id to the listener from setCallBackListener, so that listener has to be set
 * before the first tap.
 */
package com.rallefen.cxapp.view.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.order.bean.CauseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CauseAdapter extends RecyclerView.Adapter<CauseAdapter.Viewholder> {

    private Context mContext;
    private List<CauseBean> causes;
    private RecyclerView mRv;
    private Map<Integer, Boolean> valueMap = new HashMap<>();

    public CauseAdapter(Context context, List<CauseBean> causes) {
        this.mContext = context;
        this.causes = causes;
        // Maps each index to false, e.g. three causes give {0=false, 1=false, 2=false}; the map is
        // filled only here, so items added to the list later get no entry.
        for (int i = 0; i < this.causes.size(); i++) {
            valueMap.put(i, false);
        }
    }

    public void setCallBackListener(OnItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cause_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, int position) {
        viewholder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return causes.size();
    }

    /**
     * Holds the checked row; -1 matches no position because positions start at 0.
     */
    private int selectedPos = -1;
    OnItemListener mListener;

    public class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cause)
        TextView tvCause;
        @BindView(R.id.radiobutton)
        ImageView radioButton;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final int position) {
            tvCause.setText(causes.get(position).getTitle());
            // Recycled holders may have shown another row's state, so each bind sets the image
            // explicitly for both cases.
            if (selectedPos == position) {
                radioButton.setImageResource(R.mipmap.icon_radio_selected);
            } else
                radioButton.setImageResource(R.mipmap.icon_radio_normal);
            // A new click listener is set on each bind so it captures the position this holder
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already checked does nothing, so the listener is not
                    // told twice about the same choice.
                    if (selectedPos != position) {
                        selectedPos = position;
                        // Rebinds all rows so that the previously checked row switches back to the
                        // normal image.
                        notifyDataSetChanged();
                        mListener.onItemClick(causes.get(position).getCause_id());
                    }
                }
            });

        }
    }

    /**
     * Receives the cause id of the row that has just been chosen.
     */
    public interface OnItemListener {
        void onItemClick(String cuser_id);
    }
}
