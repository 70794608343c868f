/*
 * Holds a response in the error, errorMsg and data envelope whose info holds a code string and a
 * code_path string. A caller checks getError(), then reads both values through
 * getData().getInfo().
 */
package com.rallefen.cxapp.bean;

public class OrderHeXiaoBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() { return info; }

        public static class InfoBean {
            /**
             * code_path and code are returned exactly as received.
             */
            private String code_path;
            private String code;

            public String getCode_path() { return code_path; }
            public String getCode() { return code; }
        }
    }
}
