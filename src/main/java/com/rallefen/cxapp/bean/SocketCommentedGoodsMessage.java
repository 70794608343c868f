/*
 * Mutable holder for one chat socket message of the kind marked by its type field, carrying
 * sender, receiver, conversation, order and goods details. Every field except goods is a String,
 * ids and flags included, so values pass through without parsing or range checks. Each field has a
 * plain getter and setter with no logic, and unset fields read as null. The class does not
 * implement Serializable.
 */
package com.rallefen.cxapp.bean;

import com.rallefen.chat.MessageInfo;

import java.util.List;

public class SocketCommentedGoodsMessage {
    /**
     * type : 134//发送已评已
     * user_id : 2//用户id
     * touid : 3//接收者id
     * groupid : 1//咨询id
     * name : 1//咨询姓名
     * head_img_url : 1//医院头像
     * source_path :1//医院地址
     * store_id : 1//店铺id
     * channel_id : 1//聊天来源id
     * id : 1//消息id
     * goods_id : 1//商品id
     * order_id : 1//订单id
     * times : 1//5分钟时间片
     * add_time : 1//加入时间
     */

    private String type;//134
    /**
     * app_id, servicegroupid and is_send_togroup are plain Strings like the rest; nothing here
     * derives them from other fields.
     */
    private String app_id;
    private String msgtype;//用于单聊还是群聊
    private String user_id;//用户id
    private String touid;//接收者id
    private String groupid;//咨询id
    private String servicegroupid;
    private String name;//用户姓名
    private String head_img_url;//头像
    private String source_path;//用户地址
    private String store_id;//店铺ID
    private String channel_id;//聊天来源id
    private String id;//消息id
    private String goods_id;//商品id
    private String order_id;//订单id
    private String times;//5分钟时间片
    private String add_time;//加入时间
    private String is_can_recall;//是否可以撤回
    /**
     * is_read and read_status are two separate fields; setting one does not change the other, so a
     * message can carry values that disagree.
     */
    private String is_read;//是否已读
    private String read_status;//read 已读 unread 未读
    private String is_oss;//是否oss
    private String cart_father_id;//关联id
    private String is_send_togroup;
    /**
     * Goods entries held as MessageInfo.GoodsBean objects; null until set.
     */
    private List<MessageInfo.GoodsBean> goods;

    /**
     * Returns the stored list reference itself, so a caller that modifies it changes this message.
     */
    public List<MessageInfo.GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes to that list are visible
     * here.
     */
    public void setGoods(List<MessageInfo.GoodsBean> goods) {
        this.goods = goods;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * Returns the type code as text, e.g. the string "134", so comparisons must be made against
     * strings rather than ints.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSource_path() {
        return source_path;
    }

    public void setSource_path(String source_path) {
        this.source_path = source_path;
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTimes() {
        return times;
    }

    /**
     * times is stored as given; no conversion into a time slot or timestamp happens here.
     */
    public void setTimes(String times) {
        this.times = times;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_can_recall() {
        return is_can_recall;
    }

    public void setIs_can_recall(String is_can_recall) {
        this.is_can_recall = is_can_recall;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getIs_oss() {
        return is_oss;
    }

    public void setIs_oss(String is_oss) {
        this.is_oss = is_oss;
    }

    public String getCart_father_id() {
        return cart_father_id;
    }

    public void setCart_father_id(String cart_father_id) {
        this.cart_father_id = cart_father_id;
    }

    public String getIs_send_togroup() {
        return is_send_togroup;
    }

    public void setIs_send_togroup(String is_send_togroup) {
        this.is_send_togroup = is_send_togroup;
    }
}
