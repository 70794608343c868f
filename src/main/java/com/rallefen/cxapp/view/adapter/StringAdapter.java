/*
 * Lists strings in RecyclerView rows and marks a selection in one of two ways. flag highlights a
 * single position, and flagMap highlights every position stored in it as a string key. Both
 * setters trigger a full redraw, and bind applies both settings to each row. Each row's position
 * is stored in its item tag, because all rows share one click listener.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    View.OnClickListener mListener;

    /**
     * The value -1 makes bind skip single-selection marking.
     */
    private int flag = -1;
    /**
     * Keys are positions written as strings, such as "2". bind only checks whether a key maps to a
     * non-null value; the value itself is never used.
     */
    private Map<String,String> flagMap = new HashMap<>();

    private boolean is_center = false;

    public StringAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public StringAdapter(Context context, List<String> list, boolean is_center) {
        this.mContext = context;
        this.mList = list;
        this.is_center = is_center;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_key_item, parent, false);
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

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Does not trigger a redraw, so it affects only rows bound after the call.
     */
    public void setCenter(boolean is_center) {
        this.is_center = is_center;
    }

    public void setFlag(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show up on
     * the next redraw.
     */
    public void setFlagMap(Map<String,String> flagMap) {

        this.flagMap = flagMap;
        notifyDataSetChanged();
    }

    public void refreshList(List<String> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_key_bottom)
        View mSearchKeyBottom;
        @BindView(R.id.search_key_tv)
        TextView mSearchKeyTv;
        @BindView(R.id.search_key_iv)
        ImageView mSearchKeyIv;
        @BindView(R.id.search_check_iv)
        ImageView mSearchCheckIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            String tmpKey = mList.get(position);
            mSearchKeyTv.setText(tmpKey);
            mSearchKeyIv.setVisibility(View.GONE);
            // Gravity is set only in the centred case; otherwise the text keeps the gravity the
            // view already has.
            if (is_center) {
                mSearchKeyTv.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            if(flag != -1) {
                if(position == flag) {
                    mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                    mSearchCheckIv.setVisibility(View.VISIBLE);
                } else {
                    mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.text_content_color));
                    mSearchCheckIv.setVisibility(View.GONE);
                }
            }

            // Multi-select mode: selected positions are stored as string keys
            if(flagMap.size() != 0) {
                // When flag and flagMap are both set, this block runs after the flag block, so its
                // colours and icon decide what the row shows.
                if(flagMap.get("" + position) != null) {
                    mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                    mSearchCheckIv.setVisibility(View.VISIBLE);
                } else {
                    mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.text_content_color));
                    mSearchCheckIv.setVisibility(View.GONE);
                }

                // The bottom view is hidden on the last row and shown on the others, but only
                // while flagMap is not empty. With 5 items, position 4 hides it.
                if(position == mList.size() - 1) {
                    mSearchKeyBottom.setVisibility(View.GONE);
                } else {
                    mSearchKeyBottom.setVisibility(View.VISIBLE);
                }
            }
            // Every row shares mListener, so the Integer position in the tag is the only per-row
            // value that reaches the click handler along with the view.
            itemView.setTag(position);
            itemView.setOnClickListener(mListener);
        }
    }
}
