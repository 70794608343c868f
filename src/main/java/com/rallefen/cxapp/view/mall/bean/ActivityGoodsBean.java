/*
 * Holds a result whose data carries a goods_list of GoodsListBean, the same element type
 * CollectListBean uses; error is a String here, so callers compare it as text.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class ActivityGoodsBean {
    private String error;
    private ActivityGoodsBean.DataBean data;
    private String errorMsg;

    public String getError() {
        return error;
    }

    public ActivityGoodsBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }
    }
}
