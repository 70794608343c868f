/*
 * Fits any answer, since data is typed Object; callers reading error and errorMsg need no
 * answer-specific bean.
 */
package com.rallefen.cxapp.bean;

/** Common answer head: error (1 means success) and errorMsg; data is only checked for null. */
public class Result {
    private int error;
    private String errorMsg;
    private Object data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public Object getData() { return data; }
}
