/*
 * Holds a list of settlement accounts: string error and errorMsg plus data.list. Each entry
 * carries an id, card number, bank, account name, is_main and account_bank_no, all as strings.
 * Every level implements Serializable, so the whole object graph can go through Java
 * serialization.
 */
package com.rallefen.cxapp.view.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All three levels must stay Serializable. Adding a field of a non-serializable type would make
 * serialization throw NotSerializableException.
 */
public class SettleAccountListBean implements Serializable {
    private SettleAccountListBean.DataBean data;
    private String error;
    private String errorMsg;

    public SettleAccountListBean.DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean implements Serializable {
        private List<SettleAccountListBean.DataBean.ListBean> list;

        public List<SettleAccountListBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String account_cardno;
            private String account_bank;
            private String account_name;
            /**
             * Kept as text. This class does not limit how many entries carry it.
             */
            private String is_main;
            private String account_bank_no;

            public String getId() {
                return id;
            }

            public String getAccount_cardno() {
                return account_cardno;
            }

            public String getAccount_bank() {
                return account_bank;
            }

            public String getAccount_name() {
                return account_name;
            }

            public String getIs_main() {
                return is_main;
            }

            public String getAccount_bank_no() {
                return account_bank_no;
            }
        }
    }
}
