/*
 * Holds one chat message as read-only strings: sender id, name and avatar, group and service group
 * ids, msgtype, message text and add_time; with getters only, nothing here changes it after it is
 * filled.
 */
package com.rallefen.cxapp.bean;

public class SocketText {
    private String id;
    private String user_id;
    private String services_ids;
    private String servicegroupid;
    private String groupid;
    private String head_img_url;
    private String name;
    private String msgtype;
    private String message;
    private String add_time;

    public String getId() { return id; }
    public String getUser_id() { return user_id; }
    public String getServices_ids() { return services_ids; }
    public String getServicegroupid() { return servicegroupid; }
    public String getGroupid() { return groupid; }
    public String getHead_img_url() { return head_img_url; }
    public String getName() { return name; }
    public String getMsgtype() { return msgtype; }
    public String getMessage() { return message; }
    public String getAdd_time() { return add_time; }
}
