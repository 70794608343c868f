/*
 * Holds a hospital's doctors: errorMsg beside a DataBean whose info is a list of InfoBean, one per
 * doctor, each with photo url, name, position, infirmary, recommended project names and counts.
 * Nothing here is Serializable, unlike DoctorTopBean's doctor entries with nearly the same fields,
 * so these entries cannot be passed where a Serializable is required.
 */
package com.rallefen.cxapp.view.doctor.bean;

import java.util.List;

public class HospitalDoctorBean {
    private HospitalDoctorBean.DataBean data;
    private String errorMsg;

    public HospitalDoctorBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        /**
         * info is a list here, though its name is singular: one InfoBean per doctor.
         */
        private List<HospitalDoctorBean.DataBean.InfoBean> info;

        public List<HospitalDoctorBean.DataBean.InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            private String head_img_url;
            private String name;
            private String position;
            private String infirmary;
            private List<HospitalDoctorBean.DataBean.InfoBean.RecommendProjectNamesBean> recommend_project_names;
            /**
             * yuyue_nums, comment_sum and fans are counts kept as Strings; parse them before
             * comparing or summing, since text order puts "10" before "9".
             */
            private String yuyue_nums;
            private String comment_sum;
            private String fans;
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

            public List<HospitalDoctorBean.DataBean.InfoBean.RecommendProjectNamesBean> getRecommend_project_names() {
                return recommend_project_names;
            }

            public String getYuyue_nums() {
                return yuyue_nums;
            }

            public String getComment_sum() {
                return comment_sum;
            }

            public String getFans() {
                return fans;
            }

            public String getUser_id() {
                return user_id;
            }

            public static class RecommendProjectNamesBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
