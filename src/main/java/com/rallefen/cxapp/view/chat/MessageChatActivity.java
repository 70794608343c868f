/*
 * Chat screen that keeps messageInfos and the ChatAdapter in step. It uses HTTP posts to enter the
 * room, load history and mark messages read. It uses the shared socket for everything it sends,
 * and receives live events through EventBus. initData's answer must arrive before the join and the
 * history load, because the server may replace the ids. Outgoing messages are built by newMsg or
 * event and shown through toInfo and add, with state 5 for sent, 4 for failed and 3 while an
 * upload runs.
 */
package com.rallefen.cxapp.view.chat;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rallefen.chat.ChatAdapter;
import com.rallefen.chat.CommonFragmentPagerAdapter;
import com.rallefen.chat.GlobalOnItemClickManagerUtils;
import com.rallefen.chat.MediaManager;
import com.rallefen.chat.MessageInfo;
import com.rallefen.chat.NoScrollViewPager;
import com.rallefen.chat.StateButton;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.InquiryIndexBean;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.bean.SocketResult;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.bean.UploadVideoResultBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.AliRtcChatActivity;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.activity.ReceiveRedPacketsActivity;
import com.rallefen.cxapp.view.activity.VideoPlayActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.bean.ImExtraBean;
import com.rallefen.cxapp.view.chat.util.MianzhenFormWindow;
import com.rallefen.cxapp.view.chat.util.ToUserInfoWindow;
import com.rallefen.cxapp.view.client.activity.ClientUserDetailActivity;
import com.rallefen.cxapp.view.client.activity.ClientUserInfoEditActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSettleAccountsActivity;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-to-one or group chat. Extras: type ("type_chat": id is the conversation's group id, else id
 * is the other user's id), id, name, servicegroupid, rurl, is_mz, fuhao and uptime (history
 * anchor), goods_* (a goods card to send), inquiry_data (scripted inquiry) and
 * inquiry_protocol_url. Messages go out and come in over the shared WebSocket; history and the
 * room ids come from the server.
 */
public class MessageChatActivity extends BaseActivity {

