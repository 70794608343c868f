/*
 * Wraps one account_balance three levels deep: data, then surplus_info, then the value itself. Any
 * of these levels may be null, so reads must check each getter in turn.
 */
package com.rallefen.cxapp.bean;

public class AccountPayBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private Surplus_infoBean surplus_info;

        public Surplus_infoBean getSurplus_info() { return surplus_info; }

        public static class Surplus_infoBean {
            private String account_balance;

            public String getAccount_balance() { return account_balance; }
        }
    }
}
