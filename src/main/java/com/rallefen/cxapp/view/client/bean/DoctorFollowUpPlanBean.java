/*
 * Holds a single follow-up plan response with the same error and update-info fields as
 * DoctorFollowUpAllPlanBean, plus a SuifangDataBean payload that stays null until setData runs.
 * The payload pairs a message with a flat list of plan entries and a list of status options.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

/**
 * 跟友计划
 */
public class DoctorFollowUpPlanBean {
    private String android_updateinfo;

    public String getAndroid_updateinfo() {
        return android_updateinfo;
    }

    public void setAndroid_updateinfo(String android_updateinfo) {
        this.android_updateinfo = android_updateinfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private int errorCode;
    private int error;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public SuifangDataBean getData() {
        return data;
    }

    public void setData(SuifangDataBean data) {
        this.data = data;
    }

    private SuifangDataBean data;

    public class SuifangDataBean{
        private String message;       
        /**
         * No nested class shadows the name here, so this is the top-level FollowUpPlanItem, not
         * the grouped entry class inside DoctorFollowUpAllPlanBean.
         */
        private List<FollowUpPlanItem> list;
        /**
         * Reuses the id/key/value option type from DoctorFollowUpAllPlanBean; being an inner
         * class, a new element built in code needs a FollowUpPlanData instance to hang from.
         */
        private List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> status_list;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<FollowUpPlanItem> getList() {
            return list;
        }

        public void setList(List<FollowUpPlanItem> list) {
            this.list = list;
        }

        public List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> getStatus_list() {
            return status_list;
        }

        public void setStatus_list(List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanType> status_list) {
            this.status_list = status_list;
        }
    }
}
