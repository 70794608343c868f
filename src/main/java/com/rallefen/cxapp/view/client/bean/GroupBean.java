/*
 * Holds a group list: GroupBean wraps one DataBean whose list holds ListBean entries, each an id
 * and cat_name plus user_count, is_sys and sys_id. Only getters read the tree and nothing here
 * sets data or list, so either may be null.
 */
package com.rallefen.cxapp.view.client.bean;

import java.util.List;

public class GroupBean {
    private GroupBean.DataBean data;

    public GroupBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupBean.DataBean.ListBean> list;

        public List<GroupBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String cat_name;
            private String user_count;
            private String is_sys;
            private String sys_id;

            /**
             * Sets only id and cat_name; user_count, is_sys and sys_id stay null for an entry made
             * this way.
             */
            public ListBean(String id, String cat_name) {
                this.id = id;
                this.cat_name = cat_name;
            }

            public String getId() {
                return id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getUser_count() {
                return user_count;
            }

            public String getIs_sys() {
                return is_sys;
            }

            public String getSys_id() {
                return sys_id;
            }
        }
    }
}
