/*
 * Holds a cart-money record as plain mutable state. A String status and message wrap a DataBean,
 * which carries a total, a text field and a nested FavourDataBean of finer money figures plus a
 * list. Each getter returns what its setter last stored, so nested parts must be null-checked one
 * level at a time, as in getData(), then getFavour_data().
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class ShoppingCarMoney {

    /**
     * Kept as a String, as in SettleFavourableBean, so this code compares with equals and not with
     * ==.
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

        /**
         * This total is separate from the FavourDataBean total_money below. The two fields share a
         * name but are never synchronised, so setting one leaves the other unchanged.
         */
        private String total_money;
        private String settle_tishi;
        private FavourDataBean favour_data;

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getSettle_tishi() {
            return settle_tishi;
        }

        public void setSettle_tishi(String settle_tishi) {
            this.settle_tishi = settle_tishi;
        }

        public FavourDataBean getFavour_data() {
            return favour_data;
        }

        public void setFavour_data(FavourDataBean favour_data) {
            this.favour_data = favour_data;
        }

        /**
         * Money figures are all kept as Strings, so nothing here checks that curr_total_money,
         * favour_money, shipping_money, vip_amount and channel_amount fit together. Any sum or
         * difference has to be parsed and computed by the caller.
         */
        public static class FavourDataBean {

            private String total_number;
            private String total_money;
            private String curr_total_money;
            private String shipping_money;
            private String favour_money;
            private String channel_amount;
            private String vip_amount;
            /**
             * Held next to vip_amount as a separate value; neither setter touches the other field.
             */
            private String default_vip_amount;
            private String favour_member_tishi;
            private String favour_activity_tishi;
            /**
             * Declared with a wildcard element type, so its entries read back as Object and
             * nothing but null can be added through this reference. The setter accepts a list of
             * any element type and stores it by reference.
             */
            private List<?> favourable_list;

            public String getFavour_money() {
                return favour_money;
            }

            public void setFavour_money(String favour_money) {
                this.favour_money = favour_money;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getCurr_total_money() {
                return curr_total_money;
            }

            public void setCurr_total_money(String curr_total_money) {
                this.curr_total_money = curr_total_money;
            }

            public String getDefault_vip_amount() {
                return default_vip_amount;
            }

            public void setDefault_vip_amount(String default_vip_amount) {
                this.default_vip_amount = default_vip_amount;
            }

            public String getChannel_amount() {
                return channel_amount;
            }

            public void setChannel_amount(String channel_amount) {
                this.channel_amount = channel_amount;
            }

            public String getVip_amount() {
                return vip_amount;
            }

            public void setVip_amount(String vip_amount) {
                this.vip_amount = vip_amount;
            }

            public String getFavour_member_tishi() {
                return favour_member_tishi;
            }

            public void setFavour_member_tishi(String favour_member_tishi) {
                this.favour_member_tishi = favour_member_tishi;
            }

            public String getFavour_activity_tishi() {
                return favour_activity_tishi;
            }

            public void setFavour_activity_tishi(String favour_activity_tishi) {
                this.favour_activity_tishi = favour_activity_tishi;
            }

            public String getShipping_money() {
                return shipping_money;
            }

            public void setShipping_money(String shipping_money) {
                this.shipping_money = shipping_money;
            }

            public String getTotal_number() {
                return total_number;
            }

            public void setTotal_number(String total_number) {
                this.total_number = total_number;
            }

            /**
             * Returns the stored list itself, or null when unset, so an empty list and a missing
             * one must be told apart by the caller.
             */
            public List<?> getFavourable_list() {
                return favourable_list;
            }

            public void setFavourable_list(List<?> favourable_list) {
                this.favourable_list = favourable_list;
            }
        }
    }
}
