/*
 * Holds the reply to a WeChat login: an error code, its message, and user data with
 * encrypt_userid, user_id, telphone and user_info, all strings.
 */
package com.rallefen.cxapp.bean;

public class WXLoginBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String encrypt_userid;
        private String user_id;
        private String telphone;
        private String user_info;

        public String getEncrypt_userid() { return encrypt_userid; }
        public String getUser_id() { return user_id; }
        public String getTelphone() { return telphone; }
        public String getUser_info() { return user_info; }
    }
}
