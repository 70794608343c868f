/*
 * Carries one comment, not a list: data is a single ProjectCommentDetailBean.DataBean.ListBean,
 * beside the int error and errorMsg.
 */
package com.rallefen.cxapp.bean;

public class CommentBean {
    private int error;
    private String errorMsg;
    private ProjectCommentDetailBean.DataBean.ListBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public ProjectCommentDetailBean.DataBean.ListBean getData() { return data; }
}
