/*
 * Holds a page of doctor data: error and errorMsg beside a DataBean that carries a banner_image, a
 * classify_list whose list holds name/id categories, and doctor_list, the doctors. Only
 * DoctorListBean and its RecommendProjectNamesBean implement Serializable, so a single doctor with
 * its recommended project names can be serialized alone, while DoctorTopBean, DataBean and
 * ClassifyListBean cannot. All fields are read through getters only.
 */
package com.rallefen.cxapp.view.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorTopBean {
    /**
     * error is a String here, unlike TemplateInfoBean's int error, so it is compared as text.
     */
    private String error;
    private DoctorTopBean.DataBean data;
    private String errorMsg;

    public String getError() {
        return error;
    }

    public DoctorTopBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<DoctorTopBean.DataBean.DoctorListBean> doctor_list;
        private String banner_image;
        /**
         * classify_list is one object wrapping the list, not a list itself, so categories are
         * reached as getClassify_list().getList().
         */
        private DoctorTopBean.DataBean.ClassifyListBean classify_list;

        public List<DoctorTopBean.DataBean.DoctorListBean> getDoctor_list() {
            return doctor_list;
        }

        public String getBanner_image() {
            return banner_image;
        }

        public DoctorTopBean.DataBean.ClassifyListBean getClassify_list() {
            return classify_list;
        }

        public static class ClassifyListBean {
            private List<DoctorTopBean.DataBean.ClassifyListBean.ListBean> list;

            public List<DoctorTopBean.DataBean.ClassifyListBean.ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * A doctor entry; recommend_project_names holds objects with a name each rather than plain
         * strings.
         */
        public static class DoctorListBean implements Serializable {
            private String head_img_url;
            private String name;
            private String position;
            private String infirmary;
            private List<DoctorTopBean.DataBean.DoctorListBean.RecommendProjectNamesBean> recommend_project_names;
            /**
             * employment_time is kept as text; any date or year count must be parsed by the
             * caller.
             */
            private String employment_time;
            private String user_id;

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getInfirmary() {
                return infirmary;
            }

            public List<DoctorTopBean.DataBean.DoctorListBean.RecommendProjectNamesBean> getRecommend_project_names() {
                return recommend_project_names;
            }

            public String getEmployment_time() {
                return employment_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public static class RecommendProjectNamesBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
