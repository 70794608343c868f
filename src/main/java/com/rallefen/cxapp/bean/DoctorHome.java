/*
 * Holds a profile response as a tree of mutable holders. An outer envelope carries an int error
 * code, a message and one DataBean. The DataBean carries profile info, background image info,
 * three share slots and two recommendation lists. Nothing here computes anything: each getter
 * returns the field as stored and each setter overwrites it, so whatever fills the tree decides
 * every value. Every class in this file implements Serializable, so the tree can go through Java
 * serialization as long as the objects inside its lists are serializable too.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * error, errorMsg and data are independent fields. A nonzero error does not clear data, and a null
 * data does not set error, so a caller has to check each one separately.
 */
public class DoctorHome implements Serializable{

    /**
     * This is a primitive int, so it reads 0 when it was never set, while the reference fields
     * stay null. A 0 therefore cannot tell an unset code from one that was really sent.
     */
    private int error;
    private String errorMsg;
    /**
     * This is null until setData runs. Every path into the profile starts here, as
     * getData().getInfo(), and each step can return null.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Container for everything under data. Each of its seven fields is set on its own, so any
     * subset may be null while the rest are filled.
     */
    public static class DataBean implements Serializable{

        private InfoBean info;
        private ShareBean share;
        private BgInfoBean bg_info;
        /**
         * share, share2 and share3 have the same type but are three separate references. Setting
         * one leaves the others untouched, and nothing here says which slot a caller should read.
         */
        private ShareBean share2;
        private ShareBean share3;
        /**
         * The element type comes from MainContentBean, not from a class in this file.
         * getRecomend_blog_list returns this very list rather than a copy, so adding to the
         * returned list changes the bean.
         */
        private List<MainContentBean.MainContentData> recomend_blog_list;
        /**
         * Same rule as the blog list: get and set pass the list reference straight through. Either
         * list is null, not empty, when it was never set.
         */
        private List<ProjectData> recomend_product_list;

        public BgInfoBean getBg_info() {
            return bg_info;
        }

        public void setBg_info(BgInfoBean bg_info) {
            this.bg_info = bg_info;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }
        public ShareBean getShare2() {
            return share2;
        }

        public void setShare2(ShareBean share2) {
            this.share2 = share2;
        }
        public ShareBean getShare3() {
            return share3;
        }

        public void setShare3(ShareBean share3) {
            this.share3 = share3;
        }
        public List<MainContentBean.MainContentData> getRecomend_blog_list() {
            return recomend_blog_list;
        }

        public void setRecomend_blog_list(List<MainContentBean.MainContentData> recomend_blog_list) {
            this.recomend_blog_list = recomend_blog_list;
        }

        public List<ProjectData> getRecomend_product_list() {
            return recomend_product_list;
        }

        public void setRecomend_product_list(List<ProjectData> recomend_product_list) {
            this.recomend_product_list = recomend_product_list;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Background image details, with head_img, width and height all kept as text. A caller
         * that needs pixel sizes must parse them and handle null or non-numeric values itself.
         */
        public static class BgInfoBean implements Serializable{

            private String head_img;
            /**
             * Stored as a String, so a value such as "750" has to go through Integer.parseInt
             * before use. That call throws NumberFormatException on "" or on "750px".
             */
            private String width;
            private String height;

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }
        }

        /**
         * Flat profile record of thirty-nine String fields and two lists. Counts, flags and scores
         * are all plain text, and none of them is checked or converted here.
         */
        public static class InfoBean implements Serializable{

            private String uid;
            private String name;
            private String identification_name;
            private String a_type;
            /**
             * project_num, goods_num and the other *_num fields are counts held as text. A null
             * field means the value was never set, and a caller should not read it as zero.
             */
            private String project_num;
            private String goods_num;
            private String fans_group_num;
            private String follow_num;
            private String praise_collection_num;
            private String type;
            /**
             * Flag-like fields such as is_protocol, is_chengzan and is_doctor are Strings, not
             * booleans. Comparisons must match the exact text that was stored, and a null needs
             * its own branch.
             */
            private String is_protocol;
            private String org_id;
            private String is_chengzan;
            /**
             * signature backs two accessor pairs, getSignature/setSignature and
             * getsignature/setsignature. Both pairs read and write this one field, so a value set
             * through either pair is seen by the other.
             */
            private String signature;
            /**
             * sex and sex_str are independent fields. Setting one never updates the other, so they
             * can disagree when only one is filled.
             */
            private String sex;
            private String sex_str;
            private String fans;
            private String practice_org;
            private String org_rank;
            private String guanzhu;
            private String is_doctor;
            private String yuyue_nums;
            private String zhiyezheng_bianma;
            private String employment_time;
            private String position;
            /**
             * city_name and city are likewise independent, and nothing here derives one from the
             * other.
             */
            private String city_name;
            private String city;
            private String department;
            private String infirmary;
            private String head_img_url;
            private String intro;
            /**
             * star_level and star_score are separate text values with no link or range check
             * between them. A score such as "4.8" must be parsed with Double.parseDouble by
             * whoever needs a number.
             */
            private String star_level;
            private String star_score;
            private String comment_sum;
            private String bespeak_num;
            private String cases_num;
            private String img_number;
            private String blog_number;
            private String server_num;
            /**
             * The element type is nested in UserInfoBean, so changing that class changes what this
             * list holds. Because InfoBean is Serializable, each element must be Serializable at
             * runtime for Java serialization of this bean to succeed.
             */
            private List<UserInfoBean.UserInfo.LabelData> label_list;
            /**
             * Holds DoctorHome.RecommendProjectBean. That class is declared at the outer level,
             * not inside DataBean, so outside code names it without going through DataBean.
             */
            private List<RecommendProjectBean> recommend_project_names;


