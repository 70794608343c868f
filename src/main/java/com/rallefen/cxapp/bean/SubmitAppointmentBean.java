/*
 * Holds a server reply: an int error code, its message, and a data object whose only value is an
 * order_id string.
 */
package com.rallefen.cxapp.bean;

public class SubmitAppointmentBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() { return order_id; }
    }
}
