/*
 * Models the project discovery answer: DataBean gathers banners, a two-level classification list,
 * search filters, and lists of cases, doctors and blog entries. The filters reuse
 * ProjectCategoryDetailBean.ProjectCategorySearchItemData, so the filter tree has the same shape
 * as on the category page. All getters return the stored objects directly, and any list absent
 * from the answer is null.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ProjectFindBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    /**
     * height and width are strings, so sizing the banner from their ratio means parsing both
     * first; either may be null if the answer leaves it out.
     */
    public static class BannerData {
        private String height;
        private String width;
        private ClassBean tiaozhuan;
        private String advertis_img;

        public String getHeight() { return height; }
        public String getWidth() { return width; }
        public ClassBean getTiaozhuan() { return tiaozhuan; }
        public String getAdvertis_img() { return advertis_img; }
    }

    public static class DataBean {
        private List<ProjectClassifyListBean> project_classify_list;
        private List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> search_items;
        private List<CaseData> case_list;
        private List<DoctorData> doctor_list;
        private List<MainContentBean.MainContentData> blog_list;
        private List<BannerData> banner;

        public List<ProjectClassifyListBean> getProject_classify_list() { return project_classify_list; }
        public List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> getSearch_items() { return search_items; }
        public List<CaseData> getCase_list() { return case_list; }
        public List<DoctorData> getDoctor_list() { return doctor_list; }
        public List<MainContentBean.MainContentData> getBlog_list() { return blog_list; }
        public List<BannerData> getBanner() { return banner; }

        /**
         * Two fixed levels: each entry has a surgical_id and a name, and child holds flat
         * ChildBean rows with id, name and icon_img; ChildBean has no children of its own, unlike
         * the recursive trees in other beans.
         */
        public static class ProjectClassifyListBean {
            private String surgical_id;
            private String name;
            private List<ChildBean> child;

            public String getSurgical_id() { return surgical_id; }
            public String getName() { return name; }
            public List<ChildBean> getChild() { return child; }

            public static class ChildBean {
                private String id;
                private String name;
                private String icon_img;

                public String getId() { return id; }
                public String getName() { return name; }
                public String getIcon_img() { return icon_img; }
            }
        }
    }
}
