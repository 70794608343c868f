/*
 * Holds the data for an appointment screen in the error, errorMsg and data envelope. data carries
 * three parts: bespeakinfo with the project, doctor and price strings, user_info with a user name
 * and phone, and org_list with candidate organizations and their coordinates. A caller reads
 * getError(), then each part through getData(), null-checking each part separately because nothing
 * here fills them.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ProjectAppointmentBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    /**
     * errorMsg is the only field with a setter, so a caller can overwrite the message, for example
     * to replace it before showing it.
     */
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * bespeakinfo has no underscore, unlike user_info and org_list, so each field is filled
         * only from a key spelled the same way.
         */
        private BespeakInfo bespeakinfo;
        private UserInfo user_info;
        private List<OrgList> org_list;

        public BespeakInfo getBespeakinfo() { return bespeakinfo; }
        public UserInfo getUser_info() { return user_info; }
        public List<OrgList> getOrg_list() { return org_list; }
    }

    public static class BespeakInfo {
        private String img;
        private String project_name;
        private String doctor_name;
        private String position;
        /**
         * sum_price, dingjin_price and rest_price are independent strings; nothing here checks
         * that they add up.
         */
        private String sum_price;
        private String dingjin_price;
        private String rest_price;

        public String getImg() { return img; }
        public String getProject_name() { return project_name; }
        public String getDoctor_name() { return doctor_name; }
        public String getPosition() { return position; }
        public String getSum_price() { return sum_price; }
        public String getDingjin_price() { return dingjin_price; }
        public String getRest_price() { return rest_price; }
    }

    /**
     * Each organization row has both an oid and an id, two separate strings that are not linked
     * here.
     */
    public static class OrgList {
        private String oid;
        private String shop_name;
        private String id;
        private String address;
        /**
         * Coordinates are strings and must be parsed before use; an empty string throws
         * NumberFormatException.
         */
        private String latitude;
        private String longitude;

        public String getOid() { return oid; }
        public String getShop_name() { return shop_name; }
        public String getId() { return id; }
        public String getAddress() { return address; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
    }

    public static class UserInfo {
        private String username;
        /**
         * The field is spelled telphone, and its getter is getTelphone.
         */
        private String telphone;

        public String getUsername() { return username; }
        public String getTelphone() { return telphone; }
    }
}
