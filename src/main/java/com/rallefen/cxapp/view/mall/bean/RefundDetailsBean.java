/*
 * Read-only holder for a refund's details: an error code and message, then data with the refunded
 * goods rows, one refund_info record and a list of image strings. Only getters are declared, so
 * every field stays null, or 0 for error, unless set from outside these methods. A caller walks
 * getData() and then getRefund_info() or getRefund_detail(), and each step may return null.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class RefundDetailsBean {
    /**
     * An int, so it reads 0 until set, unlike the String fields, which read null.
     */
    private int error;
    private String errorMsg;
    private RefundDetailsBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public RefundDetailsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each element is one goods row; the list itself is null until set, so check it before
         * iterating.
         */
        private List<RefundDetailsBean.DataBean.RefundDetailBean> refund_detail;
        private RefundDetailsBean.DataBean.Refund_infoBean refund_info;
        /**
         * Image values kept as plain strings, in list order.
         */
        private List<String> imgs;

        public List<RefundDetailsBean.DataBean.RefundDetailBean> getRefund_detail() {
            return refund_detail;
        }

        public RefundDetailsBean.DataBean.Refund_infoBean getRefund_info() {
            return refund_info;
        }

        public List<String> getImgs() {
            return imgs;
        }

        /**
         * All amounts and times here are Strings, so a caller that computes with refund_money or
         * refund_used_money must parse them first.
         */
        public static class Refund_infoBean {
            private String refund_status_name;
            private String refund_money;
            private String refund_used_money;
            private String refund_msg;
            private String refund_time;
            private String refund_success_time;
            private String dakuan_time;

            public String getRefund_status_name() {
                return refund_status_name;
            }

            public String getRefund_money() {
                return refund_money;
            }

            public String getRefund_used_money() {
                return refund_used_money;
            }

            public String getRefund_msg() {
                return refund_msg;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public String getRefund_success_time() {
                return refund_success_time;
            }

            public String getDakuan_time() {
                return dakuan_time;
            }
        }

        /**
         * Price and number are Strings as well, and goods_type is a String too, so it is compared
         * as text, not as a number.
         */
        public static class RefundDetailBean {
            private String goods_id;
            private String goods_img;
            private String goods_name;
            private String name;
            private String price;
            private String number;
            private String goods_type;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getNumber() {
                return number;
            }

            public String getGoods_type() {
                return goods_type;
            }
        }
    }
}
