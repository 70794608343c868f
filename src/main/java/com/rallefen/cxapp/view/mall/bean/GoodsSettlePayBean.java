/*
 * Wraps a settlement response made of an int error, a message, and data carrying order_id, a
 * payment sign of type AliPayBean.PayMoneySign, the pay_money amount and a raw response string.
 */
package com.rallefen.cxapp.view.mall.bean;

import com.rallefen.cxapp.pay.AliPayBean;

public class GoodsSettlePayBean {
    private int error;
    private GoodsSettlePayBean.DataBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public GoodsSettlePayBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private String order_id;
        /**
         * is_need_pay is text rather than a boolean, so callers must compare its String value, and
         * it is null when never assigned.
         */
        private String is_need_pay;
        private AliPayBean.PayMoneySign sign;
        private String pay_money;
        private String response;

        public String getOrder_id() {
            return order_id;
        }

        public String getIs_need_pay() {
            return is_need_pay;
        }

        public AliPayBean.PayMoneySign getSign() {
            return sign;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getResponse() {
            return response;
        }
    }
}
