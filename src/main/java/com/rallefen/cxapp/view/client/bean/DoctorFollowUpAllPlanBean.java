/*
 * Holds a follow-up plan response: integer and text error fields, an update-info string and a
 * FollowUpPlanData payload. The payload carries grouped plan entries plus three lists of
 * id/key/value options for type, status and date. FollowUpPlanData and its nested classes are
 * non-static inner classes, so building one directly in code needs an instance of the class that
 * encloses it.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

/**
 * 跟友计划
 */
public class DoctorFollowUpAllPlanBean {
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

    /**
     * Both codes are primitives, so each reads 0 until its setter runs; nothing here ties
     * errorCode to error or to errorMsg.
     */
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

    public FollowUpPlanData getData() {
        return data;
    }

    public void setData(FollowUpPlanData data) {
        this.data = data;
    }

    /**
     * Null until setData is called, so callers must check it before reading its lists.
     */
    private FollowUpPlanData data;

    public class FollowUpPlanData {

        /**
         * An id/key/value option entry; this one type fills type_list, status_list and date_list,
         * and DoctorFollowUpPlanBean reuses it for its own status list.
         */
        public class FollowUpPlanType {
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            private String id;
            private String key;
            private String value;
        }

        /**
         * One group of plan entries: a title string, a list field that is plain text rather than a
         * collection, and data holding the entries themselves.
         */
        public class FollowUpPlanItem {


            public String getTitle_msg() {
                return title_msg;
            }

            public void setTitle_msg(String title_msg) {
                this.title_msg = title_msg;
            }

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }

            /**
             * The package name is spelled out because this nested class shadows the top-level
             * FollowUpPlanItem everywhere inside FollowUpPlanData.
             */
            public List<com.rallefen.cxapp.view.client.bean.FollowUpPlanItem> getData() {
                return data;
            }

            public void setData(List<com.rallefen.cxapp.view.client.bean.FollowUpPlanItem> data) {
                this.data = data;
            }

            private String title_msg;
            private String list;
            // Top-level FollowUpPlanItem, not this nested class
            private List<com.rallefen.cxapp.view.client.bean.FollowUpPlanItem> data;
        }

        /**
         * The list property is stored in huifang_list, so code that reads fields by name sees
         * huifang_list while code that goes through the accessors sees list.
         */
        public List<FollowUpPlanItem> getList() {
            return huifang_list;
        }

        public void setList(List<FollowUpPlanItem> list) {
            this.huifang_list = list;
        }

        public List<FollowUpPlanType> getType_list() {
            return type_list;
        }

        public void setType_list(List<FollowUpPlanType> type_list) {
            this.type_list = type_list;
        }

        public List<FollowUpPlanType> getStatus_list() {
            return status_list;
        }

        public void setStatus_list(List<FollowUpPlanType> status_list) {
            this.status_list = status_list;
        }

        public List<FollowUpPlanType> getDate_list() {
            return date_list;
        }

        public void setDate_list(List<FollowUpPlanType> date_list) {
            this.date_list = date_list;
        }

        /**
         * Here FollowUpPlanItem means the nested group class, so each element of huifang_list
         * holds its own list of top-level items.
         */
        private List<FollowUpPlanItem> huifang_list;
        private List<FollowUpPlanType> type_list;
        private List<FollowUpPlanType> status_list;
        private List<FollowUpPlanType> date_list;
    }
}
