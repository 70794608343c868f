/*
 * Models city choices: data.list holds groups, each only a list of ChildBean entries, and data.hot
 * is a flat list of the same ChildBean type. Groups carry no name or key of their own, so any
 * heading must come from the children or from the group's position. error is an int and reads 0
 * when absent.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class CityBean {
    private int error;
    private DataBean data;

    public int getError() { return error; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;
        private List<ChildBean> hot;

        public List<ListBean> getList() { return list; }
        public List<ChildBean> getHot() { return hot; }

        public static class ChildBean {
            private String id;
            private String name;
            private String parent_id;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getParent_id() { return parent_id; }
        }

        public static class ListBean {
            private List<ChildBean> child;

            public List<ChildBean> getChild() { return child; }
        }
    }
}
