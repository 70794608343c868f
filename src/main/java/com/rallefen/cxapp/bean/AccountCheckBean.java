/*
 * Holds the response of a balance check: a String error code and message, plus a DataBean carrying
 * disabled_info, two deposit amounts and a nested SurplusInfoBean of balances, all as Strings.
 * Unlike AccountBean, none of these classes implements Serializable. An instance therefore cannot
 * be put into a Bundle or Intent as a Serializable extra unless that changes.
 */
package com.rallefen.cxapp.bean;

//下单验证余额的JavaBean
public class AccountCheckBean {

    /**
     * As in AccountBean, error is a String, so an unset value is null rather than a numeric
     * default. A null check must come before any comparison.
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
     * deposit_money and disabled_deposit_money are two separate String amounts. Nothing here
     * relates them, so any sum or difference must be worked out by the caller after parsing both.
     */
    public static class DataBean {

        private String disabled_info;
        private SurplusInfoBean surplus_info;
        private String deposit_money;
        private String disabled_deposit_money;

        public String getDisabled_info() {
            return disabled_info;
        }

        public void setDisabled_info(String disabled_info) {
            this.disabled_info = disabled_info;
        }

        public SurplusInfoBean getSurplus_info() {
            return surplus_info;
        }

        public void setSurplus_info(SurplusInfoBean surplus_info) {
            this.surplus_info = surplus_info;
        }

        public String getDeposit_money() {
            return deposit_money;
        }

        public void setDeposit_money(String deposit_money) {
            this.deposit_money = deposit_money;
        }

        public String getDisabled_deposit_money() {
            return disabled_deposit_money;
        }

        public void setDisabled_deposit_money(String disabled_deposit_money) {
            this.disabled_deposit_money = disabled_deposit_money;
        }



        /**
         * This field set matches AccountBean's SurplusInfoBean, yet the two types are unrelated.
         * Code that handles both needs to copy values across field by field.
         */
        public static class SurplusInfoBean {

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
