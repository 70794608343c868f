/*
 * Models the detail answer for one project: info holds the project's images, prices, tags and
 * content, doctor_info the doctor attached to it, share the data for sharing, and two lists give
 * recommended projects and hot comments. ProjectCommentData, defined here, is also the comment
 * type of ProjectCommentBean, so a change to it affects both answers. Every getter returns the
 * stored reference, so changing a returned list changes the bean.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ProjectInfoBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private ProjectInfo info;
        private List<ProjectData> recomend_project_list;
        private List<ProjectCommentData> hot_comment_list;
        /**
         * Kept as an int rather than a string like the other counts, so it defaults to 0, not
         * null, when never filled.
         */
        private int total_comments;
        private ProjectDoctorInfo doctor_info;
        private ShareBean share;

        public ProjectInfo getInfo() { return info; }
        public List<ProjectData> getRecomend_project_list() { return recomend_project_list; }
        public List<ProjectCommentData> getHot_comment_list() { return hot_comment_list; }
        public int getTotal_comments() { return total_comments; }
        public ProjectDoctorInfo getDoctor_info() { return doctor_info; }
        public ShareBean getShare() { return share; }
    }

    /**
     * One comment with its three scores, counters, images and id; every value is a string, so the
     * scores must be parsed before any arithmetic, and there are no setters here.
     */
    public static class ProjectCommentData {
        private String head_img_url;
        private String username;
        private String item_scoring;
        private String doctor_score;
        private String service_score;
        private String content;
        private String created_time;
        private String praise;
        private String is_praise;
        private String comments;
        private String click;
        private List<MainContentBean.MainContentImgBean> imgs;
        private String id;

        public String getHead_img_url() { return head_img_url; }
        public String getUsername() { return username; }
        public String getItem_scoring() { return item_scoring; }
        public String getdoctor_score() { return doctor_score; }
        public String getService_score() { return service_score; }
        public String getContent() { return content; }
        public String getCreated_time() { return created_time; }
        public String getPraise() { return praise; }
        public String getIs_praise() { return is_praise; }
        public String getComments() { return comments; }
        public String getClick() { return click; }
        public List<MainContentBean.MainContentImgBean> getImgs() { return imgs; }
        public String getId() { return id; }
    }

    /**
     * guanzhu is the only field with a setter, so it is the one value client code can change after
     * loading; all the rest stay as received.
     */
    public static class ProjectDoctorInfo {
        private String guanzhu;
        private String head_img_url;
        private String name;
        private String position;
        private String employment_time;
        private String infirmary;
        private String department;
        private String star_level;
        private String star_score;
        private String uid;
        private String comment_sum;
        private String city_name;

        public String getGuanzhu() { return guanzhu; }
        public void setGuanzhu(String guanzhu) { this.guanzhu = guanzhu; }
        public String getHead_img_url() { return head_img_url; }
        public String getName() { return name; }
        public String getPosition() { return position; }
        public String getEmployment_time() { return employment_time; }
        public String getInfirmary() { return infirmary; }
        public String getDepartment() { return department; }
        public String getStar_level() { return star_level; }
        public String getStar_score() { return star_score; }
        public String getUid() { return uid; }
        public String getComment_sum() { return comment_sum; }
        public String getCity_name() { return city_name; }
    }

    /**
     * dingjin_price, sum_price, market_price and yuyue_num are strings, so they need parsing
     * before math; img and tags are lists that stay null when absent, so check them before
     * indexing.
     */
    public static class ProjectInfo {
        private List<String> img;
        private String project_name;
        private String dingjin_price;
        private String yuyue_num;
        private String sum_price;
        private String market_price;
        private String jianmian_title;
        private List<String> tags;
        private String classify_id;
        private String content;

        public List<String> getImg() { return img; }
        public String getProject_name() { return project_name; }
        public String getDingjin_price() { return dingjin_price; }
        public String getYuyue_num() { return yuyue_num; }
        public String getSum_price() { return sum_price; }
        public String getMarket_price() { return market_price; }
        public String getJianmian_title() { return jianmian_title; }
        public List<String> getTags() { return tags; }
        public String getClassify_id() { return classify_id; }
        public String getContent() { return content; }
    }
}
