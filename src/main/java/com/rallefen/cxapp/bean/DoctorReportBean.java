/*
 * Status only: error reads 0 and errorMsg null until they are filled.
 */
package com.rallefen.cxapp.bean;

public class DoctorReportBean {
    private int error;
    private String errorMsg;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
}
