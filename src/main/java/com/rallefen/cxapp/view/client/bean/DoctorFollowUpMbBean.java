/*
 * Response with an error code, an error message and a DataSuifangBean whose list holds
 * TemplateItem rows of id and jihua_name. With getters only, any level may be null, so reaching a
 * row means checking getData() and getList() first.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

public class DoctorFollowUpMbBean {
    private int error;
    private DoctorFollowUpMbBean.DataSuifangBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public DoctorFollowUpMbBean.DataSuifangBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataSuifangBean {
        private List<DoctorFollowUpMbBean.DataSuifangBean.TemplateItem> list;

        public List<DoctorFollowUpMbBean.DataSuifangBean.TemplateItem> getList() {
            return list;
        }

        public static class TemplateItem {
            private String id;
            private String jihua_name;

            public String getId() {
                return id;
            }

            public String getJihua_name() {
                return jihua_name;
            }
        }
    }
}
