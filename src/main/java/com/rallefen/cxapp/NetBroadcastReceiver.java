/*
 * On a connectivity-change broadcast, asks NetUtils for the current state and passes it to the
 * listener held in the static BaseActivity.mListener. Other actions, or no listener set, do
 * nothing.
 */
package com.rallefen.cxapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.rallefen.cxapp.utils.NetUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

/**
 * Passes each connectivity change, as a NetUtils state, to the newest screen.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseActivity.mListener != null) {
            BaseActivity.mListener.onNetChangeListener(NetUtils.getNetWorkState(context));
        }
    }

    public interface NetChangeListener {
        void onNetChangeListener(int netState);
    }
}
