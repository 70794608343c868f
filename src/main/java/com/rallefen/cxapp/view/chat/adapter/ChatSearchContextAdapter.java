/*
 * Shows chat messages as a list, building one accepted-message view holder per row. The holder
 * receives the shared click listener and `Handler`, plus a flag derived from whether a service
 * group id was supplied.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.rallefen.chat.ChatAcceptViewHolder;
import com.rallefen.chat.ChatAdapter;
import com.rallefen.chat.MessageInfo;

public class ChatSearchContextAdapter extends RecyclerArrayAdapter<MessageInfo> {


    private Context mContext;
    private String mServiceGroupId;

    public ChatSearchContextAdapter(Context context){
        super(context);
        mContext=context;
        // `new Handler()` attaches to the looper of the thread running the constructor, normally
        // the UI thread, and every holder shares it.
        handler = new Handler();

    }

    /**
     * The one-argument constructor leaves the group id and listener null, so its holders get
     * `isDoctor` false and a null listener.
     */
    public ChatSearchContextAdapter(Context context, String mServiceGroupId, ChatAdapter.onItemClickListener onItemClickListener){
        super(context);
        mContext=context;
        handler = new Handler();
        this.onItemClickListener = onItemClickListener;
        this.mServiceGroupId = mServiceGroupId;

    }


    public Handler handler;

    private ChatAdapter.onItemClickListener onItemClickListener;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, a group id of "" or null gives false and any non-empty id gives true. This
        // flag is decided per holder from the field's current value.
        boolean isDoctor = !TextUtils.isEmpty(mServiceGroupId);

        // Every `viewType` produces the same holder class, so all rows share one layout path.
        return new ChatAcceptViewHolder(mContext, parent, onItemClickListener, handler, isDoctor);

    }
}
