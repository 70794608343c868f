/*
 * Models a page of entries: data holds a list of InfoBean records plus a count String kept apart
 * from the list. Nothing ties count to info.size(), so code that pages or shows totals must read
 * count itself and parse it, expecting null or text that is not a number.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class AssistantListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InfoBean> info;
        private String count;

        public List<InfoBean> getInfo() { return info; }
        public String getCount() { return count; }

        /**
         * Each entry has both uid and id as separate Strings, so code must pick the one its
         * consumer expects. sex, age and server_type are Strings too and are compared as text.
         */
        public static class InfoBean {
            private String telphone;
            private String uid;
            private String username;
            private String id;
            private String head_img_url;
            private String sex;
            private String age;
            private String server_type;

            public String getTelphone() { return telphone; }
            public String getUid() { return uid; }
            public String getUsername() { return username; }
            public String getId() { return id; }
            public String getHead_img_url() { return head_img_url; }
            public String getSex() { return sex; }
            public String getAge() { return age; }
            public String getServer_type() { return server_type; }
        }
    }
}
