/*
 * Response for one person's full record: an error code and a DataBean with identity, contact and
 * location fields, remarks, labels, and three lists: visit, record, and the archives photo-log
 * entries. Apart from error, every value is a String or a list, and only getters exist. The lists
 * reuse element types from other beans: FollowUpPlanItem, TherapyLogBean.DataBean and
 * ClientPhotoLogBean's ListBean.
 */
package com.rallefen.cxapp.view.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the whole record can go into a Bundle or Intent extra. That works only if
 * UserLabelAll, FollowUpPlanItem and TherapyLogBean.DataBean are Serializable too whenever those
 * lists are non-null.
 */
public class ClientInfoBean implements Serializable {
    private ClientInfoBean.DataBean data;
    private int error;

    public ClientInfoBean.DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public static class DataBean implements Serializable {
        /**
         * Ids and names for province and city arrive as separate Strings, and this class does not
         * keep them in step.
         */
        private String province_id;
        private String city_id;
        private String head_img_url;
        private String username;
        private String zhusu;
        private List<ClientInfoBean.DataBean.User_beizhu_allBean> user_beizhu_all;
        private List<UserLabelAll> user_label_all;
        private String sex;
        private String hyzk;
        /**
         * age is a String like the other values, so it needs parsing before any comparison.
         */
        private String age;
        private String province;
        private String city;
        private String nation;
        private String csqr;
        private String sfz_nubmer;
        private String mobile;
        private String nickname;
        private String source_str;
        private String last_goutong_time;
        private List<FollowUpPlanItem> visit;
        /**
         * archives wraps its list in one more object, so callers go through
         * getArchives().getList(), and either call may return null.
         */
        private ClientInfoBean.DataBean.ArchivesBean archives;
        private List<TherapyLogBean.DataBean> record;

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public String getUsername() {
            return username;
        }

        public String getZhusu() {
            return zhusu;
        }

        public List<ClientInfoBean.DataBean.User_beizhu_allBean> getUser_beizhu_all() {
            return user_beizhu_all;
        }

        public List<UserLabelAll> getUser_label_all() {
            return user_label_all;
        }

        public String getSex() {
            return sex;
        }

        public String getHyzk() {
            return hyzk;
        }

        public String getAge() {
            return age;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getNation() {
            return nation;
        }

        public String getCsqr() {
            return csqr;
        }

        public String getSfz_nubmer() {
            return sfz_nubmer;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSource_str() {
            return source_str;
        }

        public String getLast_goutong_time() {
            return last_goutong_time;
        }

        public List<FollowUpPlanItem> getVisit() {
            return visit;
        }

        public ClientInfoBean.DataBean.ArchivesBean getArchives() {
            return archives;
        }

        public List<TherapyLogBean.DataBean> getRecord() {
            return record;
        }

        public static class ArchivesBean implements Serializable {
            private List<ClientPhotoLogBean.DataBean.ListBean> list;

            public List<ClientPhotoLogBean.DataBean.ListBean> getList() {
                return list;
            }
        }

        /**
         * Wraps a single remark string.
         */
        public static class User_beizhu_allBean implements Serializable {
            private String beizhu;

            public String getBeizhu() {
                return beizhu;
            }
        }
    }
}
