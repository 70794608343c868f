/*
 * Mutable holder for a join-type socket message (type 112 in the field list), with nine String
 * fields and plain accessors; nothing is parsed or validated, and unset fields read as null.
 */
package com.rallefen.cxapp.bean;

public class SocketJoinMessage {
    /**
     * type : 112
     * name : 用户名
     * user_id : 21
     * group_counts : 1
     * servicegroupid : 0
     * is_send_togroup: 0
     * store_id：店铺ID
     * channel_id：清年
     * add_time：43431211
     */

    private String type;
    private String name;
    private String user_id;
    /**
     * group_counts is kept as text; callers needing a number must parse it and handle null or
     * non-numeric values themselves.
     */
    private String group_counts;
    private String servicegroupid;
    /**
     * is_send_togroup and servicegroupid are held as text and returned exactly as set.
     */
    private String is_send_togroup;
    private String store_id;
    private String channel_id;
    /**
     * add_time stays a String, so no timestamp conversion or range check happens on it.
     */
    private String add_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup_counts() {
        return group_counts;
    }

    public void setGroup_counts(String group_counts) {
        this.group_counts = group_counts;
    }

    public String getServicegroupid() {
        return servicegroupid;
    }

    public void setServicegroupid(String servicegroupid) {
        this.servicegroupid = servicegroupid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_send_togroup() {
        return is_send_togroup;
    }

    public void setIs_send_togroup(String is_send_togroup) {
        this.is_send_togroup = is_send_togroup;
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
