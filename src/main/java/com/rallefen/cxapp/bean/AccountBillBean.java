/*
 * Models a bill listing as data, then a list of entries, each with info text, add_time and a
 * format_money String. There are no setters, and every level can be null, so callers must
 * null-check each getter in turn and parse any amount themselves.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class AccountBillBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String info;
            private String add_time;
            private String format_money;

            public String getInfo() { return info; }
            public String getAdd_time() { return add_time; }
            public String getFormat_money() { return format_money; }
        }
    }
}
