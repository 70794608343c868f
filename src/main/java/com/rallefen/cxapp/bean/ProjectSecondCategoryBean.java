/*
 * Models the answer for a second-level category page: DataBean has the same filter, case, doctor
 * and blog lists as ProjectCategoryDetailBean, but info is this file's own ProjectCategoryInfo.
 * That info carries the category's id, icon, hot value and a child tree of
 * ProjectCategoryDetailBean.ProjectCategoryItemChild nodes.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ProjectSecondCategoryBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private ProjectCategoryInfo info;
        private List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> search_items;
        private List<CaseData> case_list;
        private List<DoctorData> doctor_list;
        private List<MainContentBean.MainContentData> blog_list;

        public ProjectCategoryInfo getInfo() { return info; }
        public List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> getSearch_items() { return search_items; }
        public List<CaseData> getCase_list() { return case_list; }
        public List<DoctorData> getDoctor_list() { return doctor_list; }
        public List<MainContentBean.MainContentData> getBlog_list() { return blog_list; }
    }

    /**
     * Declared here, so within this class it shadows
     * ProjectCategoryDetailBean.ProjectCategoryInfo; the two are different types and cannot be
     * swapped. Only name has a setter.
     */
    public static class ProjectCategoryInfo {
        private String name;
        private String icon_img;
        private String hot;
        private String id;
        private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> child;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIcon_img() { return icon_img; }
        public String getHot() { return hot; }
        public String getId() { return id; }
        public List<ProjectCategoryDetailBean.ProjectCategoryItemChild> getChild() { return child; }
    }
}
