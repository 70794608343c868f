/*
 * Holds an int error and a data record with fangwen_num, fensi_num, order_num and jiangli, all
 * Strings. Only getters exist, so fields read null, or 0 for error, until set, and the numbers
 * need parsing before arithmetic.
 */
package com.rallefen.cxapp.view.marketing.bean;

public class MarketingSumBean {
    private MarketingSumBean.DataBean data;
    private int error;

    public MarketingSumBean.DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private String fangwen_num;
        private String fensi_num;
        private String order_num;
        private String jiangli;

        public String getFangwen_num() {
            return fangwen_num;
        }

        public String getFensi_num() {
            return fensi_num;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getJiangli() {
            return jiangli;
        }
    }
}
