/*
 * Holds a comment list in the error, errorMsg and data envelope, where each element is a
 * ProjectInfoBean.ProjectCommentData.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ProductCommentBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The element type is declared in ProjectInfoBean, so a change to that class also changes
         * what this list holds.
         */
        private List<ProjectInfoBean.ProjectCommentData> list;

        public List<ProjectInfoBean.ProjectCommentData> getList() { return list; }
    }
}