    @BindView(R.id.chat_list)
    EasyRecyclerView chatList;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.message_chat_back)
    ImageView mMessageChatBack;
    @BindView(R.id.message_chat_title)
    TextView mMessageChatTitle;
    @BindView(R.id.message_chat_more)
    ImageView mMessageChatMore;
    @BindView(R.id.message_chat_phone)
    ImageView mMessageChatPhone;
    @BindView(R.id.chat_bottom_layout)
    LinearLayout mChatBottomLayout;
    @BindView(R.id.chat_scratch_iv)
    ImageView mMessageScratchIv;
    @BindView(R.id.message_chat_inquiry)
    LinearLayout mMessageChatInquiry;
    @BindView(R.id.status_jiedai)
    TextView mStatusJiedai;
    @BindView(R.id.status_to_doctor)
    TextView mStatusToDoctor;
    @BindView(R.id.status_start_zixun)
    TextView mStatusStartZixun;
    @BindView(R.id.chat_bottom_inquiry_layout)
    LinearLayout mChatBottomInquiryLayout;
    @BindView(R.id.inquiry_edit_text)
    EditText inquiryEditText;
    @BindView(R.id.inquiry_emotion_send)
    StateButton inquiryEmotionSend;
    @BindView(R.id.chat_inquiry_loading_layout)
    RelativeLayout inquiryLoadingLayout;
    @BindView(R.id.chat_client_layout)
    LinearLayout chatClientLayout;
    @BindView(R.id.chat_client_therapy)
    TextView chatClientTherapy;
    @BindView(R.id.chat_client_home)
    TextView chatClientHome;
    @BindView(R.id.message_chat_client)
    ImageView mMessageChatClient;

    /**
     * Request codes for the user info editor and the red packet screen, handled in
     * onActivityResult.
     */
    private static final int USER_INFO = 13;
    private static final int RED_PACKET = 1000;

    /**
     * At the start, one of mGroupId and mToUid is empty. Either may be overwritten later, by
     * initData or by the first incoming message.
     */
    private String mMe, mName, mGroupId, mToUid, mServiceGroupId;
    private Bundle mExtras;
    private ChatAdapter mAdapter;
    /** The rows of mAdapter in the same order, so click positions index it. */
    private List<MessageInfo> messageInfos = new ArrayList<>();
    private ImExtraBean mImExtraBean;
    /**
     * The function panel page. Its parameters are set again once initData has its answer.
     */
    private ChatFunctionFragment mFunction;
    private MianzhenFormWindow mMianzhenWindow;
    private MediaRecorder mRecorder;
    private File mVoiceFile;
    /**
     * Start time of the recording in milliseconds, used by stopVoice for the length check.
     */
    private long mVoiceStart;
    /**
     * animView is the voice bubble now animating, and res is the still image to restore when
     * another voice starts or playback ends.
     */
    private ImageView animView;
    private int res;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_chat;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setHeader(findViewById(R.id.message_chat_header));
        // Missing extras become an empty Bundle, so every later getString returns its default.
        mExtras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mMe = MyInfo.get().getUserId();
        mName = mExtras.getString("name", "");
        mServiceGroupId = mExtras.getString("servicegroupid", "0");
        String id = mExtras.getString("id", "");
        // A type_chat chat or a scripted inquiry is addressed by group id; anything else by the
        // other user's id. For example, type_chat with id 42 gives mGroupId 42 and an empty
        // mToUid.
        boolean byGroup = "type_chat".equals(mExtras.getString("type")) || mExtras.containsKey("inquiry_data");
        mGroupId = byGroup ? id : "";
        mToUid = byGroup ? "" : id;
        mMessageChatTitle.setText(mName);
        mMessageScratchIv.setVisibility(View.GONE);
        boolean doctor = "1".equals(MyInfo.get().getIsDoctor());
        // Doctors see the inquiry status buttons only in a service group, and the client shortcuts
        // only in a one-to-one chat.
        mMessageChatInquiry.setVisibility(doctor && isGroup() ? View.VISIBLE : View.GONE);
        chatClientLayout.setVisibility(doctor && !isGroup() ? View.VISIBLE : View.GONE);
        mMessageChatClient.setVisibility(doctor ? View.VISIBLE : View.GONE);

        chatList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatAdapter(this, mServiceGroupId, itemClickListener);
        chatList.setAdapter(mAdapter);

        mFunction = new ChatFunctionFragment();
        // These are the first parameters. initData passes them again once the server has answered.
        mFunction.setParams(mToUid, mName, mGroupId, mServiceGroupId);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new ChatEmotionFragment());
        pages.add(mFunction);
        viewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), pages));
        // Emotion taps from ChatEmotionFragment land in this field through the shared manager.
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(editText);
        emotionLayout.setVisibility(View.GONE);
        emotionSend.setVisibility(View.GONE);
        voiceText.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send and the plus button swap places: any text shows send, and an empty field
                // shows plus.
                emotionSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                emotionAdd.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        voiceText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing starts a recording. Lifting the finger sends it, while a cancelled
                // gesture stops it without sending. Returning true keeps the rest of the gesture
                // coming to this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startVoice();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopVoice(event.getAction() == MotionEvent.ACTION_UP);
                }
                return true;
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // Every tap goes through onViewClicked, which switches on the view id.
        for (View v : new View[]{mMessageChatBack, mMessageChatMore, mMessageChatPhone, emotionVoice, emotionButton,
                emotionAdd, emotionSend, mStatusJiedai, mStatusToDoctor, mStatusStartZixun, chatClientTherapy,
                chatClientHome, mMessageChatClient}) {
            v.setOnClickListener(click);
        }

        InquiryIndexBean inquiry = (InquiryIndexBean) mExtras.getSerializable("inquiry_data");
        mChatBottomInquiryLayout.setVisibility(inquiry != null ? View.VISIBLE : View.GONE);
        mChatBottomLayout.setVisibility(inquiry != null ? View.GONE : View.VISIBLE);
        // The loading cover stays until loadHistory's answer, or an event for this conversation,
        // hides it.
        inquiryLoadingLayout.setVisibility(View.VISIBLE);
        // Inquiry data starts the scripted flow in the inquiry input. Without it, a protocol url
        // sends the inquiry to the group. Both hand over the list, the adapter and messageInfos.
        if (inquiry != null) {
            InquiryChatUtils.inquiryChatUtils().initChat(this, inquiry, inquiryEditText, inquiryEmotionSend, messageInfos, mAdapter, chatList);
        } else if (mExtras.getString("inquiry_protocol_url") != null) {
            InquiryChatUtils.inquiryChatUtils().sendInquiry(this, mExtras.getString("inquiry_protocol_url"), mGroupId, messageInfos, mAdapter, chatList);
        }
    }

    private boolean isGroup() {
        // An empty or "0" service group id means a one-to-one chat. This decides the more button,
        // the read type and how socket events are filtered.
        return !TextUtils.isEmpty(mServiceGroupId) && !"0".equals(mServiceGroupId);
    }

    /**
     * Enters the conversation: the server answers with its group ids and the other user's
     * details, then the history is loaded and the socket joins the group.
     */
    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("touid", mToUid);
        map.put("groupid", mGroupId);
        map.put("servicegroupid", mServiceGroupId);
        map.put("rurl", mExtras.getString("rurl", ""));
        map.put("is_mz", mExtras.getString("is_mz", ""));
        map.put("action", "message/im");
        HttpUtils.Post(map, "https://api.example/message/get-data", new Callback() {
            @Override
            void done(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    // optString keeps the current value when a key is missing, so a partial answer
                    // changes only the ids it contains.
                    mGroupId = data.optString("groupid", mGroupId);
                    mServiceGroupId = data.optString("servicegroupid", mServiceGroupId);
                    // touid is taken from the answer only when this is not a service group.
                    if (!isGroup()) {
                        mToUid = data.optString("touid", mToUid);
                    }
                    mImExtraBean = GsonUtils.toObj(json.toString(), ImExtraBean.class);
                    mFunction.setParams(mToUid, mName, mGroupId, mServiceGroupId);
                }
                // The join and the history load run only after the ids are settled. An answer
                // whose error is not 1 never reaches done, so the room is left unjoined and
                // without history.
                socket(event("join"));
                loadHistory();
                // A goods card from the extras is sent once, after the join, so it goes out with
                // the final ids.
                if (mExtras.getString("goods_id") != null) {
                    sendGoods(mExtras.getString("goods_id"), mExtras.getString("goods_name"),
                            mExtras.getString("goods_price"), mExtras.getString("goods_img_path"));
                }
            }
        });
    }

    private void loadHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("groupid", mGroupId);
        map.put("touid", mToUid);
        map.put("is_server", "0");
        map.put("servicegroupid", mServiceGroupId);
        // uptime and fuhao set where the page of 50 starts. Without extras, the defaults 0 and 2
        // are sent.
        map.put("uptime", mExtras.getString("uptime", "0"));
        map.put("fuhao", mExtras.getString("fuhao", "2"));
        map.put("is_mz", mExtras.getString("is_mz", "0"));
        map.put("limit", "50");
        map.put("action", "message/get-message");
        HttpUtils.Post(map, "https://chat-api.example/message/get-list", new Callback() {
            @Override
            void done(JSONObject json) {
                inquiryLoadingLayout.setVisibility(View.GONE);
                JSONObject data = json.optJSONObject("data");
                JSONArray rows = data == null ? null : data.optJSONArray("list");
                List<MessageInfo> list = new ArrayList<>();
                StringBuilder unread = new StringBuilder();
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    MessageInfo info = toInfo(rows.optJSONObject(i));
                    list.add(info);
                    // Unread messages from others (type 1 with is_read not "1") are collected as a
                    // comma list of ids, for example 11,12, and reported read together at the end.
                    if (info.getType() == 1 && !"1".equals(info.getIsRead())) {
                        unread.append(unread.length() > 0 ? "," : "").append(info.getMsgId());
                    }
                }
                // Rows come newest first.
                Collections.reverse(list);
                // Older history goes in front of anything already shown, in both lists, so list
                // positions still index messageInfos.
                messageInfos.addAll(0, list);
                mAdapter.insertAll(list, 0);
                chatList.scrollToPosition(messageInfos.size() - 1);
                sendRead(unread.toString());
            }
        });
    }

    /**
     * Server answers are handled on the main thread; error 1 means success.
     */
    abstract class Callback implements IHttpState {
        /**
         * Called on the main thread, and only when the answer's error field is 1.
         */
        abstract void done(JSONObject json);

        @Override
        public void success(final String result) {
            LogUtils.e(result);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.optInt("error") == 1) {
                            done(json);
                        } else if (!TextUtils.isEmpty(json.optString("errorMsg"))) {
                            ToastUtils.show(json.optString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        // An answer that cannot be parsed gets the same toast as a network
                        // failure.
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                }
            });
        }

        @Override
        public void error(Throwable ex) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("网络错误，请稍后重试！");
                }
            });
        }

        @Override
        public void progress(float progress, long total) {
        }
    }

    private void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.message_chat_back:
                myFinish();
                break;
            case R.id.message_chat_more:
                // For a group, more opens the service group page; otherwise it opens the other
                // user's doctor page.
                if (isGroup()) {
                    bundle.putString("servicegroupid", mServiceGroupId);
                    ActivityUtils.launchActivity(this, ServiceGroupActivity.class, bundle);
                } else {
                    bundle.putString("data", mToUid);
                    ActivityUtils.launchActivity(this, DoctorsCenterActivity.class, bundle);
                }
                break;
            case R.id.message_chat_phone:
                String phone = MyInfo.get().getServerPhone();
                // The other user's phone from initData's answer wins over the service phone. When
                // both are empty, a toast replaces dialing.
                if (mImExtraBean != null && mImExtraBean.getData() != null && mImExtraBean.getData().getTouser_info() != null) {
                    phone = mImExtraBean.getData().getTouser_info().getTelphone();
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("暂无联系电话");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.emotion_voice:
                // Voice input and text input swap places, and the emotion panel closes either way.
                boolean voice = voiceText.getVisibility() != View.VISIBLE;
                voiceText.setVisibility(voice ? View.VISIBLE : View.GONE);
                editText.setVisibility(voice ? View.GONE : View.VISIBLE);
                emotionLayout.setVisibility(View.GONE);
                break;
            case R.id.emotion_button:
            case R.id.emotion_add:
                int page = v.getId() == R.id.emotion_button ? 0 : 1;
                // Emotion and plus share one pager. Tapping the page that is already showing
                // closes the panel; any other tap shows the wanted page. For example, plus while
                // emotions are open switches to page 1 and the panel stays open.
                boolean show = emotionLayout.getVisibility() != View.VISIBLE || viewpager.getCurrentItem() != page;
                viewpager.setCurrentItem(page);
                emotionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case R.id.emotion_send:
                String text = editText.getText().toString();
                // Text that is only whitespace is not sent and stays in the field.
                if (!TextUtils.isEmpty(text.trim())) {
                    sendMsg(newMsg("2", text));
                    editText.setText("");
                }
                break;
            case R.id.status_jiedai:
            case R.id.status_to_doctor:
            case R.id.status_start_zixun:
                // The status buttons send the user's name followed by the button's text as an
                // inquiry event. The local notice row is added only when the socket accepted the
                // event.
                JSONObject inquiry = event("inquiry");
                put(inquiry, "message", MyInfo.get().getName() + ((TextView) v).getText());
                if (socket(inquiry)) {
                    notice(MyInfo.get().getName() + ((TextView) v).getText());
                }
                break;
            case R.id.chat_client_home:
            case R.id.chat_client_therapy:
                bundle.putString("id", mToUid);
                bundle.putString("name", mName);
                // page 0 opens home and page 2 opens therapy in ClientUserDetailActivity.
                bundle.putInt("page", v.getId() == R.id.chat_client_home ? 0 : 2);
                ActivityUtils.launchActivity(this, ClientUserDetailActivity.class, bundle);
                break;
            case R.id.message_chat_client:
                if (mImExtraBean != null && mImExtraBean.getData() != null && mImExtraBean.getData().getTouser_info() != null) {
                    // Shown only after initData has filled in the other user's info.
                    ToUserInfoWindow.initComment(this, mImExtraBean, R.id.chat_list);
                }
                break;
        }
    }

    /**
     * A socket message from the current user to this conversation.
     */
    private JSONObject newMsg(String msgtype, String message) {
        JSONObject o = event("msg");
        // The message id is the user id plus milliseconds. indexOf later uses it to find the row
        // for recall, read and red packet events.
        put(o, "id", mMe + "_" + System.currentTimeMillis());
        put(o, "name", MyInfo.get().getName());
        put(o, "head_img_url", MyInfo.get().getAvatar());
        put(o, "msgtype", msgtype);
        put(o, "message", message);
        put(o, "add_time", TimeUtils.getTime());
        // times is in seconds, while the id uses milliseconds.
        put(o, "times", "" + System.currentTimeMillis() / 1000);
        put(o, "is_read", "0");
        return o;
    }

    private JSONObject event(String type) {
        // Common envelope: the event type and both addressing ids. The user id is sent as both
        // user_id and uid.
        JSONObject o = new JSONObject();
        put(o, "type", type);
        put(o, "user_id", mMe);
        put(o, "uid", mMe);
        put(o, "touid", mToUid);
        put(o, "groupid", mGroupId);
        put(o, "servicegroupid", mServiceGroupId);
        return o;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
    }

    private boolean socket(JSONObject o) {
        try {
            // Any exception from getting or using the socket counts as a failed send and gives
            // false.
            MyInfo.connSocket().send(o.toString());
            return true;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Shows a message of the current user and sends it; a failed send shows the failure mark.
     */
    private MessageInfo sendMsg(JSONObject o) {
        MessageInfo info = toInfo(o);
        // 5 means sent and 4 means failed. The row is added either way, so a failure stays
        // visible.
        info.setSendState(socket(o) ? 5 : 4);
        add(info);
        return info;
    }

    private void add(MessageInfo info) {
        // Every row goes into both lists together, which keeps adapter positions valid as indexes
        // into messageInfos.
        messageInfos.add(info);
        mAdapter.add(info);
        chatList.scrollToPosition(mAdapter.getCount() - 1);
    }

    private void notice(String text) {
        // A local notice row of msgtype 6, shown on the other side (type 1). It is never sent.
        MessageInfo info = new MessageInfo();
        info.setMsgType("6");
        info.setContent(text);
        info.setType(1);
        add(info);
    }

    private void sendGoods(String id, String name, String price, String img) {
        // Goods cards are msgtype 15, with the goods id as the message and the details as extra
        // keys.
        JSONObject o = newMsg("15", id);
        put(o, "goods_name", name);
        put(o, "price", price);
        put(o, "goods_img_path", img);
        sendMsg(o);
    }

    private void sendRead(String ids) {
        if (!TextUtils.isEmpty(ids)) {
            JSONObject o = event("msgread");
            put(o, "msg_ids", ids);
            // The read type is 2 for service groups and 1 otherwise.
            put(o, "msgtype", isGroup() ? "2" : "1");
            socket(o);
        }
    }

    /**
     * A message as the list shows it. Keys named as MessageInfo's fields are copied as they are;
     * the others are mapped here. Rows of the current user get type 2.
     */
    private MessageInfo toInfo(JSONObject o) {
        MessageInfo m;
        try {
            // Works on a copy so the caller's object keeps its keys. type is removed because
            // MessageInfo's type means the sender's side and is set below. goods is dropped unless
            // it is an array, so only an array gets mapped.
            JSONObject copy = new JSONObject(o.toString());
            copy.remove("type");
            if (copy.optJSONArray("goods") == null) {
                copy.remove("goods");
            }
            m = GsonUtils.toObj(copy.toString(), MessageInfo.class);
        } catch (Exception e) {
            // A row that cannot be mapped still gets every field set below.
            m = new MessageInfo();
        }
        String message = o.optString("message");
        m.setId(o.optString("user_id"));
        m.setMsgType(o.optString("msgtype", "2"));
        // The message key carries the payload of any kind, so it fills text, file path, image,
        // video cover and goods id alike, and each message type uses the one it needs.
        m.setContent(message);
        m.setFilepath(message);
        m.setImageUrl(message);
        m.setVideoImg(message);
        // A goods id mapped from the JSON is kept; only a missing one falls back to the message.
        if (TextUtils.isEmpty(m.getGoods_id())) {
            m.setGoods_id(message);
        }
        m.setTime(o.optString("add_time"));
        m.setTimes(o.optString("times"));
        m.setSendTimes(o.optString("times"));
        m.setVoiceTime(o.optInt("long_time"));
        m.setHeader(o.optString("head_img_url"));
        m.setUsername(o.optString("name"));
        m.setVideoPath(o.optString("video_path"));
        m.setVoiceRead(o.optString("is_listened", "0"));
        m.setMsgId(o.optString("id"));
        m.setIsRead(o.optString("is_read"));
        m.setName(o.optString("doctor_name"));
        m.setGoods_price(o.optString("price"));
        m.setIssys(o.optString("is_system"));
        // Inquiry fields come under two sets of keys. The affirm_zixun_ keys win, and the zx_ keys
        // fill in when those are missing.
        m.setAffirm_zixun_name(o.optString("affirm_zixun_name", o.optString("zx_userinfo")));
        m.setAffirm_zixun_question(o.optString("affirm_zixun_question", o.optString("zx_content")));
        m.setAffirm_zixun_status(o.optString("affirm_zixun_status", o.optString("zx_status")));
        JSONObject user = o.optJSONObject("user_info");
        if (user != null) {
            m.setMz_userid(user.optString("id"));
            m.setMz_username(user.optString("username"));
            m.setMz_telphone(user.optString("telphone"));
        }
        // Rows sent by the current user get type 2 (own side); all others get type 1.
        m.setType(mMe.equals(o.optString("user_id")) ? 2 : 1);
        // Rows built here count as sent. Callers that need another state set 3 or 4 afterwards.
        m.setSendState(5);
        return m;
    }

    /**
     * Linear search by message id. Returns -1 when no row has that id.
     */
    private int indexOf(String msgId) {
        for (int i = 0; i < messageInfos.size(); i++) {
            if (msgId.equals(messageInfos.get(i).getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Socket events and the scripted inquiry's messages. A message counts when it is for this
     * group, or from the other user of a one-to-one chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocket(SocketResult result) {
        JSONObject o;
        try {
            o = new JSONObject(result.getJson());
        } catch (JSONException e) {
            return;
        }
        String type = o.optString("type");
        // For example, an event whose groupid equals mGroupId counts. In a one-to-one chat, a
        // message whose user_id is mToUid counts as well, even before a group id is known.
        boolean mine = (!TextUtils.isEmpty(mGroupId) && mGroupId.equals(o.optString("groupid")))
                || (!isGroup() && !TextUtils.isEmpty(mToUid) && mToUid.equals(o.optString("user_id")));
        // Echoes of the user's own events are dropped, because own messages were already added
        // when they were sent.
        if (!mine || mMe.equals(o.optString("user_id"))) {
            return;
        }
        // Any event for this conversation ends the loading cover.
        inquiryLoadingLayout.setVisibility(View.GONE);
        if ("msg".equals(type) || "affirm_zixun".equals(type)) {
            // The first message of a new chat supplies the group id used for later sends.
            if (TextUtils.isEmpty(mGroupId)) {
                mGroupId = o.optString("groupid");
            }
            add(toInfo(o));
            // Messages with user_id "0" are not reported read. All others are acknowledged at
            // once.
            if (!"0".equals(o.optString("user_id"))) {
                sendRead(o.optString("id"));
            }
            return;
        }
        // A recall names its message under id; hb_received and the other events use msg_id.
        int index = indexOf(o.optString("recall".equals(type) ? "id" : "msg_id"));
        if ("recall".equals(type) && index >= 0) {
            messageInfos.get(index).setMsgType("6");
            messageInfos.get(index).setContent("对方撤回了一条消息");
        } else if ("hb_received".equals(type) && index >= 0) {
            messageInfos.get(index).setStatus("1");
        } else if ("msgread".equals(type)) {
            // msg_ids is a comma list, built the same way as in sendRead. Ids with no row are
            // skipped.
            for (String id : o.optString("msg_ids").split(",")) {
                int i = indexOf(id);
                if (i >= 0) {
                    messageInfos.get(i).setIsRead("1");
                }
            }
        } else if ("inquiry".equals(type)) {
            // The notice row goes in through add, and the method returns before the full refresh
            // below.
            notice(o.optString("message"));
            return;
        }
        // Recall, claimed packet and read changes were made in place on the rows, so the whole
        // list redraws.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pictures, videos and cards from the function panel. Pictures and videos are uploaded first;
     * the message carries the uploaded address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunction(MessageInfo info) {
        final String type = info.getMsgType();
        // Type 19 needs no upload. A form card with is_tianxie 0 and the current user as doctor is
        // sent directly.
        if ("19".equals(type)) {
            JSONObject o = newMsg("19", "");
            put(o, "is_tianxie", "0");
            put(o, "doctor_id", mMe);
            sendMsg(o);
            return;
        }
        // Pictures (3) upload from the image path; any other type uploads from the video path.
        final String path = "3".equals(type) ? info.getImageUrl() : info.getVideoPath();
        info.setType(2);
        // State 3 shows while the upload runs. upload later sets 5 or 4 on this same object.
        info.setSendState(3);
        info.setHeader(MyInfo.get().getAvatar());
        info.setTime(TimeUtils.getTime());
        if ("5".equals(type)) {
            info.setProgress(0);
        }
        add(info);
        upload(info, type, path);
    }

    private void upload(final MessageInfo info, final String msgtype, String path) {
        IHttpState state = new IHttpState() {
            @Override
            public void success(final String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // url stays null for any unexpected answer, and a null url makes the row
                        // fail without sending.
                        String url = null;
                        if ("3".equals(msgtype)) {
                            UploadResultBean bean = GsonUtils.toObj(json, UploadResultBean.class);
                            if (bean != null && bean.getError() == 1 && !bean.getData().getImg_path().isEmpty()) {
                                url = bean.getData().getImg_path().get(0);
                            }
                        } else {
                            UploadVideoResultBean bean = GsonUtils.toObj(json, UploadVideoResultBean.class);
                            if (bean != null && bean.getError() == 1) {
                                url = bean.getData().getImg_path();
                            }
                        }
                        // A video (5) sends an empty message and puts the address under
                        // video_path. Other types carry the address as the message.
                        JSONObject o = newMsg(msgtype, "5".equals(msgtype) ? "" : url);
                        if ("5".equals(msgtype)) {
                            put(o, "video_path", url);
                        }
                        // long_time carries the voice length that stopVoice put on the row.
                        put(o, "long_time", info.getVoiceTime());
                        // The row takes the new message id, so later recall and read events find
                        // it.
                        info.setMsgId(o.optString("id"));
                        info.setProgress(100);
                        // The socket is tried only when there is an address. For example, a failed
                        // upload answer gives state 4 and nothing is sent.
                        info.setSendState(url != null && socket(o) ? 5 : 4);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void error(Throwable ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload marks the row failed. It is not retried.
                        info.setSendState(4);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void progress(float progress, long total) {
            }
        };
        if ("3".equals(msgtype)) {
            // Pictures go through the file upload; voice and video go through the video upload.
            HttpUtils.uploadFiles(Collections.singletonList(path), "chat", new ArrayList<>(), state);
        } else {
            HttpUtils.uploadVideoFiles(path, "chat", state);
        }
    }

    private void startVoice() {
        // Without the permission, only the request is made, and the user must press again once it
        // is granted. stopVoice then finds no recorder and does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        try {
            // An AMR narrow-band file in the external cache, named by milliseconds.
            mVoiceFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".amr");
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mVoiceStart = System.currentTimeMillis();
            voiceText.setText("松开 发送");
        } catch (Exception e) {
            // Clearing the recorder makes stopVoice return at once for this gesture.
            mRecorder = null;
            ToastUtils.show("无法录音");
        }
    }

    /**
     * Ends a recording; one of a second or more is sent when the finger was lifted (not
     * cancelled).
     */
    private void stopVoice(boolean send) {
        if (mRecorder == null) {
            return;
        }
        voiceText.setText("按住 说话");
        // Whole seconds, rounded down. A 1.9 s hold gives 1; a 0.8 s hold gives 0 and is rejected.
        int seconds = (int) ((System.currentTimeMillis() - mVoiceStart) / 1000);
        try {
            // MediaRecorder.stop throws when no valid audio was recorded, and that recording is
            // then treated as not sent.
            mRecorder.stop();
        } catch (Exception e) {
            send = false;
        }
        // The recorder is released in every case. Setting it to null lets the next recording start
        // from scratch.
        mRecorder.release();
        mRecorder = null;
        if (!send || seconds < 1) {
            ToastUtils.show("说话时间太短");
            return;
        }
        // The local path fills the row so the voice can be shown before the upload finishes. Voice
        // read is set because the sender needs no unread mark.
        MessageInfo info = toInfo(newMsg("1", mVoiceFile.getAbsolutePath()));
        info.setVoiceTime(seconds);
        info.setVoiceRead("1");
        info.setSendState(3);
        add(info);
        upload(info, "1", mVoiceFile.getAbsolutePath());
    }

    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int position) {
            MessageInfo info = messageInfos.get(position);
            // Only other users' rows open a profile, and never a row with id "0".
            if (info.getType() == 1 && !"0".equals(info.getId())) {
                Bundle bundle = new Bundle();
                bundle.putString("data", info.getId());
                ActivityUtils.launchActivity(MessageChatActivity.this, DoctorsCenterActivity.class, bundle);
            }
        }

        @Override
        public void onLongClickMsg(View v, int position) {
            final MessageInfo info = messageInfos.get(position);
            // Recall is offered only for the user's own messages that were sent (state 5).
            final boolean recall = info.getType() == 2 && info.getSendState() == 5;
            new AlertView(null, null, "取消", null, recall ? new String[]{"复制", "撤回"} : new String[]{"复制"},
                    MessageChatActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int pos) {
                    if (pos == 0) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("chat", info.getContent()));
                        ToastUtils.show("已复制");
                    } else if (pos == 1 && recall) {
                        JSONObject event = event("recall");
                        put(event, "id", info.getMsgId());
                        // The row changes locally only after the recall event reached the socket.
                        if (socket(event)) {
                            info.setMsgType("6");
                            info.setContent("你撤回了一条消息");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }).show();
        }

        @Override
        public void onImageClick(View view, int position) {
            MessageInfo info = messageInfos.get(position);
            Bundle bundle = new Bundle();
            // Pictures open the image viewer with a single image. Anything else is treated as a
            // video, and voice playback is paused first.
            if ("3".equals(info.getMsgType())) {
                ArrayList<String> images = new ArrayList<>();
                images.add(info.getImageUrl());
                bundle.putInt("clickedIndex", 0);
                bundle.putStringArrayList("images", images);
                ActivityUtils.launchActivity(MessageChatActivity.this, ImageViewActivity.class, bundle);
            } else {
                MediaManager.pause();
                bundle.putString("title", "");
                bundle.putString("path", info.getVideoPath());
                bundle.putString("cover", info.getVideoImg());
                ActivityUtils.launchActivity(MessageChatActivity.this, VideoPlayActivity.class, bundle);
            }
        }

        @Override
        public void onVoiceClick(ImageView voice, int position) {
            // The previous bubble goes back to its still image before another one animates.
            if (animView != null) {
                animView.setImageResource(res);
            }
            boolean left = messageInfos.get(position).getType() == 1;
            res = left ? R.mipmap.icon_voice_left3 : R.mipmap.icon_voice_right3;
            animView = voice;
            voice.setImageResource(left ? R.drawable.voice_left : R.drawable.voice_right);
            // A tap while anything is playing only pauses it, so a second tap stops playback
            // instead of restarting it.
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                voice.setImageResource(res);
                return;
            }
            ((AnimationDrawable) voice.getDrawable()).start();
            // Plays the row's file path. On completion, the bubble in animView gets its still
            // image back.
            MediaManager.playSound(messageInfos.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animView.setImageResource(res);
                }
            });
        }

        @Override
        public void onProjectClick(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", messageInfos.get(position).getProject_id());
            ActivityUtils.launchActivity(MessageChatActivity.this, ProjectDetailsActivity.class, bundle);
        }

        @Override
        public void onCardClick(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("data", messageInfos.get(position).getDoctor_id());
            ActivityUtils.launchActivity(MessageChatActivity.this, DoctorsCenterActivity.class, bundle);
        }

        @Override
        public void onRedBagClick(View view, int position) {
            MessageInfo info = messageInfos.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", info.getBag_id());
            bundle.putString("msg_id", info.getMsgId());
            bundle.putString("beizhu", info.getBeizhu());
            bundle.putString("price", info.getPrice());
            bundle.putString("status", info.getStatus());
            bundle.putString("name", info.getSend_bag_name());
            bundle.putString("headImg", info.getHead_img_url());
            // "1" claims the packet: one the other user sent (a row of type 1).
            bundle.putString("type", info.getType() == 1 ? "1" : "0");
            ActivityUtils.launchActivityForResult(MessageChatActivity.this, ReceiveRedPacketsActivity.class, bundle, RED_PACKET);
        }

        @Override
        public void onRtcChatClick(View view, String channelId) {
            Bundle bundle = new Bundle();
            bundle.putString("username", MyInfo.get().getName());
            bundle.putString("channel", "");
            bundle.putString("groupid", mGroupId);
            bundle.putString("touid", mToUid);
            bundle.putString("touname", mName);
            bundle.putString("callstatus", "0");
            bundle.putString("servicegroupid", mServiceGroupId);
            ActivityUtils.launchActivity(MessageChatActivity.this, AliRtcChatActivity.class, bundle);
        }

        @Override
        public void onFlockChat(View view, int position) {
            MessageInfo info = messageInfos.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("type", "type_chat");
            // Group invitation rows hold the group id as their content.
            bundle.putString("id", info.getContent());
            bundle.putString("name", info.getName());
            bundle.putString("servicegroupid", info.getServicegroupid());
            ActivityUtils.launchActivity(MessageChatActivity.this, MessageChatActivity.class, bundle);
        }

        @Override
        public void onUpdateZixun(View view, int position) {
            InquiryChatUtils.inquiryChatUtils().updateInquiryQuestion();
        }

        /**
         * The user confirmed the inquiry: it goes to the group and the normal input replaces the
         * scripted one.
         */
        @Override
        public void onAffirmZixun(View view, int position) {
            MessageInfo info = messageInfos.get(position);
            // Sent as msgtype 13 carrying the confirmed name and question with status 2. No row is
            // added here.
            JSONObject o = newMsg("13", "");
            put(o, "affirm_zixun_name", info.getAffirm_zixun_name());
            put(o, "affirm_zixun_question", info.getAffirm_zixun_question());
            put(o, "affirm_zixun_status", "2");
            socket(o);
            mChatBottomInquiryLayout.setVisibility(View.GONE);
            mChatBottomLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onGoodsClick(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", messageInfos.get(position).getGoods_id());
            ActivityUtils.launchActivity(MessageChatActivity.this, GoodsDetailsActivity.class, bundle);
        }

        @Override
        public void onShapingCarUpdate(int position, String cartId) {
            Bundle bundle = new Bundle();
            bundle.putString("is_send_goods", "1");
            bundle.putString("toId", mToUid);
            bundle.putString("buy_id", cartId);
            // Passes the row's goods list to the search screen as JSON.
            bundle.putString("goods", GsonUtils.toJson(messageInfos.get(position).getGoods()));
            ActivityUtils.launchActivityForResult(MessageChatActivity.this, GoodsSearchActivity.class, bundle, ChatFunctionFragment.SEND_LIST_GOODS);
        }

        @Override
        public void onGotoWeb(String url) {
            Bundle bundle = new Bundle();
            bundle.putString("data", url);
            ActivityUtils.launchActivity(MessageChatActivity.this, HrefActivity.class, bundle);
        }

        @Override
        public void onMianzhenSubmit(String id, String name, String phone) {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                ToastUtils.show("请填写姓名和电话");
                return;
            }
            // The form's name and phone go out as a plain text message.
            sendMsg(newMsg("2", "面诊确认：" + name + " " + phone));
        }

        @Override
        public void onMianzhendanAdd(final int position, String appointmentId, String name, String phone) {
            // A new form window is made for each tap and kept, so onActivityResult can hand it the
            // picked media.
            mMianzhenWindow = new MianzhenFormWindow(MessageChatActivity.this, mToUid, appointmentId);
            mMianzhenWindow.setSuccessDismiss(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the form succeeds, the row's content becomes "false" and the list
                    // redraws.
                    messageInfos.get(position).setContent("false");
                    mAdapter.notifyDataSetChanged();
                }
            });
            mMianzhenWindow.show();
        }

        @Override
        public void onUserInfoAdd(int position, String value) {
            Bundle bundle = new Bundle();
            bundle.putString("doctor_id", messageInfos.get(position).getDoctor_id());
            bundle.putString("message_id", messageInfos.get(position).getMsgId());
            ActivityUtils.launchActivityForResult(MessageChatActivity.this, ClientUserInfoEditActivity.class, bundle, USER_INFO);
        }

        @Override
        public void onShapingCarAdd(int position, String cartId) {
            Bundle bundle = new Bundle();
            bundle.putString("doctor_cart_id", cartId);
            ActivityUtils.launchActivity(MessageChatActivity.this, GoodsSettleAccountsActivity.class, bundle);
        }
    };

    /**
     * Results of the pickers opened from the function panel, the red packet, the user info card
     * and the consultation form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 567 reaches the form window whatever data comes back, before the general check
        // below.
        if (requestCode == 567 && resultCode == RESULT_OK && mMianzhenWindow != null) {
            mMianzhenWindow.selectImgOrVideo(3, "");
        }
        // Every other result needs RESULT_OK and non-null data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        JSONObject o;
        switch (requestCode) {
            case ChatFunctionFragment.SEND_PROJECT:
                if ("2".equals(data.getStringExtra("type"))) {
                    // The picker's consultation entry: a form for the other user to fill in.
                    o = newMsg("17", "true");
                    put(o, "doctor_id", mMe);
                    sendMsg(o);
                    return;
                }
                ProjectData project = (ProjectData) data.getSerializableExtra("data");
                if (project == null) {
                    return;
                }
                // Project cards are msgtype 7, with the project id as the message and name, image
                // and price attached.
                o = newMsg("7", project.getId());
                put(o, "project_id", project.getId());
                put(o, "title", project.getName());
                put(o, "img_path", project.getProject_img());
                put(o, "price", project.getPrice());
                sendMsg(o);
                break;
            case ChatFunctionFragment.SEND_CARD:
                FriendsBean.FriendsData card = (FriendsBean.FriendsData) data.getSerializableExtra("data");
                // Doctor cards are msgtype 8, with the friend's id as the message.
                o = newMsg("8", card.getFid());
                put(o, "doctor_id", card.getFid());
                put(o, "doctor_name", card.getUsername());
                put(o, "head_img", card.getHead_img_url());
                put(o, "position", card.getPosition());
                sendMsg(o);
                break;
            case ChatFunctionFragment.SEND_RED_PACKETS:
                // Red packets are msgtype 9. Status 0 means not yet claimed; onSocket sets it to 1
                // on hb_received.
                o = newMsg("9", data.getStringExtra("bag_id"));
                put(o, "bag_id", data.getStringExtra("bag_id"));
                put(o, "beizhu", data.getStringExtra("beizhu"));
                put(o, "price", data.getStringExtra("price"));
                put(o, "status", "0");
                put(o, "send_bag_name", MyInfo.get().getName());
                sendMsg(o);
                break;
            case ChatFunctionFragment.SEND_LIST_GOODS:
                // No buy_id means a single goods item, sent as a goods card. Otherwise a cart of
                // msgtype 20 is sent.
                if (data.getStringExtra("buy_id") == null) {
                    sendGoods(data.getStringExtra("goods_id"), data.getStringExtra("goods_name"),
                            data.getStringExtra("goods_price"), data.getStringExtra("goods_img"));
                    return;
                }
                o = newMsg("20", data.getStringExtra("buy_id"));
                put(o, "cart_father_id", data.getStringExtra("buy_id"));
                put(o, "status", "0");
                try {
                    JSONArray goods = new JSONArray();
                    // Each item is reduced to id, name, image, sales price and number. A parse
                    // error still sends the cart, without goods.
                    JSONArray list = new JSONArray(data.getStringExtra("goods_list"));
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject g = list.getJSONObject(i);
                        goods.put(new JSONObject().put("goods_id", g.optString("id")).put("name", g.optString("name"))
                                .put("goods_img", g.optString("goods_img")).put("price", g.optString("sales_price"))
                                .put("number", g.optString("number")));
                    }
                    put(o, "goods", goods);
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage());
                }
                sendMsg(o);
                break;
            case RED_PACKET:
                // String.valueOf keeps a null id out of indexOf.
                int index = indexOf(String.valueOf(data.getStringExtra("msg_id")));
                // Only packets from the other user are marked claimed. The sender is told through
                // hb_received, addressed to that row's user id.
                if (index >= 0 && messageInfos.get(index).getType() == 1) {
                    messageInfos.get(index).setStatus("1");
                    mAdapter.notifyDataSetChanged();
                    o = event("hb_received");
                    put(o, "msg_id", data.getStringExtra("msg_id"));
                    put(o, "touid", messageInfos.get(index).getId());
                    socket(o);
                }
                break;
            case USER_INFO:
                // The edited form's row is marked as filled in.
                index = indexOf(String.valueOf(data.getStringExtra("message_id")));
                if (index >= 0) {
                    messageInfos.get(index).setIs_tianxie("1");
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // 123 returns a picture from Album and 456 returns videos from the picker; the first
            // item goes to the form window.
            case 123:
                List<String> images = Album.parseResult(data);
                if (mMianzhenWindow != null && !images.isEmpty()) {
                    mMianzhenWindow.selectImgOrVideo(1, images.get(0));
                }
                break;
            case 456:
                ArrayList<String> videos = data.getStringArrayListExtra("selectItems");
                if (mMianzhenWindow != null && videos != null && !videos.isEmpty()) {
                    mMianzhenWindow.selectImgOrVideo(2, videos.get(0));
                }
                break;
        }
    }

    /**
     * Leaving marks the conversation read on the server and refreshes the message list.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Voice playback stops whenever the screen is left.
        MediaManager.pause();
        // Reading is reported only when there is a group id. The answer posts EventBean 6 for
        // other screens.
        if (!TextUtils.isEmpty(mGroupId)) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", MyInfo.get().getMd5UserId());
            map.put("groupid", mGroupId);
            map.put("servicegroupid", mServiceGroupId);
            map.put("action", "message/msg-read");
            HttpUtils.Post(map, "https://api.example/message/get-data", new Callback() {
                @Override
                void done(JSONObject json) {
                    EventBus.getDefault().post(new EventBean(6, ""));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no later socket event reaches this activity. The media player
        // is released after that.
        EventBus.getDefault().unregister(this);
        MediaManager.release();
        super.onDestroy();
    }
}
