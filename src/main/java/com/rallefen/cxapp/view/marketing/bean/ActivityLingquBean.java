/*
 * Holds an int error, errorMsg and a data record with one id String. getData() may return null, so
 * check it before reading getId().
 */
package com.rallefen.cxapp.view.marketing.bean;

public class ActivityLingquBean {
    private ActivityLingquBean.DataBean data;
    private String errorMsg;
    private int error;

    public ActivityLingquBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
