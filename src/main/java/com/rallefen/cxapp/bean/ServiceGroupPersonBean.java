/*
 * Holds the answer about a service group: info lists members with head_img, name and id, msg holds
 * one message with head_img, name and content, and num is a count kept as a string.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ServiceGroupPersonBean {
    /**
     * error is a String here, unlike the int error in most other beans, so it must be compared as
     * text, not as a number.
     */
    private String error;
    private String errorMsg;
    private DataBean data;

    public String getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InfoBean> info;
        private MsgBean msg;
        private String num;

        public List<InfoBean> getInfo() { return info; }
        public MsgBean getMsg() { return msg; }
        public String getNum() { return num; }

        public static class MsgBean {
            private String head_img;
            private String name;
            private String content;

            public String getHead_img() { return head_img; }
            public String getName() { return name; }
            public String getContent() { return content; }
        }

        public static class InfoBean {
            private String head_img;
            private String name;
            private String id;

            public String getHead_img() { return head_img; }
            public String getName() { return name; }
            public String getId() { return id; }
        }
    }
}
