/*
 * Holds a settlement record as plain mutable state: a String status, a message and one DataBean of
 * totals and balances. Every getter returns what its setter last stored, with no parsing or
 * checks.
 */
package com.rallefen.cxapp.view.mall.bean;

public class SettleFavourableBean {

    /**
     * Kept as a String here, while RefundInfoBean keeps its error as an int, so comparing codes
     * needs a text comparison in this class.
     */
    private String error;
    private String errorMsg;
    private DataBean data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String user_cardid;
        private String total_money;
        private String total_pay_money;
        private String shipping_fee;
        private String user_card_money;
        /**
         * This is the only numeric field in DataBean. It defaults to 0.0 when unset, while the
         * money strings next to it default to null. Comparing it with used_account_balance
         * therefore needs that string parsed first; for example, "3.5" gives 3.5 through
         * Double.parseDouble, and a null would throw.
         */
        private double max_account_balance;
        private String used_account_balance;
        /**
         * Stored as text with no set of allowed values enforced.
         */
        private String shipping_is_daofu;

        public String getShipping_is_daofu() {
            return shipping_is_daofu;
        }

        public void setShipping_is_daofu(String shipping_is_daofu) {
            this.shipping_is_daofu = shipping_is_daofu;
        }

        public String getUser_card_money() {
            return user_card_money;
        }

        public void setUser_card_money(String user_card_money) {
            this.user_card_money = user_card_money;
        }

        public String getUsed_account_balance() {
            return used_account_balance;
        }

        public void setUsed_account_balance(String used_account_balance) {
            this.used_account_balance = used_account_balance;
        }

        public double getMax_account_balance() {
            return max_account_balance;
        }

        public void setMax_account_balance(double max_account_balance) {
            this.max_account_balance = max_account_balance;
        }

        public String getUser_cardid() {
            return user_cardid;
        }

        public void setUser_cardid(String user_cardid) {
            this.user_cardid = user_cardid;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }
    }
}
