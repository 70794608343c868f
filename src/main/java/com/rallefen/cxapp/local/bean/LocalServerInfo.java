/*
 * Persists one server or contact entry as a row of a LitePal table, with one text column per
 * private field. Instances are filled through the setters, written with the inherited save() or
 * update(), and read back through LitePal queries. Queries build them with the implicit
 * no-argument constructor. Counts, times and ids are all kept as Strings, so any numeric use needs
 * parsing by the reader.
 */
package com.rallefen.cxapp.local.bean;

import org.litepal.crud.LitePalSupport;

public class LocalServerInfo extends LitePalSupport {
    /**
     * serverid is an ordinary column beside LitePal's own row id. Nothing here marks it unique, so
     * two new objects with the same serverid are saved as two rows.
     */
    private String serverid;
    private String user_id;
    private String uid;
    private String touid;
    /**
     * last_time is text, so sorting by it in SQL compares characters: "9" comes after "10" unless
     * all values have equal length.
     */
    private String last_time;
    private String last_msg;
    private String is_doctor;
    private String head_img_url;
    private String username;
    private String servicegroupid;
    /**
     * noread_num is text. Incrementing it means parsing, adding and setting it back, then calling
     * update() or save().
     */
    private String noread_num;
    /**
     * services_ids is a single text column stored and returned unchanged. Nothing here splits or
     * validates it.
     */
    private String services_ids;
    private String telphone;
    private String sex;


    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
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

    public String getServicegroupid() {
        return servicegroupid;
    }

    public void setServicegroupid(String servicegroupid) {
        this.servicegroupid = servicegroupid;
    }

    public String getNoread_num() {
        return noread_num;
    }

    public void setNoread_num(String noread_num) {
        // Setting null and calling update() leaves the stored count in place, because LitePal's
        // update() skips fields at their default value.
        this.noread_num = noread_num;
    }

    public String getServices_ids() {
        return services_ids;
    }

    public void setServices_ids(String services_ids) {
        this.services_ids = services_ids;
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
}
