/*
 * Models the answer for one comment and its replies: info is the comment itself with scores,
 * counters and images, project describes the item it was written about, and list holds the
 * replies. Only praise and is_praise have setters, on both the comment and each reply, so those
 * two fields can be changed on the client after loading while the rest stay as received. All
 * values, counts included, are strings.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ProjectCommentDetailBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;
        /**
         * This ProjectBean is the nested class declared below inside DataBean, not the top-level
         * com.rallefen.cxapp.bean.ProjectBean; within DataBean the nested name wins.
         */
        private ProjectBean project;
        private List<ListBean> list;

        public InfoBean getInfo() { return info; }
        public ProjectBean getProject() { return project; }
        public List<ListBean> getList() { return list; }

        public static class InfoBean {
            private String click;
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
            private List<MainContentBean.MainContentImgBean> imgs;

            public String getClick() { return click; }
            public String getHead_img_url() { return head_img_url; }
            public String getUsername() { return username; }
            public String getItem_scoring() { return item_scoring; }
            public String getDoctor_score() { return doctor_score; }
            public String getService_score() { return service_score; }
            public String getContent() { return content; }
            public String getCreated_time() { return created_time; }
            public String getPraise() { return praise; }
            /**
             * praise and is_praise are kept as strings, so any change made on the client has to
             * write the new value back as text.
             */
            public void setPraise(String praise) { this.praise = praise; }
            public String getIs_praise() { return is_praise; }
            public void setIs_praise(String is_praise) { this.is_praise = is_praise; }
            public String getComments() { return comments; }
            public List<MainContentBean.MainContentImgBean> getImgs() { return imgs; }
        }

        public static class ListBean {
            private String head_img_url;
            private String username;
            private String content;
            private String created_time;
            private String praise;
            private String is_praise;
            private String id;

            public String getHead_img_url() { return head_img_url; }
            public String getUsername() { return username; }
            public String getContent() { return content; }
            public String getCreated_time() { return created_time; }
            public String getPraise() { return praise; }
            /**
             * Each reply carries its own praise pair and id, so a reply's state can be updated
             * without touching the parent comment in info.
             */
            public void setPraise(String praise) { this.praise = praise; }
            public String getIs_praise() { return is_praise; }
            public void setIs_praise(String is_praise) { this.is_praise = is_praise; }
            public String getId() { return id; }
        }

        /**
         * Carries product_id rather than an id, and price as a string, so any arithmetic on the
         * price needs parsing first.
         */
        public static class ProjectBean {
            private String product_id;
            private String img;
            private String project_name;
            private String doctor_name;
            private String position;
            private String price;

            public String getProduct_id() { return product_id; }
            public String getImg() { return img; }
            public String getProject_name() { return project_name; }
            public String getDoctor_name() { return doctor_name; }
            public String getPosition() { return position; }
            public String getPrice() { return price; }
        }
    }
}
