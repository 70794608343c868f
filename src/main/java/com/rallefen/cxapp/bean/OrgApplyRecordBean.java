/*
 * Holds an organization application history: an error int and data that wraps a list of entries,
 * each with a shop name, address, creation time and two status strings. Getters only; values start
 * null.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class OrgApplyRecordBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() { return info; }

        public static class InfoBean {
            private String shop_name;
            private String address;
            /**
             * string_status and status are filled separately; nothing here keeps them consistent.
             */
            private String string_status;
            private String created_time;
            private String status;

            public String getShop_name() { return shop_name; }
            public String getAddress() { return address; }
            public String getString_status() { return string_status; }
            public String getCreated_time() { return created_time; }
            public String getStatus() { return status; }
        }
    }
}
