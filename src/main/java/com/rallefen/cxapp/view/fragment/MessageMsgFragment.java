package com.rallefen.cxapp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MessageBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.SocketALiRtcResult;
import com.rallefen.cxapp.bean.SocketInviteBean;
import com.rallefen.cxapp.bean.SocketLoginOutMessage;
import com.rallefen.cxapp.bean.SocketResult;
import com.rallefen.cxapp.bean.SocketText;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.listener.OnSocketListener;
import com.rallefen.cxapp.local.ChatLocalService;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MessageMsgAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.activity.SystemMessageActivity;
import com.rallefen.cxapp.view.client.activity.AddPatientActivity;
import com.rallefen.cxapp.view.client.activity.CommentAndLikeListActivity;
import com.rallefen.cxapp.view.client.activity.SuifangAllActivity;
import com.rallefen.cxapp.view.mine.activity.MyFrendsListActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.AlertInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageMsgFragment extends BaseFragment implements OnSocketListener {

    @BindView(R.id.msg_refreshLayout)
    SmartRefreshLayout mMsgRefreshLayout;
    @BindView(R.id.msg_rv)
    RecyclerView mMsgRv;

    private WebSocketClient mWebSocketClient;
    private List<MessageBean.MessageData> mList;
    private MessageBean mBean;
    private int start = 0;
    private int limit = 20;
    Result mDelResult;
    Ringtone ringtone;
    Uri uri;
    private Vibrator mVibrator;
    MessageMsgAdapter mAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_message_msg;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so a repeated
        // onActivityCreated is tolerated here.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ringtone = RingtoneManager.getRingtone(mContext, uri);
        //实例化震动
        mVibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(mContext);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        mMsgRv.setLayoutManager(mLayoutManage);
        MessageBean.MessageNotifyData notify = new MessageBean.MessageNotifyData();
        MessageBean.ServerInfoData server_info = new MessageBean.ServerInfoData();
        mAdapter = new MessageMsgAdapter(mContext,mList, notify, server_info);
        mMsgRv.setAdapter(mAdapter);
        //开启加载更多
        mMsgRefreshLayout.setEnableLoadMore(true);
        //刷新
        mMsgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always reloads from offset 0. That also replaces the adapter
                // contents and the cached first page.
                start = 0;
                getData();
            }
        });
        //加载更多
        mMsgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // start holds the offset of the last requested page, so load-more moves it forward
                // by one page.
                start = start + limit;
                getData();
            }
        });
        mAdapter.setListener(new MessageMsgAdapter.onMessageClickListener() {
            @Override
            public void onItemClick(int postion) {
                MessageBean.MessageData item = mList.get(postion);
                Bundle bundle = new Bundle();
                // These touid values are fixed accounts that open their own screens. Any other
                // value opens a chat.
                switch (item.getTouid()) {
                    case "363946"://我的-我的粉丝-(粉丝列表)
                        bundle.putString("doctorName", "新增粉丝");
                        bundle.putInt("tabIndex", 1);
                        ActivityUtils.launchActivity(mContext, MyFrendsListActivity.class, bundle);
                        break;
                    case "360307"://系统消息
                        bundle.putString("id", "360307");
                        ActivityUtils.launchActivity((Activity) getActivity(), SystemMessageActivity.class, bundle);
                        break;
                    case "360308"://积分兑换
                        bundle.putString("id", "360308");
                        ActivityUtils.launchActivity((Activity) getActivity(), SystemMessageActivity.class, bundle);
                        break;
                    case "360305"://点赞评论
                        ActivityUtils.launchActivity((Activity) getActivity(), CommentAndLikeListActivity.class);
                        break;
                    case "360306"://随访计划列表
                        bundle = new Bundle();
                        bundle.putString("type", "type_chat");
                        bundle.putString("id", item.getId());
                        bundle.putString("name", item.getUsername());
                        ActivityUtils.launchActivity((Activity) getActivity(), SuifangAllActivity.class, bundle);
                        break;
                    case "376181"://双向添加医生
                        ActivityUtils.launchActivity(mContext,AddPatientActivity.class);
                        break;
                    default:
                        // An empty id marks a service-account chat. That chat also needs
                        // servicegroupid.
                        if(item.getId().equals("")){//服务号私信聊天
                            bundle.putString("servicegroupid", item.getServicegroupid());
                        }
                        bundle.putString("type", "type_chat");
                        bundle.putString("id", item.getId());
                        bundle.putString("name", item.getUsername());
                        ActivityUtils.launchActivity((Activity) getActivity(), MessageChatActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void onDelClick(int postion) {
                MessageBean.MessageData item = mList.get(postion);
                toDelChat(item.getId(), item.getServicegroupid());
                // Before the server answers, subtract the deleted chat's unread count from the
                // total. This only happens when the result stays at zero or above. For example, a
                // total of 7 minus 3 posts 4, while 2 minus 3 leaves the total unchanged.
                int now = Integer.parseInt(mBean.getData().getNoread_num());
                int del = Integer.parseInt(item.getNoread_num());
                if(now >=del){
                    mBean.getData().setNoread_num(""+(now-del));
                    EventBus.getDefault().post(new EventBean(5,mBean.getData().getNoread_num()));
                }
            }

            @Override
            public void onReport(int postion) {
                MessageBean.MessageData item = mList.get(postion);
                toReport(item.getId());
            }
        });

        // Socket and data loading happen only when logged in. The cached list is shown first, then
        // the network result replaces it.
        if (MyInfo.get().isIsLogin()) {
            mWebSocketClient = BaseActivity.setSocketListener(this);
            mHandler.sendEmptyMessage(-100);
            getBeanFromSP();//从本地拿聊天列表
            getData();
        }
    }

    // 加载本地缓存聊天
    private void getBeanFromSP() {
        // Any failure reading the cache is only logged. The network load still follows.
        try {
            mBean = ChatLocalService.getChatList();
            LogUtils.e(GsonUtils.toJson(mBean.getData()));
            mHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * 消息列表
     */
    private void getData() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("action", "message/index");
        // 0 + start is evaluated as an int before the string concatenation, so start 20 is sent as
        // "20".
        hashMap.put("start", 0 + start + "");
        hashMap.put("limit", 0 + limit + "");
        HttpUtils.Post(hashMap, "https://api.example/message/get-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // mBean is replaced by each response, and the handler reads it later, so handler
                // code always sees the latest page, not the full list.
                mBean = GsonUtils.toObj(result, MessageBean.class);
                // Here error == 1 is the success code. Any other value shows the server message
                // through case 1.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                    // Only the first page is written to the local cache, so the cache always holds
                    // the head of the list.
                    if (start == 0) {
                        ChatLocalService.saveChatList(mBean.getData().getList(), mBean.getData().getInfo(), mBean.getData().getServer_info());
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A failed load-more steps the offset back, so the next one asks for the same page.
                if (start > 0) {
                    start = start - limit;
                }
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void toDelChat(String uid,String servicegroupid) {
        Map<String, String> map = new HashMap<>();
        map.put("groupid", uid);
        map.put("servicegroupid", servicegroupid);
        map.put("action", "message/delete-chat");
        HttpUtils.Post(map, "https://api.example/message/get-data", new IHttpState() {
            @Override
            public void success(String result) {
                mDelResult = GsonUtils.toObj(result, Result.class);
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    String msgId = "";

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply, including the once-a-minute socket check, ends both refresh and
            // load-more spinners. The null check drops messages that arrive after the view is
            // gone.
            if (mMsgRefreshLayout==null) return;
            mMsgRefreshLayout.finishRefresh();
            mMsgRefreshLayout.finishLoadMore();
            int code = msg.what;
            switch (code) {
                case -1:
                    break;
                case -100:
                    // This keeps exactly one pending socket check. It rescheduled itself below
                    // every 60 seconds until onDestroy clears the queue.
                    mHandler.removeMessages(-100);
                    if (mWebSocketClient != null) {
                        if (mWebSocketClient.isClosed()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // reconnectBlocking waits for the connection, so it runs
                                        // on its own thread to keep the main thread free.
                                        mWebSocketClient.reconnectBlocking();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.e("连接异常：" + e.getMessage());
                                    }
                                }
                            }).start();

                        } else {
                            String userId = MyInfo.get().getUserId();
                            if (!TextUtils.isEmpty(userId)) {
                                // While the socket is open, the bind message is re-sent on every
                                // check. If the send throws, the client is dropped and the next
                                // check asks BaseActivity for a new one.
                                String json = "{\"type\":\"bind\",\"uid\":\"" + userId + "\"}";
                                try {
                                    mWebSocketClient.send(json);
                                } catch (Exception e) {
                                    mWebSocketClient = null;
                                }
                            }
                        }
                    } else {
                        mWebSocketClient = BaseActivity.setSocketListener(MessageMsgFragment.this);
                    }
                    mHandler.sendEmptyMessageDelayed(-100, 1000 * 60);
                    break;
                case 0:
                    if (start == 0) {
                        // A refresh triggered by event type 6 widens limit to the number of rows
                        // already shown, so one request reloads them all. Once that page arrives,
                        // start and limit are restored so paging continues in steps of 20. For
                        // example, with 45 rows the refresh asks for start 0 and limit 45, then
                        // leaves start at 45 and limit at 20.
                        if (limit > 20) {
                            start = limit;
                            limit = 20;
                        }
                        mAdapter.refreshList(mBean.getData().getList(),mBean.getData().getInfo(),mBean.getData().getServer_info());
                        //有未读消息
                        EventBus.getDefault().post(new EventBean(5, mBean.getData().getNoread_num()));
                    } else if(mBean.getData().getList().size()>0){
                        mAdapter.addList(mBean.getData().getList(),mBean.getData().getInfo(),mBean.getData().getServer_info());
                    }else{
                        // An empty later page rolls the offset back, so the next load-more asks
                        // for the same offset again. For example, start 40 returning nothing goes
                        // back to 20, and the next pull requests 40 again.
                        start = start - limit;
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;

                case 2:
                    if (mDelResult != null && !TextUtils.isEmpty(mDelResult.getErrorMsg())) {
                        ToastUtils.show(mDelResult.getErrorMsg());
                        // Reload from the first page only when the delete reply has a message and
                        // a nonzero error. A reply with an empty message changes nothing.
                        if (mDelResult.getError() != 0) {
                            start = 0;
                            getData();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 举报
     */
    private void toReport(String uid) {
        new AlertInputDialog(mContext, "", "请输入举报内容...", "取消", "确定",
                false, true, new AlertInputDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, String input, boolean isConfirm) {
                if (isConfirm) {
                    if (!TextUtils.isEmpty(input)) {
                        complain(uid, input);
                    } else {
                        ToastUtils.show("请输入举报内容");
                    }
                }
            }
        }).show();
    }

    private void complain(String uid, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("uid", uid);
        map.put("content", content);
        HttpUtils.Post(map, "https://api.example/user/complain", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // The confirmation dialog is shown whether or not the complaint request succeeded.
                confirm();
            }

            @Override
            public void error(Throwable ex) {
                confirm();
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void confirm() {
        new AlertDialog(mContext, "提示", "您提交的举报已成功，预计5个工作日内审核，请耐心等待！",
                "", "确定", "", true, false, false, new AlertDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean o) {

            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops the pending socket check so the 60-second loop stops with the fragment.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginInfo(EventBean event) {
        if (event.getType() == 3) {//登录成功
            // After a new login, the old socket is closed and cleared. The check ten seconds later
            // then obtains a fresh client and binds the new user id.
            if(mWebSocketClient != null) {
                mWebSocketClient.close();
                mWebSocketClient = null;
            }
            mHandler.sendEmptyMessageDelayed(-100, 1000*10);
            getData();
        }else if(event.getType() == 6){//更新消息列表
            // Only widen the page when more than one default page of 20 is loaded. Otherwise the
            // refresh uses the normal first page.
            if(mAdapter !=null && mAdapter.getItemCount() >20){
                limit = mAdapter.getItemCount();
            }
            start = 0;
            getData();
        }
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // Bind the connection to the current user as soon as it opens. It may open before
        // setSocketListener has returned and set mWebSocketClient, so the shared client is used.
        String json = "{\"type\":\"bind\",\"uid\":\"" + MyInfo.get().getUserId() + "\"}";
        MyInfo.connSocket().send(json);
    }

    @Override
    public void onMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String type = json.getString("type");
            if (type.equals("ping")) {
                return;
            } else {
                if (type.equals("msg")) {
                    SocketResult textResult = new SocketResult(message, null);
                    SocketText text = GsonUtils.toObj(message, SocketText.class);
                    // Skip a message with the same id as the last one that alerted, and skip the
                    // user's own messages. Neither should ring or raise the unread count.
                    if ((!TextUtils.isEmpty(msgId) && msgId.equals(text.getId())) || (text.getUser_id() != null && text.getUser_id().equals(MyInfo.get().getUserId()))) {

                    } else {
                        EventBus.getDefault().post(textResult);
                        boolean isOk = false;
                        if (text.getServices_ids() != null && !text.getServices_ids().equals("")) {
                            String[] ids = text.getServices_ids().split(",");
                            for (int j = 0; j < ids.length; j++) {
                                if (MyInfo.get().getUserId().equals(ids[j])) {
                                    isOk = true;
                                    break;
                                }
                            }
                        }
                        // Alert only when the current user is listed in services_ids, or the
                        // message has no service group ("" , "0" or null), or the group is the
                        // user's own id.
                        if (isOk
                                || (text.getServicegroupid() == null
                                || text.getServicegroupid().equals("")
                                || text.getServicegroupid().equals("0")
                                || text.getServicegroupid().equals(MyInfo.get().getUserId()))) {
                            msgId = text.getId();
                            playHintSounds();
                            // noread_num is kept as a string and must parse as an int. The new
                            // total is posted as event 5 so other screens can show the badge.
                            String total = "" + (Integer.parseInt(mBean.getData().getNoread_num()) + 1);
                            mBean.getData().setNoread_num(total);
                            EventBus.getDefault().post(new EventBean(5, total));
                            if (mList != null && mList.size() > 0) {
                                int isTag = 0;
                                // No break here, so every row whose id equals the groupid or
                                // shares the service group is rewritten. A new row is added at the
                                // top only when none matched.
                                for (int i = 0; i < mList.size(); i++) {
                                    if (text.getGroupid().equals(mList.get(i).getId()) ||
                                            (text.getServicegroupid() != null && !text.getServicegroupid().equals("0")
                                                    && !text.getServicegroupid().equals("")
                                                    && text.getServicegroupid().equals(mList.get(i).getServicegroupid()))) {
                                        changeItem(text, 0, i);
                                        isTag = 1;
                                    }
                                }
                                if (isTag == 0) {
                                    changeItem(text, 1, 0);
                                }
                            } else {
                                changeItem(text, 1, 0);
                            }
                        }
                    }
                } else if (type.equals("recall")) {
                    SocketResult result = new SocketResult(message, null);
                    EventBus.getDefault().post(result);
                    // A recall lowers the total by one with no lower bound, unlike deletion, which
                    // never goes below zero.
                    String total = "" + (Integer.parseInt(mBean.getData().getNoread_num()) - 1);
                    mBean.getData().setNoread_num(total);
                    EventBus.getDefault().post(new EventBean(5, total));
                } else if (type.equals("msgread")) {
                    SocketResult result = new SocketResult(message, null);
                    EventBus.getDefault().post(result);
                } else if (type.equals("hb_received")) {
                    SocketResult result = new SocketResult(message, null);
                    EventBus.getDefault().post(result);
                } else if (type.equals("aliyunRtc")) {
                    SocketALiRtcResult result = GsonUtils.toObj(message, SocketALiRtcResult.class);
                    EventBus.getDefault().post(result);
                } else if (type.equals("rtc_msg")) {
                    SocketResult result = new SocketResult(message, null);
                    EventBus.getDefault().post(result);
                } else if (type.equals("invite")) {
                    SocketInviteBean result = GsonUtils.toObj(message, SocketInviteBean.class);
                    EventBus.getDefault().post(result);
                } else if (type.equals("join")) {
                    SocketResult result = new SocketResult(message, null);
                    EventBus.getDefault().post(result);
                } else if (type.equals("inquiry")) {
                    SocketResult result = new SocketResult(message, null);
                    EventBus.getDefault().post(result);
                } else if(type.equals("login_out")){
                    SocketLoginOutMessage result = GsonUtils.toObj(message, SocketLoginOutMessage.class);
                    EventBus.getDefault().post(result);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    //执行铃声
    private void playHintSounds() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only start the sound and vibration when the ringtone is idle, so a burst of
                // messages does not restart it.
                if (ringtone != null && !ringtone.isPlaying()) {
                    ringtone.play();
                    // Vibrate with no delay for 500 ms. The zero-length pairs add nothing, and -1
                    // means the pattern does not repeat.
                    long[] pattern = {0, 500, 0, 0};   // 停止 开启 停止 开启
                    mVibrator.vibrate(pattern, -1);
                }
            }
        });

    }

    /**
     * 刷新
     *
     * @param socketText
     * @param type
     */
    private void changeItem(SocketText socketText, int type, int position) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            // List and adapter changes are posted to the UI thread because this can be called from
            // the socket callback.
            @Override
            public void run() {
                MessageBean.MessageData chatToData = new MessageBean.MessageData();
                int count = 0;
                if (type == 1) {
                    chatToData.setTouid(MyInfo.get().getUserId());
                    chatToData.setHead_img_url(socketText.getHead_img_url());
                    chatToData.setUsername(socketText.getName());
                    chatToData.setUid(socketText.getUser_id());
                    chatToData.setId(socketText.getGroupid());
                } else {
                    //主动给该好友发的消息toUid
                    chatToData.setTouid(mList.get(position).getTouid());
                    // A replaced row continues from cz_noread_num. For example, "3" becomes "4" in
                    // both noread_num and cz_noread_num.
                    count = Integer.parseInt(mList.get(position).getCz_noread_num());
                    chatToData.setHead_img_url(mList.get(position).getHead_img_url());
                    chatToData.setUsername(mList.get(position).getUsername());
                    chatToData.setUid(mList.get(position).getUid());
                    chatToData.setId(mList.get(position).getId());
                    chatToData.setIs_doctor(mList.get(position).getIs_doctor());
                }
                count++;
                chatToData.setNoread_num(count + "");
                chatToData.setCz_noread_num(count + "");
                // msgtype "2" shows the text itself. The other known codes show a bracketed label,
                // and unknown codes show "[其他]".
                if (socketText.getMsgtype().equals("1")) {
                    chatToData.setLast_msg("[语音]");
                } else if (socketText.getMsgtype().equals("2")) {
                    chatToData.setLast_msg(socketText.getMessage());
                } else if (socketText.getMsgtype().equals("3")) {
                    chatToData.setLast_msg("[图片]");
                } else if (socketText.getMsgtype().equals("4")) {
                    chatToData.setLast_msg("[视频]");
                } else if (socketText.getMsgtype().equals("11")) {
                    chatToData.setLast_msg("[视频面诊]");
                } else if (socketText.getMsgtype().equals("7")) {
                    chatToData.setLast_msg("[项目]");
                } else if (socketText.getMsgtype().equals("8")) {
                    chatToData.setLast_msg("[名片]");
                } else if (socketText.getMsgtype().equals("9")) {
                    chatToData.setLast_msg("[红包]");
                } else if (socketText.getMsgtype().equals("12")) {
                    chatToData.setLast_msg("[通话邀请]");
                } else if(socketText.getMsgtype().equals("13")) {
                    chatToData.setLast_msg("[咨询消息]");
                } else if(socketText.getMsgtype().equals("19")){
                    chatToData.setLast_msg("[用户资料填写]");
                } else if(socketText.getMsgtype().equals("20")) {
                    chatToData.setLast_msg("[商品推荐]");
                } else if(socketText.getMsgtype().equals("18")){
                    chatToData.setLast_msg("[问诊表单]");
                } else if(socketText.getMsgtype().equals("17")) {
                    chatToData.setLast_msg("[面诊确认]");
                } else {
                    chatToData.setLast_msg("[其他]");
                }
                chatToData.setLast_time(socketText.getAdd_time());
                chatToData.setServicegroupid(socketText.getServicegroupid());
                chatToData.setType("1");
                if (type == 1) {
                    mList.add(0, chatToData);
                } else {
                    mList.set(position, chatToData);
                }
                // The adapter receives a copy, so changes it makes to the list it is given do not
                // reach mList.
                List<MessageBean.MessageData> data = new ArrayList<>();
                data.addAll(mList);
                mAdapter.refreshList(data,mBean.getData().getInfo(),mBean.getData().getServer_info());
            }
        });
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        LogUtils.e("socket关闭.."+i+":"+s);
    }

    @Override
    public void onError(Exception e) {
        LogUtils.e("socket错误去连接.."+e.getMessage());
    }
}
