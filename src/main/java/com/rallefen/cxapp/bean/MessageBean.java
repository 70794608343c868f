/*
 * Nests a DataBean holding an unread total, a list of MessageData rows, one MessageNotifyData
 * summary and one ServerInfoData row. Every level has a full set of setters, so an instance can be
 * assembled field by field in code, not only read. All counts, ids and times are Strings, so
 * totals must be parsed before they are summed. MessageData and ServerInfoData share most field
 * names but have no common supertype, so code that moves values between them copies each field by
 * hand.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

/** Message tab: chat list, notice summary and service row; also rebuilt from the local chat cache. */
public class MessageBean {
    /**
     * error is an int and reads 0 until set, so a freshly built instance shows a status of 0.
     */
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public void setError(int error) { this.error = error; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * noread_num here is separate from the per-row counts, and nothing in this class keeps it
     * equal to their sum. Code that rebuilds the list has to recompute it: rows with "2" and "3"
     * give "5".
     */
    public static class DataBean {
        private String noread_num;
        /**
         * list is null until set. setList stores the caller's list itself, so later edits to that
         * list change this bean's contents.
         */
        private List<MessageData> list;
        private MessageNotifyData info;
        /**
         * server_info is a single object rather than a list, so one answer holds at most one
         * service row.
         */
        private ServerInfoData server_info;

        public String getNoread_num() { return noread_num; }
        public void setNoread_num(String noread_num) { this.noread_num = noread_num; }
        public List<MessageData> getList() { return list; }
        public void setList(List<MessageData> list) { this.list = list; }
        public MessageNotifyData getInfo() { return info; }
        public void setInfo(MessageNotifyData info) { this.info = info; }
        public ServerInfoData getServer_info() { return server_info; }
        public void setServer_info(ServerInfoData server_info) { this.server_info = server_info; }
    }

    /**
     * One conversation row holding touid and uid plus servicegroupid, groupchat_id, store_id and
     * channel_id. Any that were not filled stay null, so check before using them.
     */
    public static class MessageData {
        private String touid;
        private String id;
        private String username;
        private String servicegroupid;
        /**
         * noread_num and cz_noread_num are two separate counters kept as Strings. Parsing fails
         * with NumberFormatException on empty text, so guard before adding them.
         */
        private String noread_num;
        private String head_img_url;
        private String uid;
        private String cz_noread_num;
        private String is_doctor;
        private String last_msg;
        /**
         * last_time is text, so sorting rows by it compares characters. That matches time order
         * only when every value has the same fixed-width form.
         */
        private String last_time;
        private String type;
        private String groupchat_id;
        private String store_id;
        private String channel_id;
        private String telphone;
        private String sex;

        public String getTouid() { return touid; }
        public void setTouid(String touid) { this.touid = touid; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getServicegroupid() { return servicegroupid; }
        public void setServicegroupid(String servicegroupid) { this.servicegroupid = servicegroupid; }
        public String getNoread_num() { return noread_num; }
        public void setNoread_num(String noread_num) { this.noread_num = noread_num; }
        public String getHead_img_url() { return head_img_url; }
        public void setHead_img_url(String head_img_url) { this.head_img_url = head_img_url; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getCz_noread_num() { return cz_noread_num; }
        public void setCz_noread_num(String cz_noread_num) { this.cz_noread_num = cz_noread_num; }
        public String getIs_doctor() { return is_doctor; }
        public void setIs_doctor(String is_doctor) { this.is_doctor = is_doctor; }
        public String getLast_msg() { return last_msg; }
        public void setLast_msg(String last_msg) { this.last_msg = last_msg; }
        public String getLast_time() { return last_time; }
        public void setLast_time(String last_time) { this.last_time = last_time; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getGroupchat_id() { return groupchat_id; }
        public void setGroupchat_id(String groupchat_id) { this.groupchat_id = groupchat_id; }
        public String getStore_id() { return store_id; }
        public void setStore_id(String store_id) { this.store_id = store_id; }
        public String getChannel_id() { return channel_id; }
        public void setChannel_id(String channel_id) { this.channel_id = channel_id; }
        public String getTelphone() { return telphone; }
        public void setTelphone(String telphone) { this.telphone = telphone; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
    }

    /**
     * Single summary entry for notices. num is text, so a badge needs Integer.parseInt(num), which
     * fails on null or empty.
     */
    public static class MessageNotifyData {
        private String message;
        private String img;
        private String title;
        private String time;
        private String num;

        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
    }

    /**
     * Row for the service conversation. Compared with MessageData it adds services_ids and lacks
     * type, groupchat_id, store_id, channel_id and cz_noread_num, so a copy between the two must
     * skip those fields.
     */
    public static class ServerInfoData {
        private String id;
        private String head_img_url;
        private String username;
        private String last_msg;
        private String last_time;
        private String noread_num;
        private String touid;
        private String uid;
        private String is_doctor;
        private String servicegroupid;
        private String services_ids;
        private String telphone;
        private String sex;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getHead_img_url() { return head_img_url; }
        public void setHead_img_url(String head_img_url) { this.head_img_url = head_img_url; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getLast_msg() { return last_msg; }
        public void setLast_msg(String last_msg) { this.last_msg = last_msg; }
        public String getLast_time() { return last_time; }
        public void setLast_time(String last_time) { this.last_time = last_time; }
        public String getNoread_num() { return noread_num; }
        public void setNoread_num(String noread_num) { this.noread_num = noread_num; }
        public String getTouid() { return touid; }
        public void setTouid(String touid) { this.touid = touid; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getIs_doctor() { return is_doctor; }
        public void setIs_doctor(String is_doctor) { this.is_doctor = is_doctor; }
        public String getServicegroupid() { return servicegroupid; }
        public void setServicegroupid(String servicegroupid) { this.servicegroupid = servicegroupid; }
        public String getServices_ids() { return services_ids; }
        public void setServices_ids(String services_ids) { this.services_ids = services_ids; }
        public String getTelphone() { return telphone; }
        public void setTelphone(String telphone) { this.telphone = telphone; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
    }
}
