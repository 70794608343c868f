/*
 * Holds the result of an appointment in the error, errorMsg and data envelope, where data wraps
 * one info object. The info object implements Serializable, so the whole result row, with its id,
 * project, doctor, price, shop and date strings, can be put into an Intent or Bundle.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;

public class ProjectAppointmentResultBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private ProjectAppointmentResultInfo info;

        public ProjectAppointmentResultInfo getInfo() { return info; }
    }

    /**
     * Serializable with no serialVersionUID, so adding or removing a field changes the computed
     * id.
     */
    public static class ProjectAppointmentResultInfo implements Serializable {
        private String id;
        private String img;
        private String project_name;
        private String doctor_name;
        private String position;
        /**
         * rest_price and dingjin_price are strings; any total must be computed by parsing both.
         */
        private String rest_price;
        private String dingjin_price;
        private String shop_name;
        private String yuyue_date;

        public String getId() { return id; }
        public String getImg() { return img; }
        public String getProject_name() { return project_name; }
        public String getDoctor_name() { return doctor_name; }
        public String getPosition() { return position; }
        public String getRest_price() { return rest_price; }
        public String getDingjin_price() { return dingjin_price; }
        public String getShop_name() { return shop_name; }
        public String getYuyue_date() { return yuyue_date; }
    }
}
