/*
 * Holds the response for a doctor profile record: a top-level error code and message plus a nested
 * data object, all with plain getters and setters and no validation. RuZhuInfoBean wraps
 * RuZhuInfoData, which wraps one RuZhuInfo record and three string lists, and RuZhuInfo in turn
 * holds a list of Catids entries. Every class in the file implements Serializable, so the whole
 * tree can be serialized as one object graph. Three accessor pairs in RuZhuInfo read and write the
 * same field as another pair, so those names are aliases for one value rather than separate
 * values.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class RuZhuInfoBean implements Serializable {
    /**
     * Status code from the response; as a primitive int it reads 0 when never set, so a stored 0
     * cannot be told apart from a missing value here.
     */
    private int error;
    private String errorMsg;
    /**
     * Null until setData is called, so callers reaching into getData().getInfo() must expect null
     * at either level.
     */
    private RuZhuInfoData data;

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

    public RuZhuInfoData getData() {
        return data;
    }

    public void setData(RuZhuInfoData data) {
        this.data = data;
    }

    /**
     * Payload of the response: one profile record plus three lists of strings. Because it is a
     * static nested class, it can be created without a RuZhuInfoBean instance.
     */
    public static class RuZhuInfoData implements Serializable {
        /**
         * "infirmary":"医院id",
         * "department":"科室id",
         * "position":"职位id",
         * "user_id":"用户id",
         * "job":"医师职务",
         * "name":"医师姓名",
         * "zhiyezheng_bianma":"执业证书编码",
         * "employment_time":"执业日期",
         * "catids":"专长",
         * "intro":"医师简介",
         * "identitycard":"身份证照片",
         * "doctorzige":"医生资格证",
         * "doctorzhicheng":"医生职称证"
         */
        private RuZhuInfo info;

        /**
         * Returns the stored record reference itself, so changes made through it show up in this
         * object; null when no info was set.
         */
        public RuZhuInfo getInfo() {
            return info;
        }

        public void setInfo(RuZhuInfo info) {
            this.info = info;
        }

        /**
         * Returns the list exactly as stored, with no copy and no null-to-empty substitution; a
         * caller that adds to it changes this object's state.
         */
        public List<String> getDepartments() {
            return departments;
        }

        public void setDepartments(List<String> departments) {
            this.departments = departments;
        }

        public List<String> getPositions() {
            return positions;
        }

        public void setPositions(List<String> positions) {
            this.positions = positions;
        }

        public List<String> getJobs() {
            return jobs;
        }

        public void setJobs(List<String> jobs) {
            this.jobs = jobs;
        }

        /**
         * These three lists are declared after their accessors, which has no effect in Java.
         * Nothing here ties their contents to the department, position or job fields of RuZhuInfo.
         */
        private List<String> departments;
        private List<String> positions;
        private List<String> jobs;
    }

    /**
     * One profile record. Almost every field is a String, including ids, flags and dates, so no
     * number or date parsing happens here; only image, image_full and catids are lists. Many
     * values come twice, as a plain field and a view_ field (for example practising and
     * view_practising), and each such pair is stored independently unless the accessors below say
     * otherwise.
     */
    public static class RuZhuInfo implements Serializable {
        /**
         * A String flag, not a boolean; whatever text is stored comes back unchanged, and null
         * when unset.
         */
        private String isattestation;
        private String identification_name;
        private String qiye_intro;
        /**
         * image and image_full are two separate lists; no code here keeps their sizes or order
         * aligned.
         */
        private List<String> image;
        private List<String> image_full;
        /**
         * Backing field for both getView_diqu_ids/setView_diqu_ids and getDiqu_ids/setDiqu_ids, so
         * either setter overwrites the value both getters return.
         */
        private String view_diqu_ids;
        /**
         * Shared by the view_employment_time accessors and getEmployment_time/setEmployment_time:
         * after setEmployment_time("x"), getView_employment_time() also returns "x".
         */
        private String view_employment_time;
        private String view_practising_name;
        private String view_qualification_name;
        private String view_identity_photo;
        private String view_idcardfan;
        /**
         * practising_name and qualification_name are separate from practising, qualification and
         * their view_ variants; no accessor here links any of them.
         */
        private String practising_name;
        private String qualification_name;
        private String identity_photo;
        private String idcardfan;
        /**
         * Shared by getSignature/setSignature and getView_signature/setView_signature; there is no
         * separate view copy of the signature.
         */
        private String signature;
        private String org_id;
        private String view_issue_time;
        private String identity_card;
        private String phone;
        private String view_job;
        private String job;
        private String otherside;
        private String positive;
        private String view_practising;
        private String view_qualification;
        private String view_otherside;
        private String view_positive;
        /**
         * A single String stored apart from the catids list; setting one does not update the
         * other.
         */
        private String catids_name;
        /**
         * city_id, province_id and area_id are three independent Strings; no code checks that they
         * form a consistent region.
         */
        private String city_id;
        private String province_id;
        private String area_id;
        private String user_id;
        private String name;
        private String infirmary;
        private String department;
        private String position;
        /**
         * Entries are Catids, an inner class of RuZhuInfo; null until set and returned without
         * copying.
         */
        private List<Catids> catids;
        private String zhiyezheng_bianma;
        private String intro;
        private String identitycard;
        private String doctorcard;
        private String doctorzige;
        private String doctorzhicheng;
        private String qualification;//资格证书
        private String practising;//执业证书

        public String getIsattestation() {
            return isattestation;
        }

        public void setIsattestation(String isattestation) {
            this.isattestation = isattestation;
        }

        public String getIdentification_name() {
            return identification_name;
        }

        public void setIdentification_name(String identification_name) {
            this.identification_name = identification_name;
        }

        public String getQiye_intro() {
            return qiye_intro;
        }

        public void setQiye_intro(String qiye_intro) {
            this.qiye_intro = qiye_intro;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getImage_full() {
            return image_full;
        }

        public void setImage_full(List<String> image_full) {
            this.image_full = image_full;
        }

        public String getView_diqu_ids() {
            return view_diqu_ids;
        }

        public void setView_diqu_ids(String view_diqu_ids) {
            this.view_diqu_ids = view_diqu_ids;
        }

        public String getView_employment_time() {
            return view_employment_time;
        }

        public void setView_employment_time(String view_employment_time) {
            this.view_employment_time = view_employment_time;
        }

        public String getView_practising_name() {
            return view_practising_name;
        }

        public void setView_practising_name(String view_practising_name) {
            this.view_practising_name = view_practising_name;
        }

        public String getView_qualification_name() {
            return view_qualification_name;
        }

        public void setView_qualification_name(String view_qualification_name) {
            this.view_qualification_name = view_qualification_name;
        }

        public String getView_identity_photo() {
            return view_identity_photo;
        }

        public void setView_identity_photo(String view_identity_photo) {
            this.view_identity_photo = view_identity_photo;
        }

        public String getView_idcardfan() {
            return view_idcardfan;
        }

        public void setView_idcardfan(String view_idcardfan) {
            this.view_idcardfan = view_idcardfan;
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

        public String getIdentity_photo() {
            return identity_photo;
        }

        public void setIdentity_photo(String identity_photo) {
            this.identity_photo = identity_photo;
        }

        public String getIdcardfan() {
            return idcardfan;
        }

        public void setIdcardfan(String idcardfan) {
            this.idcardfan = idcardfan;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getView_issue_time() {
            return view_issue_time;
        }

        public void setView_issue_time(String view_issue_time) {
            this.view_issue_time = view_issue_time;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getView_job() {
            return view_job;
        }

        public void setView_job(String view_job) {
            this.view_job = view_job;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        /**
         * Reads the signature field, the same one getSignature returns.
         */
        public String getView_signature() {
            return signature;
        }

        /**
         * Writes the signature field, so it also replaces what getSignature returns; the last
         * write wins, e.g. setSignature("a") then setView_signature("b") leaves both getters
         * returning "b".
         */
        public void setView_signature(String signature) {
            this.signature = signature;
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

        public String getView_practising() {
            return view_practising;
        }

        public void setView_practising(String view_practising) {
            this.view_practising = view_practising;
        }

        public String getView_qualification() {
            return view_qualification;
        }

        public void setView_qualification(String view_qualification) {
            this.view_qualification = view_qualification;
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

        public String getCatids_name() {
            return catids_name;
        }

        public void setCatids_name(String catids_name) {
            this.catids_name = catids_name;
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Reads view_diqu_ids; there is no diqu_ids field, so this getter and getView_diqu_ids
         * always agree.
         */
        public String getDiqu_ids() {
            return view_diqu_ids;
        }

        /**
         * Writes view_diqu_ids, replacing whatever setView_diqu_ids stored before.
         */
        public void setDiqu_ids(String view_diqu_ids) {
            this.view_diqu_ids = view_diqu_ids;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public List<Catids> getCatids() {
            return catids;
        }

        public void setCatids(List<Catids> catids) {
            this.catids = catids;
        }

        public String getZhiyezheng_bianma() {
            return zhiyezheng_bianma;
        }

        public void setZhiyezheng_bianma(String zhiyezheng_bianma) {
            this.zhiyezheng_bianma = zhiyezheng_bianma;
        }

        /**
         * Reads view_employment_time; there is no employment_time field, so both getter names
         * return the same value.
         */
        public String getEmployment_time() {
            return view_employment_time;
        }

        /**
         * Writes view_employment_time, the same field that setView_employment_time writes.
         */
        public void setEmployment_time(String view_employment_time) {
            this.view_employment_time = view_employment_time;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIdentitycard() {
            return identitycard;
        }

        public void setIdentitycard(String identitycard) {
            this.identitycard = identitycard;
        }

        public String getDoctorcard() {
            return doctorcard;
        }

        public void setDoctorcard(String doctorcard) {
            this.doctorcard = doctorcard;
        }

        public String getDoctorzige() {
            return doctorzige;
        }

        public void setDoctorzige(String doctorzige) {
            this.doctorzige = doctorzige;
        }

        public String getDoctorzhicheng() {
            return doctorzhicheng;
        }

        public void setDoctorzhicheng(String doctorzhicheng) {
            this.doctorzhicheng = doctorzhicheng;
        }

        /**
         * Declared without static, so each Catids instance belongs to an enclosing RuZhuInfo
         * instance and is created through one, as outer.new Catids(); serializing a Catids also
         * carries that enclosing instance through its implicit reference.
         */
        public class Catids implements Serializable {
            /**
             * Three independent Strings; nothing checks that id or classify_id is present or
             * numeric.
             */
            private String classify_id;
            private String id;
            private String name;

            public String getClassify_id() {
                return classify_id;
            }

            public void setClassify_id(String classify_id) {
                this.classify_id = classify_id;
            }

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
}
