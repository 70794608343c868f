/*
 * Holds a parsed list of labels. Each ListBean carries a label id, cat_name, user_count and its
 * users, and each UserListBean holds only a username. Field names must match the JSON keys
 * exactly, and missing keys leave fields null.
 */
package com.rallefen.cxapp.view.chat.bean;

import java.util.List;

public class LabelUserBean {
    private LabelUserBean.DataBean data;

    public LabelUserBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LabelUserBean.DataBean.ListBean> list;

        public List<LabelUserBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cat_name;
            private List<LabelUserBean.DataBean.UserListBean> user_list;
            /**
             * Kept as text and not derived from user_list, so nothing here keeps the two in step.
             */
            private String user_count;
            private String id;

            public String getCat_name() {
                return cat_name;
            }

            public List<LabelUserBean.DataBean.UserListBean> getUser_list() {
                return user_list;
            }

            public String getUser_count() {
                return user_count;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Declared under DataBean, not under ListBean, yet it is the element type of ListBean's
         * user_list.
         */
        public static class UserListBean {
            private String username;

            public String getUsername() {
                return username;
            }
        }
    }
}
