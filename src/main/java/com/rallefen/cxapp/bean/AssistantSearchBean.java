/*
 * Holds a single search match, not a list: data, then one InfoBean with head_img_url, username and
 * id. A miss can show up as a null data or a null info, so check both.
 */
package com.rallefen.cxapp.bean;

public class AssistantSearchBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() { return info; }

        public static class InfoBean {
            private String head_img_url;
            private String username;
            private String id;

            public String getHead_img_url() { return head_img_url; }
            public String getUsername() { return username; }
            public String getId() { return id; }
        }
    }
}
