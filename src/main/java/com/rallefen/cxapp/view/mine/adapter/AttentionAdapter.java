/*
 * Reuses MessageFollowAdapter unchanged, except that the constructor translates the caller's list
 * type.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.content.Context;

import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.view.adapter.MessageFollowAdapter;

import java.util.List;

/**
 * The Me tab's lists of users I follow (type 1) and of my fans (type 2), shown as the message
 * tab's follow and fan lists (MessageFollowAdapter's types 2 and 1): a tap opens the chat, a fan
 * not yet followed back can be followed.
 */
public class AttentionAdapter extends MessageFollowAdapter {

    public AttentionAdapter(Context context, List<FriendsBean.FriendsData> list, int type) {
        // Swaps the codes: type 1 passes 2 and type 2 passes 1. Any other value, such as 0, also
        // passes 1.
        super(context, list, type == 1 ? 2 : 1);
    }
}
