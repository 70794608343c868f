/*
 * Persists one chat-list entry as a row of a LitePal table: each private field becomes a text
 * column, and the save, update, delete and find calls inherited from LitePalSupport read and write
 * these values. Callers fill an instance through the setters and then persist it. LitePal queries
 * build instances through the implicit no-argument constructor and fill the fields from the
 * columns. Every value, counts and times included, is held as a String, and nothing here parses,
 * checks or defaults any of them.
 */
package com.rallefen.cxapp.local.bean;

import org.litepal.crud.LitePalSupport;

public class LocalChat extends LitePalSupport {
    /**
     * An ordinary column beside the row id that LitePal manages itself. Nothing here marks it
     * unique, so saving two new objects with the same chatid gives two rows.
     */
    private String chatid;
    private String user_id;
    private String uid;
    private String touid;
    /**
     * last_time is text, so an SQL ORDER BY on it compares characters. For example "9" sorts after
     * "10" unless every stored value has the same number of digits.
     */
    private String last_time;
    private String last_msg;
    private String type;
    private String groupchat_id;
    private String store_id;
    private String   channel_id;
    private String   is_doctor;
    private String head_img_url;
    private String username;
    private String telphone;
    private String sex;
    private String servicegroupid;
    /**
     * Both unread counts are text. Adding to them needs Integer.parseInt or similar, which throws
     * NumberFormatException on null or any non-numeric text.
     */
    private String noread_num;
    private String cz_noread_num;


    public String getChatid() {
        return chatid;
    }

    /**
     * Only assigns the field. The stored row changes only after save() or update() is called on
     * this object.
     */
    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getGroupchat_id() {
        return groupchat_id;
    }

    public void setGroupchat_id(String groupchat_id) {
        this.groupchat_id = groupchat_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getIs_doctor() {
        return is_doctor;
    }

    public void setIs_doctor(String is_doctor) {
        this.is_doctor = is_doctor;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getServicegroupid() {
        return servicegroupid;
    }

    public void setServicegroupid(String servicegroupid) {
        this.servicegroupid = servicegroupid;
    }

    public String getNoread_num() {
        return noread_num;
    }

    /**
     * With LitePal's update(), a field left at its default null is skipped. So passing null here
     * does not clear the stored count; LitePal's setToDefault on the column does.
     */
    public void setNoread_num(String noread_num) {
        this.noread_num = noread_num;
    }

    public String getCz_noread_num() {
        return cz_noread_num;
    }

    public void setCz_noread_num(String cz_noread_num) {
        this.cz_noread_num = cz_noread_num;
    }
}
