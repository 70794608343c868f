/*
 * Wraps a list of CaseData items under data.list, with an int error and errorMsg alongside. error
 * reads 0 when absent.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class CaseBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CaseData> list;

        public List<CaseData> getList() { return list; }
    }
}
