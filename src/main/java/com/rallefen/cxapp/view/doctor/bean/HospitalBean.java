/*
 * Holds one hospital page: DataBean pairs an InfoBean of the hospital's details with a ShareBean.
 * InfoBean keeps every value, counts included, as a String and offers only getters, so numbers
 * such as consult_number or visit_number must be parsed before arithmetic and are null when never
 * filled.
 */
package com.rallefen.cxapp.view.doctor.bean;

import com.rallefen.cxapp.bean.ShareBean;

public class HospitalBean {
    private HospitalBean.DataBean data;

    public HospitalBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HospitalBean.DataBean.InfoBean info;
        private ShareBean share;

        public HospitalBean.DataBean.InfoBean getInfo() {
            return info;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class InfoBean {
            /**
             * head_img and default_head_img are separate values; choosing between them, for
             * example when head_img is empty, is left to the caller.
             */
            private String head_img;
            private String default_head_img;
            private String shop_name;
            private String org_number;
            private String level;
            private String consult_number;
            private String blog_number;
            private String friends_number;
            private String visit_number;
            /**
             * The location comes in three parts, province_name, city_name and area_name, which the
             * caller joins in whatever order it shows them.
             */
            private String city_name;
            private String province_name;
            private String area_name;
            private String intro;
            private String id;

            public String getHead_img() {
                return head_img;
            }

            public String getDefault_head_img() {
                return default_head_img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getOrg_number() {
                return org_number;
            }

            public String getLevel() {
                return level;
            }

            public String getConsult_number() {
                return consult_number;
            }

            public String getBlog_number() {
                return blog_number;
            }

            public String getFriends_number() {
                return friends_number;
            }

            public String getVisit_number() {
                return visit_number;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getIntro() {
                return intro;
            }

            public String getId() {
                return id;
            }
        }
    }
}
