/*
 * DataInfo holds content, id, an int comment and an info field of the same type, so values may sit
 * at data or at data.info. Callers must read the right level. comment is an int and reads 0 when
 * absent.
 */
package com.rallefen.cxapp.bean;

public class DoctorCommentSuccessBean {
    private int error;
    private String errorMsg;
    private DataInfo data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataInfo getData() { return data; }

    public static class DataInfo {
        private String content;
        private String id;
        private int comment;
        private DataInfo info;

        public String getContent() { return content; }
        public String getId() { return id; }
        public int getComment() { return comment; }
        public DataInfo getInfo() { return info; }
    }
}
