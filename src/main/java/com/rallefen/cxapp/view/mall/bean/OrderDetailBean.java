/*
 * Describes one order line rather than a whole response, so it has no error or message fields.
 * Some fields have setters, so callers can fill or overwrite them. The others, id, is_refund,
 * refund_status_name, the two refund counts, vip_price, spec and total, have only getters and keep
 * whatever was assigned from outside.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class OrderDetailBean {
    private String id;
    private String goods_img;
    private String name;
    private String price;
    private String number;
    private String goods_type;
    private String is_refund;
    private String refund_status_name;
    /**
     * Both refund counts are ints, so a missing value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int can_refund_num;
    private int total_refund_num;
    private String goods_id;
    /**
     * goods_name is a separate field from name, each with its own setter. Setting one never
     * updates the other, so callers must write whichever one their reader uses.
     */
    private String goods_name;
    private String vip_price;
    private List<OrderDetailBean.SpecBean> spec;
    private String total;

    public String getId() {
        return id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public String getRefund_status_name() {
        return refund_status_name;
    }

    public int getCan_refund_num() {
        return can_refund_num;
    }

    public int getTotal_refund_num() {
        return total_refund_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getVip_price() {
        return vip_price;
    }

    public List<OrderDetailBean.SpecBean> getSpec() {
        return spec;
    }

    public String getTotal() {
        return total;
    }

    public static class SpecBean {
        private String project_img;
        private String project_name;
        /**
         * SpecBean's number is a String kept apart from the line's own number, and the class never
         * relates or sums the two.
         */
        private String number;

        public String getProject_img() {
            return project_img;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getNumber() {
            return number;
        }
    }
}
