/*
 * Wraps a response whose error is a String, unlike the int error of the poster beans. Its data
 * holds a single int num, which reads 0 when never set.
 */
package com.rallefen.cxapp.view.mall.bean;

public class GoodsRecommendBean {
    private String error;
    private String errorMsg;
    private GoodsRecommendBean.DataBean data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsRecommendBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
