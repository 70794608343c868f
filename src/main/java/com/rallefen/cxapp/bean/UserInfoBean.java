/*
 * Holds a parsed user-profile reply: an int error code and a message at the top level, plus a
 * DataBean that groups the user's profile (UserInfo), Bespeak flags, Server contact fields, a list
 * of DoctorHome.RecommendProjectBean entries and a ShareBean. Every getter and setter reads or
 * writes one field with no check, conversion or copy, so whatever a caller or mapper stores is
 * exactly what comes back. Nearly every value, counts and flags included, is a String, so numeric
 * or yes/no use needs parsing by the caller. Only UserInfo and its two nested types implement
 * Serializable.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean {
    /**
     * Until set, error keeps the int default 0 while errorMsg and data stay null, so an unfilled
     * instance looks like error 0 with no payload; check data for null before reading sections
     * from it.
     */
    private int error;
    private String errorMsg;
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
     * Each section is an independent reference that stays null until set, so a holder filled
     * without a section returns null from that getter rather than an empty object.
     */
    public static class DataBean {
        private UserInfo info;
        private Bespeak bespeak;
        private Server server;
        /**
         * The element type is the nested RecommendProjectBean of DoctorHome; getUser_catids hands
         * back the stored list itself, so changes made through it are seen by everyone holding
         * this DataBean.
         */
        private List<DoctorHome.RecommendProjectBean> user_catids;
        private ShareBean share;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public List<DoctorHome.RecommendProjectBean> getUser_catids() {
            return user_catids;
        }

        public void setUser_catids(List<DoctorHome.RecommendProjectBean> user_catids) {
            this.user_catids = user_catids;
        }

        public UserInfo getInfo() {
            return info;
        }

        public void setInfo(UserInfo info) {
            this.info = info;
        }

        public Bespeak getBespeak() {
            return bespeak;
        }

        public void setBespeak(Bespeak bespeak) {
            this.bespeak = bespeak;
        }

        public Server getServer() {
            return server;
        }

        public void setServer(Server server) {
            this.server = server;
        }
    }

    /**
     * Implements Serializable, so a UserInfo can be written by Java serialization on its own,
     * unlike the enclosing bean; that succeeds only if the List object held in label_list is
     * itself serializable, since LabelData and AutoStatue already are.
     */
    public static class UserInfo implements Serializable {
        private String username;
        private String head_img_url;
        private String role;
        private String id;
        private String position;
        private String sex;
        /**
         * The date is kept both as year, month and day strings and as birthday; no code links
         * them, so setting one leaves the others unchanged.
         */
        private String year;
        private String month;
        private String day;
        private String autograph;
        private String card_num;
        /**
         * Counts such as this are Strings, so an absent value is null rather than 0 and arithmetic
         * needs parsing first.
         */
        private String fans_num;
        private String friends_num;
        private String blog_num;
        private String case_num;
        private String project_num;
        /**
         * Fields named is_ hold their flag as text; the code defines no accepted values, so any
         * comparison must match the exact stored string.
         */
        private String is_sign;
        private String comment_num;
        private String photo_num;
        private String is_upush;
        private String raise_num;
        private String server_num;
        private String fans_group_num;
        private String signature;
        private String star_level;
        private String star_score;
        private String is_doctor;
        /**
         * The only nested object field besides label_list; it stays null until set, so read its
         * status through a null check.
         */
        private AutoStatue auth_status;
        private String is_chengzan;
        private String department;
        private String a_type;
        private String is_show;
        private String is_search;
        private String birthday;
        private String org_id;
        private String telphone;
        private String infirmary;
        private String goods_num;
        /**
         * getLabel_list returns this stored list directly, so edits through it change this
         * UserInfo.
         */
        private List<LabelData> label_list;


        public AutoStatue getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(AutoStatue auth_status) {
            this.auth_status = auth_status;
        }

        public String getA_type() {
            return a_type;
        }

        public void setA_type(String a_type) {
            this.a_type = a_type;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public List<LabelData> getLabel_list() {
            return label_list;
        }

        public void setLabel_list(List<LabelData> label_list) {
            this.label_list = label_list;
        }

        public String getServer_num() {
            return server_num;
        }

        public void setServer_num(String server_num) {
            this.server_num = server_num;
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

        public String getIs_chengzan() {
            return is_chengzan;
        }

        public void setIs_chengzan(String is_chengzan) {
            this.is_chengzan = is_chengzan;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getRaise_num() {
            return raise_num;
        }

        public void setRaise_num(String raise_num) {
            this.raise_num = raise_num;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public String getIs_upush() {
            return is_upush;
        }

        public void setIs_upush(String is_upush) {
            this.is_upush = is_upush;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBlog_num() {
            return blog_num;
        }

        public void setBlog_num(String blog_num) {
            this.blog_num = blog_num;
        }

        public String getCase_num() {
            return case_num;
        }

        public void setCase_num(String case_num) {
            this.case_num = case_num;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getPhoto_num() {
            return photo_num;
        }

        public void setPhoto_num(String photo_num) {
            this.photo_num = photo_num;
        }

        public String getFriends_num() {
            return friends_num;
        }

        public void setFriends_num(String friends_num) {
            this.friends_num = friends_num;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStar_level() {
            return star_level;
        }

        public void setStar_level(String star_level) {
            this.star_level = star_level;
        }

        public String getStar_score() {
            return star_score;
        }

        public void setStar_score(String star_score) {
            this.star_score = star_score;
        }

        public String getIs_doctor() {
            return is_doctor;
        }

        public void setIs_doctor(String is_doctor) {
            this.is_doctor = is_doctor;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getIs_search() {
            return is_search;
        }

        public void setIs_search(String is_search) {
            this.is_search = is_search;
        }

        /**
         * Declared as a non-static inner class, so each instance is bound to an enclosing UserInfo
         * and outside code must create one as userInfo.new AutoStatue(); Java serialization of an
         * AutoStatue also writes that enclosing UserInfo.
         */
        public class AutoStatue implements Serializable {
            /**
             * status and type each have a _str companion; the pairs are stored separately, so
             * updating a code does not update its text and the two can disagree.
             */
            private String status;
            private String status_str;
            private String type;
            private String type_str;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_str() {
                return type_str;
            }

            public void setType_str(String type_str) {
                this.type_str = type_str;
            }

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Static nested, unlike AutoStatue, so it can be created directly as new
         * UserInfo.LabelData() without a UserInfo.
         */
        public static class LabelData implements Serializable {
            private String name;
            private String id;
            /**
             * The field is sexy but its accessors are getSex and setSex, so tools mapping by field
             * name see the key sexy while bean-property tools see sex.
             */
            private String sexy;

            public String getSex() {
                return sexy;
            }

            public void setSex(String sexy) {
                this.sexy = sexy;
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

    /**
     * Four independent String fields with no Serializable marker, so unlike UserInfo it cannot go
     * through Java serialization.
     */
    public static class Bespeak {
        private String need_pay;
        private String need_comment;
        private String need_case;
        private String drawback;

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public String getNeed_comment() {
            return need_comment;
        }

        public void setNeed_comment(String need_comment) {
            this.need_comment = need_comment;
        }

        public String getNeed_case() {
            return need_case;
        }

        public void setNeed_case(String need_case) {
            this.need_case = need_case;
        }

        public String getDrawback() {
            return drawback;
        }

        public void setDrawback(String drawback) {
            this.drawback = drawback;
        }
    }

    /**
     * Not Serializable either; its three fields are set independently, so a holder may carry a
     * name with no phone or user id.
     */
    public static class Server {
        private String server_name;
        private String server_phone;
        private String server_user_id;

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getServer_phone() {
            return server_phone;
        }

        public void setServer_phone(String server_phone) {
            this.server_phone = server_phone;
        }

        public String getServer_user_id() {
            return server_user_id;
        }

        public void setServer_user_id(String server_user_id) {
            this.server_user_id = server_user_id;
        }
    }
}
