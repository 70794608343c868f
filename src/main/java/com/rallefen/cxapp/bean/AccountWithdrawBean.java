/*
 * Models a list of records under data.list with money, add_time, pay_time and stats_name. Every
 * field is a String, so an absent value such as pay_time reads as null and display code must allow
 * for it.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class AccountWithdrawBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String money;
            private String add_time;
            private String pay_time;
            private String stats_name;

            public String getMoney() { return money; }
            public String getAdd_time() { return add_time; }
            public String getPay_time() { return pay_time; }
            public String getStats_name() { return stats_name; }
        }
    }
}
