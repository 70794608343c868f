/*
 * Persists one chat message as a row of a LitePal table, with one text column per private field.
 * It covers ids, flags, timing, media sizes and paths, sender details, and several further groups
 * of text. Instances are filled through the setters and written with the inherited save() or
 * update(). They are read back through LitePal queries, which build them with the implicit
 * no-argument constructor. Every field is a String, so numbers, times and flags are kept exactly
 * as the caller wrote them, and any parsing or comparison is left to the code that reads them.
 */
package com.rallefen.cxapp.local.bean;

import org.litepal.crud.LitePalSupport;

public class LocalMessage extends LitePalSupport {
    /**
     * messageID is a plain column, separate from the id LitePal generates for each row. Nothing
     * here marks it unique, so saving two new objects with the same messageID stores both rows.
     */
    private String messageID;
    private String groupid;
    private String type;
    private String is_service;
    private String message;
    /**
     * long_time, msectime and add_time are three independent text columns; setting one does not
     * update the others. Sorting on any of them in SQL is by characters: "100" comes before "99".
     */
    private String long_time;
    private String username;
    private String user_id;
    private String touid;
    /**
     * Flag fields such as is_recall, is_oss, is_read and is_listened keep whatever text was set. A
     * check with equals matches only that exact text, so the same flag written as "1" and as " 1"
     * counts as different.
     */
    private String is_recall;
    private String is_oss;
    /**
     * width and height are text. A ratio needs both parsed first: "800" and "600" give 800 / 600 ≈
     * 1.33 as doubles, but 1 with int division.
     */
    private String width;
    private String height;
    private String msectime;
    private String add_time;
    /**
     * file_size is text, so comparing two sizes as strings is by characters: "2048" sorts before
     * "512".
     */
    private String file_size;
    private String video_path;
    private String status;
    private String issys;
    private String msgtype;
    private String img_type;
    /**
     * name and username are separate columns, as are head_img_url and head_img. Setting one of a
     * pair leaves the other as it was.
     */
    private String name;
    private String head_img_url;
    private String is_listened;
    private String is_can_recall;
    private String times;
    private String is_read;
    private String is_title;
    private String img_path;
    private String title;
    /**
     * price is kept as text, so no rounding or number format is applied on save. The reader
     * decides how to parse it.
     */
    private String price;
    private String project_id;
    private String head_img;
    private String doctor_name;
    private String position;
    private String doctor_store;
    private String doctor_id;
    private String beizhu;
    private String bag_id;
    private String send_bag_name;
    private String rtc_channelid;
    private String servicegroupid;
    private String goods_name;
    private String goods_img_path;
    private String source_path;
    /**
     * user_info, zx_userinfo, zx_content and goods each hold one text value stored and returned
     * unchanged. Nothing here decodes or validates any structure inside them.
     */
    private String user_info;
    private String zx_userinfo;
    private String zx_content;
    private String zx_status;
    private String is_tianxie;
    private String goods;
    private String cart_father_id;

    public String getMessageID() {
        return messageID;
    }

    /**
     * Only assigns the field. The database row is written only when save() or update() runs on
     * this instance.
     */
    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_service() {
        return is_service;
    }

    public void setIs_service(String is_service) {
        this.is_service = is_service;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLong_time() {
        return long_time;
    }

    public void setLong_time(String long_time) {
        this.long_time = long_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getIs_recall() {
        return is_recall;
    }

    /**
     * LitePal's update() skips fields still at their default null. So setting null here and
     * calling update() leaves the stored value unchanged unless setToDefault names this column.
     */
    public void setIs_recall(String is_recall) {
        this.is_recall = is_recall;
    }

    public String getIs_oss() {
        return is_oss;
    }

    public void setIs_oss(String is_oss) {
        this.is_oss = is_oss;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMsectime() {
        return msectime;
    }

    public void setMsectime(String msectime) {
        this.msectime = msectime;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIssys() {
        return issys;
    }

    public void setIssys(String issys) {
        this.issys = issys;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getImg_type() {
        return img_type;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    public String getIs_listened() {
        return is_listened;
    }

    public void setIs_listened(String is_listened) {
        this.is_listened = is_listened;
    }

    public String getIs_can_recall() {
        return is_can_recall;
    }

    public void setIs_can_recall(String is_can_recall) {
        this.is_can_recall = is_can_recall;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getIs_title() {
        return is_title;
    }

    public void setIs_title(String is_title) {
        this.is_title = is_title;
    }

    public String getIs_read() {
        return is_read;
    }

    /**
     * Like the other setters, this does no conversion. The value is stored as given, including
     * null or an empty string.
     */
    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDoctor_store() {
        return doctor_store;
    }

    public void setDoctor_store(String doctor_store) {
        this.doctor_store = doctor_store;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBag_id() {
        return bag_id;
    }

    public void setBag_id(String bag_id) {
        this.bag_id = bag_id;
    }

    public String getSend_bag_name() {
        return send_bag_name;
    }

    public void setSend_bag_name(String send_bag_name) {
        this.send_bag_name = send_bag_name;
    }

    public String getRtc_channelid() {
        return rtc_channelid;
    }

    public void setRtc_channelid(String rtc_channelid) {
        this.rtc_channelid = rtc_channelid;
    }

    public String getServicegroupid() {
        return servicegroupid;
    }

    public void setServicegroupid(String servicegroupid) {
        this.servicegroupid = servicegroupid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img_path() {
        return goods_img_path;
    }

    public void setGoods_img_path(String goods_img_path) {
        this.goods_img_path = goods_img_path;
    }

    public String getSource_path() {
        return source_path;
    }

    public void setSource_path(String source_path) {
        // Paths such as source_path, img_path, video_path and goods_img_path are stored only as
        // text. Nothing here checks that the file or location exists.
        this.source_path = source_path;
    }
    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }
    public String getZx_userinfo() {
        return zx_userinfo;
    }

    public void setZx_userinfo(String zx_userinfo) {
        this.zx_userinfo = zx_userinfo;
    }
    public String getZx_content() {
        return zx_content;
    }

    public void setZx_content(String zx_content) {
        this.zx_content = zx_content;
    }
    public String getZx_status() {
        return zx_status;
    }

    public void setZx_status(String zx_status) {
        this.zx_status = zx_status;
    }
    public String getIs_tianxie() {
        return is_tianxie;
    }

    public void setIs_tianxie(String is_tianxie) {
        this.is_tianxie = is_tianxie;
    }
    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }
    public String getCart_father_id() {
        return cart_father_id;
    }

    public void setCart_father_id(String cart_father_id) {
        // cart_father_id is the last mapped column. A field added to this class becomes a new
        // column only once LitePal's table upgrade runs for it.
        this.cart_father_id = cart_father_id;
    }


}
