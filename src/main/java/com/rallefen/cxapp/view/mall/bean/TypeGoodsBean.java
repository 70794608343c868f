/*
 * Holds errorMsg, an error kept as a String, and data listing GoodsListBean entries. Because error
 * is a String here, compare it with equals rather than as an int.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class TypeGoodsBean {
    private TypeGoodsBean.DataBean data;
    private String errorMsg;
    private String error;

    public TypeGoodsBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getError() {
        return error;
    }

    public static class DataBean {
        private List<GoodsListBean> list;

        public List<GoodsListBean> getList() {
            return list;
        }
    }
}
