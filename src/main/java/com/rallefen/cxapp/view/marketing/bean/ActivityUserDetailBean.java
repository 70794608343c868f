/*
 * Holds an int error and a data record for one user: a profile record with contact, place, notes
 * and labels, and a bespeak_list of records. Each of those records carries dates, shop, source and
 * uploaded image Strings. Only getters exist, so each field and list reads null, or 0 for error,
 * until set from outside these methods. The profile is reached through getData().getData().
 */
package com.rallefen.cxapp.view.marketing.bean;

import com.rallefen.cxapp.view.client.bean.UserLabelAll;
import java.util.List;

public class ActivityUserDetailBean {
    private int error;
    private ActivityUserDetailBean.DataBeanX data;

    public int getError() {
        return error;
    }

    public ActivityUserDetailBean.DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private ActivityUserDetailBean.DataBeanX.DataBean data;
        /**
         * One BespeakListBean per entry, in list order; the list is null rather than empty until
         * set.
         */
        private List<ActivityUserDetailBean.DataBeanX.BespeakListBean> bespeak_list;

        public ActivityUserDetailBean.DataBeanX.DataBean getData() {
            return data;
        }

        public List<ActivityUserDetailBean.DataBeanX.BespeakListBean> getBespeak_list() {
            return bespeak_list;
        }

        public static class BespeakListBean {
            private String add_time;
            private String username;
            /**
             * gender and age are Strings, so age needs parsing before any numeric use.
             */
            private String gender;
            private String age;
            private String p_name;
            private String yuyue_date;
            private String shop_name;
            private String source_str;
            /**
             * Image values as Strings; the list may be null as well as empty.
             */
            private List<String> upload_images;

            public String getAdd_time() {
                return add_time;
            }

            public String getUsername() {
                return username;
            }

            public String getGender() {
                return gender;
            }

            public String getAge() {
                return age;
            }

            public String getP_name() {
                return p_name;
            }

            public String getYuyue_date() {
                return yuyue_date;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getSource_str() {
                return source_str;
            }

            public List<String> getUpload_images() {
                return upload_images;
            }
        }

        public static class DataBean {
            private String head_img_url;
            private String username;
            /**
             * The notes come as a list of UserBeizhuAll records, each wrapping one beizhu String,
             * rather than as plain Strings.
             */
            private List<ActivityUserDetailBean.DataBeanX.UserBeizhuAll> user_beizhu_all;
            /**
             * Reuses UserLabelAll from the client bean package, so a change to that class changes
             * this record too.
             */
            private List<UserLabelAll> user_label_all;
            private String sex;
            private String mobile;
            private String province;
            private String city;
            private String source_str;
            /**
             * A String, not a boolean; compare it as text, for example with equals.
             */
            private String is_show_tel;
            private String id;

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getUsername() {
                return username;
            }

            public List<ActivityUserDetailBean.DataBeanX.UserBeizhuAll> getUser_beizhu_all() {
                return user_beizhu_all;
            }

            public List<UserLabelAll> getUser_label_all() {
                return user_label_all;
            }

            public String getSex() {
                return sex;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getSource_str() {
                return source_str;
            }

            public String getIs_show_tel() {
                return is_show_tel;
            }

            public String getId() {
                return id;
            }
        }

        public static class UserBeizhuAll {
            private String beizhu;

            public String getBeizhu() {
                return beizhu;
            }
        }
    }
}
