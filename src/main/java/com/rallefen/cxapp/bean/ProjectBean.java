/*
 * Holds a project listing answer: data carries two lists of ProjectData (list and info) beside
 * classify_list, whose entries pair a name with a list of plain string items. The getters hand
 * back the stored lists themselves, not copies, so changing a returned list changes the bean.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ProjectBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ProjectData> list;
        private List<ClassifyList> classify_list;
        private List<ProjectData> info;

        public List<ProjectData> getList() { return list; }
        public List<ClassifyList> getClassify_list() { return classify_list; }
        public List<ProjectData> getInfo() { return info; }
    }

    public static class ClassifyList {
        private List<String> item;
        private String name;

        public List<String> getItem() { return item; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
