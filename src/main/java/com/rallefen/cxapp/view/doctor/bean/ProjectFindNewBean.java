/*
 * Holds a search reply: errorMsg and an int error code beside a DataBean with search_items, a list
 * of ProjectCategoryDetailBean.ProjectCategorySearchItemData, and doctor_list, a list of
 * DoctorData. The item types are reused from other beans, so changes to them change what this
 * reply holds.
 */
package com.rallefen.cxapp.view.doctor.bean;

import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import java.util.List;

public class ProjectFindNewBean {
    private String errorMsg;
    private int error;
    private ProjectFindNewBean.DataBean data;

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public ProjectFindNewBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> search_items;
        private List<DoctorData> doctor_list;

        public List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> getSearch_items() {
            return search_items;
        }

        public List<DoctorData> getDoctor_list() {
            return doctor_list;
        }
    }
}
