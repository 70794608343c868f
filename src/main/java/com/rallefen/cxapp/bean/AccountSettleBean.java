/*
 * Carries one InfoBean with account name, card number and the two account_blank fields, plus a
 * separate list of kaihuhang entries. Nothing here links the info part to any list entry, so
 * matching account_blank_no against an entry's no is up to the code that reads both.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class AccountSettleBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;
        private List<KaihuhangBean> kaihuhang;

        public InfoBean getInfo() { return info; }
        public List<KaihuhangBean> getKaihuhang() { return kaihuhang; }

        public static class InfoBean {
            private String account_name;
            private String account_cardno;
            private String account_blank;
            private String account_blank_no;

            public String getAccount_name() { return account_name; }
            public String getAccount_cardno() { return account_cardno; }
            public String getAccount_blank() { return account_blank; }
            public String getAccount_blank_no() { return account_blank_no; }
        }

        /**
         * Each entry is a plain no and name pair. Both are Strings, so any lookup by no compares
         * text, not numbers.
         */
        public static class KaihuhangBean {
            private String no;
            private String name;

            public String getNo() { return no; }
            public String getName() { return name; }
        }
    }
}