            public String getServer_num() {
                return server_num;
            }

            public void setServer_num(String server_num) {
                this.server_num = server_num;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getIs_doctor() {
                return is_doctor;
            }

            public void setIs_doctor(String is_doctor) {
                this.is_doctor = is_doctor;
            }

            public List<UserInfoBean.UserInfo.LabelData> getLabel_list() {
                return label_list;
            }

            public void setLabel_list(List<UserInfoBean.UserInfo.LabelData> label_list) {
                this.label_list = label_list;
            }

            public String getIdentification_name() {
                return identification_name;
            }

            public void setIdentification_name(String identification_name) {
                this.identification_name = identification_name;
            }

            public String getA_type() {
                return a_type;
            }

            public void setA_type(String a_type) {
                this.a_type = a_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProject_num() {
                return project_num;
            }

            public void setProject_num(String project_num) {
                this.project_num = project_num;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getFans_group_num() {
                return fans_group_num;
            }

            public void setFans_group_num(String fans_group_num) {
                this.fans_group_num = fans_group_num;
            }

            public String getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(String follow_num) {
                this.follow_num = follow_num;
            }

            public String getPraise_collection_num() {
                return praise_collection_num;
            }

            public void setPraise_collection_num(String praise_collection_num) {
                this.praise_collection_num = praise_collection_num;
            }

            public String getIs_protocol() {
                return is_protocol;
            }

            public void setIs_protocol(String is_protocol) {
                this.is_protocol = is_protocol;
            }

            public String getOrg_id() {
                return org_id;
            }

            public void setOrg_id(String org_id) {
                this.org_id = org_id;
            }

            public String getIs_chengzan() {
                return is_chengzan;
            }

            public void setIs_chengzan(String is_chengzan) {
                this.is_chengzan = is_chengzan;
            }

            public String getSex_str() {
                return sex_str;
            }

            public void setSex_str(String sex_str) {
                this.sex_str = sex_str;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getPractice_org() {
                return practice_org;
            }

            public void setPractice_org(String practice_org) {
                this.practice_org = practice_org;
            }

            public String getOrg_rank() {
                return org_rank;
            }

            public void setOrg_rank(String org_rank) {
                this.org_rank = org_rank;
            }

            public String getGuanzhu() {
                return guanzhu;
            }

            public void setGuanzhu(String guanzhu) {
                this.guanzhu = guanzhu;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getYuyue_nums() {
                return yuyue_nums;
            }

            public void setYuyue_nums(String yuyue_nums) {
                this.yuyue_nums = yuyue_nums;
            }

            /**
             * Lower-case twin of getSignature. It returns the same field, so both getters give the
             * same value.
             */
            public String getsignature() {
                return signature;
            }

            /**
             * Writes the same field as setSignature, so whichever setter runs last wins.
             */
            public void setsignature(String signature) {
                this.signature = signature;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getZhiyezheng_bianma() {
                return zhiyezheng_bianma;
            }

            public void setZhiyezheng_bianma(String zhiyezheng_bianma) {
                this.zhiyezheng_bianma = zhiyezheng_bianma;
            }

            public String getEmployment_time() {
                return employment_time;
            }

            public void setEmployment_time(String employment_time) {
                this.employment_time = employment_time;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getInfirmary() {
                return infirmary;
            }

            public void setInfirmary(String infirmary) {
                this.infirmary = infirmary;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public void setHead_img_url(String head_img_url) {
                this.head_img_url = head_img_url;
            }

            public String getStar_level() {
                return star_level;
            }

            public void setStar_level(String star_level) {
                this.star_level = star_level;
            }

            public String getComment_sum() {
                return comment_sum;
            }

            public void setComment_sum(String comment_sum) {
                this.comment_sum = comment_sum;
            }

            public String getStar_score() {
                return star_score;
            }

            public void setStar_score(String star_score) {
                this.star_score = star_score;
            }

            public String getBespeak_num() {
                return bespeak_num;
            }

            public void setBespeak_num(String bespeak_num) {
                this.bespeak_num = bespeak_num;
            }

            public String getCases_num() {
                return cases_num;
            }

            public void setCases_num(String cases_num) {
                this.cases_num = cases_num;
            }

            public String getImg_number() {
                return img_number;
            }

            public void setImg_number(String img_number) {
                this.img_number = img_number;
            }

            public String getBlog_number() {
                return blog_number;
            }

            public void setBlog_number(String blog_number) {
                this.blog_number = blog_number;
            }


            /**
             * Returns the stored list itself, or null if setRecommend_project_names was never
             * called.
             */
            public List<RecommendProjectBean> getRecommend_project_names() {
                return recommend_project_names;
            }

            public void setRecommend_project_names(List<RecommendProjectBean> recommend_project_names) {
                this.recommend_project_names = recommend_project_names;
            }
        }

    }
    /**
     * Declared directly in DoctorHome, not in DataBean or InfoBean, though its only use in this
     * file is InfoBean's recommend_project_names. It carries just an id and a name, both as text.
     */
    public static class RecommendProjectBean implements Serializable{

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
