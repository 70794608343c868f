/*
 * Opens a one-to-one chat screen for a user, or the login screen when nobody is logged in,
 * carrying optional rurl and is_mz values set beforehand on the same instance.
 */
package com.rallefen.cxapp.utils;

import android.content.Context;
import android.os.Bundle;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.chat.MessageChatActivity;

public class ToChatUtils {

    /**
     * Both extras default to empty strings and stay set for later toCat calls on this instance
     * until they are overwritten.
     */
    String mRurl = "";
    String mIsMz = "";

    public void setBundleRurl(String rurl){
        mRurl = rurl;
    }

    public void setIsMz(String is_mz){
        mIsMz = is_mz;
    }

    public void toCat(Context mContext , String id , String name){
        if (MyInfo.get().isIsLogin()){
            Bundle chat_bundle = new Bundle();
            chat_bundle.putString("type", "type_user");
            chat_bundle.putString("id", id);
            chat_bundle.putString("name", name);
            chat_bundle.putString("rurl", mRurl);
            chat_bundle.putString("is_mz", mIsMz);
            ActivityUtils.launchActivity(mContext, MessageChatActivity.class,chat_bundle);
        }else {
            ActivityUtils.launchLogin(mContext);
        }
    }
}
