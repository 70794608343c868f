/*
 * Plain data holder for one chat row. No value is checked or converted here, so callers parse the
 * numeric strings themselves. The class has only the implicit no-argument constructor, so Gson
 * builds it through that, and the field initialisers still run.
 */
package com.rallefen.chat;

import android.graphics.Bitmap;

import java.util.List;

/**
 * One chat message as the chat list shows it. type 1 is a received message and 2 one the current
 * user sent; msgType is the server's message kind ("2" text, "3" image, "5" video, "1" voice ...).
 */
public class MessageInfo {

    /**
     * All server fields are strings, sizes and ids included. With Gson's default naming each field
     * name is the JSON key it is read from, so renaming a field stops that key from filling it.
     */
    private String id, msgType, content, time, sendTimes, times, filepath, header, username, videoPath,
            videoImg, imageUrl, voiceRead, msgId, isRead, img_path, title, price, project_id,
            head_img, name, position, doctor_store, doctor_id, bag_id, beizhu, status, head_img_url,
            send_bag_name, rtc_channelid, goods_id, goods_name, goods_img_path, goods_price,
            source_path, mz_userid, mz_username, mz_telphone, affirm_zixun_name,
            affirm_zixun_question, affirm_zixun_status, is_tianxie, cart_father_id, servicegroupid,
            videoWidth, videoHeight, issys, protocol_url, width, height, card_id, doctor_head_img_url,
            doctor_name, doctor_position, org, project, chongye_date, jiezhen_date, appointment_id;
    /**
     * Each int starts at 0 except progress, which starts at 100 so a message that never reports
     * progress counts as fully sent.
     */
    private int type, voiceTime, sendState, progress = 100;
    /**
     * Null when the JSON has no goods list; RecommendGoodsAdapter counts a null list as zero rows.
     */
    private List<GoodsBean> goods;
    /** Local thumbnail of a video being sent; transient so Gson leaves it out. */
    private transient Bitmap videoImgBmp;

