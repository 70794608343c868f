/*
 * Models a list of comment records under data.list, with error as a String that reads null when
 * absent. Each record is Serializable though the wrappers are not, so single records can be handed
 * on while the whole response cannot.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class CommentListBean {
    private String error;
    private DataBean data;

    public String getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Records carry both time and created_time, and both nickname and username. These are
         * separate fields and nothing here keeps them in step, so display code must choose which
         * one to read. blog_id and blog_type sit side by side as plain Strings. No
         * serialVersionUID is declared, so changing this record's fields changes its default
         * serialized form.
         */
        public static class ListBean implements Serializable {
            private String nickname;
            private String type;
            private String time;
            private String cover_img;
            private String head_img_url;
            private String blog_id;
            private String username;
            private String user_id;
            private String blog_type;
            private String content;
            private String created_time;
            private String img;
            private String parent_id;
            private String id;

            public String getNickname() { return nickname; }
            public String getType() { return type; }
            public String getTime() { return time; }
            public String getCover_img() { return cover_img; }
            public String getHead_img_url() { return head_img_url; }
            public String getBlog_id() { return blog_id; }
            public String getUsername() { return username; }
            public String getUser_id() { return user_id; }
            public String getBlog_type() { return blog_type; }
            public String getContent() { return content; }
            public String getCreated_time() { return created_time; }
            public String getImg() { return img; }
            public String getParent_id() { return parent_id; }
            public String getId() { return id; }
        }
    }
}
