/*
 * Wraps a list of DoctorBlogDetailBean.DoctorBlogCommentData under data.hot_comment. This is the
 * same element type DoctorCommentBean uses, so items from either list are interchangeable.
 * setErrorMsg is the one setter, and it lets a caller replace the message on an instance it
 * already holds.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class CaseHotCommentBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<DoctorBlogDetailBean.DoctorBlogCommentData> hot_comment;

        public List<DoctorBlogDetailBean.DoctorBlogCommentData> getHot_comment() { return hot_comment; }
    }
}
