/*
 * Holds the details of one model-recruit application: data wraps a single info object with the
 * applicant's fields, an image path and two lists of name/id pairs. All fields are getter-only and
 * start at null or zero until filled from outside. Callers reach the values through
 * getData().getInfo() and must check both for null.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ModelRecruitApplyDetailsBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() { return info; }

        public static class InfoBean {
            private List<DoctorProjectBean> doctor_project;
            private String model_id;
            private List<ProjectIdBean> project_id;
            private String name;
            /**
             * sex and is_plastic are ints, so a missing value reads as 0 and cannot be told apart
             * from an explicit 0, whereas the string fields such as age read as null.
             */
            private int sex;
            private String age;
            private String phone;
            private int is_plastic;
            private String message;
            private String image_path;

            public List<DoctorProjectBean> getDoctor_project() { return doctor_project; }
            public String getModel_id() { return model_id; }
            public List<ProjectIdBean> getProject_id() { return project_id; }
            public String getName() { return name; }
            public int getSex() { return sex; }
            public String getAge() { return age; }
            public String getPhone() { return phone; }
            public int getIs_plastic() { return is_plastic; }
            public String getMessage() { return message; }
            public String getImage_path() { return image_path; }

            /**
             * DoctorProjectBean and ProjectIdBean have the same name and id shape but are separate
             * types, so a list of one cannot be assigned to a field of the other.
             */
            public static class DoctorProjectBean {
                private String name;
                private String id;

                public String getName() { return name; }
                public String getId() { return id; }
            }

            public static class ProjectIdBean {
                private String name;
                private String id;

                public String getName() { return name; }
                public String getId() { return id; }
            }
        }
    }
}
