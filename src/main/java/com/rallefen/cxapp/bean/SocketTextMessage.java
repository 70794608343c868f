/*
 * Carries setters only and no getters, so Java code can fill a message but never read one back;
 * whatever turns it into JSON must reach the private fields directly. Every field is a string, and
 * any field left unset stays null.
 */
package com.rallefen.cxapp.bean;

/** A chat message built on the phone (inquiry flow) and sent to the chat server as JSON. */
public class SocketTextMessage {
    private String user_id;
    private String message;
    private String msgtype;
    private String add_time;
    private String head_img_url;
    private String id;
    /**
     * times, is_read and is_system are strings too, so flag values are written as text, not as
     * booleans.
     */
    private String times;
    private String is_read;
    private String name;
    private String type;
    private String servicegroupid;
    private String groupid;
    private String is_system;
    /**
     * The three affirm_zixun fields and protocol_url sit beside the core text fields and are set
     * separately, so a plain text message can leave them null.
     */
    private String affirm_zixun_name;
    private String affirm_zixun_question;
    private String affirm_zixun_status;
    private String protocol_url;

    public void setUser_id(String user_id) { this.user_id = user_id; }
    public void setMessage(String message) { this.message = message; }
    public void setMsgtype(String msgtype) { this.msgtype = msgtype; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public void setHead_img_url(String head_img_url) { this.head_img_url = head_img_url; }
    public void setId(String id) { this.id = id; }
    public void setTimes(String times) { this.times = times; }
    public void setIs_read(String is_read) { this.is_read = is_read; }
    public void setName(String name) { this.name = name; }
    public void setType(String type) { this.type = type; }
    public void setServicegroupid(String servicegroupid) { this.servicegroupid = servicegroupid; }
    public void setGroupid(String groupid) { this.groupid = groupid; }
    public void setIs_system(String is_system) { this.is_system = is_system; }
    public void setAffirm_zixun_name(String affirm_zixun_name) { this.affirm_zixun_name = affirm_zixun_name; }
    public void setAffirm_zixun_question(String affirm_zixun_question) { this.affirm_zixun_question = affirm_zixun_question; }
    public void setAffirm_zixun_status(String affirm_zixun_status) { this.affirm_zixun_status = affirm_zixun_status; }
    public void setProtocol_url(String protocol_url) { this.protocol_url = protocol_url; }
}
