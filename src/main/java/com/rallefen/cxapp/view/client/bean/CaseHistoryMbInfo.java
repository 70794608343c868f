/*
 * Response holding an error code, an error message and a data object whose detail list contains
 * CaseHistoryMbBean entries under one name. Only getters exist, so nothing here changes the data
 * once it is filled.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

public class CaseHistoryMbInfo {
    private int error;
    private CaseHistoryMbInfo.DataBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public CaseHistoryMbInfo.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<CaseHistoryMbBean> detail;
        private String name;

        public List<CaseHistoryMbBean> getDetail() {
            return detail;
        }

        public String getName() {
            return name;
        }
    }
}
