/*
 * Holds a list of organizations in an error, errorMsg and data envelope where data is itself a
 * wrapper whose list is also named data. Each entry has an id, image, shop name, address, phone,
 * coordinates and several flag strings, and implements Serializable so a single entry can be put
 * into an Intent or Bundle.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class ParactingInstituionsBean {
    private int error;
    private String errorMsg;
    /**
     * Because both the wrapper field and its list are named data, the rows are reached with
     * getData().getData().
     */
    private DataBeanX data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        /**
         * Serializable with no serialVersionUID; adding or removing a field changes the computed
         * id.
         */
        public static class DataBean implements Serializable {
            private String id;
            private String head_img;
            private String shop_name;
            private String address;
            /**
             * is_open, is_auth, is_clinic, is_practice and is_server_person are strings, so each
             * check is a string comparison.
             */
            private String is_open;
            private String is_auth;
            private String is_clinic;
            private String is_practice;
            private String is_server_person;
            private String phone;
            /**
             * latitude and longitude must be parsed before use; an empty string throws
             * NumberFormatException.
             */
            private String latitude;
            private String longitude;

            public String getId() { return id; }
            public String getHead_img() { return head_img; }
            public String getShop_name() { return shop_name; }
            public String getAddress() { return address; }
            public String getIs_open() { return is_open; }
            public String getIs_auth() { return is_auth; }
            public String getIs_clinic() { return is_clinic; }
            public String getIs_practice() { return is_practice; }
            public String getIs_server_person() { return is_server_person; }
            public String getPhone() { return phone; }
            public String getLatitude() { return latitude; }
            public String getLongitude() { return longitude; }
        }
    }
}
