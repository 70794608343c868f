/*
 * Keeps one ChartUserBean per remote user, keyed by mUserId, and draws each as a tile holding that
 * user's video surface and name. Callers change the list through createDataIfNull, updateData and
 * removeData, choosing whether to notify, and updateUserShowBig marks the user shown big
 * elsewhere. Binding moves the chosen SurfaceView from its current parent into the tile, so one
 * surface is only ever in one place. Taps and long presses go to the OnSubConfigChangeListener
 * with the tile's view type.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ChartUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote users of a video call, each tile showing the user's camera (else screen) surface and
 * name. The user shown big elsewhere keeps only the name here. A tap asks to show that user big
 * (itemOnClick), a long press asks for the video's figures (onShowVideoInfo); 1001 is the camera,
 * 1002 the screen.
 */
public class ChartUserAdapter extends RecyclerView.Adapter<ChartUserAdapter.ViewHolder> {
    /**
     * updateData replaces a bean with the same id instead of adding it, so the list holds at most
     * one bean per user.
     */
    private final List<ChartUserBean> mList = new ArrayList<>();
    private String mShowBigUserId = "";
    private OnSubConfigChangeListener mListener;

    public void setOnSubConfigChangeListener(OnSubConfigChangeListener listener) {
        mListener = listener;
    }

    /** The listed bean of this user, or a new one (not yet listed) carrying the id. */
    public ChartUserBean createDataIfNull(String uid) {
        // The caller fills in the returned bean and passes it to updateData. A new bean enters the
        // list only there.
        int i = indexOf(uid);
        if (i >= 0) return mList.get(i);
        ChartUserBean data = new ChartUserBean();
        data.mUserId = uid;
        return data;
    }

    /** Adds the user, or replaces the bean of the same id. */
    public void updateData(ChartUserBean data, boolean notify) {
        // For example, updating user "7" while the list holds "3" and "7" replaces the bean at
        // index 1 instead of adding a third tile.
        int i = indexOf(data.mUserId);
        if (i < 0) {
            mList.add(data);
        } else {
            mList.set(i, data);
        }
        // Passing notify false lets a caller make several changes and refresh once.
        if (notify) notifyDataSetChanged();
    }

    public void removeData(String uid, boolean notify) {
        int i = indexOf(uid);
        // An unknown uid leaves the list unchanged but still refreshes if asked to.
        if (i >= 0) mList.remove(i);
        if (notify) notifyDataSetChanged();
    }

    /** "" when no remote user is shown big. */
    public void updateUserShowBig(String uid) {
        mShowBigUserId = uid;
        notifyDataSetChanged();
    }

    private int indexOf(String uid) {
        for (int i = 0; i < mList.size(); i++) {
            // This is a linear scan using equals on each listed mUserId, so listed ids must be
            // non-null.
            if (mList.get(i).mUserId.equals(uid)) return i;
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChartUserBean data = mList.get(position);
        holder.mName.setText(data.mUserName);
        // Holders are reused, so the tile is emptied first. Otherwise a previous user's surface
        // would stay in it.
        holder.mVideo.removeAllViews();
        // The camera surface wins over the screen surface. A user with both gets the camera and
        // type 1001, and a user with only a screen surface gets 1002.
        SurfaceView surface = data.mCameraSurface != null ? data.mCameraSurface : data.mScreenSurface;
        final int viewType = data.mCameraSurface != null ? 1001 : 1002;
        // The big user keeps only the name here, leaving its surface in the big view. A View has a
        // single parent, so the surface is detached before it is added.
        if (surface != null && !data.mUserId.equals(mShowBigUserId)) {
            if (surface.getParent() != null) {
                ((ViewGroup) surface.getParent()).removeView(surface);
            }
            holder.mVideo.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        holder.itemView.setOnClickListener(v -> {
            // A tap on a user with no surface does nothing. The listener must be set before the
            // first tap or long press.
            if (surface != null) mListener.itemOnClick(data, viewType);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click follows it.
            mListener.onShowVideoInfo(data.mUserId, viewType);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mVideo;
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mVideo = itemView.findViewById(R.id.chart_user_video);
            mName = itemView.findViewById(R.id.chart_user_name);
        }
    }

    public interface OnSubConfigChangeListener {
        void itemOnClick(ChartUserBean data, int viewType);

        void onFlipView(String uid, int viewType, boolean isFlipped);

        void onShowVideoInfo(String uid, int viewType);
    }
}
