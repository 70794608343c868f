/*
 * Models an appointment index: data holds an organization list typed as
 * ProjectAppointmentBean.OrgList, a list of ClassData id and name pairs, and a list of
 * BespeakTimeData entries. error is an int that reads 0 when absent.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class DoctorAppIndexBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ProjectAppointmentBean.OrgList> organizationList;
        private List<ClassData> surgicallist;
        private List<BespeakTimeData> bespeak_data;

        public List<ProjectAppointmentBean.OrgList> getOrganizationList() { return organizationList; }
        public List<ClassData> getSurgicallist() { return surgicallist; }
        public List<BespeakTimeData> getBespeak_data() { return bespeak_data; }
    }

    /**
     * disable and check are Strings, not booleans, so comparisons on them must be text-based.
     * check is the only field with a setter, so a held entry's check value can be changed in place
     * while disable stays as received.
     */
    public static class BespeakTimeData {
        private String name;
        private String price;
        private String disable;
        private String check;

        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getDisable() { return disable; }
        public String getCheck() { return check; }
        public void setCheck(String check) { this.check = check; }
    }

    public static class ClassData {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
