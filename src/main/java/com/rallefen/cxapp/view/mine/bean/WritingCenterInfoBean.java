/*
 * Holds a reply made of an error code, an error message and a data part, and the data part splits
 * into one record of string fields and a small record of string counts. There is no logic here:
 * each field is private, starts out null, and is read and written only through a getter and setter
 * that return or store the value exactly as given. Data is reached from the outer object through
 * getData into DataBean, then through getApprove_info and getStatistics into the two inner
 * records. Any step on that path may be null, so callers must check each one before going further.
 */
package com.rallefen.cxapp.view.mine.bean;

import java.util.List;

/**
 * Field names keep their underscores and lower-case spelling, and each accessor pair mirrors its
 * field's spelling. Code that fills or reads this object by field name or by bean property name
 * therefore depends on both staying in step, and renaming only one side separates them.
 */
public class WritingCenterInfoBean {

    /**
     * Kept as a String rather than a number, so callers must compare it as text. A missing value
     * stays null, and calling equals on null throws NullPointerException, so put the literal on
     * the left of the comparison.
     */
    private String error;
    /**
     * Only carries text, and nothing here ties it to error, so it may be set or null whatever
     * error holds.
     */
    private String errorMsg;
    /**
     * Every read of the nested records goes through this field, so a reply without a data part
     * leaves both inner records out of reach.
     */
    private DataBean data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored DataBean itself, so setters called on the result change this reply in
     * place.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created on its own, with no enclosing WritingCenterInfoBean
     * instance, which a non-static inner class would need.
     */
    public static class DataBean {

        /**
         * Independent of statistics: either one may be set while the other stays null.
         */
        private ApproveInfoBean approve_info;
        private StatisticsBean statistics;

        public ApproveInfoBean getApprove_info() {
            return approve_info;
        }

