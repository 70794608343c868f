/*
 * Shows the stretch of chat history around a searched message and lets the user open what those
 * messages point to. initView reads the group id, receiver id and time from the launching intent,
 * and initData posts one request for up to 9999 records. The reply reaches the UI only as code 0,
 * 1 or -1 posted to mHandler; code 0 runs changeData, which turns each record into a MessageInfo.
 * Both messageInfos and the adapter receive that list at index 0, so the click listener can look a
 * record up by adapter position. It then opens the image, video, voice, project, goods, doctor
 * card, red packet, web or group chat screen. onDestroy clears and nulls mHandler so a late reply
 * is dropped.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rallefen.chat.ChatAdapter;
import com.rallefen.chat.MediaManager;
import com.rallefen.chat.MessageInfo;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendChatBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.activity.ReceiveRedPacketsActivity;
import com.rallefen.cxapp.view.activity.VideoPlayActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.adapter.ChatSearchContextAdapter;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 查找上下文
 */
public class ChatSearchContextActivity extends BaseActivity {


    @BindView(R.id.search_msg_all)
    EasyRecyclerView mSearchMsgAll;
    private ChatSearchContextAdapter contextAdapter;

    /**
     * Filled from the launch intent in initView; mMsectime is sent as the msectime request
     * parameter.
     */
    private String mSearch, searUserName, mMsectime;
    private String mGroupid;//群id
    private String mTouid;//接收人id
    /**
     * Replaced by the server list in the success callback and read by changeData once message 0 is
     * handled.
     */
    private List<FriendChatBean.FriendChatList> mFriendChatList;
    /**
     * Last parsed reply; the handler's case 1 reads its error message, so it must be set before
     * code 1 is sent.
     */
    private Result mResult;
    /**
     * Holds the same MessageInfo items as the adapter, inserted at the same index, so every click
     * callback can index it with the adapter position.
     */
    private ArrayList<MessageInfo> messageInfos;
    @BindView(R.id.my_title)
    MyTitle myTitle;
    /**
     * Voice icon that is currently animated; before another voice starts, or when playback
     * completes, it is reset to the still icon in res.
     */
    private ImageView animView;
    private String uptime = "";

    //动画
    int animationRes = 0;
    /**
     * res is the still icon and animationRes the animated list for the tapped voice's side. Both
     * stay 0 until the first voice tap, and keep their previous values if the message type is
     * neither 1 nor 2.
     */
    int res = 0;
    /**
     * Taken from the voice ImageView after animationRes is set on it; the cast needs that resource
     * to be an AnimationDrawable.
     */
    AnimationDrawable animationDrawable = null;

