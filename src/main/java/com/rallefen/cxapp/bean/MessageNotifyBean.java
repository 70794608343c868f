/*
 * Holds a notification-list response: a data object wraps a list of entries, each with an image
 * URL, user name, title, creation time, description and link, all as strings. Nothing here assigns
 * the fields, so each getter returns null until something fills them from outside, and callers
 * walk data, then info, then each entry's getters.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class MessageNotifyBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<MessageNotifyInfo> info;

        public List<MessageNotifyInfo> getInfo() { return info; }
    }

    /**
     * Each string is passed through unchanged; created_time and url are not parsed or checked.
     */
    public static class MessageNotifyInfo {
        private String head_img_url;
        private String username;
        private String title;
        private String created_time;
        private String describe;
        private String url;

        public String getHead_img_url() { return head_img_url; }
        public String getUsername() { return username; }
        public String getTitle() { return title; }
        public String getCreated_time() { return created_time; }
        public String getDescribe() { return describe; }
        public String getUrl() { return url; }
    }
}
