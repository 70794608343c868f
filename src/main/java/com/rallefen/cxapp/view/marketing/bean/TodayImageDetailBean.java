/*
 * Holds one poster's detail: an int error, an errorMsg and data with a single poster string. The
 * getters return null, or 0 for error, when a part was never set.
 */
package com.rallefen.cxapp.view.marketing.bean;

public class TodayImageDetailBean {
    private int error;
    private TodayImageDetailBean.DataBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public TodayImageDetailBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private String poster;

        public String getPoster() {
            return poster;
        }
    }
}