    /**
     * The accessors below only read and write their field; none copies, trims or defaults a value.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * Kept as the server's string code, so compare it as "2".equals(getMsgType()), which also
     * returns false when the field is null.
     */
    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public void setSendTimes(String sendTimes) { this.sendTimes = sendTimes; }
    public void setTimes(String times) { this.times = times; }
    public String getFilepath() { return filepath; }
    public void setFilepath(String filepath) { this.filepath = filepath; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public String getVideoImg() { return videoImg; }
    public void setVideoImg(String videoImg) { this.videoImg = videoImg; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getVoiceRead() { return voiceRead; }
    public void setVoiceRead(String voiceRead) { this.voiceRead = voiceRead; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getIsRead() { return isRead; }
    public void setIsRead(String isRead) { this.isRead = isRead; }
    public String getImg_path() { return img_path; }
    public void setImg_path(String img_path) { this.img_path = img_path; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getProject_id() { return project_id; }
    public void setProject_id(String project_id) { this.project_id = project_id; }
    public String getHead_img() { return head_img; }
    public void setHead_img(String head_img) { this.head_img = head_img; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getDoctor_store() { return doctor_store; }
    public void setDoctor_store(String doctor_store) { this.doctor_store = doctor_store; }
    public String getDoctor_id() { return doctor_id; }
    public void setDoctor_id(String doctor_id) { this.doctor_id = doctor_id; }
    public String getBag_id() { return bag_id; }
    public void setBag_id(String bag_id) { this.bag_id = bag_id; }
    public String getBeizhu() { return beizhu; }
    public void setBeizhu(String beizhu) { this.beizhu = beizhu; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getHead_img_url() { return head_img_url; }
    public void setHead_img_url(String head_img_url) { this.head_img_url = head_img_url; }
    public String getSend_bag_name() { return send_bag_name; }
    public void setSend_bag_name(String send_bag_name) { this.send_bag_name = send_bag_name; }
    public String getRtc_channelid() { return rtc_channelid; }
    public void setRtc_channelid(String rtc_channelid) { this.rtc_channelid = rtc_channelid; }
    public String getGoods_id() { return goods_id; }
    public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public String getGoods_img_path() { return goods_img_path; }
    public void setGoods_img_path(String goods_img_path) { this.goods_img_path = goods_img_path; }
    public String getGoods_price() { return goods_price; }
    public void setGoods_price(String goods_price) { this.goods_price = goods_price; }
    public String getSource_path() { return source_path; }
    public void setSource_path(String source_path) { this.source_path = source_path; }
    public void setMz_userid(String mz_userid) { this.mz_userid = mz_userid; }
    public String getMz_username() { return mz_username; }
    public void setMz_username(String mz_username) { this.mz_username = mz_username; }
    public String getMz_telphone() { return mz_telphone; }
    public void setMz_telphone(String mz_telphone) { this.mz_telphone = mz_telphone; }
    public String getAffirm_zixun_name() { return affirm_zixun_name; }
    public void setAffirm_zixun_name(String affirm_zixun_name) { this.affirm_zixun_name = affirm_zixun_name; }
    public String getAffirm_zixun_question() { return affirm_zixun_question; }
    public void setAffirm_zixun_question(String affirm_zixun_question) { this.affirm_zixun_question = affirm_zixun_question; }
    public String getAffirm_zixun_status() { return affirm_zixun_status; }
    public void setAffirm_zixun_status(String affirm_zixun_status) { this.affirm_zixun_status = affirm_zixun_status; }
    public String getIs_tianxie() { return is_tianxie; }
    public void setIs_tianxie(String is_tianxie) { this.is_tianxie = is_tianxie; }
    public String getCart_father_id() { return cart_father_id; }
    public void setCart_father_id(String cart_father_id) { this.cart_father_id = cart_father_id; }
    public String getServicegroupid() { return servicegroupid; }
    public void setServicegroupid(String servicegroupid) { this.servicegroupid = servicegroupid; }
    /**
     * The dimensions arrive as strings: parse them before use, and expect null when the JSON has
     * no such key.
     */
    public String getVideoWidth() { return videoWidth; }
    public void setVideoWidth(String videoWidth) { this.videoWidth = videoWidth; }
    public String getVideoHeight() { return videoHeight; }
    public void setVideoHeight(String videoHeight) { this.videoHeight = videoHeight; }
    public String getIssys() { return issys; }
    public void setIssys(String issys) { this.issys = issys; }
    public String getProtocol_url() { return protocol_url; }
    public void setProtocol_url(String protocol_url) { this.protocol_url = protocol_url; }
    /**
     * From here to getAppointment_id the fields have no setter, so only deserialization by
     * reflection fills them; a message built in code leaves them null.
     */
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public String getCard_id() { return card_id; }
    public String getDoctor_head_img_url() { return doctor_head_img_url; }
    public String getDoctor_name() { return doctor_name; }
    public String getDoctor_position() { return doctor_position; }
    public String getOrg() { return org; }
    public String getProject() { return project; }
    public String getChongye_date() { return chongye_date; }
    public String getJiezhen_date() { return jiezhen_date; }
    public String getAppointment_id() { return appointment_id; }
    /**
     * ChatAdapter.getViewType compares this with 2 to choose the sent or the received holder.
     */
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getVoiceTime() { return voiceTime; }
    public void setVoiceTime(int voiceTime) { this.voiceTime = voiceTime; }
    public int getSendState() { return sendState; }
    public void setSendState(int sendState) { this.sendState = sendState; }
    /**
     * Not clamped here. In ProcessImageView's terms, 30 shades the top 70 percent and 100 shades
     * nothing.
     */
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    /**
     * Returns the held list itself, so changes by a caller show in this message and in any adapter
     * built on the same list.
     */
    public List<GoodsBean> getGoods() { return goods; }
    public void setGoods(List<GoodsBean> goods) { this.goods = goods; }
    /**
     * The bitmap lives only in memory: being transient, it is lost when the message is serialized
     * and restored, so a parsed message returns null here.
     */
    public Bitmap getVideoImgBmp() { return videoImgBmp; }
    public void setVideoImgBmp(Bitmap videoImgBmp) { this.videoImgBmp = videoImgBmp; }

    /**
     * One goods item of a recommended cart (msgType "20").
     */
    public static class GoodsBean {
        /**
         * No setters and no declared constructor, so these fields too are filled only by Gson. All
         * are strings, price and number included.
         */
        private String goods_id, name, goods_img, price, number;

        public String getGoods_id() { return goods_id; }
        public String getName() { return name; }
        /**
         * RecommendGoodsAdapter hands this value to BitmapUtils.showRoundImage as the picture
         * source.
         */
        public String getGoods_img() { return goods_img; }
        /**
         * RecommendGoodsAdapter prints this after a ￥ sign exactly as received.
         */
        public String getPrice() { return price; }
        public String getNumber() { return number; }
    }
}
