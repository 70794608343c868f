/*
 * Models the search answer: DataBean gathers wiki entries, projects, doctors, blog entries, cases,
 * live entries and plain category strings, reusing the element types of the other answers.
 * DataBean is Serializable, yet Java serialization of it only succeeds if every element type in
 * its lists is serializable too; the outer SearchResultBean is not Serializable at all.
 */
package com.rallefen.cxapp.bean;

import com.rallefen.cxapp.view.blog.bean.ListLiveBean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ProjectCategoryDetailBean.Wiki> wiki;
        private List<ProjectData> project_list;
        private List<DoctorData> doctor_list;
        private List<MainContentBean.MainContentData> blog_list;
        private List<CaseData> case_list;
        private List<ListLiveBean.LiveBean> live_list;
        private List<String> category;

        public List<ProjectCategoryDetailBean.Wiki> getWiki() { return wiki; }
        public List<ProjectData> getProject_list() { return project_list; }
        public List<DoctorData> getDoctor_list() { return doctor_list; }
        public List<MainContentBean.MainContentData> getBlog_list() { return blog_list; }
        public List<CaseData> getCase_list() { return case_list; }
        public List<ListLiveBean.LiveBean> getLive_list() { return live_list; }
        public List<String> getCategory() { return category; }
    }
}
