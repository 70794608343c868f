/*
 * Wraps a list of DoctorBlogDetailBean.DoctorBlogCommentData under data.list, the same element
 * type as CaseHotCommentBean's hot_comment. Its error is an int, and setErrorMsg lets a caller
 * overwrite the message.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class DoctorCommentBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<DoctorBlogDetailBean.DoctorBlogCommentData> list;

        public List<DoctorBlogDetailBean.DoctorBlogCommentData> getList() { return list; }
    }
}
