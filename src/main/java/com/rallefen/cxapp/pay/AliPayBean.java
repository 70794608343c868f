/*
 * Holds a payment-order reply: error code, message, and data with either a response string or a
 * sign object. The sign object carries partnerid, prepayid, noncestr, timestamp and sign as
 * strings. Getters only, so nothing in the app alters a parsed reply.
 */
package com.rallefen.cxapp.pay;

public class AliPayBean {
    private AliPayBean.DataBean data;
    private String errorMsg;
    private int error;

    public AliPayBean.DataBean getData() {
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
        /**
         * A single string, as opposed to the separate fields in sign. Which of the two a caller
         * uses depends on the payment route.
         */
        private String response;

        public AliPayBean.PayMoneySign getSign() {
            return sign;
        }

        public String getResponse() {
            return response;
        }
    }

    public static class PayMoneySign {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
