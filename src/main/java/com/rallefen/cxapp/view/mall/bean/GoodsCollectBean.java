/*
 * Holds a result whose data has one int, is_collect, while error is a String; an is_collect never
 * filled reads as 0.
 */
package com.rallefen.cxapp.view.mall.bean;

public class GoodsCollectBean {
    private String error;
    private String errorMsg;
    private GoodsCollectBean.DataBean data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsCollectBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_collect;

        public int getIs_collect() {
            return is_collect;
        }
    }
}
