/*
 * Holds an account summary response: a top-level error code and message, then a DataBean with
 * deposit and deduction figures and a nested SurplusInfoBean of balances. Every money value, and
 * even the error code, is kept as a String. Callers must parse these before comparing or adding
 * them, and should expect null when a value was never set. The class and both nested classes
 * implement Serializable, so the whole object graph can be written out, for example as an Android
 * Intent extra.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

public class AccountBean implements Serializable{

    /**
     * error is a String here, unlike the int error in CardBean and AppointmentPayBean, so code
     * shared across these beans cannot compare it numerically without parsing it first.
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

    /**
     * This class must stay Serializable. Default serialization writes every non-null object it
     * reaches, so a non-serializable DataBean or SurplusInfoBean would make writing the outer bean
     * fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names such as totay_deductionmoney and surplus_info stand as they are, and each
         * getter and setter pair mirrors its field's spelling. Renaming a field therefore means
         * renaming its accessors as well.
         */
        private SurplusInfoBean surplus_info;
        private String disabled_deposit_money;
        private String totay_deductionmoney;
        private String total_deductionmoney;
        private String user_give_money;
        private String can_deposit_money;

        /**
         * Kept as a String like the money fields, so an unset value stays null rather than
         * defaulting to 0 as an int field would.
         */
        private String user_card_num;

        public SurplusInfoBean getSurplus_info() {
            return surplus_info;
        }

        public void setSurplus_info(SurplusInfoBean surplus_info) {
            this.surplus_info = surplus_info;
        }

        public String getTotay_deductionmoney() {
            return totay_deductionmoney;
        }

        public void setTotay_deductionmoney(String totay_deductionmoney) {
            this.totay_deductionmoney = totay_deductionmoney;
        }

        public String getTotal_deductionmoney() {
            return total_deductionmoney;
        }

        public void setTotal_deductionmoney(String total_deductionmoney) {
            this.total_deductionmoney = total_deductionmoney;
        }

        public String getUser_give_money() {
            return user_give_money;
        }

        public void setUser_give_money(String user_give_money) {
            this.user_give_money = user_give_money;
        }

        public String getCan_deposit_money() {
            return can_deposit_money;
        }

        public void setCan_deposit_money(String can_deposit_money) {
            this.can_deposit_money = can_deposit_money;
        }

        public String getDisabled_deposit_money() {
            return disabled_deposit_money;
        }

        public void setDisabled_deposit_money(String disabled_deposit_money) {
            this.disabled_deposit_money = disabled_deposit_money;
        }



        public String getUser_card_num() {
            return user_card_num;
        }

        public void setUser_card_num(String user_card_num) {
            this.user_card_num = user_card_num;
        }

        /**
         * Shares its three field names with AccountCheckBean.DataBean.SurplusInfoBean but is a
         * separate type, so an instance of one cannot be assigned to a variable of the other.
         */
        public static class SurplusInfoBean implements Serializable {

            private String account_balance;
            private String store_account_balance;
            private String freeze_money;

            public String getAccount_balance() {
                return account_balance;
            }

            public void setAccount_balance(String account_balance) {
                this.account_balance = account_balance;
            }

            public String getStore_account_balance() {
                return store_account_balance;
            }

            public void setStore_account_balance(String store_account_balance) {
                this.store_account_balance = store_account_balance;
            }

            public String getFreeze_money() {
                return freeze_money;
            }

            public void setFreeze_money(String freeze_money) {
                this.freeze_money = freeze_money;
            }
        }
    }
}
