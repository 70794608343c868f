/*
 * Mutable holder for a type-108 socket message, together with the wider set of chat message fields
 * listed in its second comment block. Unlike the other message holders, most ids and flags here
 * are Integer, while type, name, add_time, message, head_img_url, source_path, store_id,
 * channel_id and read_status stay String. All accessors are plain get/set pairs with no logic.
 * Unset Integer fields are null, not 0.
 */
package com.rallefen.cxapp.bean;

public class SocketLoginOutMessage {

    /**
     * type : 108//108:发送用户被拉入黑名单消息
     * name : 用户名
     * user_id : 10  用户ID
     * add_time : 1494901647  添加时间
     * message : 消息内容
     */

    private String type;
    private String name;
    /**
     * user_id is a boxed Integer; unboxing a null value into an int throws NullPointerException,
     * so callers must check for null first.
     */
    private Integer user_id;
    /**
     * add_time is a String while times is an Integer, so the two time values need different
     * handling.
     */
    private String add_time;
    private String message;
    /**
     * "app_id": 10, 应用信息ID
     * "msgtype": 1, 信息种类：1.单聊信息 2.群聊信息
     * "id": 6, 消息ID
     * "touid": 9, 收信人ID
     * "groupid": 2, 群ID
     * "servicegroupid": 2,服务组ID
     * "head_img_url": "http://1.jpg", 用户头像
     * "source_path": "贵州省贵阳市", 消息来源地址
     * "store_id": 1 , 店铺ID
     * "channel_id": 2, 渠道ID 聊天端标识
     * "goods_id": 3, 商品ID
     * "order_id": 4, 订单ID
     * "times": 12344321, 消息产生时间戳 十位
     * "add_time": 1503317523, 消息添加时间戳十位
     * "is_can_recall": 2, 是否可以撤回
     * "is_read": 2, 是否已读
     * "message": "测试信息传递", 消息内容
     * "is_oss": 2, 是否OSS 为了兼容APP和WEB 无实际意义
     * "is_send_togroup": 2 服务组信息发送
     */

    private Integer app_id;
    private Integer id;
    private Integer touid;
    private Integer groupid;
    private Integer servicegroupid;
    private String head_img_url;
    private String source_path;
    /**
     * store_id and channel_id are Strings here, although the neighbouring ids are Integer.
     */
    private String store_id;
    private String channel_id;
    private Integer goods_id;
    private Integer order_id;
    /**
     * An Integer holds values from -2147483648 to 2147483647; any times value must fall in that
     * range to be stored here.
     */
    private Integer times;
    private Integer is_can_recall;
    private Integer is_read;
    /**
     * read_status is kept as a String while is_read beside it is an Integer, and nothing keeps the
     * two consistent.
     */
    private String read_status;
    private Integer is_oss;
    private Integer is_send_togroup;
    /**
     * msgtype is declared last but is accessed like the other fields; it is an Integer here,
     * unlike the String msgtype in the other message holders.
     */
    private Integer msgtype;

    public Integer getApp_id() {
        return app_id;
    }

    public void setApp_id(Integer app_id) {
        this.app_id = app_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(Integer msgtype) {
        this.msgtype = msgtype;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the boxed value as stored, null when unset.
     */
    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getTouid() {
        return touid;
    }

    public void setTouid(Integer touid) {
        this.touid = touid;
    }

    public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

    public Integer getServicegroupid() {
        return servicegroupid;
    }

    public void setServicegroupid(Integer servicegroupid) {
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

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public Integer getIs_can_recall() {
        return is_can_recall;
    }

    public void setIs_can_recall(Integer is_can_recall) {
        this.is_can_recall = is_can_recall;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public Integer getIs_oss() {
        return is_oss;
    }

    public void setIs_oss(Integer is_oss) {
        this.is_oss = is_oss;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getIs_send_togroup() {
        return is_send_togroup;
    }

    public void setIs_send_togroup(Integer is_send_togroup) {
        this.is_send_togroup = is_send_togroup;
    }
}
