/*
 * Feeds a RecyclerArrayAdapter of MessageInfo with two holder kinds: getViewType reduces each
 * item's type to 1 or 2, and OnCreateViewHolder builds the holder for that kind. Every holder gets
 * the same context, click listener and Handler. The group flag is decided once in the constructor
 * and goes only to received-row holders.
 */
package com.rallefen.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The messages of one chat: rows of type 2 (sent by the current user) use ChatSendViewHolder,
 * all others ChatAcceptViewHolder. Taps on a row go to the onItemClickListener.
 */
public class ChatAdapter extends RecyclerArrayAdapter<MessageInfo> {

    private Context mContext;
    private onItemClickListener mListener;
    private boolean mIsGroup;
    /**
     * Created on the thread that builds the adapter and shared by every holder, so anything posted
     * through it runs on that thread's looper; build the adapter on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * A service group id other than empty or "0" marks a group chat, whose received rows show the
     * sender's name.
     */
    public ChatAdapter(Context context, String servicegroupid, onItemClickListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        // For example null, "" and "0" give false, while "12" gives true. The field is set only
        // here, so the value holds for the adapter's whole life.
        mIsGroup = !TextUtils.isEmpty(servicegroupid) && !"0".equals(servicegroupid);
    }

    @Override
    public int getViewType(int position) {
        // Every type other than 2, including an unset 0, maps to 1, so only two view types ever
        // reach OnCreateViewHolder.
        return getItem(position).getType() == 2 ? 2 : 1;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new ChatSendViewHolder(mContext, parent, mListener, handler);
        }
        return new ChatAcceptViewHolder(mContext, parent, mListener, handler, mIsGroup);
    }

    /**
     * Taps on the parts of a message row; position is the row's data position.
     */
    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onLongClickMsg(View view, int position);

        void onImageClick(View view, int position);

        void onVoiceClick(ImageView imageView, int position);

        void onProjectClick(View view, int position);

        void onCardClick(View view, int position);

        void onRedBagClick(View view, int position);

        /**
         * Unlike the row taps above, this passes a channel id rather than a row position.
         */
        void onRtcChatClick(View view, String channelId);

        void onFlockChat(View view, int position);

        void onUpdateZixun(View view, int position);

        void onAffirmZixun(View view, int position);

        void onGoodsClick(View view, int position);

        void onShapingCarUpdate(int position, String cartId);

        void onGotoWeb(String url);

        void onMianzhenSubmit(String id, String name, String phone);

        void onMianzhendanAdd(int position, String appointmentId, String name, String phone);

        void onUserInfoAdd(int position, String value);

        void onShapingCarAdd(int position, String cartId);
    }
}
