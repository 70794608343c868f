/*
 * Holds only the bag_id from the answer's data; data stays null if the answer has none.
 */
package com.rallefen.cxapp.bean;

public class RedPacketsBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String bag_id;

        public String getBag_id() { return bag_id; }
    }
}
