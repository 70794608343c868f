/*
 * Holds a reply with an int error code, an errorMsg and a DataBean that carries visit_type, a list
 * of id/value FollowType options, and list, a list of DoctorFollowUpTimesBean entries. Everything
 * is read through getters only; no field is set here, so an unfilled data or list is null.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

public class TemplateInfoBean {
    private int error;
    private TemplateInfoBean.DataBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public TemplateInfoBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<TemplateInfoBean.DataBean.FollowType> visit_type;
        private List<DoctorFollowUpTimesBean> list;

        public List<TemplateInfoBean.DataBean.FollowType> getVisit_type() {
            return visit_type;
        }

        public List<DoctorFollowUpTimesBean> getList() {
            return list;
        }

        public static class FollowType {
            private String id;
            private String value;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
