/*
 * Holds one order's details in the same error, errorMsg and data envelope as OrderDetailBean, but
 * with its own InfoBean type and fields. The info object gives store, status, time and money
 * strings plus a list of order lines, and each line holds an image, a name, a list of spec entries
 * and a total. Callers follow getData().getInfo().getOrder_detail() and then each line's
 * getSpec(), null-checking each step because nothing here fills the fields.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class OrderDetailMeiXueBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() { return info; }
    }

    /**
     * This InfoBean is a separate type from OrderDetailBean.InfoBean, so values from one cannot be
     * assigned to the other even where field names overlap.
     */
    public static class InfoBean {
        private String store_image;
        private String store_name;
        private String order_status;
        private List<OrderDetail> order_detail;
        private String order_sn;
        private String created_time;
        private String pay_time;
        private String complete_time;
        /**
         * deposit, sum_money, discount_money, rest_money and pay_money are independent strings;
         * nothing here checks that they add up.
         */
        private String deposit;
        private String sum_money;
        private String is_pay_str;
        private String discount_money;
        private String rest_money;
        private String pay_money;
        /**
         * mina_url is passed through as a string and is not checked here.
         */
        private String mina_url;
        private String service_id;
        private String service_name;

        public String getStore_image() { return store_image; }
        public String getStore_name() { return store_name; }
        public String getOrder_status() { return order_status; }
        public List<OrderDetail> getOrder_detail() { return order_detail; }
        public String getOrder_sn() { return order_sn; }
        public String getCreated_time() { return created_time; }
        public String getPay_time() { return pay_time; }
        public String getComplete_time() { return complete_time; }
        public String getDeposit() { return deposit; }
        public String getSum_money() { return sum_money; }
        public String getIs_pay_str() { return is_pay_str; }
        public String getDiscount_money() { return discount_money; }
        public String getRest_money() { return rest_money; }
        public String getPay_money() { return pay_money; }
        public String getMina_url() { return mina_url; }
        public String getService_id() { return service_id; }
        public String getService_name() { return service_name; }
    }

    /**
     * One line of the order; total is a string and is not derived from spec or any price.
     */
    public static class OrderDetail {
        private String goods_img;
        private String name;
        private List<SpecBean> spec;
        private String total;

        public String getGoods_img() { return goods_img; }
        public String getName() { return name; }
        public List<SpecBean> getSpec() { return spec; }
        public String getTotal() { return total; }

        /**
         * Each spec entry holds a single project_name string.
         */
        public static class SpecBean {
            private String project_name;

            public String getProject_name() { return project_name; }
        }
    }
}
