/*
 * Caches chat data for the current user in a LitePal database, tagging every row with MyInfo's
 * user id, and rebuilds it on request. The conversation list, plus one notify record and one
 * server-info record, is replaced as a whole on save and turned back into a MessageBean on load.
 * Three save/get pairs keep one string per peer (room), or per peer and group (room extra, room
 * message). Each save updates the last matching row or inserts a new one, and each getter returns
 * "" when no row matches.
 */
package com.rallefen.cxapp.local;

import android.text.TextUtils;

import com.rallefen.cxapp.bean.MessageBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.local.bean.LocalChat;
import com.rallefen.cxapp.local.bean.LocalMessageNotify;
import com.rallefen.cxapp.local.bean.LocalRoom;
import com.rallefen.cxapp.local.bean.LocalRoomExtra;
import com.rallefen.cxapp.local.bean.LocalRoomMessage;
import com.rallefen.cxapp.local.bean.LocalServerInfo;
import com.rallefen.cxapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ChatLocalService {

    public static void saveChatList(List<MessageBean.MessageData> list, MessageBean.MessageNotifyData notifyData, MessageBean.ServerInfoData serverInfoData) {

        // A null or empty user id returns before any database call, so rows already stored stay as
        // they are.
        if (TextUtils.isEmpty(MyInfo.get().getUserId())) {
            return;
        }

        try {
            // Deleting this user's rows from all three tables first makes the save a full replace,
            // so conversations missing from the new list do not linger. No transaction wraps the
            // steps, so a failure part way through leaves the deletes and any rows saved so far.
            LitePal.deleteAll(LocalChat.class, "user_id=?", MyInfo.get().getUserId());
            LitePal.deleteAll(LocalMessageNotify.class, "user_id=?", MyInfo.get().getUserId());
            LitePal.deleteAll(LocalServerInfo.class, "user_id=?", MyInfo.get().getUserId());

            // A null list throws here, after the deletes have already run; the catch below only
            // logs it.
            for (MessageBean.MessageData data : list) {
                LocalChat chat = new LocalChat();
                chat.setUser_id(MyInfo.get().getUserId());
                // The server's id is kept as chatid, and getChatList maps it back to id.
                chat.setChatid(data.getId());
                chat.setUid(data.getUid());
                chat.setTouid(data.getTouid());
                chat.setLast_time(data.getLast_time());
                chat.setLast_msg(data.getLast_msg());
                chat.setType(data.getType());
                chat.setGroupchat_id(data.getGroupchat_id());
                chat.setStore_id(data.getStore_id());
                chat.setChannel_id(data.getChannel_id());
                chat.setIs_doctor(data.getIs_doctor());
                chat.setHead_img_url(data.getHead_img_url());
                chat.setUsername(data.getUsername());
                chat.setTelphone(data.getTelphone());
                chat.setSex(data.getSex());
                chat.setServicegroupid(data.getServicegroupid());
                chat.setNoread_num(data.getNoread_num());
                chat.setCz_noread_num(data.getCz_noread_num());
                chat.save();
            }

            // A null notify or server-info argument leaves that table with no row for this user,
            // because its old rows were already deleted above.
            if (notifyData != null) {
                LocalMessageNotify notify = new LocalMessageNotify();
                notify.setUser_id(MyInfo.get().getUserId());
                notify.setImg(notifyData.getImg());
                notify.setTitle(notifyData.getTitle());
                notify.setNum(notifyData.getNum());
                notify.setTime(notifyData.getTime());
                notify.setMessage(notifyData.getMessage());
                notify.save();
            }

            if (serverInfoData != null) {
                LocalServerInfo info = new LocalServerInfo();
                info.setUser_id(MyInfo.get().getUserId());
                info.setServerid(serverInfoData.getId());
                info.setUid(serverInfoData.getUid());
                info.setTouid(serverInfoData.getTouid());
                info.setLast_time(serverInfoData.getLast_time());
                info.setLast_msg(serverInfoData.getLast_msg());
                info.setIs_doctor(serverInfoData.getIs_doctor());
                info.setHead_img_url(serverInfoData.getHead_img_url());
                info.setUsername(serverInfoData.getUsername());
                info.setServicegroupid(serverInfoData.getServicegroupid());
                info.setNoread_num(serverInfoData.getNoread_num());
                info.setServices_ids(serverInfoData.getServices_ids());
                info.setTelphone(serverInfoData.getTelphone());
                info.setSex(serverInfoData.getSex());
                info.save();
            }

        } catch (Exception e) {
            // Failures are only logged, and the caller gets no signal.
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * Error is fixed to 1 and errorMsg to an empty string; no path in this method reports a
     * failure.
     */
    public static MessageBean getChatList() {

        MessageBean bean = new MessageBean();
        bean.setError(1);
        bean.setErrorMsg("");

        MessageBean.DataBean dataBean = new MessageBean.DataBean();

        List<MessageBean.MessageData> list = new ArrayList<>();

        // Both objects are created before the queries, so the result holds empty objects rather
        // than null when no row is found.
        MessageBean.MessageNotifyData notifyData = new MessageBean.MessageNotifyData();

        MessageBean.ServerInfoData serverInfoData = new MessageBean.ServerInfoData();

        // There is no user-id check or try/catch here, unlike saveChatList, so a database
        // exception reaches the caller.
        List<LocalChat> chatList = LitePal.where("user_id=?", MyInfo.get().getUserId()).find(LocalChat.class);
        for (LocalChat localChat : chatList) {
            MessageBean.MessageData data = new MessageBean.MessageData();
            data.setId(localChat.getChatid());
            data.setUid(localChat.getUid());
            data.setTouid(localChat.getTouid());
            data.setLast_time(localChat.getLast_time());
            data.setLast_msg(localChat.getLast_msg());
            data.setType(localChat.getType());
            data.setGroupchat_id(localChat.getGroupchat_id());
            data.setStore_id(localChat.getStore_id());
            data.setChannel_id(localChat.getChannel_id());
            data.setIs_doctor(localChat.getIs_doctor());
            data.setHead_img_url(localChat.getHead_img_url());
            data.setUsername(localChat.getUsername());
            data.setTelphone(localChat.getTelphone());
            data.setSex(localChat.getSex());
            data.setServicegroupid(localChat.getServicegroupid());
            data.setNoread_num(localChat.getNoread_num());
            data.setCz_noread_num(localChat.getCz_noread_num());
            list.add(data);
        }

        // saveChatList writes at most one notify row per user, so findFirst reads that row.
        LocalMessageNotify notify = LitePal.where("user_id=?", MyInfo.get().getUserId()).findFirst(LocalMessageNotify.class);
        if (notify != null) {
            notifyData.setImg(notify.getImg());
            notifyData.setTitle(notify.getTitle());
            notifyData.setNum(notify.getNum());
            notifyData.setTime(notify.getTime());
            notifyData.setMessage(notify.getMessage());
        }

        LocalServerInfo info = LitePal.where("user_id=?", MyInfo.get().getUserId()).findFirst(LocalServerInfo.class);

        if (info != null) {
            serverInfoData.setId(info.getServerid());
            serverInfoData.setUid(info.getUid());
            serverInfoData.setTouid(info.getTouid());
            serverInfoData.setLast_time(info.getLast_time());
            serverInfoData.setLast_msg(info.getLast_msg());
            serverInfoData.setIs_doctor(info.getIs_doctor());
            serverInfoData.setHead_img_url(info.getHead_img_url());
            serverInfoData.setUsername(info.getUsername());
            serverInfoData.setServicegroupid(info.getServicegroupid());
            serverInfoData.setNoread_num(info.getNoread_num());
            serverInfoData.setServices_ids(info.getServices_ids());
            serverInfoData.setTelphone(info.getTelphone());
            serverInfoData.setSex(info.getSex());
        }

        // The unread count is always "0" here; it is not summed from the rows' noread_num.
        dataBean.setNoread_num("0");
        dataBean.setList(list);
        dataBean.setInfo(notifyData);
        dataBean.setServer_info(serverInfoData);

        bean.setData(dataBean);
        return bean;
    }


    /**
     * This is an upsert keyed by user_id and to_uid. findLast picks the newest matching row, so a
     * second save for touid "7" overwrites that row's room_data instead of adding a row.
     */
    public static void saveRoomData(String touid, String roomData) {
        LocalRoom room = LitePal.where("user_id=? and to_uid=?", MyInfo.get().getUserId(), touid).findLast(LocalRoom.class);
        if (room == null) {
            room = new LocalRoom();
        }
        // Both key columns are written on update too, with the query's own values, so a new row
        // and an updated row end up the same.
        room.setUser_id(MyInfo.get().getUserId());
        room.setTo_uid(touid);
        room.setRoom_data(roomData);
        room.save();
    }

    /**
     * Returns "" when no row exists; otherwise room_data is returned as stored.
     */
    public static String getRoomData(String touid) {
        LocalRoom room = LitePal.where("user_id=? and to_uid=?", MyInfo.get().getUserId(), touid).findLast(LocalRoom.class);
        if (room == null) {
            return "";
        } else {
            return room.getRoom_data();
        }
    }


    /**
     * The lookup key is user_id, touid and groupid. servicegroupid is stored but not matched, so
     * saves that differ only in servicegroupid overwrite one row, and the last save wins.
     */
    public static void saveRoomExtraData(String touid, String shopid, String groupid, String servicegroupid, String extraData) {
        LocalRoomExtra extra = LitePal.where("user_id=? and touid=? and groupid=?", MyInfo.get().getUserId(), touid, groupid).findLast(LocalRoomExtra.class);
        if (extra == null) {
            extra = new LocalRoomExtra();
        }
        extra.setUser_id(MyInfo.get().getUserId());
        extra.setTouid(touid);
        extra.setGroupid(groupid);
        extra.setServicegroupid(servicegroupid);
        extra.setExtra_data(extraData);
        extra.save();

    }

    /**
     * Uses the same three-column key as the save, so servicegroupid plays no part in which row is
     * read.
     */
    public static String getRoomExtraData(String touid, String shopid, String groupid, String servicegroupid) {

        LocalRoomExtra extra = LitePal.where("user_id=? and touid=? and groupid=?", MyInfo.get().getUserId(), touid, groupid).findLast(LocalRoomExtra.class);
        if (extra == null) {
            return "";
        } else {
            return extra.getExtra_data();
        }
    }


    /**
     * The same upsert as saveRoomExtraData, but on the LocalRoomMessage table, whose rows are
     * separate.
     */
    public static void saveRoomMessage(String touid, String shopid, String groupid, String servicegroupid, String extraData) {
        LocalRoomMessage extra = LitePal.where("user_id=? and touid=? and groupid=?", MyInfo.get().getUserId(), touid, groupid).findLast(LocalRoomMessage.class);
        if (extra == null) {
            extra = new LocalRoomMessage();
        }
        extra.setUser_id(MyInfo.get().getUserId());
        extra.setTouid(touid);
        extra.setGroupid(groupid);
        extra.setServicegroupid(servicegroupid);
        extra.setExtra_data(extraData);
        extra.save();
    }

    /**
     * Reads back what saveRoomMessage stored for this user, touid and groupid, or "" if nothing
     * was saved.
     */
    public static String getRoomMessage(String touid, String shopid, String groupid, String servicegroupid) {

        LocalRoomMessage extra = LitePal.where("user_id=? and touid=? and groupid=?", MyInfo.get().getUserId(), touid, groupid).findLast(LocalRoomMessage.class);
        if (extra == null) {
            return "";
        } else {
            return extra.getExtra_data();
        }
    }


}
