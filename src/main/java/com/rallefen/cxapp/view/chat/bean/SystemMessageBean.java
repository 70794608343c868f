/*
 * Carries a list of system messages, each DataBean holding an id, title, content, created_time,
 * url and is_read. There are no setters or constructors, so every field stays null or 0 unless
 * filled by reflection, and getData may return null.
 */
package com.rallefen.cxapp.view.chat.bean;

import java.util.List;

public class SystemMessageBean {
    private List<SystemMessageBean.DataBean> data;

    public List<SystemMessageBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private int is_read;
        private String title;
        private String created_time;
        private String content;
        private String url;

        public String getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