    /**
     * 允许侧滑返回
     *
     * @return
     */
    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * 资源id
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chat_search_context;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // Created before any reply arrives, so the listener and changeData have lists to work on
        // from the start.
        mFriendChatList = new ArrayList<>();
        messageInfos = new ArrayList<>();
        Intent intent = this.getIntent();
        // getStringExtra returns null for a missing extra; initData sends nothing unless both
        // groupid and touid are present.
        mGroupid = intent.getStringExtra("groupid");
        mTouid = intent.getStringExtra("touid");
        mSearch = intent.getStringExtra("search");
        searUserName = intent.getStringExtra("name");
        mMsectime = intent.getStringExtra("msectime");
        mSearchMsgAll.setLayoutManager(new LinearLayoutManager(ChatSearchContextActivity.this));
        // itemClickListener is a field initializer, so it is already set when the constructor
        // runs. Its callbacks index messageInfos by position.
        contextAdapter = new ChatSearchContextAdapter(ChatSearchContextActivity.this, "0", itemClickListener);
        // Tells the RecyclerView that item ids stay the same across inserts; this relies on the
        // adapter's getItemId.
        contextAdapter.setHasStableIds(true);
        mSearchMsgAll.setAdapter(contextAdapter);

        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
    }


    /**
     * 加载聊天记录
     */
    @Override
    public void initData() {
        // Without both ids no request is made and the list stays empty.
        if (mGroupid != null && mTouid != null) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", MyInfo.get().getMd5UserId());
            map.put("groupid", mGroupid);
            map.put("touid", mTouid);
            map.put("is_server", "0");
            map.put("servicegroupid", "0");// 服务群id
            // uptime "0" with limit "9999" asks for up to 9999 records in one reply; msectime may
            // be null if the extra was missing.
            map.put("uptime", "0");
            map.put("limit", "9999");
            map.put("action", "message/get-message");
            map.put("is_mz", "0");
            map.put("fuhao", "2");
            map.put("msectime", mMsectime);
            HttpUtils.Post(map, "https://chat-api.example/message/get-list", new IHttpState() {
                @Override
                public void success(String value) {
                    LogUtils.e(value);
                    // Reads the field once because onDestroy sets it to null; the local copy
                    // cannot become null between the check and the send, and a destroyed screen
                    // skips parsing entirely.
                    Handler handler = mHandler;
                    if (handler == null) {
                        return;
                    }
                    mResult = GsonUtils.toObj(value, Result.class);
                    // Only error == 1 is handled as success; any other value sends code 1 so the
                    // server's message can be shown.
                    if (mResult.getError() == 1) {
                        FriendChatBean friendChatBean = GsonUtils.toObj(value, FriendChatBean.class);
                        mFriendChatList = friendChatBean.getData().getList();
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }

                }

                @Override
                public void error(Throwable throwable) {
                    // A transport failure becomes code -1, which shows a generic network toast.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(-1);
                    }
                }

                @Override
                public void progress(float v, long l) {

                }
            });
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, the
     * main thread, so changeData and the toasts run on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    changeData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    // An empty server message shows no toast.
                    if (!mResult.getErrorMsg().equals("")) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
            }
        }
    };


    /**
     * 数据转换
     */
    private void changeData() {
        // Copies each record field by field. The single message string goes into content, file
        // path, video cover, image URL and goods id, so whichever of these the adapter reads for
        // that msgtype finds it.
        List<MessageInfo> list = new ArrayList<>();
        for (FriendChatBean.FriendChatList friendChatData : mFriendChatList) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setId(friendChatData.getUser_id());//发送用户id
            messageInfo.setMsgType(friendChatData.getMsgtype());
            messageInfo.setContent(friendChatData.getMessage());
            messageInfo.setTime(friendChatData.getAdd_time());
            messageInfo.setSendTimes(friendChatData.getTimes());
            messageInfo.setTimes(friendChatData.getTimes());
            messageInfo.setFilepath(friendChatData.getMessage());
            LogUtils.e(friendChatData.getLong_time());
            // An empty or null long_time becomes 0, so "12" gives 12 and "" gives 0; a non-numeric
            // value throws NumberFormatException.
            messageInfo.setVoiceTime(Integer.parseInt(TextUtils.isEmpty(friendChatData.getLong_time()) ? "0" : friendChatData.getLong_time()));
            messageInfo.setHeader(friendChatData.getHead_img_url());
            messageInfo.setUsername(friendChatData.getName());
            messageInfo.setVideoPath(friendChatData.getVideo_path());
            messageInfo.setVideoImg(friendChatData.getMessage());
            messageInfo.setImageUrl(friendChatData.getMessage());
            messageInfo.setVoiceRead(friendChatData.getIs_listened());
            messageInfo.setMsgId(friendChatData.getId());
            messageInfo.setIsRead(friendChatData.getIs_read());
            messageInfo.setImg_path(friendChatData.getImg_path());
            messageInfo.setTitle(friendChatData.getTitle());
            messageInfo.setPrice(friendChatData.getPrice());
            messageInfo.setProject_id(friendChatData.getProject_id());
            messageInfo.setHead_img(friendChatData.getHead_img());
            messageInfo.setName(friendChatData.getDoctor_name());
            messageInfo.setPosition(friendChatData.getPosition());
            messageInfo.setDoctor_store(friendChatData.getDoctor_store());
            messageInfo.setDoctor_id(friendChatData.getDoctor_id());
            messageInfo.setBag_id(friendChatData.getBag_id());
            messageInfo.setBeizhu(friendChatData.getBeizhu());
            messageInfo.setStatus(friendChatData.getStatus());
            messageInfo.setPrice(friendChatData.getPrice());
            messageInfo.setHead_img_url(friendChatData.getHead_img_url());
            messageInfo.setSend_bag_name(friendChatData.getSend_bag_name());
            messageInfo.setRtc_channelid(friendChatData.getRtc_channelid());
            messageInfo.setGoods_id(friendChatData.getMessage());
            messageInfo.setGoods_name(friendChatData.getGoods_name());
            messageInfo.setGoods_img_path(friendChatData.getGoods_img_path());
            messageInfo.setGoods_price(friendChatData.getPrice());
            messageInfo.setSource_path(friendChatData.getSource_path());

            // The three user fields are copied only for msgtype "18" with user_info present;
            // otherwise they stay unset.
            if ("18".equals(friendChatData.getMsgtype()) && friendChatData.getUser_info() != null) {
                messageInfo.setMz_userid(friendChatData.getUser_info().getId());
                messageInfo.setMz_username(friendChatData.getUser_info().getUsername());
                messageInfo.setMz_telphone(friendChatData.getUser_info().getTelphone());
            }

            //咨询
            messageInfo.setAffirm_zixun_name(friendChatData.getZx_userinfo());
            messageInfo.setAffirm_zixun_question(friendChatData.getZx_content());
            messageInfo.setAffirm_zixun_status(friendChatData.getZx_status());
            //填写信息
            messageInfo.setIs_tianxie(friendChatData.getIs_tianxie());
            //多商品
            messageInfo.setGoods(friendChatData.getGoods());
            messageInfo.setCart_father_id(friendChatData.getCart_father_id());
            // Own messages (sender id equal to the logged-in user id) get type 2 and the rest get
            // type 1. The voice icon side and the red packet rule depend on this value.
            if (friendChatData.getUser_id().equals(MyInfo.get().getUserId())) {
                messageInfo.setType(2);
            } else {
                messageInfo.setType(1);
            }
            messageInfo.setServicegroupid(friendChatData.getServicegroupid());
            list.add(messageInfo);
        }
        // Reverses the server order before inserting: records A, B, C arrive at index 0 as C, B,
        // A.
        Collections.reverse(list);
        // Both lists take the same items at index 0, which keeps messageInfos index i equal to
        // adapter position i.
        messageInfos.addAll(0, list);
        contextAdapter.insertAll(list, 0);
        // Scrolls to the last inserted item, the last of the reversed list.
        mSearchMsgAll.scrollToPosition(list.size() - 1);
    }

    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int position) {
            MessageInfo info = messageInfos.get(position);
        }

        @Override
        public void onLongClickMsg(View v, int position) {

        }

        //图片点击
        @Override
        public void onImageClick(View view, int position) {
            MessageInfo info = messageInfos.get(position);
            // Msgtype "3" opens a one-image viewer starting at index 0. Every other type is
            // treated as video; any playing voice is paused first so the two do not overlap.
            if (info.getMsgType().equals("3")) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                ArrayList<String> imageLists = new ArrayList<>();
                imageLists.add(info.getImageUrl());
                Bundle mBundle = new Bundle();
                mBundle.putInt("clickedIndex", 0);
                mBundle.putStringArrayList("images", imageLists);
                ActivityUtils.launchActivity(ChatSearchContextActivity.this, ImageViewActivity.class, mBundle);
            } else {
                if (MediaManager.isPlaying()) {
                    MediaManager.pause();
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("path", info.getVideoPath());
                bundle.putString("cover", info.getVideoImg());
                ActivityUtils.launchActivity(ChatSearchContextActivity.this, VideoPlayActivity.class, bundle);
            }
        }

        @Override
        public void onVoiceClick(final ImageView voice, final int position) {
            // Returns the previously animated icon to its still frame, so at most one voice shows
            // the animation.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            switch (messageInfos.get(position).getType()) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }
            animView = voice;
            animView.setImageResource(animationRes);
            animationDrawable = (AnimationDrawable) voice.getDrawable();
            // Works as a toggle on global playback: while anything is playing, tapping any voice
            // pauses it. Otherwise the tapped file starts and its icon animates until completion.
            if (MediaManager.isPlaying()) {
                animationDrawable.stop();
                MediaManager.pause();
            } else {
                animationDrawable.start();
                MediaManager.playSound(messageInfos.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // animView is read when playback ends, so it restores whichever voice view
                        // was tapped last.
                        animView.setImageResource(res);
                    }
                });
            }
        }

        @Override
        public void onProjectClick(View view, int position) {
            MessageInfo info = messageInfos.get(position);
            LogUtils.e(GsonUtils.toJson(info));
            Bundle bundle = new Bundle();
            bundle.putString("id", info.getProject_id());
            ActivityUtils.launchActivity(ChatSearchContextActivity.this, ProjectDetailsActivity.class, bundle);
        }

        //商品连接点击
        @Override
        public void onGoodsClick(View view, int position) {
            MessageInfo info = messageInfos.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", info.getGoods_id());
            ActivityUtils.launchActivity(ChatSearchContextActivity.this, GoodsDetailsActivity.class, bundle);
        }

        @Override
        public void onCardClick(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("data", messageInfos.get(position).getDoctor_id());
            ActivityUtils.launchActivity(ChatSearchContextActivity.this, DoctorsCenterActivity.class, bundle);
        }

        //点击红包
        @Override
        public void onRedBagClick(View view, int position) {
            // Opens the packet screen only when status is "1" or "2" or the packet is one's own
            // (type 2); otherwise the tap does nothing. The result returns with request code 1000.
            if (messageInfos.get(position).getStatus().equals("1") || messageInfos.get(position).getStatus().equals("2") || messageInfos.get(position).getType() == 2) {
                Bundle bun = new Bundle();
                bun.putString("id", messageInfos.get(position).getBag_id());
                bun.putString("msg_id", messageInfos.get(position).getMsgId());
                bun.putString("beizhu", messageInfos.get(position).getBeizhu());
                bun.putString("price", messageInfos.get(position).getPrice());
                bun.putString("status", messageInfos.get(position).getStatus());
                bun.putString("name", messageInfos.get(position).getSend_bag_name());
                bun.putString("headImg", messageInfos.get(position).getHead_img_url());
                bun.putString("type", "0");
                ActivityUtils.launchActivityForResult(ChatSearchContextActivity.this, ReceiveRedPacketsActivity.class, bun, 1000);
            }
        }

        @Override
        public void onUserInfoAdd(int position, String value) {
        }

        @Override
        public void onMianzhenSubmit(String time, String id, String name) {
        }

        @Override
        public void onMianzhendanAdd(int position1, String value, String money, String time) {
        }

        @Override
        public void onRtcChatClick(View view, String value) {
        }

        @Override
        public void onShapingCarAdd(int position, String value) {
        }

        // Rebuilds the message's goods as GoodsListBean items and passes them as JSON to the goods
        // search screen with request code 12. Integer.valueOf throws if a goods number is not
        // numeric.
        @Override
        public void onShapingCarUpdate(int position, String value) {
            MessageInfo chatData = messageInfos.get(position);
            List<GoodsListBean> goodsListBeans = new ArrayList<>();
            for (MessageInfo.GoodsBean goodsBean : chatData.getGoods()) {
                GoodsListBean bean = new GoodsListBean();
                bean.setId(goodsBean.getGoods_id());
                bean.setName(goodsBean.getName());
                bean.setGoods_img(goodsBean.getGoods_img());
                bean.setSales_price(goodsBean.getPrice());
                bean.setNumber(Integer.valueOf(goodsBean.getNumber()));
                goodsListBeans.add(bean);
            }
            Bundle bundle = new Bundle();
            bundle.putString("is_send_goods", "1");
            bundle.putString("toId", mTouid);
            bundle.putString("buy_id", value);
            bundle.putString("goods", GsonUtils.toJson(goodsListBeans));
            ActivityUtils.launchActivityForResult(ChatSearchContextActivity.this, GoodsSearchActivity.class, bundle, 12);
        }

        /**
         * 确认咨询
         * @param view
         * @param position
         */
        @Override
        public void onAffirmZixun(View view, int position) {

        }

        /**
         * 更新资讯
         * @param view
         * @param position
         */
        @Override
        public void onUpdateZixun(View view, int position) {

        }

        //副链接跳转
        @Override
        public void onGotoWeb(String url) {
            Bundle bun = new Bundle();
            bun.putString("data", url);
            ActivityUtils.launchActivity(ChatSearchContextActivity.this, HrefActivity.class, bun);
        }

        @Override
        public void onFlockChat(View view, int position) {
            // Opens the chat whose id is the message content, then closes this screen so back
            // returns past it.
            MessageInfo info = messageInfos.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("type", "type_chat");
            bundle.putString("id", info.getContent());
            bundle.putString("name", info.getName());
            bundle.putString("servicegroupid", info.getServicegroupid());
            ActivityUtils.launchActivity(ChatSearchContextActivity.this, MessageChatActivity.class, bundle);
            myFinish();

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops any pending 0, 1 or -1 message. Nulling the field
        // makes late network callbacks return before touching the views.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
