/*
 * DataInfo contains a field of its own type, so data can nest to any depth. Each level has its own
 * praise and type, and getData() returns null wherever the nesting stops.
 */
package com.rallefen.cxapp.bean;

public class DoctorCommentPraiseBean {
    private int error;
    private String errorMsg;
    private DataInfo data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataInfo getData() { return data; }

    public static class DataInfo {
        private DataInfo data;
        private String praise;
        private String type;

        public DataInfo getData() { return data; }
        public String getPraise() { return praise; }
        public String getType() { return type; }
    }
}
