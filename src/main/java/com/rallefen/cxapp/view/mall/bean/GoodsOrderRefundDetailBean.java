/*
 * Wraps a response made of an int error code, a message and a data object whose list holds
 * RefundDetailsBean.DataBean elements. There are no setters, so any field never assigned from
 * outside reads as 0 or null.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsOrderRefundDetailBean {
    private int error;
    private String errorMsg;
    private GoodsOrderRefundDetailBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsOrderRefundDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RefundDetailsBean.DataBean> list;

        public List<RefundDetailsBean.DataBean> getList() {
            return list;
        }
    }
}
