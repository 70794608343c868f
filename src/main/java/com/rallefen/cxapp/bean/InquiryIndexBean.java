/*
 * Holds a group id, a protocol url, a head image and a list of issues, all reached through
 * getData(). Unlike most status answers here, error is a String, so checks compare text, for
 * example "0".equals(getError()) rather than == 0.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and both nested classes are Serializable, so the whole answer can be passed on
 * as one object.
 */
public class InquiryIndexBean implements Serializable {
    private String error;
    private String errorMsg;
    private DataBean data;

    public String getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String group_id;
        private List<IssueListBean> issue_list;
        private String protocol_url;
        private String head_img;

        public String getGroup_id() { return group_id; }
        public List<IssueListBean> getIssue_list() { return issue_list; }
        public String getProtocol_url() { return protocol_url; }
        public String getHead_img() { return head_img; }

        /**
         * One issue. is_system and type are text flags, compared as strings.
         */
        public static class IssueListBean implements Serializable {
            private String content;
            private String id;
            private String is_system;
            private String type;

            public String getContent() { return content; }
            public String getId() { return id; }
            public String getIs_system() { return is_system; }
            public String getType() { return type; }
        }
    }
}
