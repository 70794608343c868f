/*
 * Wraps a response with a String error and message and a data object whose list holds
 * AddressInfoBean entries. That list stays null when never assigned, so callers must check it
 * before iterating.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MyAddressListBean {
    private String error;
    private String errorMsg;
    private MyAddressListBean.DataBean data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public MyAddressListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AddressInfoBean> list;

        public List<AddressInfoBean> getList() {
            return list;
        }
    }
}
