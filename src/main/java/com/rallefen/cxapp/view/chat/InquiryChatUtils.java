/*
 * Runs a scripted intake chat: an assistant asks a supplied list of questions, records the user's
 * replies and ends with a confirmation message built from them. initChat stores the screen's views
 * and the question list and resets progress. Through the Handler, it posts a notice message after
 * 200 ms and the first question after 500 ms. Each assistant message is serialized to JSON,
 * wrapped in a SocketResult and posted on the default EventBus; it is not added to the adapter
 * here, while the user's replies are. Each reply is stored and schedules the next question a
 * second later, and picker popups feed their choice back through the same reply path.
 */
package com.rallefen.cxapp.view.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rallefen.chat.ChatAdapter;
import com.rallefen.chat.MessageInfo;
import com.rallefen.chat.StateButton;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.InquiryIndexBean;
import com.rallefen.cxapp.bean.SocketResult;
import com.rallefen.cxapp.bean.SocketTextMessage;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InquiryChatUtils {
    /**
     * Single shared instance, so fields keep their last values between chats until initChat or
     * sendInquiry resets them.
     */
    static InquiryChatUtils mInquiryChatUtils;

    /**
     * Taken from the bean in initChat, then overwritten by sendInquiry's arguments; only
     * sendSystemMsg reads them, while question messages read the group id from mInquiryIndexBean.
     */
    String group_id, protocol_url;
    //app 数据
    InquiryIndexBean mInquiryIndexBean;
    /**
     * Text box that userSend reads when called with an empty string, and clears after every reply,
     * including picker choices.
     */
    EditText inquiryEditText;
    StateButton inquiryEmotionSend;

    //聊天界面
    Activity mActivity;
    /**
     * Backing list, adapter and list view for the chat; userSend appends each reply to both the
     * list and the adapter, then scrolls to the last row.
     */
    List<MessageInfo> messageInfos;
    ChatAdapter chatAdapter;
    EasyRecyclerView chatList;

    //自动回复的队列
    List<InquiryIndexBean.DataBean.IssueListBean> mChatList;
    //索引
    int autoChatIndex = 0;

    //用户的回答，按问题索引保存
    Map<String, String> autoChatMap;
    //是否为更新问题后的回答
    boolean is_update = false;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static InquiryChatUtils inquiryChatUtils() {
        if (mInquiryChatUtils == null) {
            mInquiryChatUtils = new InquiryChatUtils();
        }
        return mInquiryChatUtils;
    }



    //初始化聊天
    public void initChat(Activity activity, InquiryIndexBean inquiryIndexBean, EditText editText, StateButton inquiryEmotionSend, List<MessageInfo> infos, ChatAdapter adapter, EasyRecyclerView recyclerView) {
        mActivity = activity;
        // A null bean keeps the one from an earlier chat, so the question list, group id and
        // protocol URL below are refreshed only when a new bean arrives.
        if (inquiryIndexBean != null) {
            mInquiryIndexBean = inquiryIndexBean;
        }
        inquiryEditText = editText;
        this.inquiryEmotionSend = inquiryEmotionSend;
        messageInfos = infos;
        chatAdapter = adapter;
        chatList = recyclerView;


        // The button passes an empty string so userSend falls back to the edit text.
        inquiryEmotionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSend("");
            }
        });

        if (mInquiryIndexBean != null) {
            mChatList = mInquiryIndexBean.getData().getIssue_list();
            group_id = mInquiryIndexBean.getData().getGroup_id();
            protocol_url = mInquiryIndexBean.getData().getProtocol_url();
        }


        //聊天信息
        autoChatIndex = 0;
        autoChatMap = new HashMap<>();
        is_update = false;
        // sendInquiry repeats the reset above and schedules the notice (what 2, 200 ms); the first
        // question (what 1) follows at 500 ms, so the notice is handled first.
        sendInquiry(mActivity, protocol_url,group_id, messageInfos, chatAdapter, chatList);
        mHandler.sendEmptyMessageDelayed(1, 500);


    }

    //发送消息
    public void sendInquiry(Activity activity,String protocol_url, String group_id, List<MessageInfo> infos, ChatAdapter adapter, EasyRecyclerView recyclerView) {
        mActivity = activity;
        messageInfos = infos;
        chatAdapter = adapter;
        chatList = recyclerView;
        this.group_id = group_id;
        this.protocol_url = protocol_url;

        //聊天信息
        autoChatIndex = 0;
        autoChatMap = new HashMap<>();
        is_update = false;
        mHandler.sendEmptyMessageDelayed(2, 200);
    }

    //更新聊天
    public void updateInquiryQuestion() {
        // Re-asks the question at position 1, so the list needs at least two entries. is_update is
        // set before posting, so the next reply is stored under key "2" instead of by index. Only
        // initChat and sendInquiry clear the flag again.
        InquiryIndexBean.DataBean.IssueListBean item = mChatList.get(1);

        SocketTextMessage socketTextMessage = new SocketTextMessage();
        socketTextMessage.setUser_id("0");
        socketTextMessage.setMessage(item.getContent());
        socketTextMessage.setMsgtype("2");

        String time = TimeUtils.getTime();

        socketTextMessage.setAdd_time(time);
        socketTextMessage.setHead_img_url(mInquiryIndexBean.getData().getHead_img());
        socketTextMessage.setId(item.getId());
        socketTextMessage.setTimes(new Date().getTime() + "");
        socketTextMessage.setIs_read("1");
        socketTextMessage.setName("小助手");
        socketTextMessage.setType("msg");
        socketTextMessage.setServicegroupid(mInquiryIndexBean.getData().getGroup_id());
        socketTextMessage.setGroupid(mInquiryIndexBean.getData().getGroup_id());
        socketTextMessage.setIs_system("0");

        SocketResult socketResult = new SocketResult(GsonUtils.toJson(socketTextMessage), null);
        LogUtils.e(socketResult.getJson());
        is_update = true;
        EventBus.getDefault().post(socketResult);

    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance; what 1
     * advances to the next question, what 2 posts the notice, and other codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    sendMsg();
                    break;
                case 2:
                    sendSystemMsg();
                    break;
            }

        }
    };

    //自动回复消息
    private void sendMsg() {
        //发送消息
        if (autoChatIndex < mChatList.size()) {
            // autoChatIndex is incremented only after this item is taken, so when a reply arrives,
            // autoChatIndex - 1 is the position of the question it answers.
            InquiryIndexBean.DataBean.IssueListBean item = mChatList.get(autoChatIndex);
            //助手发送的问题，性别、年龄会弹出选择框
            SocketTextMessage socketTextMessage = new SocketTextMessage();
            socketTextMessage.setUser_id("0");
            socketTextMessage.setMessage(item.getContent());
            socketTextMessage.setMsgtype("2");

            String time = TimeUtils.getTime();

            socketTextMessage.setAdd_time(time);
            socketTextMessage.setHead_img_url(mInquiryIndexBean.getData().getHead_img());
            socketTextMessage.setId(item.getId());
            socketTextMessage.setTimes(new Date().getTime() + "");
            socketTextMessage.setIs_read("1");
            socketTextMessage.setName("小助手");
            socketTextMessage.setType("msg");
            socketTextMessage.setServicegroupid(mInquiryIndexBean.getData().getGroup_id());
            socketTextMessage.setGroupid(mInquiryIndexBean.getData().getGroup_id());

            // Only the exact value "1" marks a system message; null or any other value gives "0".
            if (item.getIs_system() != null && "1".equals(item.getIs_system())) {
                socketTextMessage.setIs_system("1");
            } else {
                socketTextMessage.setIs_system("0");
            }

            autoChatIndex++;

            SocketResult socketResult = new SocketResult(GsonUtils.toJson(socketTextMessage), null);

            LogUtils.e(socketResult.getJson());

            // After posting, an item of type "2" immediately posts the next one by recursion, so a
            // run of such items appears in one handler pass. Type "1" waits for a reply, opening a
            // picker for ids "6" and "5"; any other type also waits for typed input.
            EventBus.getDefault().post(socketResult);

            //问题
            if ("2".equals(item.getType())) {
                //自动回复
                sendMsg();
            } else if ("1".equals(item.getType())) {

                // The picker's choice comes back through userSend like a typed reply; the keyboard
                // is hidden first so it does not stay open over the popup.
                if ("6".equals(item.getId())) {
                    //性别
                    hideKeyboard();
                    showSexPop();

                } else if ("5".equals(item.getId())) {
                    hideKeyboard();
                    showAgePop();

                }
            }


        } else {
            // Reached once every question has been posted, and again on each later reply, since
            // every reply schedules sendMsg. Keys are list positions, not item ids: replies at
            // positions 3, 5 and 4 are joined with spaces, and the one at 2 becomes the question
            // text. A key with no stored reply yields the text "null". Example: "A" at 3, "30岁" at
            // 5 and "男" at 4 give "A 30岁 男".
            String userNameSex = autoChatMap.get("3") + " " + autoChatMap.get("5") + " " + autoChatMap.get("4");

            //确认咨询的信息
            SocketTextMessage socketTextMessage = new SocketTextMessage();

            socketTextMessage.setUser_id("0");
            socketTextMessage.setMessage("");
            socketTextMessage.setMsgtype("13");

            String time = TimeUtils.getTime();

            socketTextMessage.setAdd_time(time);
            socketTextMessage.setHead_img_url(mInquiryIndexBean.getData().getHead_img());
            // Id "-1", type "affirm_zixun" and msgtype "13" set this summary apart from question
            // messages, which carry the item's id and type "msg".
            socketTextMessage.setId("-1");
            socketTextMessage.setTimes(new Date().getTime() + "");
            socketTextMessage.setIs_read("1");
            socketTextMessage.setName("小助手");
            socketTextMessage.setType("affirm_zixun");
            socketTextMessage.setServicegroupid(mInquiryIndexBean.getData().getGroup_id());
            socketTextMessage.setGroupid(mInquiryIndexBean.getData().getGroup_id());
            socketTextMessage.setIs_system("0");


            socketTextMessage.setAffirm_zixun_name(userNameSex);
            socketTextMessage.setAffirm_zixun_question(autoChatMap.get("2") + "");
            socketTextMessage.setAffirm_zixun_status("0");

            SocketResult socketResult = new SocketResult(GsonUtils.toJson(socketTextMessage), null);

            LogUtils.e(socketResult.getJson());
            EventBus.getDefault().post(socketResult);
        }
    }

    //用户编辑发送消息
    private void userSend(String text) {

        // An empty argument means a button click, so the text is read from the box; a picker
        // passes its choice directly.
        if (TextUtils.isEmpty(text)) {
            text = inquiryEditText.getText().toString();
        }

        // Blank input only shows a toast; nothing is stored and no next question is scheduled.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入信息后再发送");
            return;
        }

        MessageInfo messageInfo = new MessageInfo();
        // The reply is shown as the current user's message, using the avatar and id from MyInfo.
        messageInfo.setHeader(MyInfo.get().getAvatar());
        messageInfo.setType(2);
        messageInfo.setSendState(5);
        messageInfo.setTime(TimeUtils.getTime());
        messageInfo.setContent(text);
        messageInfo.setId(MyInfo.get().getUserId());
        messageInfo.setMsgType("2");

        inquiryEditText.setText("");

        messageInfos.add(messageInfo);
        chatAdapter.add(messageInfo);
        chatList.scrollToPosition(chatAdapter.getCount() - 1);

        // Example: after the question at position 3 is posted, autoChatIndex is 4, so the reply
        // goes under key "3". After updateInquiryQuestion, every reply overwrites key "2" instead.
        if (is_update) {
            autoChatMap.put("2", text);
        } else {
            autoChatMap.put((autoChatIndex - 1) + "", text);
        }

        // Each answer schedules one advance, 1 s later, replacing any advance still pending.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);

    }

    //发送系统提醒ById为0的消息
    private void sendSystemMsg() {



        // Reads the group_id and protocol_url fields, so it reflects the most recent sendInquiry
        // call. Is_system "1", id "0" and an empty avatar set it apart from question messages, and
        // the protocol URL travels with it.
        SocketTextMessage socketTextMessage = new SocketTextMessage();
        socketTextMessage.setUser_id("0");
        socketTextMessage.setMessage("根据国家互联网诊疗相关规定，请仔细阅读《知情同意书》，如非复诊，我们仅提供医疗咨询服务，继续咨询即表示您已悉知并同意相关条款。");
        socketTextMessage.setMsgtype("2");

        String time = TimeUtils.getTime();

        socketTextMessage.setAdd_time(time);
        socketTextMessage.setHead_img_url("");
        socketTextMessage.setId("0");
        socketTextMessage.setTimes(new Date().getTime() + "");
        socketTextMessage.setIs_read("1");
        socketTextMessage.setName("小助手");
        socketTextMessage.setType("msg");
        socketTextMessage.setServicegroupid(group_id);
        socketTextMessage.setGroupid(group_id);
        socketTextMessage.setIs_system("1");
        socketTextMessage.setProtocol_url(protocol_url);

        SocketResult socketResult = new SocketResult(GsonUtils.toJson(socketTextMessage), null);

        EventBus.getDefault().post(socketResult);

    }


    //性别选择PopWindow
    private void showSexPop() {
        // The chosen option is passed on as its text, not its position.
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        ListPopWindowUtils listPopWindowUtils = new ListPopWindowUtils();
        listPopWindowUtils.showWindow(mActivity, R.id.message_chat_inquiry, sexList, "选择性别", new ListPopWindowUtils.ListPopListener() {
            @Override
            public void itemClick(String content, int position) {
                userSend(content);

            }
        });

    }

    //年龄选择列表
    private void showAgePop() {
        List<String> ageList = new ArrayList<>();
        // Bounds 14 inclusive to 81 exclusive give 67 entries, "14岁" through "80岁".
        for (int i = 14; i < 81; i++) {
            ageList.add(i + "岁");
        }
        ListPopWindowUtils listPopWindowUtils = new ListPopWindowUtils();
        listPopWindowUtils.showWindow(mActivity, R.id.message_chat_inquiry, ageList, "选择年龄", new ListPopWindowUtils.ListPopListener() {
            @Override
            public void itemClick(String content, int position) {
                userSend(content);

            }
        });
    }

    //设置背景透明度
    public void setBackgroundAlpha(float alpha) {
        // Writes alpha into the whole activity window's layout params and applies them; 1 is fully
        // opaque. mActivity must already have been set by initChat.
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    private void hideKeyboard() {

        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise it does nothing.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            if (mActivity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


}