        public void setApprove_info(ApproveInfoBean approve_info) {
            this.approve_info = approve_info;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Every value is a String except the two image lists, so numbers, flags and ids arrive as
         * text and the caller must parse them. A field that was never set reads as null, not as a
         * default value.
         */
        public static class ApproveInfoBean {

            /**
             * isattestation and isattestation_str are separate fields with separate setters.
             * Setting one never updates the other, so code that changes one must set both if they
             * are to agree.
             */
            private String isattestation;
            private String type;
            private String qiye_intro;
            private String identification_name;
            private String practising_name;
            private String qualification_name;
            private String idcardfan;
            private String identity_photo;
            private String org_id;
            private String uid;
            private String stats;
            private String name;
            private String employment_time;
            private String infirmary;
            private String department;
            private String position;
            private String intro;
            /**
             * city_id, province_id and area_id are stored independently as text, and nothing here
             * checks that they agree with each other or that they are numeric.
             */
            private String city_id;
            private String province_id;
            private String area_id;
            private String practising;
            private String qualification;
            private String otherside;
            private String positive;
            private String zhiyezheng_bianma;
            private String phone;
            private String head_img_url;
            /**
             * Each view_ field below has a field of the same stem without the prefix, except
             * view_diqu_ids, which has none. Each pair is just two separate fields, so writing one
             * leaves its partner unchanged.
             */
            private String view_practising;
            private String view_practising_name;
            private String view_qualification;
            private String view_qualification_name;
            private String view_otherside;
            private String view_positive;
            private String view_idcardfan;
            private String view_identity_photo;
            private String view_department;
            private String view_position;
            private String view_employment_time;
            private String view_diqu_ids;
            private String catids;
            private String catids_name;
            private String isattestation_str;
            /**
             * image and image_full are two separate lists, and nothing here keeps their lengths or
             * order matched. Code that reads both at the same index must check both sizes first.
             */
            private List<String> image;
            private List<String> image_full;

            public String getIsattestation() {
                return isattestation;
            }

            public void setIsattestation(String isattestation) {
                this.isattestation = isattestation;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getQiye_intro() {
                return qiye_intro;
            }

            public void setQiye_intro(String qiye_intro) {
                this.qiye_intro = qiye_intro;
            }

            public String getIdentification_name() {
                return identification_name;
            }

            public void setIdentification_name(String identification_name) {
                this.identification_name = identification_name;
            }

            public String getPractising_name() {
                return practising_name;
            }

            public void setPractising_name(String practising_name) {
                this.practising_name = practising_name;
            }

            public String getQualification_name() {
                return qualification_name;
            }

            public void setQualification_name(String qualification_name) {
                this.qualification_name = qualification_name;
            }

            public String getIdcardfan() {
                return idcardfan;
            }

            public void setIdcardfan(String idcardfan) {
                this.idcardfan = idcardfan;
            }

            public String getIdentity_photo() {
                return identity_photo;
            }

            public void setIdentity_photo(String identity_photo) {
                this.identity_photo = identity_photo;
            }

            public String getOrg_id() {
                return org_id;
            }

            public void setOrg_id(String org_id) {
                this.org_id = org_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getStats() {
                return stats;
            }

            public void setStats(String stats) {
                this.stats = stats;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmployment_time() {
                return employment_time;
            }

            public void setEmployment_time(String employment_time) {
                this.employment_time = employment_time;
            }

            public String getInfirmary() {
                return infirmary;
            }

            public void setInfirmary(String infirmary) {
                this.infirmary = infirmary;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getPractising() {
                return practising;
            }

            public void setPractising(String practising) {
                this.practising = practising;
            }

            public String getQualification() {
                return qualification;
            }

            public void setQualification(String qualification) {
                this.qualification = qualification;
            }

            public String getOtherside() {
                return otherside;
            }

            public void setOtherside(String otherside) {
                this.otherside = otherside;
            }

            public String getPositive() {
                return positive;
            }

            public void setPositive(String positive) {
                this.positive = positive;
            }

            public String getZhiyezheng_bianma() {
                return zhiyezheng_bianma;
            }

            public void setZhiyezheng_bianma(String zhiyezheng_bianma) {
                this.zhiyezheng_bianma = zhiyezheng_bianma;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public void setHead_img_url(String head_img_url) {
                this.head_img_url = head_img_url;
            }

            public String getView_practising() {
                return view_practising;
            }

            public void setView_practising(String view_practising) {
                this.view_practising = view_practising;
            }

            public String getView_practising_name() {
                return view_practising_name;
            }

            public void setView_practising_name(String view_practising_name) {
                this.view_practising_name = view_practising_name;
            }

            public String getView_qualification() {
                return view_qualification;
            }

            public void setView_qualification(String view_qualification) {
                this.view_qualification = view_qualification;
            }

            public String getView_qualification_name() {
                return view_qualification_name;
            }

            public void setView_qualification_name(String view_qualification_name) {
                this.view_qualification_name = view_qualification_name;
            }

            public String getView_otherside() {
                return view_otherside;
            }

            public void setView_otherside(String view_otherside) {
                this.view_otherside = view_otherside;
            }

            public String getView_positive() {
                return view_positive;
            }

            public void setView_positive(String view_positive) {
                this.view_positive = view_positive;
            }

            public String getView_idcardfan() {
                return view_idcardfan;
            }

            public void setView_idcardfan(String view_idcardfan) {
                this.view_idcardfan = view_idcardfan;
            }

            public String getView_identity_photo() {
                return view_identity_photo;
            }

            public void setView_identity_photo(String view_identity_photo) {
                this.view_identity_photo = view_identity_photo;
            }

            public String getView_department() {
                return view_department;
            }

            public void setView_department(String view_department) {
                this.view_department = view_department;
            }

            public String getView_position() {
                return view_position;
            }

            public void setView_position(String view_position) {
                this.view_position = view_position;
            }

            public String getView_employment_time() {
                return view_employment_time;
            }

            public void setView_employment_time(String view_employment_time) {
                this.view_employment_time = view_employment_time;
            }

            public String getView_diqu_ids() {
                return view_diqu_ids;
            }

            public void setView_diqu_ids(String view_diqu_ids) {
                this.view_diqu_ids = view_diqu_ids;
            }

            public String getCatids() {
                return catids;
            }

            public void setCatids(String catids) {
                this.catids = catids;
            }

            public String getCatids_name() {
                return catids_name;
            }

            public void setCatids_name(String catids_name) {
                this.catids_name = catids_name;
            }

            public String getIsattestation_str() {
                return isattestation_str;
            }

            public void setIsattestation_str(String isattestation_str) {
                this.isattestation_str = isattestation_str;
            }

            /**
             * Returns the stored list itself rather than a copy, so changes made through the
             * returned list show up in this bean and in anything else holding that list.
             */
            public List<String> getImage() {
                return image;
            }

            /**
             * Stores the caller's list by reference, so later changes the caller makes to it are
             * seen here. Passing null clears the field.
             */
            public void setImage(List<String> image) {
                this.image = image;
            }

            public List<String> getImage_full() {
                return image_full;
            }

            /**
             * Uses the same by-reference storage as setImage, and replacing one of the two lists
             * does not touch the other.
             */
            public void setImage_full(List<String> image_full) {
                this.image_full = image_full;
            }
        }

        /**
         * All four counts are Strings, so a caller that needs arithmetic or sorting must parse
         * them. It must also handle null, and handle text that is not a number, which
         * Integer.parseInt rejects with NumberFormatException.
         */
        public static class StatisticsBean {

            private String guankan_num;
            private String hudong_num;
            private String fensi_num;
            private String main_pat_num;

            public String getGuankan_num() {
                return guankan_num;
            }

            public void setGuankan_num(String guankan_num) {
                this.guankan_num = guankan_num;
            }

            public String getHudong_num() {
                return hudong_num;
            }

            public void setHudong_num(String hudong_num) {
                this.hudong_num = hudong_num;
            }

            public String getFensi_num() {
                return fensi_num;
            }

            public void setFensi_num(String fensi_num) {
                this.fensi_num = fensi_num;
            }

            /**
             * None of the four counts has a total or derived value here, so any sum is left to the
             * caller.
             */
            public String getMain_pat_num() {
                return main_pat_num;
            }

            public void setMain_pat_num(String main_pat_num) {
                this.main_pat_num = main_pat_num;
            }
        }
    }
}
