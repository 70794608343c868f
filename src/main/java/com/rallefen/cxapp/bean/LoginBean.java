/*
 * Login answer with a status and a DataBean of user ids. Unlike the read-only answers, data and
 * two of its ids have setters, so code can fill or replace them after the answer is read.
 */
package com.rallefen.cxapp.bean;

public class LoginBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String encrypt_userid;
        private String user_id;
        private String doctorAssistant_id;

        public String getEncrypt_userid() { return encrypt_userid; }
        public void setEncrypt_userid(String encrypt_userid) { this.encrypt_userid = encrypt_userid; }
        public String getUser_id() { return user_id; }
        public void setUser_id(String user_id) { this.user_id = user_id; }
        /**
         * doctorAssistant_id has no setter, so it can't be changed from outside and reads null if
         * never filled.
         */
        public String getDoctorAssistant_id() { return doctorAssistant_id; }
    }
}
