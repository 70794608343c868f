/*
 * Persists the same six text fields as LocalRoomExtra, in a table of its own. Rows saved through
 * one class are therefore never returned by queries on the other. Values go in through the setters
 * and are written or read with the calls inherited from LitePalSupport.
 */
package com.rallefen.cxapp.local.bean;

import org.litepal.crud.LitePalSupport;

public class LocalRoomMessage extends LitePalSupport {
    private String user_id;
    private String is_server;
    private String groupid;
    private String touid;
    private String servicegroupid;
    /**
     * extra_data is one text column returned unchanged. LitePal's update() skips it while it is
     * null, so null does not clear a stored value.
     */
    private String extra_data;
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_server() {
        return is_server;
    }

    public void setIs_server(String is_server) {
        this.is_server = is_server;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getServicegroupid() {
        return servicegroupid;
    }

    public void setServicegroupid(String servicegroupid) {
        this.servicegroupid = servicegroupid;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }


}
