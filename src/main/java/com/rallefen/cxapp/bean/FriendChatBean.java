/*
 * Models one page of chat records: getData().getList() returns FriendChatList items, each carrying
 * sender, media, goods and consult details. Every scalar is kept as a String, including times,
 * prices and flags, so readers parse them or compare them as text. The record type sits at the
 * outer level rather than inside DataBean, so it is named FriendChatBean.FriendChatList. Nothing
 * here has a setter, and callers only read values.
 */
package com.rallefen.cxapp.bean;

import com.rallefen.chat.MessageInfo;

import java.util.List;

public class FriendChatBean {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * Wrapper for the record list. The list is null when not filled, not an empty list.
     */
    public static class DataBean {
        private List<FriendChatList> list;

        public List<FriendChatList> getList() { return list; }
    }

    /**
     * One flat type covers every kind of record, and any field not filled stays null. Code reading
     * media, goods or consult fields must null-check them first.
     */
    public static class FriendChatList {
        private String user_id;
        private String msgtype;
        private String message;
        private String add_time;
        /**
         * times and long_time are Strings like every other scalar here. Numeric use needs parsing,
         * which throws NumberFormatException on empty or non-numeric text.
         */
        private String times;
        private String long_time;
        private String head_img_url;
        private String name;
        private String video_path;
        private String is_listened;
        private String id;
        private String is_read;
        private String img_path;
        private String title;
        /**
         * price is text, so any arithmetic first parses it. Parsing fails the same way on empty
         * text.
         */
        private String price;
        private String project_id;
        private String head_img;
        private String doctor_name;
        private String position;
        private String doctor_store;
        private String doctor_id;
        private String bag_id;
        private String beizhu;
        private String status;
        private String send_bag_name;
        private String rtc_channelid;
        private String goods_name;
        private String goods_img_path;
        private String source_path;
        /**
         * user_info is the only nested object field. getUser_info() returns null when it is
         * absent, so chained calls must guard it.
         */
        private User_infoBean user_info;
        private String zx_userinfo;
        private String zx_content;
        private String zx_status;
        private String is_tianxie;
        /**
         * goods reuses MessageInfo.GoodsBean from the chat package, so changing that type changes
         * what this list holds.
         */
        private List<MessageInfo.GoodsBean> goods;
        private String cart_father_id;
        private String servicegroupid;

        public String getUser_id() { return user_id; }
        public String getMsgtype() { return msgtype; }
        public String getMessage() { return message; }
        public String getAdd_time() { return add_time; }
        public String getTimes() { return times; }
        public String getLong_time() { return long_time; }
        public String getHead_img_url() { return head_img_url; }
        public String getName() { return name; }
        public String getVideo_path() { return video_path; }
        public String getIs_listened() { return is_listened; }
        public String getId() { return id; }
        public String getIs_read() { return is_read; }
        public String getImg_path() { return img_path; }
        public String getTitle() { return title; }
        public String getPrice() { return price; }
        public String getProject_id() { return project_id; }
        public String getHead_img() { return head_img; }
        public String getDoctor_name() { return doctor_name; }
        public String getPosition() { return position; }
        public String getDoctor_store() { return doctor_store; }
        public String getDoctor_id() { return doctor_id; }
        public String getBag_id() { return bag_id; }
        public String getBeizhu() { return beizhu; }
        public String getStatus() { return status; }
        public String getSend_bag_name() { return send_bag_name; }
        public String getRtc_channelid() { return rtc_channelid; }
        public String getGoods_name() { return goods_name; }
        public String getGoods_img_path() { return goods_img_path; }
        public String getSource_path() { return source_path; }
        public User_infoBean getUser_info() { return user_info; }
        public String getZx_userinfo() { return zx_userinfo; }
        public String getZx_content() { return zx_content; }
        public String getZx_status() { return zx_status; }
        public String getIs_tianxie() { return is_tianxie; }
        public List<MessageInfo.GoodsBean> getGoods() { return goods; }
        public String getCart_father_id() { return cart_father_id; }
        public String getServicegroupid() { return servicegroupid; }

        /**
         * Nested inside FriendChatList, so it is referenced as
         * FriendChatBean.FriendChatList.User_infoBean.
         */
        public static class User_infoBean {
            private String id;
            private String username;
            private String telphone;

            public String getId() { return id; }
            public String getUsername() { return username; }
            public String getTelphone() { return telphone; }
        }
    }
}
