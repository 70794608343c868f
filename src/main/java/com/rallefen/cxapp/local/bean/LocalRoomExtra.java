/*
 * Persists a small text record as a row of a LitePal table. It holds user_id, is_server, groupid,
 * touid and servicegroupid, plus one free-form extra_data column. Instances are filled through the
 * setters and written or read with the calls inherited from LitePalSupport.
 */
package com.rallefen.cxapp.local.bean;

import org.litepal.crud.LitePalSupport;

public class LocalRoomExtra extends LitePalSupport {
    private String user_id;
    private String is_server;
    private String groupid;
    private String touid;
    private String servicegroupid;
    /**
     * extra_data is stored and returned exactly as set. Nothing here parses it, and a null value
     * is skipped by LitePal's update().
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
