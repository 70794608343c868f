/*
 * Lists chat-search results and routes a tap on a row to either a chat screen or a per-user search
 * screen. The owner fills the list through `refreshList`/`addList`. It sets the highlight key with
 * `setSearchKey` and the contact name with `setTouid`, and all three must be set before binding
 * for them to affect rows. Each row is drawn in one of two modes, depending on whether the item
 * carries a match count. The tap handler reads the same item fields to decide which screen to
 * launch and with what extras.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.activity.UserMsgSearchActivity;
import com.rallefen.cxapp.view.chat.bean.SearchMsgBean;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.List;

public class ChatSearchMsgAdapter extends RecyclerView.Adapter<ChatSearchMsgAdapter.ViewHolder> {

    private Context mContext;

    private List<SearchMsgBean.DataBean.DataList> mList;
    /**
     * These start as "" rather than null, so the `isEmpty` checks and the extras built from them
     * never see null before the setters run.
     */
    private String mSearch = "";
    private String mTouid = "";
    private String  mSearchName = "";

    public ChatSearchMsgAdapter(Context context, List<SearchMsgBean.DataBean.DataList> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Clears the list object handed to the constructor, so the caller's list is emptied too.
     */
    public void refreshList(List<SearchMsgBean.DataBean.DataList> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<SearchMsgBean.DataBean.DataList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setSearchKey(String key) {
        mSearch = key;
    }
    /**
     * `name` is stored for the tap branch that passes `mSearchName` as the chat title.
     */
    public void setTouid(String key,String name) {
        mTouid = key;
        mSearchName = name;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_chat_seatch_message_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while no list has been given.
        return mList == null ? 0 : mList.size();
    }


    View.OnClickListener mListener;

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_avatar)
        ImageView mAvatar;

        @BindView(R.id.msg_name)
        TextView mNick;

        @BindView(R.id.msg_content)
        TextView mContent;

        @BindView(R.id.msg_time)
        TextView mTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SearchMsgBean.DataBean.DataList friendsData) {
            // A null count marks a single-message result. These rows show the sender, the message
            // with the search key highlighted and its time.
            if (friendsData.getNum() == null){
                if (!TextUtils.isEmpty(mSearch)) {
                    // Only runs for a non-empty key. With `mSearch` "" the raw message is shown.
                    SpannableString spannableString = TextUtil.getSearchText(mContext, friendsData.getMessage(), mSearch);
                    mContent.setText(spannableString);
                } else {
                    mContent.setText(friendsData.getMessage());
                }

                BitmapUtils.showRoundImage(mAvatar, friendsData.getHead_img_url());
                mNick.setText(friendsData.getName());

                mTime.setText(friendsData.getAdd_time());
                mTime.setVisibility(View.VISIBLE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }else {
                // show the other party of the conversation
                if (friendsData.getZm_touid().equals(MyInfo.get().getUserId())){
                    BitmapUtils.showRoundImage(mAvatar, friendsData.getHead_img_url());
                    mNick.setText(friendsData.getName());
                }else {
                    BitmapUtils.showRoundImage(mAvatar, friendsData.getHead_img_url2());
                    mNick.setText(friendsData.getName2());
                }
                // A count of "1" shows that one message and its time. Any other count, such as
                // "3", shows "3条相关聊天记录" and hides the time view.
                if ("1".equals(friendsData.getNum())){

                    mContent.setText(friendsData.getMessage());

                    mTime.setText(friendsData.getAdd_time());
                    mTime.setVisibility(View.VISIBLE);
                }else {

                    mContent.setText(friendsData.getNum() + "条相关聊天记录");

                    mTime.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }

            // This listener handles taps on the row for both display modes.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // A non-empty `name2` means both parties are present in the result. Otherwise
                    // the row belongs to a single-contact search, and the chat title comes from
                    // `setTouid`.
                    if(!TextUtils.isEmpty(friendsData.getName2())) {
                        // a single match opens the chat directly, several open the per-user search
                        if ("1".equals(friendsData.getNum())) {

                            // Opens the chat with whichever party is not the current user.
                            // `uptime` passes the message's `msectime` to the chat screen.
                            if (friendsData.getZm_touid().equals(MyInfo.get().getUserId())) {

                                bundle.putString("id", friendsData.getZm_user_id());
                                bundle.putString("name", friendsData.getName());
                            } else {
                                bundle.putString("id", friendsData.getTouid());
                                bundle.putString("name", friendsData.getName2());

                            }
                            bundle.putString("type", "type_user");
                            bundle.putString("fuhao", "1");

                            bundle.putString("uptime", friendsData.getMsectime());
                            ActivityUtils.launchActivity(mContext, MessageChatActivity.class, bundle);

                        } else {
                            // Several matches open the per-user search, carrying the current key
                            // and the other party's id, name and avatar, so it can repeat the
                            // search within that conversation.
                            bundle.putString("groupid", friendsData.getGroupid());
                            bundle.putString("search", mSearch);

                            if (friendsData.getZm_touid().equals(MyInfo.get().getUserId())){
                                bundle.putString("touid", friendsData.getZm_user_id());
                                bundle.putString("name", friendsData.getName());
                                bundle.putString("head_avatar", friendsData.getHead_img_url());
                            }else {
                                bundle.putString("touid", friendsData.getZm_touid());
                                bundle.putString("name", friendsData.getName2());
                                bundle.putString("head_avatar", friendsData.getHead_img_url2());

                            }

                            ActivityUtils.launchActivity(mContext, UserMsgSearchActivity.class, bundle);
                        }
                    }else {
                        // `zm_touid` equal to the current user picks `zm_user_id`. A `zm_touid` of
                        // "0" falls back to `touid`, and any other value is used as the id itself.
                        if (friendsData.getZm_touid().equals(MyInfo.get().getUserId())){
                            bundle.putString("id", friendsData.getZm_user_id());
                        }else {
                            if ("0".equals(friendsData.getZm_touid())) {
                                bundle.putString("id", friendsData.getTouid());
                            }else {
                                bundle.putString("id", friendsData.getZm_touid());
                            }

                        }
                        bundle.putString("type", "type_user");
                        // The name comes from `setTouid`, so it stays "" if that setter was never
                        // called.
                        bundle.putString("name", mSearchName);
                        bundle.putString("fuhao", "1");

                        bundle.putString("uptime", friendsData.getMsectime());


                        ActivityUtils.launchActivity(mContext, MessageChatActivity.class, bundle);

                    }
                }
            });
        }

    }
}
