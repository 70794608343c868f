/*
 * Mutable holder for a read-type socket message: six String fields with plain accessors and no
 * parsing.
 */
package com.rallefen.cxapp.bean;

public class SocketReadMessage {
    /**
     * type : 110 //倒蛇标识
     * msgType : 1  消息类型 1单聊 2群聊
     * msg_ids : 7,8,9  已读消息ID
     * groupid : 3
     * servicegroupid : 1
     */
    private String type;
    private String msgtype;
    /**
     * All read message ids arrive in one String, e.g. 7,8,9 as a single value, so nothing here
     * splits or validates the list.
     */
    private String msg_ids;
    private String groupid;
    private String servicegroupid;
    private String source;// 分类 组分配时候好用

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getMsg_ids() {
        return msg_ids;
    }

    public void setMsg_ids(String msg_ids) {
        this.msg_ids = msg_ids;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getServicegroupid() {
        return servicegroupid;
    }

    public void setServicegroupid(String servicegroupid) {
        this.servicegroupid = servicegroupid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
