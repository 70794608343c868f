/*
 * Holds a list of users found by a search: error, errorMsg and data, whose ListBean rows give each
 * user's id, name, avatar, counts and flags.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class SearchUserBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Every value is a string, flags such as is_doctor and is_shouting included, so callers
         * compare them as text and parse the counts before any arithmetic; the fields have no
         * setters, so nothing here changes them after loading.
         */
        public static class ListBean {
            private String uid;
            private String username;
            private String head_img_url;
            private String is_doctor;
            private String blog_num;
            private String beishouting_num;
            private String case_num;
            private String position;
            private String autograph;
            private String is_shouting;

            public String getUid() { return uid; }
            public String getUsername() { return username; }
            public String getHead_img_url() { return head_img_url; }
            public String getIs_doctor() { return is_doctor; }
            public String getBlog_num() { return blog_num; }
            public String getBeishouting_num() { return beishouting_num; }
            public String getCase_num() { return case_num; }
            public String getPosition() { return position; }
            public String getAutograph() { return autograph; }
            public String getIs_shouting() { return is_shouting; }
        }
    }
}
