/*
 * Wraps a payment response made of an int error, a message, and data holding an
 * AliPayBean.PayMoneySign sign and the success_tishi string. GoodsSettlePayBean uses the same sign
 * type, so code that takes a PayMoneySign accepts the sign from either bean.
 */
package com.rallefen.cxapp.view.mall.bean;

import com.rallefen.cxapp.pay.AliPayBean;

public class MemberBuyPayBean {
    private MemberBuyPayBean.DataBean data;
    private String errorMsg;
    private int error;

    public MemberBuyPayBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private AliPayBean.PayMoneySign sign;
        private String success_tishi;

        public AliPayBean.PayMoneySign getSign() {
            return sign;
        }

        public String getSuccess_tishi() {
            return success_tishi;
        }
    }
}
