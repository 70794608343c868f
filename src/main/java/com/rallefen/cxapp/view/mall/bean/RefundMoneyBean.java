/*
 * Holds an int error, errorMsg and a data record with refund_money and order_refund_used_money,
 * both Strings. Only getters exist, so each field reads null, or 0 for error, until set from
 * outside these methods.
 */
package com.rallefen.cxapp.view.mall.bean;

public class RefundMoneyBean {
    private RefundMoneyBean.DataBean data;
    private int error;
    private String errorMsg;

    public RefundMoneyBean.DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private String refund_money;
        private String order_refund_used_money;

        public String getRefund_money() {
            return refund_money;
        }

        public String getOrder_refund_used_money() {
            return order_refund_used_money;
        }
    }
}
