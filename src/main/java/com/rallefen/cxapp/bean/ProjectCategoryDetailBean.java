/*
 * Models the answer for one project category: DataBean joins the category's info with its search
 * filters and its lists of cases, doctors and blog entries. The filters form a tree: each
 * ProjectCategorySearchItemData holds flat Brothers items and ProjectCategoryItemChild nodes,
 * which may nest children to any depth. Brothers is the shared name-and-id pair used both for
 * sibling categories and for selectable filter items, and Wiki is reused by search results. Fields
 * the answer does not fill stay null, so callers must check each list before use.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectCategoryDetailBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private ProjectCategoryInfo info;
        private List<ProjectCategorySearchItemData> search_items;
        private List<CaseData> case_list;
        private List<DoctorData> doctor_list;
        private List<MainContentBean.MainContentData> blog_list;

        public ProjectCategoryInfo getInfo() { return info; }
        public List<ProjectCategorySearchItemData> getSearch_items() { return search_items; }
        public List<CaseData> getCase_list() { return case_list; }
        public List<DoctorData> getDoctor_list() { return doctor_list; }
        public List<MainContentBean.MainContentData> getBlog_list() { return blog_list; }
    }

    /**
     * A name-and-id pair with setters, so unlike most classes here it can also be built or edited
     * by client code; both values are kept as strings, so ids are compared as text.
     */
    public static class Brothers {
        private String name;
        private String id;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
    }

    public static class ProjectCategoryInfo {
        private String parent_name;
        private String img;
        private WikiBean wiki;
        private String name;
        private List<Brothers> brothers;

        public String getParent_name() { return parent_name; }
        public String getImg() { return img; }
        public WikiBean getWiki() { return wiki; }
        public String getName() { return name; }
        public List<Brothers> getBrothers() { return brothers; }

        public static class WikiBean {
            private String redu;
            private String xiaoguo_time;
            private String cankao_price;
            private String intro;

            public String getRedu() { return redu; }
            public String getXiaoguo_time() { return xiaoguo_time; }
            public String getCankao_price() { return cankao_price; }
            public String getIntro() { return intro; }
        }
    }

    /**
     * A recursive node: children holds more nodes of the same type, so code that walks the tree
     * must stop on a null or empty children list; items holds the leaf choices as Brothers pairs.
     */
    public static class ProjectCategoryItemChild {
        private List<ProjectCategoryItemChild> children;
        private String name;
        private String id;
        private List<Brothers> items;
        private String type;

        public List<ProjectCategoryItemChild> getChildren() { return children; }
        public String getName() { return name; }
        public String getId() { return id; }
        public List<Brothers> getItems() { return items; }
        public String getType() { return type; }
    }

    public static class ProjectCategorySearchItemData {
        private String name;
        private String type;
        private List<Brothers> items;
        private List<ProjectCategoryItemChild> child;

        public String getName() { return name; }
        public String getType() { return type; }
        public List<Brothers> getItems() { return items; }
        public List<ProjectCategoryItemChild> getChild() { return child; }
    }

    /**
     * Implements Serializable so entries can travel through Java serialization; with no
     * serialVersionUID declared, the runtime derives one from the class shape, so changing its
     * fields breaks reading older serialized copies.
     */
    public static class Wiki implements Serializable {
        private String icon_img;
        private String name;
        private String feature;
        private String cankao_price;
        private String project_id;

        public String getIcon_img() { return icon_img; }
        public String getName() { return name; }
        public String getFeature() { return feature; }
        public String getCankao_price() { return cankao_price; }
        public String getProject_id() { return project_id; }
    }
}
