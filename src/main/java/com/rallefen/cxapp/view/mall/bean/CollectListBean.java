/*
 * Holds a result whose data.list is a list of GoodsListBean; error is an int, and getList returns
 * the held list itself, so a caller's changes to it show in the bean.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class CollectListBean {
    private int error;
    private String errorMsg;
    private CollectListBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public CollectListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> list;

        public List<GoodsListBean> getList() {
            return list;
        }
    }
}
