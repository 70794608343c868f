/*
 * Models a case detail response: data holds the case itself, a list of recommended CaseData items
 * and a share object. The case splits into a list of CaseContrast entries, the poster's CaseUser
 * record, the linked project and a list of pictures. Everything under CaseDetailsInfo implements
 * Serializable, while the top wrapper and DataBean do not. Only info and its parts can therefore
 * be passed on in serialized form.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class CaseDetailsInfoBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    /**
     * Not Serializable, so it cannot go into a serialized payload whole. Pass info or the
     * recommended list on their own instead.
     */
    public static class DataBean {
        private CaseDetailsInfo info;
        private List<CaseData> recomend_case_list;
        private ShareBean share;

        public CaseDetailsInfo getInfo() { return info; }
        public List<CaseData> getRecomend_case_list() { return recomend_case_list; }
        public ShareBean getShare() { return share; }
    }

    /**
     * One entry in the contrast list. imgs reuses CaseData.CasePic, and days and intro are plain
     * Strings with no ordering rule enforced here.
     */
    public static class CaseContrast implements Serializable {
        private String days;
        private String intro;
        private String click;
        private String praise;
        private String comment;
        private String is_praise;
        private List<CaseData.CasePic> imgs;
        private String id;

        public String getDays() { return days; }
        public String getIntro() { return intro; }
        public String getClick() { return click; }
        public String getPraise() { return praise; }
        /**
         * praise and is_praise are the only fields in this file with setters, so a held entry can
         * have them updated in place without a new response. Both are Strings, so the caller must
         * write the new count back as text, for example turning "12" into "13".
         */
        public void setPraise(String praise) { this.praise = praise; }
        public String getComment() { return comment; }
        public String getIs_praise() { return is_praise; }
        public void setIs_praise(String is_praise) { this.is_praise = is_praise; }
        public List<CaseData.CasePic> getImgs() { return imgs; }
        public String getId() { return id; }
    }

    /**
     * Serializing this works only if the List instances actually stored are themselves
     * Serializable, since the declared type List does not guarantee it.
     */
    public static class CaseDetailsInfo implements Serializable {
        private List<CaseContrast> contrast;
        private CaseUser user;
        private CaseDetailsInfoProject project;
        private List<CaseData.CasePic> shuqian_imgs;

        public List<CaseContrast> getContrast() { return contrast; }
        public CaseUser getUser() { return user; }
        public CaseDetailsInfoProject getProject() { return project; }
        public List<CaseData.CasePic> getShuqian_imgs() { return shuqian_imgs; }
    }

    /**
     * price and product_id are Strings, so any numeric use or comparison of them needs parsing
     * first.
     */
    public static class CaseDetailsInfoProject implements Serializable {
        private String img;
        private String name;
        private String doctor_name;
        private String position;
        private String price;
        private String product_id;

        public String getImg() { return img; }
        public String getName() { return name; }
        public String getDoctor_name() { return doctor_name; }
        public String getPosition() { return position; }
        public String getPrice() { return price; }
        public String getProduct_id() { return product_id; }
    }

    public static class CaseUser implements Serializable {
        private String head_img_url;
        private String name;
        private String current_fabu_time;
        /**
         * is_guanzhu has no setter here, unlike the one in DoctorData, so it cannot be changed on
         * this object once filled.
         */
        private String is_guanzhu;
        private String user_id;

        public String getHead_img_url() { return head_img_url; }
        public String getName() { return name; }
        public String getCurrent_fabu_time() { return current_fabu_time; }
        public String getIs_guanzhu() { return is_guanzhu; }
        public String getUser_id() { return user_id; }
    }
}
