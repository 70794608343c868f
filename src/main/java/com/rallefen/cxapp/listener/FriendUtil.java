/*
 * Sends the given fid to a friend endpoint when the user is logged in, and opens the login screen
 * otherwise. The HTTP callback parses the reply into a FriendResBean and posts a message to a
 * static Handler, with the bean and the caller's listener packed into an Object[]. The handler
 * hides the load dialog and shows a toast. Only on server success does it call the listener,
 * passing whether getGuanzhu() is 1.
 */
package com.rallefen.cxapp.listener;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.rallefen.cxapp.bean.FriendResBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class FriendUtil {

    /**
     * Static and overwritten by each toFriend call; each result goes to its own request's listener.
     */
    static ToFriendListener friendListener;

    //请求数据
    public static void toFriend(String fid, ToFriendListener listener) {

        friendListener = listener;
        // Final so the anonymous IHttpState below can capture it.
        final ToFriendListener requestListener = listener;

        MyInfo myInfo = new MyInfo();

        // When the user is not logged in, no request is sent, no message is posted and the
        // listener is never called.
        if (myInfo.isIsLogin()) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("fid", fid);

            HttpUtils.Post(data, "https://api.example/doctor/friend", new IHttpState() {
                @Override
                public void success(String result) {
                    // Stored statically and passed with the message to the handler. Server error 1 is
                    // success and posts 0; anything else posts -1 so the server's message is shown.
                    final FriendResBean bean = GsonUtils.toObj(result, FriendResBean.class);
                    mBean = bean;
                    if (bean.getError() == 1) {
                        mHandler.obtainMessage(0, new Object[]{bean, requestListener}).sendToTarget();
                    } else {
                        mHandler.obtainMessage(-1, new Object[]{bean, requestListener}).sendToTarget();
                    }

                }

                @Override
                public void error(Throwable ex) {
                    // The empty message carries no obj, so the handler's case 1 reads nothing from
                    // it.
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void progress(float progress, long current) {

                }
            });

        } else {
            ActivityUtils.launchLogin(ActivityUtils.getCurrentActivity());
        }
    }
    private static FriendResBean mBean;

    /**
     * 数据请求结果回调
     */
    @SuppressLint("HandlerLeak")
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This runs before the switch, so the dialog closes for every message, including one
            // whose what has no case.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    // On a server error the listener is not called; only the bean's errorMsg is
                    // shown.
                    ToastUtils.show(((FriendResBean) ((Object[]) msg.obj)[0]).getErrorMsg());
                    break;
                case 0:
                    Object[] res = (Object[]) msg.obj;
                    FriendResBean bean = (FriendResBean) res[0];
                    String showMsg = "";
                    // A guanzhu of 1 selects the first toast text and passes true to the listener;
                    // any other value selects the second text and passes false.
                    if (bean.getData().getGuanzhu() == 1) {
                        showMsg = "关注成功";
                    } else {
                        showMsg = "取消关注成功";
                    }
                    ToastUtils.show(showMsg);
                    ((ToFriendListener) res[1]).friendListener(bean.getData().getGuanzhu() == 1);
                    break;
                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * Invoked on the handler's thread, and only after the server reports success.
     */
    public interface ToFriendListener {
        public void friendListener(boolean isFriend);
    }
}
