/*
 * Holds a data record with one fenxiang_img String. getData() reads null until set, so check it
 * before calling getFenxiang_img().
 */
package com.rallefen.cxapp.view.marketing.bean;

public class MarketingPosterBean {
    private MarketingPosterBean.DataBean data;

    public MarketingPosterBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fenxiang_img;

        public String getFenxiang_img() {
            return fenxiang_img;
        }
    }
}
