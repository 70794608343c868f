/*
 * Holds a list of search keywords; each SearchKey carries only a name string, and the list is null
 * when the answer has no data.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class SearchKeyData {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<SearchKey> list;

        public List<SearchKey> getList() { return list; }
    }

    public static class SearchKey {
        private String name;

        public String getName() { return name; }
    }
}
