/*
 * Holds an order list: an error int and data that wraps a list of order rows. Each row carries
 * order, doctor, money, shop, status and flag strings and implements Serializable, so a single row
 * can be put into an Intent or Bundle. Only is_weikuan, status_name and status have setters, so
 * those three are the only row fields this class lets a caller change after the row is filled.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean {
    /**
     * There is no errorMsg field here, unlike some of the other response types, so only the error
     * code is available.
     */
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<OrderInfo> list;

        public List<OrderInfo> getList() { return list; }
    }

    /**
     * Serializable with no serialVersionUID, so the computed id changes whenever the field set
     * changes.
     */
    public static class OrderInfo implements Serializable {
        private String id;
        private String project_img;
        private String project_name;
        private String doctor_name;
        private String doctor_position;
        private String total_money;
        private String rest_price;
        private String deposit;
        private String shop_name;
        /**
         * yuyue_date and yu_yue_date are two separate fields, each filled only from its own key;
         * nothing here copies one into the other.
         */
        private String yuyue_date;
        private String is_weikuan;
        private String head_img_url;
        private String status_name;
        private String status;
        private String is_paied;
        private String is_comment;
        private String is_case;
        private String refund_status;
        private String add_time;
        private String bid;
        private String doctor_id;
        private String yu_yue_date;

        public String getId() { return id; }
        public String getProject_img() { return project_img; }
        public String getProject_name() { return project_name; }
        public String getDoctor_name() { return doctor_name; }
        public String getDoctor_position() { return doctor_position; }
        public String getTotal_money() { return total_money; }
        public String getRest_price() { return rest_price; }
        public String getDeposit() { return deposit; }
        public String getShop_name() { return shop_name; }
        public String getYuyue_date() { return yuyue_date; }
        public String getIs_weikuan() { return is_weikuan; }
        /**
         * Changing is_weikuan, status_name or status changes the row object in place, so every
         * holder of that same instance sees the new value.
         */
        public void setIs_weikuan(String is_weikuan) { this.is_weikuan = is_weikuan; }
        public String getHead_img_url() { return head_img_url; }
        public String getStatus_name() { return status_name; }
        public void setStatus_name(String status_name) { this.status_name = status_name; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getIs_paied() { return is_paied; }
        public String getIs_comment() { return is_comment; }
        public String getIs_case() { return is_case; }
        public String getRefund_status() { return refund_status; }
        public String getAdd_time() { return add_time; }
        public String getBid() { return bid; }
        public String getDoctor_id() { return doctor_id; }
        public String getYu_yue_date() { return yu_yue_date; }
    }
}
