/*
 * Holds the result of a payment-amount request: an int error code, a message, and a PayMoneyData
 * payload that carries the item's details and the point and money amounts. It is a plain mutable
 * holder with no logic, so every value is whatever was last passed to a setter. All the amounts
 * are kept as strings, and callers must parse them before doing any arithmetic.
 */
package com.rallefen.cxapp.pay;

/**
 * 支付金额数据
 */

public class PayMoneyBean {

    /**
     * Defaults to 0 when the setter is never called, so an unset code reads the same as a stored
     * 0.
     */
    private int error;
    private String errorMsg;
    /**
     * Stays null until setData is called, so callers must null-check it before reading any
     * amounts.
     */
    private PayMoneyData data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public PayMoneyData getData() {
        return data;
    }

    public void setData(PayMoneyData data) {
        this.data = data;
    }

    /**
     * Declared static, so instances can be created and filled on their own, without an enclosing
     * PayMoneyBean.
     */
    public static class PayMoneyData {

        /**
         * GoodInfo is a separate static class declared alongside this one, not inside it. This
         * field is null until setGood_info is called.
         */
        private GoodInfo good_info;
        /**
         * This and every other amount or points field below is a String, not a number. Each is
         * null if never set, and parsing is left to the caller.
         */
        private String account_points;
        private String account_balance;
        private String max_used_points;
        private String max_used_money;
        private String used_points;
        private String used_points_money;
        private String used_money;
        private String pay_money;

        public GoodInfo getGood_info() {
            return good_info;
        }

        public void setGood_info(GoodInfo good_info) {
            this.good_info = good_info;
        }

        public String getAccount_points() {
            return account_points;
        }

        public void setAccount_points(String account_points) {
            this.account_points = account_points;
        }

        public String getAccount_balance() {
            return account_balance;
        }

        public void setAccount_balance(String account_balance) {
            this.account_balance = account_balance;
        }

        public String getMax_used_points() {
            return max_used_points;
        }

        public void setMax_used_points(String max_used_points) {
            this.max_used_points = max_used_points;
        }

        public String getMax_used_money() {
            return max_used_money;
        }

        public void setMax_used_money(String max_used_money) {
            this.max_used_money = max_used_money;
        }

        public String getUsed_points() {
            return used_points;
        }

        public void setUsed_points(String used_points) {
            this.used_points = used_points;
        }

        public String getUsed_points_money() {
            return used_points_money;
        }

        public void setUsed_points_money(String used_points_money) {
            this.used_points_money = used_points_money;
        }

        public String getUsed_money() {
            return used_money;
        }

        public void setUsed_money(String used_money) {
            this.used_money = used_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }

    /**
     * Static sibling of PayMoneyData, reached only through PayMoneyData.getGood_info(). Like the
     * other classes here, it holds strings only.
     */
    public static class GoodInfo {

        private String img_path;
        private String title;
        private String can_used_points;
        private String desc;
        /**
         * Price, fee and number are strings like the payment amounts, so any arithmetic or
         * comparison needs the caller to parse them first.
         */
        private String price;
        private String fee_money;
        private String number;

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCan_used_points() {
            return can_used_points;
        }

        public void setCan_used_points(String can_used_points) {
            this.can_used_points = can_used_points;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFee_money() {
            return fee_money;
        }

        public void setFee_money(String fee_money) {
            this.fee_money = fee_money;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
